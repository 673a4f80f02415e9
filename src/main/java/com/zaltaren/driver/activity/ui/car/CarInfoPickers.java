/*
 * Shows wheel pickers for car-info form fields and writes the chosen text into a given TextView.
 * Most pickers read a string array filled by loadOptionArrays and remember the last picked index
 * in a static field. That field preselects the same row the next time the picker opens, so the
 * state lasts across screens. Each show method first hides the soft keyboard of the target view.
 * It then builds an options or time picker, sets its items and shows it. The time-range picker
 * builds its half-hour slots lazily and rejects ranges that are not 30 or 60 minutes long.
 */
package com.zaltaren.driver.activity.ui.car;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaltaren.driver.R;
import com.zaltaren.driver.inter.EventListener;
import com.zaltaren.driver.inter.OnSelectListener;
import com.zaltaren.driver.utils.ToastUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectChangeListener;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;
import com.xuexiang.xutil.data.DateUtils;

import java.util.Date;

/**
 * @describe:  CarInfo页面选择器
 **/
public class CarInfoPickers {

    //座位数量
    private static String[] seatNumberOptions;
    /**
     * Each selected index starts at 0, so a picker opens on its first row until the user has
     * picked something.
     */
    private static int selectedSeatNumber;

    private static String[] sexOptions;
    private static int selectedSex;

    private static String[] checkStatusOptions;
    private static int selectedCheckStatus;

    private static String[] plateColorOptions;
    private static int selectedPlateColor;

    private static String[] reviewStatusOptions;
    private static int selectedReviewStatus;

    private static String[] carTypeOptions;
    private static int selectedCarType;

    private static String[] plateProvinceOptions;
    private static int selectedPlateProvince;

    private static String[] timeSlots;
    /**
     * Shared by every showOptionPicker call whatever array is passed, so a row picked in one list
     * preselects that index in the next list.
     */
    private static int selectedItem;

    private static String[] bankOptions;
    private static int selectedBank;

    private static String[] rechargeOptions;
    private static int selectedRecharge;

    /**
     * Shared by every showChoicePicker call in the same way as selectedItem.
     */
    private static int selectedChoice;

    /**
     * Must run before any picker that uses these arrays; until then they are null and setPicker
     * receives null.
     */
    public static final void loadOptionArrays() {
        seatNumberOptions = ResUtils.getStringArray(R.array.seatNumber_option);
        sexOptions = ResUtils.getStringArray(R.array.sex_option);
        checkStatusOptions = ResUtils.getStringArray(R.array.carCheckStatus_option);
        plateColorOptions = ResUtils.getStringArray(R.array.plateColor_option);
        reviewStatusOptions = ResUtils.getStringArray(R.array.carReviewStatus_option);
        carTypeOptions = ResUtils.getStringArray(R.array.carType_option);
        plateProvinceOptions = ResUtils.getStringArray(R.array.plateNoA_option);
        bankOptions = ResUtils.getStringArray(R.array.bank_option);
        rechargeOptions = ResUtils.getStringArray(R.array.cjcrecharge_option);
    }

