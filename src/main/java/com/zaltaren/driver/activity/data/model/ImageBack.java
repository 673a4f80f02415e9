/*
 * Pairs an attachment id with a path for an image; both Strings are stored and returned as given.
 */
package com.zaltaren.driver.activity.data.model;

import java.io.Serializable;

public class ImageBack implements Serializable {

    private String attachmentId;
    private String realPath;

    public String getAttachmentId() {
        return attachmentId;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }
}
