/*
 * Process-wide entry point for voice prompts that forwards speak, stop, end-notify and destroy
 * calls to the shared TTSController. On construction it selects the WEIXINTTS engine and falls
 * back to IFLYTTS if that engine's init did not succeed.
 */
package com.zaltaren.driver.utils.voice;

import android.content.Context;

public class VoiceManager {

  private static VoiceManager instance;
  private Context context;
  protected TTSController controller;

  private VoiceManager(Context context) {
    this.context = context;
    controller = TTSController.getInstance(this.context);
    controller.initEngine(TTSController.TTSType.WEIXINTTS);
    if (!controller.isTtsInitSuccess(TTSController.TTSType.WEIXINTTS)) {
      controller.initEngine(TTSController.TTSType.IFLYTTS);
    }
  }

  public static VoiceManager getInstance(Context context) {
    if (instance == null) {
      synchronized (VoiceManager.class) {
        if (instance == null) {
          instance = new VoiceManager(context);
        }
      }
    }
    return instance;
  }

  /**
   * 停止播报语音
   */
  public void stopSpeak() {
    if (controller != null) {
      controller.stopAll();
    }
  }

  /** 语音播报 */
  public void speak(String text) {
    controller.speak(text);
  }

  public void setSpeakEndNotify(boolean isNotify) {
    if (controller != null) controller.setSpeakEndNotify(isNotify);
  }

  public void destroy() {
    if (controller != null) controller.destroyAll();
    // Clearing the instance makes the next getInstance rebuild the manager and run engine
    // selection again.
    instance = null;
  }
}
