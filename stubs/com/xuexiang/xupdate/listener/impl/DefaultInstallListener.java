/* Stand-in for XUpdate's DefaultInstallListener (XUpdate is not served here): hands the downloaded package to the
   system installer through androidx's FileProvider (authority <package>.updateFileProvider, which the manifest
   declares). */
package com.xuexiang.xupdate.listener.impl;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.xuexiang.xupdate.entity.DownloadEntity;

import java.io.File;

public class DefaultInstallListener {

    /** Whether the installer was started. */
    public boolean onInstallApk(Context context, File apkFile, DownloadEntity downloadEntity) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".updateFileProvider", apkFile),
                            "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            return true;
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            return false;
        }
    }

    /** The installer has the package: nothing more to do here. */
    public void onInstallApkSuccess() {
    }
}
