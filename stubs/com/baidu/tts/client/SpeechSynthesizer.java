package com.baidu.tts.client;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for Baidu TTS's SpeechSynthesizer (the Baidu TTS SDK and its servers can't be had here): it hands
 * each text to Android's own TextToSpeech, with the speed, pitch (0-15, 5 normal) and volume (0-15) set as
 * params, and reports the utterance's start, end and errors to the listener. Texts given before the engine is
 * bound wait for it. The app id and keys are taken, not checked: no Baidu server is asked.
 */
public class SpeechSynthesizer extends UtteranceProgressListener {
    public static final String PARAM_SPEAKER = "speaker";
    public static final String PARAM_VOLUME = "volume";
    public static final String PARAM_SPEED = "speed";
    public static final String PARAM_PITCH = "pitch";
    private static final String TAG = "BaiduTtsStandIn";
    private static SpeechSynthesizer instance;

    private final Map<String, String> params = new HashMap<>();
    private final List<String[]> pending = new ArrayList<>();
    private Context context;
    private SpeechSynthesizerListener listener;
    private TextToSpeech tts;
    private boolean ready;
    private int nextId;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) instance = new SpeechSynthesizer();
        return instance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    /** Binds Android's engine once; 0 when started. */
    public int initTts(TtsMode ttsMode) {
        if (tts != null) return 0;
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                ready = status == TextToSpeech.SUCCESS;
                if (ready) {
                    tts.setLanguage(Locale.CHINA);
                    tts.setOnUtteranceProgressListener(SpeechSynthesizer.this);
                }
                for (String[] utterance : pending) {
                    if (ready) say(utterance[0], utterance[1]);
                    else listener.onError(utterance[0], new SpeechError(status, "TextToSpeech init failed"));
                }
                pending.clear();
            }
        });
        return 0;
    }

    /** 0 when the text is taken; its id is what the listener gets. */
    public int speak(String text) {
        if (tts == null) return -1;
        String id = String.valueOf(nextId++);
        if (ready) say(id, text);
        else pending.add(new String[]{id, text});
        return 0;
    }

    private void say(String id, String text) {
        LoggerProxy.d(TAG, "speak " + id + ": " + text);
        tts.setSpeechRate(param(PARAM_SPEED, 5) / 5f);
        tts.setPitch(param(PARAM_PITCH, 5) / 5f);
        Bundle bundle = new Bundle();
        bundle.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, param(PARAM_VOLUME, 15) / 15f);
        tts.speak(text, TextToSpeech.QUEUE_ADD, bundle, id);
    }

    private float param(String key, int fallback) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public int stop() {
        pending.clear();
        if (tts != null) tts.stop();
        return 0;
    }

    public void release() {
        stop();
        if (tts != null) tts.shutdown();
        tts = null;
        ready = false;
    }

    @Override
    public void onStart(String utteranceId) {
        listener.onSynthesizeStart(utteranceId);
        listener.onSpeechStart(utteranceId);
    }

    @Override
    public void onDone(String utteranceId) {
        listener.onSynthesizeFinish(utteranceId);
        listener.onSpeechFinish(utteranceId);
    }

    @Override
    public void onError(String utteranceId) {
        onError(utteranceId, TextToSpeech.ERROR);
    }

    @Override
    public void onError(String utteranceId, int errorCode) {
        listener.onError(utteranceId, new SpeechError(errorCode, "TextToSpeech error " + errorCode));
    }
}
