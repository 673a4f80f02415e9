/* Stand-in for XUpdate's DefaultUpdateFailureListener (XUpdate is not served here): logs the failure. */
package com.xuexiang.xupdate.listener.impl;

import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

public class DefaultUpdateFailureListener implements OnUpdateFailureListener {

    @Override
    public void onFailure(UpdateError error) {
        Log.e("XUpdate", "update failed: " + error);
    }
}
