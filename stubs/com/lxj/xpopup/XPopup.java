/* Stand-in for XPopup's entry class (XPopup is not served here): its Builder makes the loading popup. */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** The show animation: a plain dialog keeps its window's own. */
        public Builder popupAnimation(PopupAnimation animation) {
            return this;
        }

        /** Whether a touch outside the popup closes it. */
        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /** A loading popup showing the message (not shown yet). */
        public LoadingPopupView asLoading(String message) {
            LoadingPopupView popup = new LoadingPopupView(context, message);
            popup.setCanceledOnTouchOutside(dismissOnTouchOutside);
            return popup;
        }
    }
}
