/*
 * Turns update-check failures into toast messages, but only when it was built with debug set to
 * true. With debug false, every failure is ignored.
 */
package com.zaltaren.driver.update;

import com.zaltaren.driver.utils.ToastUtils;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

public class UpdateFailureLogger implements OnUpdateFailureListener {

    private boolean debug;

    public UpdateFailureLogger(boolean debug) {
        this.debug = debug;
    }

    @Override
    public void onFailure(UpdateError error) {

        // With debug false, no toast is shown for any error code.
        if (!debug){
            return;
        }
        // 对这几种错误码额外显示具体的错误信息
        if (error.getCode() == 5000 || error.getCode() == 4000 || error.getCode() == 4001 || error.getCode() == 2006) {
            ToastUtils.showNormal( error.toString());
        }

        // This runs after the check above. For example, code 5000 shows the error details and then
        // the retry message, while code 2004 shows only the up-to-date message.
        if (error.getCode() == 2004){
            ToastUtils.showNormal("当前已经是最新版");
        }else {
            ToastUtils.showNormal("检查更新失败请重试");
        }
    }

}
