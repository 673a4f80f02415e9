package com.zaltaren.driver.inter;

import com.zaltaren.driver.activity.data.model.KcNowOrder;

/**
 * 订单详情回调
 */
public interface NavDataBack {

    void onSuccess(KcNowOrder order);

    void onFail(String error);
}
