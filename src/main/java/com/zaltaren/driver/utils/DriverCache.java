/*
 * Keeps the driver app's local state in KvStoreUtils, mostly as Gson JSON strings, plus two
 * in-memory order-id sets and a few static fields. Attendance, mode switches, the accepted order,
 * order push counts and daily notes go through static getters and setters, and several of them
 * reset when the stored day differs from DateTimeUtils.getTodayDate(). Per-order entries (state,
 * on-car flag, boarding point, GPS, distance, path) are keyed by prefix plus order id.
 * switchCacheOrderId keeps one order's entries at a time, purging the previous order's when a new
 * id arrives. recordOrderPath and getCurrentLatLng both prefer a navigation point under 20 seconds
 * old over the last location fix.
 */
package com.zaltaren.driver.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.zaltaren.driver.activity.bean.KqWorkBean;
import com.zaltaren.driver.activity.bean.TaskDriverBean;
import com.zaltaren.driver.activity.bean.gps.LatLngTime;
import com.zaltaren.driver.activity.bean.gps.LatLonPointTime;
import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.AgentUser;
import com.zaltaren.driver.activity.data.model.CanNotReceiveReason;
import com.zaltaren.driver.activity.data.model.CarInfo;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.data.model.bean.AgentNoteMsg;
import com.zaltaren.driver.utils.gps.BackgroundLocationManager;
import com.zaltaren.driver.utils.gps.NaviUtils;
import com.zaltaren.driver.utils.recorder.Mp3RdBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * 存放本地缓存的地方
 *
 */
public class DriverCache {

    // 暂时存放上次有支付的订单
    private static final HashSet<String> paidOrderSet = new HashSet<>();
    // 暂存已标记的订单
    private static final HashSet<String> noticedOrderSet = new HashSet<>();


    /**
     * Empties only the two in-memory sets; persisted entries such as the last paid order id are
     * left in place, so isOrderPaid can still match that one order afterwards.
     */
    public static void clearCaches() {
        paidOrderSet.clear();
        noticedOrderSet.clear();
    }

    ////////// 打卡 /////////////////////////////

    // 司机每日打卡
    private static final String dayWorkKqKey = "CJKC_DRIVER_DAY_WORK_DK";

    /**
     * The action depends on getDayWorkStatus: 0 or 1 starts a fresh record for today with the
     * morning time, and 2 reloads the stored record to add the afternoon time. Status 3 leaves
     * kqWorkBean null, so nothing is written.
     */
    public static void saveDayWork() {

        KqWorkBean kqWorkBean = null;
        switch (getDayWorkStatus()) {
            case 0:
            case 1:
                kqWorkBean = new KqWorkBean();
                kqWorkBean.setDay(DateTimeUtils.getTodayDate());
                kqWorkBean.setMorning(DateTimeUtils.getCurrentTimeHms());
                break;
            case 2:
                // Status 2 means a record for today with a morning time already exists, so the
                // stored JSON can be parsed here without a blank check.
                kqWorkBean = GsonUtils.fromJson(KvStoreUtils.getString(dayWorkKqKey, ""), KqWorkBean.class);
                kqWorkBean.setAfternoon(DateTimeUtils.getCurrentTimeHms());
                break;
        }
        if (kqWorkBean != null) {
            KvStoreUtils.put(dayWorkKqKey, GsonUtils.toJson(kqWorkBean));
        }

    }


    /**
     * @return 0 今天未打卡，1 缺上午打卡，2 缺下午打卡，3 今天已打完卡
     */
    public static final int getDayWorkStatus() {

        // Example: the stored record is for yesterday, so the day check fails and the result is 0.
        // saveDayWork then replaces that record with a new one for today.
        String day = DateTimeUtils.getTodayDate();

        // A missing key reads as "" and counts as no attendance at all.
        if (StringUtils.isBlank(KvStoreUtils.getString(dayWorkKqKey, ""))) {
            return 0;
        } else {

            KqWorkBean kqWorkBean04 = GsonUtils.fromJson(KvStoreUtils.getString(dayWorkKqKey, ""), KqWorkBean.class);

            if (day.equalsIgnoreCase(kqWorkBean04.getDay())) {
                if (StringUtils.isBlank(kqWorkBean04.getMorning())) {
                    return 1;
                } else if (StringUtils.isBlank(kqWorkBean04.getAfternoon())) {
                    return 2;
                }
                return 3;
            } else {
                return 0;
            }

        }
    }


    // 待接单  是否工作中（接单）
    private static final String workingKey = "KC_DRIVER_WORKING";

    /**
     * 是否正在工作中，接收订单
     */
    public static final boolean isDriverWorking() {

        // Defaults to true, so a driver with no stored value is treated as accepting orders.
        return KvStoreUtils.getBoolean(workingKey, true);

    }


    /**
     * Going off work also hides the float button, and startWorking shows it again, so the two
     * flags change together.
     */
    public static final void stopWorking() {
        KvStoreUtils.put(workingKey, false);
        hideFloatButton();
    }


