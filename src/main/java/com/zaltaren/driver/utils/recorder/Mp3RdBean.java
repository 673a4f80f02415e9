package com.zaltaren.driver.utils.recorder;

/**
 * A trip recording not yet uploaded: its file name (under RecordUploadManager's folder) and the
 * order it was recorded for. DriverCache keeps the list.
 */
public class Mp3RdBean {

    private String fileName;
    private String orderId;

    public Mp3RdBean(String fileName, String orderId) {
        this.fileName = fileName;
        this.orderId = orderId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getOrderId() {
        return orderId;
    }
}
