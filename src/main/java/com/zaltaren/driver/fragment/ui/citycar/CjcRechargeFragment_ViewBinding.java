/*
 * Connects CjcRechargeFragment's fields and click handler to views in its layout, and undoes that
 * on unbind. The constructor looks up each required view by id and assigns the five TextView
 * fields. The title button, the month-picker step and the pay image each get a
 * DebouncingOnClickListener that forwards to onViewClicked. Those three views are kept in fields
 * so that unbind can remove their listeners. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.zaltaren.driver.fragment.ui.citycar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.base.MySwipeBackFragment_ViewBinding;

public class CjcRechargeFragment_ViewBinding extends MySwipeBackFragment_ViewBinding {
    private CjcRechargeFragment target;
    private View titleButtonView;
    private View step1View;
    private View czMoneyView;

    @UiThread
    public CjcRechargeFragment_ViewBinding(final CjcRechargeFragment target, View source) {
        super(target, source);
        this.target = target;
        View view;
        // Butter Knife throws if the id is absent from the layout, using this description text in
        // the message. The strings should therefore keep naming the real members.
        view = Utils.findRequiredView(source, R.id.tv_title_button, "field 'mTitleButton' and method 'onViewClicked'");
        target.mTitleButton = Utils.castView(view, R.id.tv_title_button, "field 'mTitleButton'", TextView.class);
        titleButtonView = view;
        // The debouncing listener ignores a second click until the first has been handled. A quick
        // double tap therefore reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mDqTime = Utils.findRequiredViewAsType(source, R.id.ckrecharge_dqtime, "field 'mDqTime'", TextView.class);
        target.mDqsj = Utils.findRequiredViewAsType(source, R.id.ckrecharge_dqsj, "field 'mDqsj'", TextView.class);
        target.czMonths = Utils.findRequiredViewAsType(source, R.id.ckrecharge_months, "field 'czMonths'", TextView.class);
        target.mMonthsView = Utils.findRequiredViewAsType(source, R.id.ckrecharge_day_txt, "field 'mMonthsView'", TextView.class);
        // The step view and the pay image have no fields in the fragment. They are wired only to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.cjcaddsched_step_1, "method 'onViewClicked'");
        step1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ckq_img_czmoney, "method 'onViewClicked'");
        czMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CjcRechargeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target here makes a repeated unbind fail at the check above instead of touching
        // views that are already cleared.
        this.target = null;

        target.mTitleButton = null;
        target.mDqTime = null;
        target.mDqsj = null;
        target.czMonths = null;
        target.mMonthsView = null;

        // Listeners are removed from the saved views so those views stop holding the fragment
        // after unbind.
        titleButtonView.setOnClickListener(null);
        titleButtonView = null;
        step1View.setOnClickListener(null);
        step1View = null;
        czMoneyView.setOnClickListener(null);
        czMoneyView = null;

        // The base class unbinds last, after this class has cleared its own fields.
        super.unbind();
    }
}
