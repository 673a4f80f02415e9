/*
 * Binds CityMainTwoActivity's views for a ButterKnife layout. The constructor lets the base
 * binding handle the base-class views first. It then looks up each required view under the source
 * view, stores the six views into the activity's fields, and gives the nine clickable views
 * debouncing listeners that forward to onViewClicked. Each clickable view is kept in a field so
 * that unbind can detach its listener. unbind clears this class's fields and listeners before
 * calling the base unbind, and a second call throws.
 */
package com.zaltaren.driver.activity.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.tabbar.TabSegment;

public class CityMainTwoActivity_ViewBinding extends MainBaseActivity_ViewBinding {

    /**
     * Non-null from construction until unbind; unbind uses null to detect that the bindings are
     * already cleared.
     */
    private CityMainTwoActivity target;
    /**
     * These nine fields exist only so unbind can remove the click listeners; each matches one id
     * in the activity's click list.
     */
    private View viewHeaderImg;
    private View viewSaomao;
    private View viewSaomaoTxt;
    private View viewTel;
    private View viewTelTxt;
    private View viewBtA;
    private View viewBtG;
    private View viewRecharge;
    private View viewRechargeTxt;

    @UiThread
    public CityMainTwoActivity_ViewBinding(CityMainTwoActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityMainTwoActivity_ViewBinding(CityMainTwoActivity targetIn, View source) {
        // Base-class views are bound before this class's own, and unbind reverses that order.
        super(targetIn, source);

        target = targetIn;

        View view;
        // Looked up once and used both as the image field and as a click source. If the id is
        // missing, the lookup throws an exception naming the field and method in the text given
        // here.
        view = Utils.findRequiredView(source, R.id.citym2_header_img, "field 'mkcHeaderImg' and method 'onViewClicked'");
        target.mkcHeaderImg = Utils.castView(view, R.id.citym2_header_img, "field 'mkcHeaderImg'", RadiusImageView.class);
        viewHeaderImg = view;
        // ButterKnife's debouncing listener shares one enabled flag across all its listeners.
        // After a click, further clicks on any bound view are ignored until a re-enable posted to
        // the main thread runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                targetIn.onViewClicked(p0);
            }
        });
        // These views are fields only and get no click listener.
        target.reputationVal = Utils.findRequiredViewAsType(source, R.id.reputation_val, "field 'reputationVal'", TextView.class);
        target.daymoneys = Utils.findRequiredViewAsType(source, R.id.pdtl_pm, "field 'daymoneys'", TextView.class);
        target.dayorders = Utils.findRequiredViewAsType(source, R.id.pdtl_pmtotal, "field 'dayorders'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_tabs, "field 'mTabLayout'", TabSegment.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_tabs_container, "field 'mViewPager'", ViewPager.class);

        // From here on, each view is click-only. Its listener forwards the clicked view to
        // onViewClicked, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.citym2_header_saomao, "method 'onViewClicked'");
        viewSaomao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                targetIn.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.citym2_header_saomao_txt, "method 'onViewClicked'");
        viewSaomaoTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                targetIn.onViewClicked(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.citym2_header_tel, "method 'onViewClicked'");
        viewTel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                targetIn.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.citym2_header_tel_txt, "method 'onViewClicked'");
        viewTelTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                targetIn.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.bt_a, "method 'onViewClicked'");
        viewBtA = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                targetIn.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.bt_g, "method 'onViewClicked'");
        viewBtG = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                targetIn.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.citym2_header_recharge, "method 'onViewClicked'");
        viewRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                targetIn.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.citym2_header_recharge_txt, "method 'onViewClicked'");
        viewRechargeTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                targetIn.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // Copies to a local, then nulls the field, so a second unbind finds null and throws
        // instead of clearing twice.
        CityMainTwoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping the field references stops the activity from holding the views after unbinding.
        target.mkcHeaderImg = null;
        target.reputationVal = null;

        target.daymoneys = null;
        target.dayorders = null;

        target.mTabLayout = null;
        target.mViewPager = null;

        // Each listener captures the activity, so removing it breaks the link from the view back
        // to the activity.
        viewHeaderImg.setOnClickListener(null);
        viewHeaderImg = null;
        viewSaomao.setOnClickListener(null);
        viewSaomao = null;
        viewSaomaoTxt.setOnClickListener(null);
        viewSaomaoTxt = null;
        viewTel.setOnClickListener(null);
        viewTel = null;
        viewTelTxt.setOnClickListener(null);
        viewTelTxt = null;
        viewBtA.setOnClickListener(null);
        viewBtA = null;
        viewBtG.setOnClickListener(null);
        viewBtG = null;

        viewRecharge.setOnClickListener(null);
        viewRecharge = null;

        viewRechargeTxt.setOnClickListener(null);
        viewRechargeTxt = null;

        // Called last so the base binding clears its own views after this class's.
        super.unbind();
    }
}