    public static final void startWorking() {
        KvStoreUtils.put(workingKey, true);
        showFloatButton();
    }


    // 是否有已接单
    private static final String nowReceiveStateKey = "DRIVER_NOW_RECEIVE_STATE";

    private static final String nowReceiveOrderIdKey = "DRIVER_NOW_RECEIVE_ORDERID";

    /**
     * 判断是否有已接单
     *
     * @return true 已接单 false 无接单
     */
    public static final boolean isNowReceiving() {
        // The flag is kept apart from the stored order id. Clearing one through clearNowReceiving
        // or clearNowReceiveOrder leaves the other untouched.
        return KvStoreUtils.getBoolean(nowReceiveStateKey, false);
    }


    /**
     * 清除已接单 状态
     */
    public static final void clearNowReceiving() {
        KvStoreUtils.put(nowReceiveStateKey, false);
    }


    public static final void setNowReceiving() {
        KvStoreUtils.put(nowReceiveStateKey, true);
    }


    /**
     * The id is read before the key is removed because the quote entry's key is built from it.
     * Example: id "123" also removes "DRIVER_NOW_RECEIVE_ORDERID_quoteDriverMoney_123".
     */
    public static final void clearNowReceiveOrder() {

        String now = KvStoreUtils.getString(nowReceiveOrderIdKey, null);
        KvStoreUtils.remove(nowReceiveOrderIdKey);

        if (now != null) {
            KvStoreUtils.remove(nowReceiveOrderIdKey + "_" + quoteDriverMoneyKey + "_" + now);
        }

    }

    // 当前接单的订单号
    public static final void saveNowReceiveOrder(String orderId, String quoteDriverMoney) {
        // The quote is stored under a key that contains the order id, so each order keeps its own
        // amount until clearNowReceiveOrder runs for that order.
        KvStoreUtils.put(nowReceiveOrderIdKey, orderId);
        KvStoreUtils.put(nowReceiveOrderIdKey + "_" + quoteDriverMoneyKey + "_" + orderId, quoteDriverMoney);
    }

    private static final String quoteDriverMoneyKey = "quoteDriverMoney";
    /**
     * Uses the same key as saveNowReceiveOrder. A null id or an order with no stored quote gives
     * "0.0".
     */
    public static final String getQuoteMoney(String nowReceiveOrderId) {
        if (nowReceiveOrderId != null) {
            return KvStoreUtils.getString(nowReceiveOrderIdKey + "_" + quoteDriverMoneyKey + "_" + nowReceiveOrderId, "0.0");
        }

        return "0.0";

    }

    // 当前接单的路径
    private static final String isKcDriverIngKey = "IS_KC_DRIVER_ING";

    /**
     * 返回当前正在接单的 返回 null 为空的
     */
    public static final List<LatLng> getWorkingPath() {

        // Returns null, not an empty list, when no path is stored, so callers must check for null.
        String json = KvStoreUtils.getString(isKcDriverIngKey, null);
        if (json != null) {
            return GsonUtils.fromJsonList(json, LatLng.class);
        } else {
            return null;
        }

    }


    /**
     * 保存当前接单的路径，传 null 时清除
     */
    public static final void saveWorkingPath(List<LatLng> latLngs) {

        if (latLngs == null) {
            KvStoreUtils.remove(isKcDriverIngKey);
        } else {
            KvStoreUtils.put(isKcDriverIngKey, GsonUtils.toJson(latLngs));
        }

    }


    // 导航临时经纬度
    private static final String navTempLatLngKey = "NAV_TEMP_LATLNG";

    /**
     * 保存临时经纬度，传 null 时清除
     */
    public static final void saveNavTempLatLng(LatLonPoint latLng) {

        if (latLng == null) {
            KvStoreUtils.remove(navTempLatLngKey);
        } else {
            // LatLonPointTime wraps the point, and getNavTempLatLng compares its getTimes() value
            // with the current time in milliseconds.
            LatLonPointTime latLonPointTime = new LatLonPointTime(latLng);
            KvStoreUtils.put(navTempLatLngKey, GsonUtils.toJson(latLonPointTime));
        }

    }


    /**
     * 返回保存的临时经纬度，超过 20 秒则视为无效
     */
    public static final LatLonPointTime getNavTempLatLng() {
        // Any parse or read error is swallowed and treated as "no point", the same as a missing or
        // stale entry.
        try {
            String json = KvStoreUtils.getString(navTempLatLngKey, null);
            if (json != null) {
                LatLonPointTime latLonPointTime = GsonUtils.fromJson(json, LatLonPointTime.class);
                if (latLonPointTime == null) {
                    return null;
                }

                LatLonPoint latLonPoint = latLonPointTime.getLatLonPoint();

                if (latLonPoint == null) {
                    return null;
                }

                // The point is valid only under 20 seconds old. Example: saved at t, read at
                // t+19999 ms it is returned, and from t+20000 ms it is null. The stale entry stays
                // stored.
                if (System.currentTimeMillis() - latLonPointTime.getTimes() < 20 * 1000) {
                    return latLonPointTime;
                }
            }

        } catch (Exception ex) {

        }
        return null;

    }


