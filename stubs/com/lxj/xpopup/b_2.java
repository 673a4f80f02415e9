/* Stand-in for XPopup's entry class, under the obfuscated names the code calls (XPopup is not served here): its
   builder a_2 makes the loading popup. */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;

public class b_2 {

    public static class a_2 {
        private final Context context;
        private boolean dismissOnTouchOutside = true;

        public a_2(Context context) {
            this.context = context;
        }

        /** The show animation: a plain dialog keeps its window's own. */
        public a_2 a(PopupAnimation animation) {
            return this;
        }

        /** Whether a touch outside the popup closes it. */
        public a_2 e(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /** A loading popup showing the message (not shown yet). */
        public LoadingPopupView a(String message) {
            LoadingPopupView popup = new LoadingPopupView(context, message);
            popup.setCanceledOnTouchOutside(dismissOnTouchOutside);
            return popup;
        }
    }
}
