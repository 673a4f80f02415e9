/* Stand-in for XUpdate's UpdateEntity (XUpdate is not served here): the new version as the app's parser reads it
   with Gson from the update server's answer, e.g. {"hasUpdate":true,"versionName":"1.6.6","updateContent":"...",
   "downloadUrl":"https://.../app.apk","md5":"...","size":2048} (size in KB; the parser turns it into bytes). */
package com.xuexiang.xupdate.entity;

public class UpdateEntity {
    private boolean hasUpdate;
    private String versionName;
    private String updateContent;
    private String downloadUrl;
    private String md5;
    private long size;

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getMd5() {
        return md5;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