    /**
     * @describe: 显示银行选择器
     **/
    public static final void showBankPicker(Context mContext, final TextView textView) {
        // Hides the keyboard so it does not cover the picker.
        com.lxj.xpopup.util.KeyboardUtils.hideSoftInput(textView);
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, int options1, int option2, int options3) {
                textView.setText(bankOptions[options1]);
                selectedBank = options1;
                // Returns false after storing the index; every picker in this class returns false
                // once it accepts a choice.
                return false;
            }
        }).setTitleText("银行选择").setSelectOptions(selectedBank).build();

        // The items are set after build, and the preselected index given to the builder refers to
        // this array.
        optionsPickerView.setPicker(bankOptions);
        optionsPickerView.show();
    }

    /**
     * @describe: 车辆检修状态选择
     **/
    public static final void showCheckStatusPicker(Context mContext, final TextView textView) {
        com.lxj.xpopup.util.KeyboardUtils.hideSoftInput(textView);
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, int options1, int option2, int options3) {
                textView.setText(checkStatusOptions[options1]);
                selectedCheckStatus = options1;
                return false;
            }
        }).setTitleText("车辆检修状态").setSelectOptions(selectedCheckStatus).build();

        optionsPickerView.setPicker(checkStatusOptions);
        optionsPickerView.show();
    }

    /**
     * @describe: 车辆年审状态选择
     **/
    public static final void showReviewStatusPicker(Context mContext, final TextView textView) {
        com.lxj.xpopup.util.KeyboardUtils.hideSoftInput(textView);
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, int options1, int option2, int options3) {
                textView.setText(reviewStatusOptions[options1]);
                selectedReviewStatus = options1;
                return false;
            }
        }).setTitleText("车辆年审状态").setSelectOptions(selectedReviewStatus).build();

        optionsPickerView.setPicker(reviewStatusOptions);
        optionsPickerView.show();
    }

    /**
     * @describe: 车辆类型选择器
     **/
    public static final void showCarTypePicker(Context mContext, final TextView textView) {
        com.lxj.xpopup.util.KeyboardUtils.hideSoftInput(textView);
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, int options1, int option2, int options3) {
                textView.setText(carTypeOptions[options1]);
                selectedCarType = options1;
                return false;
            }
        }).setTitleText("车辆类型").setSelectOptions(selectedCarType).build();

        optionsPickerView.setPicker(carTypeOptions);
        optionsPickerView.show();
    }

    /**
     * @describe: 车牌颜色选择器
     **/
    public static final void showPlateColorPicker(Context mContext, final TextView textView) {
        com.lxj.xpopup.util.KeyboardUtils.hideSoftInput(textView);
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, int options1, int option2, int options3) {
                textView.setText(plateColorOptions[options1]);
                selectedPlateColor = options1;
                return false;
            }
        }).setTitleText("车牌颜色").setSelectOptions(selectedPlateColor).build();

        optionsPickerView.setPicker(plateColorOptions);
        optionsPickerView.show();
    }

    /**
     * @describe: 车牌归属省份选择器
     **/
    public static final void showPlateProvincePicker(Context mContext, final TextView textView) {
        com.lxj.xpopup.util.KeyboardUtils.hideSoftInput(textView);
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, int options1, int option2, int options3) {
                textView.setText(plateProvinceOptions[options1]);
                selectedPlateProvince = options1;
                return false;
            }
        }).setTitleText("车牌省份").setSelectOptions(selectedPlateProvince).build();

        optionsPickerView.setPicker(plateProvinceOptions);
        optionsPickerView.show();
    }

    /**
     * @describe: 性别选择器
     **/
    public static final void showSexPicker(Context mContext, final TextView textView) {
        com.lxj.xpopup.util.KeyboardUtils.hideSoftInput(textView);
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, int options1, int option2, int options3) {
                textView.setText(sexOptions[options1]);
                selectedSex = options1;
                return false;
            }
        }).setTitleText("性别选择").setSelectOptions(selectedSex).build();

        optionsPickerView.setPicker(sexOptions);
        optionsPickerView.show();
    }

    /**
     * @describe: 日期选择器
     **/
    public static void showDatePicker(Context mContext, final TextView textView, String dialogText) {
        com.lxj.xpopup.util.KeyboardUtils.hideSoftInput(textView);
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View view) {
                // Formats the chosen date with the yyyyMMdd pattern from DateUtils; the selection
                // is not remembered, so each opening starts at the builder's default date.
                textView.setText(DateUtils.date2String(date, DateUtils.yyyyMMdd.get()));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).build();

        pvTime.setTitleText(dialogText);
        pvTime.show();
    }

    /**
     * @describe: 座位数选择器
     **/
    public static final void showSeatNumberPicker(Context mContext, final TextView textView, String dialogText) {
        com.lxj.xpopup.util.KeyboardUtils.hideSoftInput(textView);
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, int options1, int option2, int options3) {
                textView.setText(seatNumberOptions[options1]);
                selectedSeatNumber = options1;
                return false;
            }
        }).setTitleText(dialogText).setSelectOptions(selectedSeatNumber).build();

        optionsPickerView.setPicker(seatNumberOptions);
        optionsPickerView.show();
    }

    /*
     * 时间段选择：结束时间须比开始时间晚30到60分钟
     */
    public static void showTimeRangePicker(Context mContext, final TextView textView, String dialogText) {
        com.lxj.xpopup.util.KeyboardUtils.hideSoftInput(textView);
        // The 48 half-hour slots from 00:00 to 23:30 are built on first use and then reused.
        if (timeSlots == null) {
            timeSlots = buildTimeSlots(24, 30);
        }
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, int options1, int options2, int option2) {
                // The first wheel is the start slot and the second is the end slot; an end earlier
                // than the start shows an error and returns true.
                if (options1 > options2) {
                    ToastUtils.showError("结束时间不能早于开始时间");
                    return true;
                }
                int differ = options2 - options1;
                // The two indexes must differ by 1 or 2 half-hour slots, which is 30 or 60
                // minutes. For example 16:00 to 17:00 is indexes 32 and 34, a difference of 2, and
                // is accepted. A difference of 0 or of 3 or more shows an error.
                if (differ < 1 || differ > 2) {
                    ToastUtils.showError("开始时间和结束时间必须在[30-60]分钟间隔内");
                    return true;
                }
                // Writes the range as "start-end", for example "16:00-16:30".
                textView.setText(timeSlots[options1] + "-" + timeSlots[options2]);
                return false;
            }
        }).setTitleText(dialogText).setSelectOptions(32, 32).build();

        // Both wheels use the same slot array, so any start may be paired with any end before the
        // checks above run.
        optionsPickerView.setNPicker(timeSlots, timeSlots);
        optionsPickerView.show();
    }

    //按间隔生成时间点，如 00:00, 00:30 ... 23:30
    public static String[] buildTimeSlots(int cont, int minutes) {
        // The slot count is cont × 60 / minutes with integer division, for example 24 × 60 / 30 =
        // 48; minutes of 0 throws an ArithmeticException.
        String[] res = new String[cont * 60 / minutes];
        for (int i = 0; i < res.length; i++) {
            int temp = i * minutes;
            int thenHour = temp / 60;
            // Minutes past the hour are the remainder of temp by 60. For example i = 3 gives temp
            // = 90, hour 1 and minute 30, and pads to "01:30".
            int thenMinute = temp - temp / 60 * 60;
            // Hours and minutes under 10 get a leading zero, so every label has the HH:mm form.
            res[i] = (thenHour < 10 ? "0" + thenHour : "" + thenHour) + ":" + (thenMinute < 10 ? "0" + thenMinute : "" + thenMinute);
        }
        return res;
    }

    public static void showOptionPicker(Context mContext, final TextView textView, String dialogText, final String[] options) {
        com.lxj.xpopup.util.KeyboardUtils.hideSoftInput(textView);
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, int options1, int option2, int options3) {
                // Writes the picked entry of the caller's array; it does not use a preloaded
                // resource array.
                textView.setText(options[options1]);
                selectedItem = options1;
                return false;
            }
        }).setTitleText(dialogText).setSelectOptions(selectedItem).build();

        optionsPickerView.setPicker(options);
        optionsPickerView.show();
    }

    /**
     * @describe: 充值选择器
     **/
    public static final void showRechargePicker(Context mContext, final TextView textView, String dialogText, EventListener listener) {
        com.lxj.xpopup.util.KeyboardUtils.hideSoftInput(textView);
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, int options1, int option2, int options3) {
                textView.setText(rechargeOptions[options1]);
                // The listener receives the text just written to the view, so it must be non-null.
                listener.onComplete(textView.getText().toString());
                selectedRecharge = options1;
                return false;
            }
        }).setTitleText(dialogText).setSelectOptions(selectedRecharge).build();

        optionsPickerView.setPicker(rechargeOptions);
        optionsPickerView.show();
    }

    /**
     * @describe: 通用选择器，回调选中的位置
     **/
    public static void showChoicePicker(Context mContext, final TextView textView, String dialogText, final String[] options,OnSelectListener listener) {
        com.lxj.xpopup.util.KeyboardUtils.hideSoftInput(textView);
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, int options1, int option2, int options3) {
                // Only the picked index goes to the listener; textView is used only to hide the
                // keyboard and is never written.
                listener.onSelect(options1);
                selectedChoice = options1;
                return false;
            }
        }).setTitleText(dialogText).setSelectOptions(selectedChoice).build();

        optionsPickerView.setPicker(options);
        optionsPickerView.show();
    }
}
