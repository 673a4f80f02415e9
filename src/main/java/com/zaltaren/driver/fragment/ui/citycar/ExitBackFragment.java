/*
 * Concrete swipe-back fragment with no layout of its own that sends its back click and child
 * results to the host activity, which must implement OnLastFragmentListener. onAttach stores the
 * host as listener and onDetach clears it. The back click calls onFinish. A result with request
 * code FRAGMENT_CLOSE_REQ, RESULT_OK and a non-null Bundle calls onLastFragment. newInstance takes
 * no arguments, so every instance starts the same.
 */
package com.zaltaren.driver.fragment.ui.citycar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zaltaren.driver.activity.data.base.MessageEvents;
import com.zaltaren.driver.base.MySwipeBackFragment;
import com.zaltaren.driver.inter.OnLastFragmentListener;

public class ExitBackFragment extends MySwipeBackFragment {

    /**
     * Set only in onAttach and cleared in onDetach; the click and result handlers dereference it
     * without a null check.
     */
    private OnLastFragmentListener listener;

    @Override
    protected int getLayoutId() {
        // Returns 0 in place of a layout resource id, so the fragment supplies no layout.
        return 0;
    }

    public static ExitBackFragment newInstance() {
        return new ExitBackFragment();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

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
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws at attach with the host's name in the message rather than on the first callback.
        if (!(context instanceof OnLastFragmentListener))
            throw new RuntimeException(context.toString() + " must implement OnLastFragmentListener");
        this.listener = (OnLastFragmentListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // request code FRAGMENT_CLOSE_REQ, result RESULT_OK
        if (requestCode == MessageEvents.FRAGMENT_CLOSE_REQ && resultCode == RESULT_OK && data != null) {
            listener.onLastFragment();
        }
    }

    private void startChildForResult(MySwipeBackFragment fragment) {
        // The host is told before the child starts. The child's result comes back through
        // onFragmentResult under code FRAGMENT_CLOSE_REQ.
        listener.onCloseBack();
        startForResult(fragment, MessageEvents.FRAGMENT_CLOSE_REQ);
    }


}
