/* Stand-in for XUtil's IDCardUtils (XUtil is not served here): checks a resident ID card number's form. */
package com.xuexiang.xutil.common;

public class IDCardUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /** 15 digits (old cards), or 17 digits and the check character that their weighted sum gives. */
    public static boolean validateCard(String card) {
        if (card == null) {
            return false;
        }
        card = card.trim().toUpperCase();
        if (card.matches("\\d{15}")) {
            return true;
        }
        if (!card.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES.charAt(sum % 11) == card.charAt(17);
    }
}
