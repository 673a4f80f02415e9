/*
 * Binds WalletDetailActivity's ViewPager and title button to its fields when constructed and
 * clears them on unbind; no click listeners are attached.
 */
package com.zaltaren.driver.activity.ui.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity_ViewBinding;

public class WalletDetailActivity_ViewBinding extends AppBaseActivity_ViewBinding {

    private WalletDetailActivity target;

    @UiThread
    public WalletDetailActivity_ViewBinding(WalletDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletDetailActivity_ViewBinding(WalletDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        // Both lookups throw if the layout lacks the id, so initView can use the fields without
        // null checks.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.wtbl_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTitleButton = Utils.findRequiredViewAsType(source, R.id.tv_title_button, "field 'mTitleButton'", TextView.class);
    }

    @Override
    public void unbind() {

        WalletDetailActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTitleButton = null;

        super.unbind();
    }
}
