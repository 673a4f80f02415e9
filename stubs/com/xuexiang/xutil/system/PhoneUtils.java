/* Stand-in for XUtil's PhoneUtils (XUtil is not served here): dials a number (the callers hold CALL_PHONE). */
package com.xuexiang.xutil.system;

import android.content.Intent;
import android.net.Uri;

import com.xuexiang.xutil.XUtil;

public class PhoneUtils {

    public static void call(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        XUtil.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
