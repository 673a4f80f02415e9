/*
 * Binds each CjcSchedulingInfo trip into a SmartRefresh recycler row showing route names, the
 * departure window, seats and an order-count notice. It plays a sound when
 * DriverCache.checkOrderNumber returns true for the trip. Clicks are not handled here: each one
 * puts an optype and the trip id into a Bundle and posts it on the RxBus tag
 * "CJC_DRIVER_TOW_ITEM_CLICK", and receivers tell the actions apart by optype. The trip's shutDown
 * value decides whether action buttons or a status line is shown.
 */
package com.zaltaren.driver.activity.ui.main;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.obbedex.alertdialog.MMAlertDialogUtils;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.citykc.CjcSchedulingInfo;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.SpanUtils;
import com.zaltaren.driver.utils.ToastUtils;
import com.zaltaren.driver.utils.voice.player.AudioPlayer;
import com.xuexiang.xutil.resource.ResUtils;

import java.util.Collection;

import org.apache.commons.lang3.math.NumberUtils;

public class SchedulingAdapter extends com.scwang.smartrefresh.layout.adapter.BaseRecyclerAdapter<CjcSchedulingInfo> {

    public SchedulingAdapter(int defItem) {
        super(defItem);
    }

    public SchedulingAdapter(Collection<CjcSchedulingInfo> data, int defItem) {
        super(data, defItem);
    }

    /**
     * Must be set through setContext before rows are bound, because the audio player and the
     * delete confirmation dialog use it.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public SchedulingAdapter(Collection<CjcSchedulingInfo> data, int defItem, com.scwang.smartrefresh.layout.adapter.SmartViewHolder.OnItemClickListener listener) {
        super(data, defItem, listener);
    }


    @Override
    protected void onBindViewHolder(com.scwang.smartrefresh.layout.adapter.SmartViewHolder holder, final CjcSchedulingInfo item, int positon) {

        holder.text(R.id.citym2_sch_startcity, item.getStartFenceName());
        holder.text(R.id.citym2_sch_endcity, item.getEndFenceName());
        // NumberUtils.toInt gives 0 for null or non-numeric text, so such a count hides the
        // notice; an orderCount of "3" shows it with 3 in the text.
        Integer count = NumberUtils.toInt(item.getOrderCount(), 0);
        if (count > 0) {
            holder.text(R.id.citym2_sch_ordercount, String.format("已下：%s单,请及时联系乘客", item.getOrderCount()));
            holder.visible(R.id.citym2_sch_ordercount, View.VISIBLE);
            // Runs on every bind of a row with orders, including rebinds while scrolling, so
            // whether the sound repeats depends only on what checkOrderNumber returns for this id
            // and count.
            if (DriverCache.checkOrderNumber(item.getId(), NumberUtils.toInt(item.getOrderCount(), 0))) {
                AudioPlayer.getInstance(context).playNewTs();
            }
        } else {
            holder.text(R.id.citym2_sch_ordercount, "");
            holder.visible(R.id.citym2_sch_ordercount, View.GONE);
        }

        // Joins the short start and end times with a dash under the departure label, for example
        // 08:00-09:00.
        holder.text(R.id.citym2_sch_time, String.format("发车时间\n\n%s", String.format("%s-%s", item.getStartTimeShort(), item.getEndTimeShort())));
        holder.text(R.id.citym2_sch_seatnumber, SpanUtils.colorKeywords(String.format("可提供座位：%s座\n\n（修改座位数）", item.getRemainSeatNumber()), new
                String[]{"修改座位数"}, new int[]{ResUtils.getColor(R.color.bar_1)}));
        // Tapping the row posts optype 9 with the trip id and a "start-end" fence label.
        holder.click(R.id.citym2_sch_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle1 = new Bundle();
                bundle1.putInt("optype", 9);
                bundle1.putString("objectid", item.getId());
                bundle1.putString("objectline", String.format("%s-%s", item.getStartFenceName(), item.getEndFenceName()));
                RxBus.get().post("CJC_DRIVER_TOW_ITEM_CLICK", bundle1);
            }
        });

        // For shutDown 3, 4 or 5 the toggle and delete buttons are hidden and a status line shows
        // instead. Values 4 and 5 carry fixed messages and 3 shows an empty one.
        if (item.getShutDown() == 3 || item.getShutDown() == 4
                || item.getShutDown() == 5) {
            // 8 is the value of View.GONE.
            holder.visible(R.id.citym2_sch_spst, 8);
            holder.visible(R.id.citym2_sch_del, 8);
            holder.visible(R.id.citym2_sch_timeout, View.VISIBLE);
            if (item.getShutDown() == 4) {
                holder.text(R.id.citym2_sch_timeout, "当前行程开始，已停止线上接单");
            } else if (item.getShutDown() == 5) {
                holder.text(R.id.citym2_sch_timeout, "行程已完成");
            } else {
                // A reused row must not keep the status of the trip it showed before.
                holder.text(R.id.citym2_sch_timeout, "");
            }
        } else {
            holder.visible(R.id.citym2_sch_timeout, 8);
            holder.visible(R.id.citym2_sch_spst, View.VISIBLE);
            holder.visible(R.id.citym2_sch_del, View.VISIBLE);
            // Only shutDown 1 gets the white background and the pause label; every other value,
            // including unknown codes, gets the blue background and the start label.
            if (item.getShutDown() == 1) {
                holder.text(R.id.citym2_sch_spst, "暂停接单");
                holder.backgroundResId(R.id.citym2_sch_layout, R.drawable.bg_rounded_rectangle_white);
            } else {
                holder.text(R.id.citym2_sch_spst, "开始接单");
                holder.backgroundResId(R.id.citym2_sch_layout, R.drawable.bg_rounded_rectangle_bule_1);
            }

            // Listeners are attached again on every bind, so a reused row acts on the item it
            // currently shows. The toggle posts optype 2.
            holder.click(R.id.citym2_sch_spst, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("optype", 2);
                    bundle2.putString("objectid", item.getId());
                    RxBus.get().post("CJC_DRIVER_TOW_ITEM_CLICK", bundle2);
                }
            });
            holder.click(R.id.citym2_sch_del, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A trip with any orders cannot be deleted and only shows a toast. Otherwise
                    // optype 1 is posted only after the dialog's delete button is pressed, and
                    // cancelling just dismisses the dialog.
                    Integer count = NumberUtils.toInt(item.getOrderCount(), 0);
                    if (count > 0) {
                        ToastUtils.showNormal("选择行程已有乘客下单，不能删除!");
                    } else {
                        final Bundle bundle3 = new Bundle();
                        bundle3.putInt("optype", 1);
                        bundle3.putString("objectid", item.getId());
                        MMAlertDialogUtils.showDialog(context, "提醒", "是否确认删除本次行程?", "取消", "删除", false, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                RxBus.get().post("CJC_DRIVER_TOW_ITEM_CLICK", bundle3);
                            }
                        });

                    }

                }
            });
            // Tapping the seat text posts optype 3 with the trip id.
            holder.click(R.id.citym2_sch_seatnumber, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle4 = new Bundle();
                    bundle4.putInt("optype", 3);
                    bundle4.putString("objectid", item.getId());
                    RxBus.get().post("CJC_DRIVER_TOW_ITEM_CLICK", bundle4);
                }
            });
        }

    }


}
