package com.zaltaren.driver.utils.recorder;

/**
 * The reply to a recording upload (IUserService.uploadRecorderFile). Nothing calls that endpoint
 * or reads a member of its reply.
 */
public class UploadOSSBean {
}
