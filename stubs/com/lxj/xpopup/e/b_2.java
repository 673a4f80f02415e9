/* Stand-in for XPopup's keyboard helper, under the obfuscated names the code calls (XPopup is not served here). */
package com.lxj.xpopup.e;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class b_2 {

    /** Hides the soft keyboard from the view's window. */
    public static void a(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
