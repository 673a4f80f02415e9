/*
 * Lists the order tabs by position; there is one page, 实时订单, at position 0.
 */
package com.zaltaren.driver.fragment.ui.kcorder;

public enum CarKcOrderPage {
    实时订单(0);
    private final int position;

    CarKcOrderPage(int position) {
        this.position = position;
    }

    public static CarKcOrderPage getPage(int position){
        // Indexes values() directly, so only 0 to size() - 1 is valid; here any position other
        // than 0 throws ArrayIndexOutOfBoundsException.
        return values()[position];
    }

    public int getPosition(){
        return position;
    }

    public static String[] getPageNames() {
        CarKcOrderPage [] pages = values();
        String[] names = new String[pages.length];
        for (int i = 0; i < pages.length; i++) {
            names[i] = pages[i].name();
        }
        return names;
    }

    public static int size(){
        return values().length;
    }
}
