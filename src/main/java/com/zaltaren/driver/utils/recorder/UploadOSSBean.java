package com.zaltaren.driver.utils.recorder;

/**
 * The reply to a recording upload (IUserService.uploadRecorderFile, called by RecordUploadManager).
 * No member of it is read.
 */
public class UploadOSSBean {
}
