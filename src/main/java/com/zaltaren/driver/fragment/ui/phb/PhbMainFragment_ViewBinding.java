/*
 * Wires PhbMainFragment's fields to its layout and routes clicks on user_top_phb to onViewClicked.
 * The constructor looks up five required views by id, each with a name used in the error if the
 * view is missing or of the wrong type, and unbind reverses every step before handing on to the
 * base binding.
 */
package com.zaltaren.driver.fragment.ui.phb;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.base.MySwipeBackFragment_ViewBinding;

public class PhbMainFragment_ViewBinding extends MySwipeBackFragment_ViewBinding {
    private PhbMainFragment target;
    private View userTopPhbView;

    @UiThread
    public PhbMainFragment_ViewBinding(final PhbMainFragment target, View source) {
        super(target, source);
        this.target = target;
        target.fgmPhbList = Utils.findRequiredViewAsType(source, R.id.fgm_phb_list, "field 'fgmPhbList'", RecyclerView.class);
        target.phbMingCi = Utils.findRequiredViewAsType(source, R.id.fgm_phb_mingci, "field 'phbMingCi'", TextView.class);
        target.phbRenshu = Utils.findRequiredViewAsType(source, R.id.fgm_phb_renshu, "field 'phbRenshu'", TextView.class);
        target.phbHeaderImg = Utils.findRequiredViewAsType(source, R.id.fgm_phb_headerimg, "field 'phbHeaderImg'", ImageView.class);
        target.phbName = Utils.findRequiredViewAsType(source, R.id.fgm_phb_name, "field 'phbName'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.user_top_phb, "method 'onViewClicked'");
        this.userTopPhbView = view;
        // DebouncingOnClickListener drops a click that comes before the previous one has been
        // handled, so a quick double tap opens one detail page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PhbMainFragment target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.fgmPhbList = null;
        target.phbMingCi = null;
        target.phbRenshu = null;
        target.phbHeaderImg = null;
        target.phbName = null;
        // The listener is removed so the view no longer holds the fragment.
        this.userTopPhbView.setOnClickListener(null);
        this.userTopPhbView = null;
        super.unbind();
    }
}
