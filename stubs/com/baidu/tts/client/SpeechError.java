package com.baidu.tts.client;

/** Stand-in for Baidu TTS's SpeechError (the Baidu TTS SDK is not served here): the error a synthesis reports. */
public class SpeechError {
    public int code;
    public String description;

    SpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