    // 智能及时单  ssdd 的配置
    private static final String ztjSsddModeKey = "KC_MODE_ZTJ_SSDD";

    public static final void setZtjSsddMode(int check) {
        KvStoreUtils.put(ztjSsddModeKey, check);
    }

    public static final boolean isZtjSsddMode() {
        // Defaults to 1, so this mode is on until setZtjSsddMode stores another value. Any stored
        // value other than 1 means off.
        return KvStoreUtils.getInt(ztjSsddModeKey, 1) == 1;
    }


    // 子单大单
    private static final String dialogMessageKey = "KC_DRIVER_DIALOG_MESSAGE";
    // 大单起始地浮窗
    private static final String floatButtonKey = "KC_DRIVER_FLOAT_BUTTON";
    /**
     * A public mutable static: resumeNav sets it and clearNavCache resets it. It is memory only,
     * so it starts false after each process start.
     */
    public static boolean enabledFlag = false;

    /**
     * 导航页回到前台
     */
    public static final void resumeNav() {
        enabledFlag = true;
    }

    /**
     * 导航页关闭
     */
    public static final void clearNavCache() {
        enabledFlag = false;
    }

    /**
     * 一天只显示一遍 大单和子单是否要求处理
     */
    public static final boolean shouldShowDialogToday() {
        // Once-per-day gate. Returning true also writes today's date, so the first call of a day
        // gets true and later calls that day get false.
        String day = KvStoreUtils.getString(dialogMessageKey, "");
        String today = DateTimeUtils.getTodayDate();
        if (StringUtils.isBlank(day)) {
            KvStoreUtils.put(dialogMessageKey, today);
            return true;
        } else if (!today.equals(day)) {
            KvStoreUtils.put(dialogMessageKey, today);
            return true;
        }

        return false;
    }


    // 是否显示大单开始按钮
    public static final boolean isFloatButtonShown() {
        // Defaults to true, so the button counts as shown until hideFloatButton or stopWorking
        // stores false.
        return KvStoreUtils.getBoolean(floatButtonKey, true);
    }


    // 显示大单开始按钮
    public static final void showFloatButton() {
        KvStoreUtils.put(floatButtonKey, true);
    }

    // 隐藏开始大单按钮
    public static final void hideFloatButton() {
        KvStoreUtils.put(floatButtonKey, false);
    }


    ////////////////////
    // 接送模式
    private static final String touchingModeKey = "KC_MODE_SERVICE_YYDD";

    public static final void setServiceYydMode(int check) {
        KvStoreUtils.put(touchingModeKey, check);
    }


    public static final boolean isServiceYydMode() {
        // Defaults to 0 (off), while isSsddMode defaults to on. Only the stored value 1 counts as
        // on.
        return KvStoreUtils.getInt(touchingModeKey, 0) == 1;
    }


    // 智能派单
    private static final String ssddModeKey = "KC_MODE_SSDD";

    public static final void setSsddMode(int check) {
        KvStoreUtils.put(ssddModeKey, check);
    }

    public static final boolean isSsddMode() {

        return KvStoreUtils.getInt(ssddModeKey, 1) == 1;

    }


    ///////////////////////////////
    // 约人单
    private static final String yydModeKey = "KC_MODE_YYDD";

    public static final void setYydMode(int check) {
        KvStoreUtils.put(yydModeKey, check);
    }

    public static final boolean isYydMode() {
        return KvStoreUtils.getInt(yydModeKey, 0) == 1;
    }


    private final static String jiepingKey = "APP_DRIVER_JIEPING";

    public static final boolean isJiepingMode() {
        return KvStoreUtils.getInt(jiepingKey, 0) == 1;
    }

    public static final void setJiepingMode() {
        // Only ever sets 1; this class has no call that turns the mode back off.
        KvStoreUtils.put(jiepingKey, 1);
    }


    // 拨打电话权限
    private static final String callPhoneKey = "APP_DRIVER_CALL_PHONE";

    public static final void setCallPhone() {
        KvStoreUtils.put(callPhoneKey, true);
    }

    public static final void clearCallPhone() {
        KvStoreUtils.put(callPhoneKey, false);
    }

    public static final boolean isCallPhone() {
        return KvStoreUtils.getBoolean(callPhoneKey, false);
    }


    private static final String orderNumberKey = "CJC_DRIVER_ORDER_NUMBER";
    private static final String orderNumberDaysKey = "CJC_DRIVER_ORDER_NUMBER_DAYS";

