/* Stand-in for XUpdate's IUpdateProxy (XUpdate is not served here): what a prompter's dialog needs from the running
   check, its context and the download of the new version (which installs it once done). */
package com.xuexiang.xupdate.proxy;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateProxy {

    Context getContext();

    void startDownload(UpdateEntity updateEntity, IUpdateHttpService.DownloadCallback callback);
}
