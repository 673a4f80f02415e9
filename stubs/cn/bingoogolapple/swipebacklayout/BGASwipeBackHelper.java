/* Stand-in for BGASwipeBackLayout's BGASwipeBackHelper (not served here): the app-wide set-up. The swipe gesture
   itself is not rebuilt (see b_2), so there are no views whose touches need special handling. */
package cn.bingoogolapple.swipebacklayout;

import android.app.Application;
import android.view.View;

import java.util.List;

public class BGASwipeBackHelper {

    public static void init(Application application, List<Class<? extends View>> problemViewClasses) {
    }
}
