package com.baidu.tts.client;

/** Stand-in for Baidu TTS's TtsMode (the Baidu TTS SDK is not served here): the voice here is always Android's. */
public enum TtsMode {
    ONLINE
}