    /**
     * Stored format is comma-separated "orderId-num" pairs, e.g. "A-2,B-5". The string is rebuilt
     * entry by entry, and a matching order is re-appended only when num differs from its stored
     * count.
     */
    public static final void saveOrderNumber(String orderId, int num) {

        StringBuffer stringBuffer = new StringBuffer();

        String orderInfos = KvStoreUtils.getString(orderNumberKey, "");

        if (StringUtils.isBlank(orderInfos)) {
            stringBuffer.append(orderId).append("-").append(num).append(",");

        } else {
            String[] infos = StringUtils.split(orderInfos, ",");
            boolean hasOrder = false;

            for (int i = 0; i < infos.length; i++) {

                String[] orders = StringUtils.split(infos[i], "-");

                // 有此订单号
                if (orderId.equalsIgnoreCase(orders[0])) {
                    hasOrder = true;

                    if ((num > NumberUtils.toInt(orders[1], 0)) || (num < NumberUtils.toInt(orders[1], 0))) {

                        stringBuffer.append(orderId).append("-").append(num).append(",");

                    }

                } else {
                    stringBuffer.append(infos[i]).append(",");
                }
            }

            // 如果没有 添加数据
            if (!hasOrder) {
                stringBuffer.append(orderId).append("-").append(num).append(",");
            }
        }

        String orderStr = stringBuffer.toString();
        // 去掉最后一个 ,
        if (orderStr.length() > 0) {
            // Drops the trailing comma that every appended entry leaves. If nothing was appended,
            // the stored value is left as it was.
            orderStr = orderStr.substring(0, orderStr.length() - 1);
            KvStoreUtils.put(orderNumberKey, orderStr);
        }

    }

    /**
     * 返回 true 代表接单
     */
    public static final boolean checkOrderNumber(String orderId, int num) {

        // Returns true when the push should be treated as new for the driver. Entries reset each
        // day, and a repeated order is judged by whether num rose or fell.
        try {

            // 保存的天数已经不是今天
            String dayKey = KvStoreUtils.getString(orderNumberDaysKey, "");
            String today = DateTimeUtils.getTodayDate();
            // The first call on a new day records the day and removes all counts, so counts never
            // carry over from earlier days.
            if (!today.equalsIgnoreCase(dayKey)) {
                // 清除数据
                KvStoreUtils.put(orderNumberDaysKey, today);
                KvStoreUtils.remove(orderNumberKey);

            }


            String orderNumbers = KvStoreUtils.getString(orderNumberKey, "");

            if (StringUtils.isBlank(orderNumbers)) {

                saveOrderNumber(orderId, num);
                return true;
            } else {

                String[] orders = StringUtils.split(orderNumbers, ",");

                boolean hasOrder = false;

                for (int i = 0; i < orders.length; i++) {

                    String[] info = StringUtils.split(orders[i], "-");
                    // Entries without a "-" separator are skipped here rather than compared.
                    if (info.length < 2) {
                        continue;
                    }
                    // 存在相同订单
                    if (orderId.equalsIgnoreCase(info[0])) {

                        hasOrder = true;

                        // Example with stored "A-2": num 1 stores "A-1" and returns false, num 3
                        // stores "A-3" and returns true, and num 2 matches neither branch and ends
                        // with false, leaving the count unchanged.
                        if (num < NumberUtils.toInt(info[1], 0)) {

                            saveOrderNumber(orderId, num);
                            return false;
                        }

                        if (num > NumberUtils.toInt(info[1], 0)) {

                            saveOrderNumber(orderId, num);

                            return true;
                        }


                    }
                }

                // An order missing from today's list is appended and accepted.
                if (!hasOrder) {

                    saveOrderNumber(orderId, num);
                    return true;
                }
            }


        } catch (Exception ex) {


        }


        return false;
    }

    // 约人单 是否已经提交发送协议
    private static final String protocolKey = "APP_DRIVER_PROTOCOL";

    /**
     * 设置已经发送<司机协议>
     */
    public static final void setProtocolAccepted() {
        KvStoreUtils.put(protocolKey, true);
    }

    /**
     * 清除已经发送<司机协议>
     */
    public static final void clearProtocolAccepted() {
        KvStoreUtils.put(protocolKey, false);
    }

    /**
     * 是否已经发送<司机协议>
     */
    public static final boolean isProtocolAccepted()
    {
        return KvStoreUtils.getBoolean(protocolKey, false);
    }


    ///////////////////////////////////////////////
    private static List<CanNotReceiveReason> canNotReceiveReasons;
    /**
     * Filled only by loadCanNotReceiveReasons, which also fills the reason list; the two stay in
     * step, one content text per reason object.
     */
    private static List<String> canNotReceiveReasonTexts;

    private static final String recorderFileListKey = "APP_RECORDER_FILE_LIST";

    /**
     * Before loading finishes this returns a new empty list. After loading it returns the shared
     * cached list itself.
     */
    public static final List<String> getCanNotReceiveReasonTexts() {
        if (canNotReceiveReasonTexts == null) {
            return new ArrayList<>();
        }
        return canNotReceiveReasonTexts;
    }

    public static final List<CanNotReceiveReason> getCanNotReceiveReasons() {
        if (canNotReceiveReasons == null) {
            return new ArrayList<>();
        }

        return canNotReceiveReasons;
    }

    // 司机-自动登录的对象
    private static final String autoLoginKey = "APP_DISPATH_AUTO_LOGIN";

