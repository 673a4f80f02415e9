/*
 * Holds shared keys for events and messages passed between app components, and has no state or
 * methods. Most keys are Strings whose value repeats the constant's name, and two are int codes,
 * so a sender and a receiver match only when both use the same constant.
 */
package com.zaltaren.driver.activity.data.base;

public class MessageEvents {
    /**
     * 主程序关闭请求，fragment点击取消，主activity finish
     */
    public static final int FRAGMENT_CLOSE_REQ= 99;

    /**
     * 系统时间改变
     */
    public static final String SYSTEM_TIME_TICK_CHANGE="SYSTEM_TIME_TICK_CHANGE";
    /**
     * TTS播报成功
     */
    public static final String TTS_SPEAK_TXT_END="TTS_SPEAK_TXT_END";
    /**
     * 聊天窗口信息显示完成
     */
    public static final String DEIVER_CHAT_INFO_END="DEIVER_CHAT_INFO_END";

    /**
     * 拨打电话
     */
    public static final String PASSENGER_CALL_PHONE="PASSENGER_CALL_PHONE";
    /**
     * 司机各种状态card操作事件
     */
    public static final String PASSENGER_DRIVER_CRONTAL="PASSENGER_DRIVER_CRONTAL";

    /**
     * The String value is exactly the name as spelled, so code that matches on the text must use
     * these spellings unchanged, including DEIVER and DISPATH.
     */
    public static final String DEIVER_ORDER_PJ_MESSAGE="DEIVER_ORDER_PJ_MESSAGE";

    public static final String DEIVER_ORDER_GOING_ACTION="DEIVER_ORDER_GOING_ACTION";

    public static final String DEIVER_ORDER_CALL_TEL_MESSAGE="DEIVER_ORDER_CALL_TEL_MESSAGE";


    public static final String DISPATH_LATLOG_SELECT="DISPATH_LATLOG_SELECT";

    /**
     * 异步定位回调处理
     */
    public static final int HANDLER_MSG_LOCATION_FINISH = 0x01;

    /**
     * The success and error keys differ only by their suffix, so a receiver must test for the
     * exact key it handles.
     */
    public static final String CAR_INFO_UPLOAD_IMG="CAR_INFO_UPLOAD_IMG";
    public static final String CAR_INFO_UPLOAD_IMG_ERROR="CAR_INFO_UPLOAD_IMG_ERROR";

    // 包车进入详情页面，刷新当前行程信息的二维码
    public static final String REFRESH_ORDER_QRCOCE_IMG="REFRESH_ORDER_QRCOCE_IMG";
    public static final String DEIVER_ORDER_QRCOCE_IMG="DEIVER_ORDER_QRCOCE_IMG";
    // 包车列表项选中查看详情
    public static final String CJC_DRIVER_TOW_ITEM_CLICK="CJC_DRIVER_TOW_ITEM_CLICK";
    public static final String SCHEDULING_ITEM_SHOW="SCHEDULING_ITEM_SHOW";
    // 获取初始化任务
    public static final String CJC_DRIVER_JIE_ORDER="CJC_DRIVER_JIE_ORDER";
    // 当前无待接待接订单提示
    public static final String CJC_DRIVER_NO_ORDER="CJC_DRIVER_NO_ORDER";

    public static final String SCHEDULING_DATE_SELECT="SCHEDULING_DATE_SELECT";

    public static final String PRIVACY_POLICY_AGREE_PROTOCOL="PRIVACY_POLICY_AGREE_PROTOCOL";
}
