package com.qq.wx.voice.synthesizer;

/** Stand-in for the Tencent cloud voice SDK's SpeechSynthesizerResult (the SDK is not served here): the audio
 *  file's bytes of one synthesized text. */
public class SpeechSynthesizerResult {
    public byte[] speech;

    SpeechSynthesizerResult(byte[] speech) {
        this.speech = speech;
    }
}
