package com.qq.wx.voice.synthesizer;

/** Stand-in for the Tencent cloud voice SDK's SpeechSynthesizerState (the SDK is not served here): the listener
 *  declares a callback for it, which the code leaves empty; the stand-in never reports one. */
public class SpeechSynthesizerState {
}
