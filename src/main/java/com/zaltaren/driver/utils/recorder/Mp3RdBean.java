package com.zaltaren.driver.utils.recorder;

/**
 * 一段待上传的行程录音文件
 */
public class Mp3RdBean {

    private String fileName;

    public Mp3RdBean(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
