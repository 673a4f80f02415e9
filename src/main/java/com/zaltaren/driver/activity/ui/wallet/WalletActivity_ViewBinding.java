/*
 * Connects WalletActivity's layout to its field and click handler. The constructor finds the
 * balance TextView and the three clickable views in the given root view, and unbind later detaches
 * them. Each of the three views gets its own DebouncingOnClickListener that forwards to
 * onViewClicked, which tells them apart by view id. The binding keeps its own references to those
 * views so that unbind can remove the listeners.
 */
package com.zaltaren.driver.activity.ui.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity_ViewBinding;

public class WalletActivity_ViewBinding extends AppBaseActivity_ViewBinding {

    private WalletActivity target;

    private View panel2View;
    private View panel3View;
    private View titleButtonView;

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target) {
        // The one-argument form binds against the activity window's decor view, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target, View source) {
        super(target, source);
        this.target = target;

        // The required lookup throws an exception naming the field when the id is absent, rather
        // than leaving a null field.
        target.mWalletBalance = Utils.findRequiredViewAsType(source, R.id.wallet_Balance, "field 'mWalletBalance'", TextView.class);

        View view;

        view = Utils.findRequiredView(source, R.id.jty_panel_2, "method 'onViewClicked'");
        panel2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.jty_panel_3, "method 'onViewClicked'");
        panel3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_title_button, "method 'onViewClicked'");
        titleButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {

        WalletActivity target = this.target;
        // target is cleared right after this check, so a second unbind call throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWalletBalance = null;

        // Listeners are removed so the views no longer hold callbacks that reach the activity.
        panel2View.setOnClickListener(null);
        panel2View = null;

        panel3View.setOnClickListener(null);
        panel3View = null;

        titleButtonView.setOnClickListener(null);
        titleButtonView = null;

        super.unbind();
    }
}