    /**
     * 返回自动登录的对象
     */
    public static final AgentUser getAutoLoginUser() {

        String json = KvStoreUtils.getString(autoLoginKey, null);

        if (json != null) {
            return GsonUtils.fromJson(json, AgentUser.class);
        }
        return null;
    }

    /**
     * 设置自动登录的人员
     */
    public static final void setAutoLoginUser(AgentUser user) {

        // A null user is ignored; clearAutoLogin is the only call here that removes the stored
        // user.
        if (user != null) {
            KvStoreUtils.put(autoLoginKey, GsonUtils.toJson(user));
        }

    }


    /**
     * 清空自动登录的用户
     */
    public static final void clearAutoLogin() {
        KvStoreUtils.remove(autoLoginKey);
    }


    ///////////////////////////////


    // 司机车辆上传信息
    private static final String carUploadInfoKey = "DRIVER_CAR_UPLOAD_INFO";

    public static final void saveCarInfo(CarInfo carInfo) {

        KvStoreUtils.put(carUploadInfoKey, GsonUtils.toJson(carInfo));

    }


    /**
     * Never returns null: with nothing stored it returns a new, empty CarInfo.
     */
    public static final CarInfo getCarInfo() {
        String json = KvStoreUtils.getString(carUploadInfoKey, null);

        if (json != null) {
            return GsonUtils.fromJson(json, CarInfo.class);
        } else {
            return new CarInfo();
        }

    }


    // 司机 最后一个支付的订单
    private static final String lastPayOrderIdKey = "LAST_DRIVER_PAYORDER_ID";

    public static final void saveLastPayOrderId(String orderId) {
        KvStoreUtils.put(lastPayOrderIdKey, orderId);
    }


    public static final String getLastPayOrderId() {
        return KvStoreUtils.getString(lastPayOrderIdKey, "");
    }


    /**
     * Records the order in memory and also persists it as the single last paid id. Only that last
     * id survives a restart or clearCaches.
     */
    public static final void markOrderPaid(String orderId) {
        paidOrderSet.add(orderId);
        saveLastPayOrderId(orderId);
    }


    public static final boolean isOrderPaid(String orderId) {

        // The persisted last id is checked first, then the in-memory set, which holds every order
        // marked this session. Matching ignores case for the persisted id but not for the set.
        if (orderId.equalsIgnoreCase(getLastPayOrderId())) {
            return true;
        }

        return paidOrderSet.contains(orderId);
    }


    // 缓存本日的提醒列表
    private static final String noteDaysListKey = "DEIVER_NOTE_DAYS_LIST";
    // 缓存本日的 日期
    private static final String noteDaysTagKey = "DEIVER_NOTE_DAYS_TAG";


    /**
     * Returns true if a message with the same id is already stored for today. Otherwise it appends
     * the message and returns false. The first message stored creates the list.
     */
    private static final boolean saveNoteMsgIfNew(AgentNoteMsg msg) {
        String infos = KvStoreUtils.getString(noteDaysListKey, null);

        if (infos == null) {

            List<AgentNoteMsg> agentNoteMsgs = new ArrayList<>();

            agentNoteMsgs.add(msg);

            KvStoreUtils.put(noteDaysListKey, GsonUtils.toJson(agentNoteMsgs));
            return false;
        } else {
            List<AgentNoteMsg> agentNoteMsgs = GsonUtils.fromJsonList(infos, AgentNoteMsg.class);

            boolean findNoteMsg = false;

            for (int i = 0; i < agentNoteMsgs.size(); i++) {

                if (agentNoteMsgs.get(i).getId().equalsIgnoreCase(msg.getId())) {
                    findNoteMsg = true;
                    break;
                }

            }

            if (!findNoteMsg) {
                agentNoteMsgs.add(msg);
                KvStoreUtils.put(noteDaysListKey, GsonUtils.toJson(agentNoteMsgs));
            }

            return findNoteMsg;

        }
    }


    /**
     * 存储本次提醒的内容，缓存到本天，方便查阅之用
     *
     * @return true 记录过 false 新记录
     */
    public static final boolean saveNoteMsg(AgentNoteMsg msg) {


        // The list is discarded whenever the stored day tag is not today, so duplicates are
        // detected only within one day.
        String noteDayTag = KvStoreUtils.getString(noteDaysTagKey, "");

        String todayDate = DateTimeUtils.getTodayDate();

        if (!todayDate.equalsIgnoreCase(noteDayTag)) {
            KvStoreUtils.remove(noteDaysListKey);
            KvStoreUtils.put(noteDaysTagKey, todayDate);
        }

        return saveNoteMsgIfNew(msg);

    }


    private static final String testBaseUrlKey = "TEST_91ZUOBIAO_COM";

    public static final void setTestBaseUrl(String url) {
        KvStoreUtils.put(testBaseUrlKey, url);
    }


    public static final String getTestBaseUrl() {
        return KvStoreUtils.getString(testBaseUrlKey, "https://api.driver.example");
    }

    private static final String testEmulatorKey = "TEST_IS_EMULATOR";

