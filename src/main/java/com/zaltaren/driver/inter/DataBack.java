package com.zaltaren.driver.inter;

/**
 * 请求结果回调：成功时带回数据，失败时带回错误信息
 */
public interface DataBack {

    void onSuccess(String data);

    void onFail(String error);
}
