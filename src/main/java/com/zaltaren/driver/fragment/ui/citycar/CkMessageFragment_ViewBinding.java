/*
 * Assigns the fragment's ViewPager and title TextView from the layout by id, and clears them on
 * unbind. No click listeners are set, so unbind only nulls the two fields before handing on to the
 * base class. Because target is cleared first, a second unbind throws IllegalStateException.
 */
package com.zaltaren.driver.fragment.ui.citycar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.base.MySwipeBackFragment_ViewBinding;

public class CkMessageFragment_ViewBinding extends MySwipeBackFragment_ViewBinding {
    private CkMessageFragment target;

    @UiThread
    public CkMessageFragment_ViewBinding(CkMessageFragment target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view found is not of the
        // given type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ckmsg_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTitleButton = Utils.findRequiredViewAsType(source, R.id.tv_title_button, "field 'mTitleButton'", TextView.class);
    }

    @Override
    public void unbind() {
        CkMessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTitleButton = null;

        super.unbind();
    }
}
