package com.qq.wx.voice.synthesizer;

/** Stand-in for the Tencent cloud voice SDK's SpeechSynthesizerListener (the SDK is not served here): the
 *  synthesized audio of a text, or an error code. */
public interface SpeechSynthesizerListener {
    void onGetResult(SpeechSynthesizerResult result);

    void onGetError(int errorId);

    void onGetVoiceRecordState(SpeechSynthesizerState state);
}
