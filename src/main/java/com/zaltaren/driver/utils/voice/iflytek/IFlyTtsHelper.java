package com.zaltaren.driver.utils.voice.iflytek;

import android.content.Context;

import com.zaltaren.driver.utils.voice.TTSController;

public class IFlyTtsHelper {
    private static IFlyTtsHelper instance;
    protected TTSController controller;
    /**
     * Initializes WEIXINTTS on the shared controller, making it the current engine for every
     * caller, VoiceManager included. As in VoiceManager, IFLYTTS replaces it if its init did not
     * succeed.
     */
    private IFlyTtsHelper(Context context) {
        controller = TTSController.getInstance(context);
        controller.initEngine(TTSController.TTSType.WEIXINTTS);
        if (!controller.isTtsInitSuccess(TTSController.TTSType.WEIXINTTS)) {
            controller.initEngine(TTSController.TTSType.IFLYTTS);
        }
    }

    public static IFlyTtsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new IFlyTtsHelper(context);
        }
        return instance;
    }

    /**
     * 开始接单播报
     */
    public void announceStart(){
        // Announcements use the shared queue and play after any text already waiting.
        controller.speak("您已开始接单，请不要疲劳驾驶");
    }

    /**
     * 停单播报
     */
    public void announceStop(){
        controller.speak("您已停止接单，辛苦了");
    }

    public void speak(String text){
        controller.speak(text);
    }
}
