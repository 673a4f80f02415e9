package com.zaltaren.driver.utils.voice.iflytek;

import android.content.Context;

import com.zaltaren.driver.utils.voice.ICallBack;
import com.zaltaren.driver.utils.voice.TTS;
import com.zaltaren.driver.utils.voice.system.SystemTts;

/**
 * The engine TTSController falls back to when the cloud voice does not start. iFlytek's SDK and its
 * servers can't be had here, so the text goes to Android's own engine through SystemTts.
 */
public class IFlyTts implements TTS {

    private static IFlyTts instance;
    private final SystemTts engine;

    private IFlyTts(Context context) {
        engine = SystemTts.getInstance(context);
    }

    public static IFlyTts getInstance(Context context) {
        if (instance == null) {
            instance = new IFlyTts(context);
        }
        return instance;
    }

    @Override
    public void init() {
        engine.init();
    }

    @Override
    public boolean isInitSuccess() {
        return engine.isInitSuccess();
    }

    @Override
    public boolean isPlaying() {
        return engine.isPlaying();
    }

    @Override
    public void setCallback(ICallBack callback) {
        engine.setCallback(callback);
    }

    @Override
    public void destroy() {
        engine.destroy();
        instance = null;
    }

    @Override
    public void stopSpeak() {
        engine.stopSpeak();
    }

    @Override
    public void playText(String text) {
        engine.playText(text);
    }
}
