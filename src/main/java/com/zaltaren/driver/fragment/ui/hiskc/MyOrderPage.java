/*
 * Lists the two tabs in display order. Their enum names serve as tab titles, and each position
 * matches its ordinal.
 */
package com.zaltaren.driver.fragment.ui.hiskc;

public enum MyOrderPage {

    当日订单(0),
    历史订单(1);

    private final int position;

    MyOrderPage(int position) {
        this.position = position;
    }

    public static MyOrderPage getPage(int position) {
        // Indexes values() in declaration order rather than reading the position field, so any
        // position other than 0 or 1 throws ArrayIndexOutOfBoundsException.
        return values()[position];
    }

    public static String[] getPageNames() {
        String[] pageNames = new String[MyOrderPage.size()];
        MyOrderPage[] pages = MyOrderPage.values();
        for (int i = 0; i < pageNames.length; i++) {
            pageNames[i] = pages[i].name();
        }
        return pageNames;
    }

    public static int size() {
        return MyOrderPage.values().length;
    }

    public int getPosition() {
        return position;
    }
}
