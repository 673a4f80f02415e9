/*
 * Callback for a location lookup: it receives either an error text or the last location.
 */
package com.zaltaren.driver.utils.gps;

public interface GpsBack {
    /**
     * 错误信息
     *
     * @param s
     */
    void backError(String s);

    void lastLocation(LocationInfo info);
}
