/*
 * Abstract swipe-back fragment base that routes back clicks, child launches and child results to
 * its host activity, which must implement OnLastFragmentListener. onAttach captures the host as
 * listener and onDetach drops it, so every method that calls listener relies on the fragment being
 * attached. A back click calls onFinish. startChildForResult calls onCloseBack and then opens the
 * child. A matching result from that child calls onLastFragment.
 */
package com.zaltaren.driver.fragment.ui.citycar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zaltaren.driver.activity.data.base.MessageEvents;
import com.zaltaren.driver.base.MySwipeBackFragment;
import com.zaltaren.driver.inter.OnLastFragmentListener;

public abstract class BaseBackFragment extends MySwipeBackFragment {

    /**
     * Non-null only between onAttach and onDetach; subclasses that read it outside that window get
     * a NullPointerException.
     */
    protected OnLastFragmentListener listener;

    /**
     * The host closes its back handling before the child starts. The child's result returns under
     * request code FRAGMENT_CLOSE_REQ.
     */
    protected void startChildForResult(MySwipeBackFragment fragment) {
        listener.onCloseBack();
        startForResult(fragment, MessageEvents.FRAGMENT_CLOSE_REQ);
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
        // Fails at attach time with the host's name in the message, instead of failing later at
        // the first callback.
        if (!(context instanceof OnLastFragmentListener)) {
            throw new RuntimeException(context.toString() + " must implement OnLastFragmentListener");
        }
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
}