    public static final void setEmulator(boolean check) {
        KvStoreUtils.put(testEmulatorKey, check);
    }


    public static final boolean isEmulator() {
        return KvStoreUtils.getBoolean(testEmulatorKey, false);
    }


    /////////////////////////////////////////

    private static final String navCkMessageKey = "DRIVER_NAV_CK_MESSAGE";

    public static final void setNavCheckMessage(int check) {
        KvStoreUtils.put(navCkMessageKey, check);
    }


    public static final int getNavCheckMessage() {
        return KvStoreUtils.getInt(navCkMessageKey, 0);
    }


    ///////////////////////////////////////////////////
    // 乘客是否上车
    private static final String orderOnCarKey = "OrderIdOnUpCar_";

    public static final void markOrderOnCar(String orderId) {

        // Setters and getters pass the id through switchCacheOrderId, so marking a different order
        // first purges the previous order's cached entries.
        orderId = switchCacheOrderId(orderId);

        KvStoreUtils.put(orderOnCarKey + orderId, true);
    }


    public static final boolean isOrderOnCar(String orderId) {
        orderId = switchCacheOrderId(orderId);
        return KvStoreUtils.getBoolean(orderOnCarKey + orderId, false);
    }


    public static final void clearOrderOnCar(String orderId) {
        // Uses the raw id, unlike markOrderOnCar, and so does not switch the current order.
        KvStoreUtils.remove(orderOnCarKey + orderId);
    }


    // 订单状态
    private static final String orderStateKey = "OrderState_";

    public static final void saveOrderState(String orderId, int state) {
        orderId = switchCacheOrderId(orderId);
        KvStoreUtils.put(orderStateKey + orderId, state);
    }

    public static final void clearOrderState(String orderId) {
        KvStoreUtils.remove(orderStateKey + orderId);
    }


    public static final int getOrderState(String orderId) {
        orderId = switchCacheOrderId(orderId);
        // Defaults to state 1 for an order with no stored state. Reading a state for an id other
        // than the cached one purges the cached order's data first.
        return KvStoreUtils.getInt(orderStateKey + orderId, 1);
    }


    // 司机缓存路径
    private static final String orderPathKey = "OrderId_Paths_";

    /**
     * Appends one point to the current order's path. It needs a cached order id and that order's
     * on-car flag, so nothing is recorded before the passenger boards.
     */
    public static final void recordOrderPath(AMapLocation mapLocation) {

        String orderId = getCachedOrderId();

        if (StringUtils.isBlank(orderId)) {
            return;
        }

        if (!isOrderOnCar(orderId)) {
            return;
        }

        LatLng latLng = null;
        // A navigation point under 20 seconds old is preferred over the location fix, and the
        // location fix is used only when no such point exists.
        LatLonPointTime tmp = getNavTempLatLng();
        if (tmp != null) {
            latLng = new LatLng(tmp.getLatLonPoint().getLatitude(), tmp.getLatLonPoint().getLongitude());
        } else if (mapLocation != null) {
            latLng = new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude());
        }

        // A fix without a real latitude is not a point of the path.
        if (latLng == null || latLng.latitude <= 0.0) {
            return;
        }


        // The order id comes from the cache, so switchCacheOrderId finds it equal and only returns
        // it.
        String key = orderPathKey + switchCacheOrderId(orderId);

