package com.zaltaren.driver.utils;

/**
 * 横向滑动识别：移动时记录触点横坐标，抬起时判断方向
 */
public class SwipeDetector {

    // 最短滑动距离（像素）
    private static final float MIN_DISTANCE = 100;

    private static float firstX = Float.NaN;
    private static float lastX = Float.NaN;

    public static void addSample(float x) {
        if (Float.isNaN(firstX)) {
            firstX = x;
        }
        lastX = x;
    }

    /**
     * @return 1 向左滑（后一天），2 向右滑（前一天），0 未滑动；每次判断后清空记录
     */
    public static int detectSwipeDirection() {
        float distance = lastX - firstX;
        firstX = Float.NaN;
        lastX = Float.NaN;
        if (distance <= -MIN_DISTANCE) {
            return 1;
        } else if (distance >= MIN_DISTANCE) {
            return 2;
        }
        return 0;
    }
}
