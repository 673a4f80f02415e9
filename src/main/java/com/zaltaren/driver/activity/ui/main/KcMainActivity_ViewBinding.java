/*
 * Binds the driver home screen's views to fields of KcMainActivity and routes their clicks to it,
 * on top of the bindings made by MainBaseActivity_ViewBinding. The constructor looks each view up
 * by id and stores it in the activity. Each clickable view gets a DebouncingOnClickListener that
 * forwards to the single onViewClicked handler. unbind later clears those fields and listeners and
 * then hands over to the superclass. Views are looked up once, at construction, so the layout must
 * already be in place, and later changes to the view tree are not picked up.
 */
package com.zaltaren.driver.activity.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class KcMainActivity_ViewBinding  extends MainBaseActivity_ViewBinding{

    /**
     * Set in the constructor and cleared by unbind; a null value afterwards marks the binding as
     * spent, which is how a second unbind is detected.
     */
    private KcMainActivity target;

    @UiThread
    public KcMainActivity_ViewBinding(KcMainActivity target) {
        // Uses the window's decor view as the search root, so it has to run after the activity's
        // content view is set; otherwise findRequiredView finds nothing and throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KcMainActivity_ViewBinding(KcMainActivity target, View source) {
        // The superclass binds its own views first, from the same source view, before this class
        // adds the home-screen ones.
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, using the description string in its
        // message, if the id is absent under source, and castView throws when the view is not a
        // Button. A layout that lacks or retypes any of these views therefore fails here rather
        // than later with a null field.
        view = Utils.findRequiredView(source, R.id.mkc_btn_startwork, "field 'btnStartWork' and method 'onViewClicked'");
        target.btnStartWork = Utils.castView(view, R.id.mkc_btn_startwork, "field 'btnStartWork'", Button.class);
        // Kept only so unbind() can detach the listener.
        viewBtnStartWork = view;
        // The anonymous listener captures the constructor's target parameter, not this.target, so
        // it keeps the activity reachable until unbind removes it from the view. The ButterKnife
        // debouncer ignores further clicks until its posted re-enable runs, so a fast double tap
        // calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound view calls this same handler, which has to tell the views apart by
                // v's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mkc_btn_endtwork, "field 'btnEndWork' and method 'onViewClicked'");
        target.btnEndWork = Utils.castView(view, R.id.mkc_btn_endtwork, "field 'btnEndWork'", Button.class);
        viewBtnEndWork = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mkc_header, "field 'mkcHeaderImg' and method 'onViewClicked'");
        target.mkcHeaderImg = Utils.castView(view, R.id.mkc_header, "field 'mkcHeaderImg'", RadiusImageView.class);
        viewHeaderImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // These views are only read or written by the activity; they get no listener, so unbind
        // just nulls their fields.
        target.mkcPayedList = Utils.findRequiredViewAsType(source, R.id.mkc_payed_list, "field 'mkcPayedList'", RecyclerView.class);
        target.dayjdcs = Utils.findRequiredViewAsType(source, R.id.mkc_jdcs, "field 'dayjdcs'", TextView.class);
        // Field names and ids do not match here: dayorders is bound to pdtl_pmtotal and daymoneys
        // to pdtl_pm, so renaming either side means checking the other.
        target.dayorders = Utils.findRequiredViewAsType(source, R.id.pdtl_pmtotal, "field 'dayorders'", TextView.class);
        target.daymoneys = Utils.findRequiredViewAsType(source, R.id.pdtl_pm, "field 'daymoneys'", TextView.class);
        target.reputationVal = Utils.findRequiredViewAsType(source, R.id.reputation_val, "field 'reputationVal'", TextView.class);
        target.mDayZxscVal = Utils.findRequiredViewAsType(source, R.id.dayzxsc_val, "field 'mDayZxscVal'", TextView.class);
        target.mMkcLayoutD = Utils.findRequiredViewAsType(source, R.id.mkc_layout_d, "field 'mMkcLayoutD'", ConstraintLayout.class);

        view = Utils.findRequiredView(source, R.id.mkc_suspend, "field 'mMkcSuspend' and method 'onViewClicked'");
        target.mMkcSuspend = Utils.castView(view, R.id.mkc_suspend, "field 'mMkcSuspend'", Button.class);
        viewSuspend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Unlike the buttons above, this clickable view is cast to ImageView, so the layout may
        // use any ImageView subclass at this id.
        view = Utils.findRequiredView(source, R.id.mkc_cjmoney, "field 'mkcCjMoneyBtn' and method 'onViewClicked'");
        target.mkcCjMoneyBtn = Utils.castView(view, R.id.mkc_cjmoney, "field 'mkcCjMoneyBtn'", ImageView.class);
        viewCjMoneyBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // From here on the views only receive clicks; no activity field holds them, so the field
        // kept here is the only reference.
        view = Utils.findRequiredView(source, R.id.mkc_hongdong_img, "method 'onViewClicked'");
        viewHongdongImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.mkc_layout_b_sub1_btn3, "method 'onViewClicked'");
        viewLayoutBSub1Btn3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mkc_layout_b_sub1_btn2, "method 'onViewClicked'");
        viewLayoutBSub1Btn2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.bt_c, "method 'onViewClicked'");
        viewBtC = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mkc_layout_b_sub1_btn1, "method 'onViewClicked'");
        viewLayoutBSub1Btn1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_b, "method 'onViewClicked'");
        viewBtB = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_a, "method 'onViewClicked'");
        viewBtA = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_d, "method 'onViewClicked'");
        viewBtD = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_g, "method 'onViewClicked'");
        viewBtG = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mkc_setting, "method 'onViewClicked'");
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mkc_info, "method 'onViewClicked'");
        viewInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * One reference per clickable view, sixteen in all, each filled in the constructor. unbind
     * dereferences every one without a null check, which holds only because a completed
     * constructor has set them all.
     */
    private View viewHeaderImg;
    private View viewInfo;
    private View viewSetting;
    private View viewBtG;
    private View viewBtD;
    private View viewBtA;
    private View viewBtB;
    private View viewLayoutBSub1Btn1;
    private View viewBtC;
    private View viewLayoutBSub1Btn2;
    private View viewLayoutBSub1Btn3;
    private View viewHongdongImg;
    private View viewSuspend;
    private View viewBtnEndWork;
    private View viewBtnStartWork;
    private View viewCjMoneyBtn;

    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared, so the activity's fields can still be
        // nulled through it below.
        KcMainActivity target = this.target;
        // A second call throws here, because the first one left this.target null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields drops its references to the views of the layout being torn
        // down.
        target.btnStartWork = null;
        target.btnEndWork = null;
        target.mkcHeaderImg = null;
        target.mkcPayedList = null;
        target.dayjdcs = null;
        target.dayorders = null;
        target.daymoneys = null;
        target.reputationVal = null;
        target.mDayZxscVal = null;
        target.mMkcLayoutD = null;
        target.mMkcSuspend = null;
        target.mkcCjMoneyBtn = null;

        // Removing each listener breaks the view-to-listener-to-activity chain, since the
        // listeners hold the activity directly; nulling this field alone would leave that chain
        // intact.
        viewBtnStartWork.setOnClickListener(null);
        viewBtnStartWork = null;
        viewBtnEndWork.setOnClickListener(null);
        viewBtnEndWork = null;
        viewHeaderImg.setOnClickListener(null);
        viewHeaderImg = null;
        viewSuspend.setOnClickListener(null);
        viewSuspend = null;
        viewCjMoneyBtn.setOnClickListener(null);
        viewCjMoneyBtn = null;
        viewHongdongImg.setOnClickListener(null);
        viewHongdongImg = null;
        viewLayoutBSub1Btn3.setOnClickListener(null);
        viewLayoutBSub1Btn3 = null;
        viewLayoutBSub1Btn2.setOnClickListener(null);
        viewLayoutBSub1Btn2 = null;
        viewBtC.setOnClickListener(null);
        viewBtC = null;
        viewLayoutBSub1Btn1.setOnClickListener(null);
        viewLayoutBSub1Btn1 = null;
        viewBtB.setOnClickListener(null);
        viewBtB = null;
        viewBtA.setOnClickListener(null);
        viewBtA = null;
        viewBtD.setOnClickListener(null);
        viewBtD = null;
        viewBtG.setOnClickListener(null);
        viewBtG = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewInfo.setOnClickListener(null);
        viewInfo = null;

        // The superclass is cleared last, after this class's fields, the reverse of the
        // constructor, where it was bound first.
        super.unbind();
    }
}
