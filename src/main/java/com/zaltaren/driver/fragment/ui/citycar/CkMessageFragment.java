/*
 * Message-centre screen, hosted by an activity that must implement OnLastFragmentListener.
 * initView sets the title, hides the title button and fills the ViewPager through
 * FragmentListAdapter. A back tap asks the host to finish. A child result with FRAGMENT_CLOSE_REQ,
 * RESULT_OK and non-null data notifies the host via onLastFragment. The listener is held only
 * between onAttach and onDetach.
 */
package com.zaltaren.driver.fragment.ui.citycar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zaltaren.driver.activity.data.base.MessageEvents;
import com.zaltaren.driver.R;
import com.zaltaren.driver.adapter.FragmentListAdapter;
import com.zaltaren.driver.base.MySwipeBackFragment;
import com.zaltaren.driver.inter.OnLastFragmentListener;

import java.util.Collections;

public class CkMessageFragment extends MySwipeBackFragment {
    @BindView(R.id.tv_title_button)
    TextView mTitleButton;
    @BindView(R.id.ckmsg_viewpager)
    ViewPager mViewPager;
    /**
     * Set in onAttach and cleared in onDetach. The back handler and onFragmentResult call it
     * without a null check.
     */
    private OnLastFragmentListener listener;

    public static CkMessageFragment newInstance() {
        return new CkMessageFragment();
    }

    @Override
    protected void bindBackClick() {
        super.initBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFinish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ck_message;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        startTrip("消息中心");
        // The title button has no action on this screen, so it is hidden.
        mTitleButton.setVisibility(View.GONE);
        // No message source exists yet, so the centre shows one empty list page.
        mViewPager.setAdapter(new FragmentListAdapter(getChildFragmentManager(),
                Collections.<Fragment>singletonList(new EmptyOrderHistoryFragment())));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface fails at attach time rather than on the first back tap.
        if (context instanceof OnLastFragmentListener) {
            listener = (OnLastFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnLastFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Forwards to the host only for request code FRAGMENT_CLOSE_REQ with RESULT_OK and a non-null bundle.
        if (requestCode == MessageEvents.FRAGMENT_CLOSE_REQ && resultCode == Activity.RESULT_OK) {
            if (data != null) listener.onLastFragment();
        }
    }
}
