/*
 * Holds the fixed Chinese labels for navigation text as constants, such as distance units and the
 * walking label used by NaviUtils.
 */
package com.zaltaren.driver.utils.gps;

/**
 * 导航相关的文字常量
 */
public class NavStrings {
    /**
     * formatDistance appends these two units to its results.
     */
    public static final String kilometerUnit = "公里";
    public static final String meterUnit = "米";
    /**
     * buildPathSummary puts this label in front of the walking distance.
     */
    public static final String walkText="步行";
    public static final String goToText="去往";
    public static final String stationText ="车站";
    public static final String destinationText = "目的地";
    public static final String originText = "出发地";
    public static final String approximatelyText = "大约";
    public static final String directionText = "方向";
    public static final String boardText = "上车";
    public static final String alightText = "下车";
    public static final String stopText = "站";
    public static final String intersectionText = "交叉路口";
    public static final String categoryText = "类别";
    public static final String addressText = "地址";
    public static final String previousStepText = "上一步";
    public static final String nextStepText = "下一步";
    public static final String busText = "公交";
    public static final String rideText = "乘车";
    public static final String arriveText = "到达";
}
