/*
 * Callback an engine uses to report that it finished speaking a text.
 */
package com.zaltaren.driver.utils.voice;

public interface ICallBack {
    public void onCompleted(int iError);
}