        // Each call reads, extends and rewrites the whole JSON list, so storage per write grows
        // with the path length.
        List<LatLngTime> cacheGps = getOrderPaths(orderId);
        cacheGps.add(new LatLngTime(latLng));
        KvStoreUtils.put(key, GsonUtils.toJson(cacheGps));


    }


    public static final List<LatLngTime> getOrderPaths(String orderId) {
        String key = orderPathKey + switchCacheOrderId(orderId);

        String infos = KvStoreUtils.getString(key, null);

        // A missing or blank entry gives a new empty list, so recordOrderPath can append to it
        // directly.
        if (StringUtils.isBlank(infos)) {

            return new ArrayList<>();

        }

        return GsonUtils.fromJsonList(infos, LatLngTime.class);

    }

    public static final void clearOrderPaths(String orderId) {
        KvStoreUtils.remove(orderPathKey + orderId);
    }

    ///////////////////////////////////////////////////
    private static final String passengerOnCarKey = "PassengerOnCar_OrderId_";

    public static final void clearPassengerOnCar(String orderId) {
        KvStoreUtils.remove(passengerOnCarKey + orderId);
    }
    // 当前GPS
    private static final String gpsLocationKey = "GPS_OrderId_";
    private static final String gpsDisKey = "GpsDis_";

    /**
     * Returns 0 when no distance is stored for the order.
     */
    public static final int getGpsDistance(String orderId) {
        orderId = switchCacheOrderId(orderId);
        return KvStoreUtils.getInt(gpsDisKey + orderId, 0);
    }

    public static final LatLonPoint getPassengerOnCarPoint(String orderId) {

        orderId = switchCacheOrderId(orderId);

        String json = KvStoreUtils.getString(passengerOnCarKey + orderId, null);

        if (StringUtils.isBlank(json)) {
            return null;
        }


        return GsonUtils.fromJson(json, LatLonPoint.class);

    }

    public static final void clearGpsDistance(String orderIdKey) {
        KvStoreUtils.remove(gpsDisKey + orderIdKey);
    }

    public static final void clearGpsOrder(String orderId) {
        KvStoreUtils.remove(gpsLocationKey + orderId);
    }

    /**
     * Stores the boarding point from getCurrentLatLng. With no current location the stored point
     * is removed instead of keeping an old one.
     */
    public static final void savePassengerOnCarPoint(String orderId) {
        orderId = switchCacheOrderId(orderId);

        String key = passengerOnCarKey + orderId;

        LatLng current = getCurrentLatLng();

        if (current == null) {
            clearPassengerOnCar(orderId);
        } else {
            KvStoreUtils.put(key, GsonUtils.toJson(new LatLonPoint(current.latitude, current.longitude)));
        }
    }

    public static final void saveGpsDistance(String orderId, int dis) {
        orderId = switchCacheOrderId(orderId);

        String key = gpsDisKey + orderId;
        KvStoreUtils.put(key, dis);
    }

    public static final void saveGpsLocation(String orderId, LatLng latLng) {
        orderId = switchCacheOrderId(orderId);

        String key = gpsLocationKey + orderId;

        // LatLngTime wraps the point; only the latest location is kept per order, unlike the path
        // list.
        KvStoreUtils.put(key, GsonUtils.toJson(new LatLngTime(latLng)));

    }


    public static final LatLngTime getGpsLocation(String orderId) {
        orderId = switchCacheOrderId(orderId);

        String key = gpsLocationKey + orderId;

        String info = KvStoreUtils.getString(key, null);
        if (StringUtils.isBlank(info)) {
            return null;
        }
        return GsonUtils.fromJson(info, LatLngTime.class);


    }


    private static final String cacheOrderIdKey = "CACHE_ORDER_ID_INFO";

    public static final String getCachedOrderId() {
        return KvStoreUtils.getString(cacheOrderIdKey, null);
    }

    public static final void saveCacheOrderId(String orderId) {

        // Blank ids are ignored, so a stored id is only replaced by another non-blank one.
        if (StringUtils.isNotBlank(orderId)) {
            KvStoreUtils.put(cacheOrderIdKey, orderId);
        }

    }


    /**
     * Maps the given id to the key suffix for per-order entries and makes it the single cached
     * order. Blank ids, non-numeric ids and "0" all map to "0".
     */
    public static final String switchCacheOrderId(String orderId) {


        //优先判断该订单号是否合法
        if (StringUtils.isBlank(orderId) || NumberUtils.toInt(orderId, 0) == 0) {
            return "0";
        }

        //获取保存的订单号信息
        String orderInfo = KvStoreUtils.getString(cacheOrderIdKey, "0");

        if (orderInfo.equals(orderId)) {
            return orderId;
        }
        // Example: cached "100", called with "200": the GPS, state, distance, boarding point, path
        // and on-car entries for "100" are removed, then "200" becomes the cached id.
        clearGpsOrder(orderInfo);
        clearOrderState(orderInfo);
        clearGpsDistance(orderInfo);
        clearPassengerOnCar(orderInfo);
        clearOrderPaths(orderInfo);
        clearOrderOnCar(orderInfo);
        KvStoreUtils.put(cacheOrderIdKey, orderId);
        return orderId;

    }


    /**
     * 费用结算后清除该订单的状态、上车标记、上车点、轨迹和里程
     */
    public static final void clearOrderCache(String orderId) {
        // Removes the same six per-order entries as switchCacheOrderId, but leaves the cached
        // order id unchanged.
        clearGpsOrder(orderId);
        clearOrderState(orderId);
        clearGpsDistance(orderId);
        clearPassengerOnCar(orderId);
        clearOrderPaths(orderId);
        clearOrderOnCar(orderId);
    }


    /**
     * 获取当前位置的经纬度
     */
    public static LatLng getCurrentLatLng() {

        BackgroundLocationManager backgroundLocationManager = BackgroundLocationManager.getInstance();

        AMapLocation aMapLocation = backgroundLocationManager.getLastLocation();

        // No fix means null even if a fresh navigation point exists, because the fix is checked
        // first.
        if (aMapLocation == null) {
            return null;
        }

        // A navigation point under 20 seconds old takes the place of the background fix.
        LatLonPointTime temp = DriverCache.getNavTempLatLng();
        LatLonPoint latLonPoint = null;
        if (temp == null) {
            latLonPoint = NaviUtils.toLatLonPoint(aMapLocation);
        } else {
            latLonPoint = temp.getLatLonPoint();
        }
        return NaviUtils.toLatLng(latLonPoint);

    }


    public static final void loadCanNotReceiveReasons() {
        // Loads asynchronously through RxUtil's thread and result-code handling. On success both
        // cached lists are replaced; on error the consumer does nothing and the earlier lists
        // stay.
        DataManager.getInstance().kOrderCanNotReceiveReason()
                .compose(RxUtil.handleThread())
                .compose(RxUtil.<List<CanNotReceiveReason>>handleCode())
                .subscribe(new Consumer<List<CanNotReceiveReason>>() {
                    @Override
                    public void accept(List<CanNotReceiveReason> canNotReceiveReasons1) throws Exception {
                        canNotReceiveReasons = canNotReceiveReasons1;
                        canNotReceiveReasonTexts = new ArrayList<>();

                        for (CanNotReceiveReason canNotReceiveReason : canNotReceiveReasons1) {
                            canNotReceiveReasonTexts.add(canNotReceiveReason.getContent());
                        }
                    }


                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    public static final void clearLoginState() {
        // Logging out also stops work, which hides the float button, before the stored query token
        // is removed.
        stopWorking();
        KvStoreUtils.remove(QUERY_TOKEN);
    }

    private static final String QUERY_TOKEN = "QUERY_TOKEN";

    public static final void saveQueryToken(String token) {
        if (StringUtils.isNotBlank(token)) {
            KvStoreUtils.put(QUERY_TOKEN, token);
        }
    }

    private static final String dayWorkKey = "TASK_DRIVER_DAY_WORK_DK";

    public static final void saveTaskDayWork(int workType) {

        // Only work type 1 creates a record; other types leave dayWork null and nothing is
        // written.
        TaskDriverBean dayWork = null;

        switch (workType) {

            case 1:
                dayWork = new TaskDriverBean();
                dayWork.setDay(DateTimeUtils.getTodayDate());
                dayWork.setPlayVideo(1);
                break;
        }
        if (dayWork != null) {
            KvStoreUtils.put(dayWorkKey, GsonUtils.toJson(dayWork));
        }
    }


    /**
     * True only when a record exists for today, workType is 1 and playVideo is 1. Records from
     * other days and other work types give false.
     */
    public static final boolean isPlayVideoToday(int workType) {
        String day = DateTimeUtils.getTodayDate();

        if (StringUtils.isBlank(KvStoreUtils.getString(dayWorkKey, ""))) {
            return false;
        } else {
            TaskDriverBean taskDriverBean = GsonUtils.fromJson(KvStoreUtils.getString(dayWorkKey, ""), TaskDriverBean.class);
            if (day.equalsIgnoreCase(taskDriverBean.getDay())) {
                if (workType == 1) {

                    return taskDriverBean.getPlayVideo() == 1;
                }
            } else {
                return false;
            }
        }


        return false;
    }

    public static final void markOrder(String orderId) {
        // Memory only: cleared by clearCaches and lost when the process ends.
        noticedOrderSet.add(orderId);
    }

    public static final boolean isOrderMarked(String orderId) {
        return noticedOrderSet.contains(orderId);
    }


    public static final List<Mp3RdBean> getRecordFiles() {

        // All record-list access locks the same constant string, so addRecordFile's read-add-write
        // cannot interleave with another record-list call. Nested locking by one thread is
        // reentrant.
        synchronized (recorderFileListKey) {

            String caches = KvStoreUtils.getString(recorderFileListKey, null);
            if (caches == null) {
                return new ArrayList<>();
            }

            return GsonUtils.fromJsonList(caches, Mp3RdBean.class);
        }

    }

    public static final void clearHomeInfoPlaceholder() {
        KvStoreUtils.remove(homeInfoKey);
    }

    public static final void saveRecordFiles(List<Mp3RdBean> rds) {
        synchronized (recorderFileListKey) {
            KvStoreUtils.put(recorderFileListKey, GsonUtils.toJson(rds));
        }
    }

    public static final void addRecordFile(Mp3RdBean rd) {
        synchronized (recorderFileListKey) {
            List<Mp3RdBean> rds = getRecordFiles();
            rds.add(rd);
            saveRecordFiles(rds);
        }
    }

    public static final void removeRecordFile(String filename) {
        synchronized (recorderFileListKey) {

        // getRecordFiles returns a new empty list, not null, when nothing is stored.
        List<Mp3RdBean> rds = getRecordFiles();

        if (rds == null) {
            return;
        }

        for (int i = 0; i < rds.size(); i++) {

            // Removes only the first entry with this file name. The list is saved back even if
            // none matched.
            if (filename.equals(rds.get(i).getFileName())) {
                Mp3RdBean remove = rds.remove(i);
                break;
            }
        }

        saveRecordFiles(rds);

        }
    }

    private static final String homeInfoKey = "OBJECT_DEIVER_HOME_INFO";

    public static final void saveDriverHomeInfo(DriverHomeInfo agentDeviceInfoResult) {

        // A null result is ignored, so the last stored home info stays until
        // clearHomeInfoPlaceholder removes it.
        if (agentDeviceInfoResult != null) {
            KvStoreUtils.put(homeInfoKey, GsonUtils.toJson(agentDeviceInfoResult));
        }

    }

}
