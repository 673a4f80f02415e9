/* Stand-in for XUtil's StringUtils (XUtil is not served here). */
package com.xuexiang.xutil.common;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** The text without surrounding blanks; "" for null. */
    public static String getStringTrim(String str) {
        return str == null ? "" : str.trim();
    }
}
