/*
 * Contract for a speech engine: initialize, speak and stop text, report its state, and report
 * completion.
 */
package com.zaltaren.driver.utils.voice;

public interface TTS {

    public void init();

    public boolean isInitSuccess();

    public boolean isPlaying();

    public void setCallback(ICallBack callback);

    public void destroy();

    public void stopSpeak();

    public void playText(String text);

}
