package com.qq.wx.voice.synthesizer;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Tencent cloud voice SDK's SpeechSynthesizer (the SDK and its cloud can't be had here): each
 * text is synthesized by Android's own TextToSpeech into a file in the cache directory, and the file's bytes
 * go to the listener's onGetResult (an error code to onGetError). Texts given before the engine is bound wait
 * for it. The audio is the engine's own format (WAV), whatever setFormat asks; the app id is not checked.
 */
public class SpeechSynthesizer extends UtteranceProgressListener {
    private static final String TAG = "WxTtsStandIn";
    private static SpeechSynthesizer instance;

    private final List<String> pending = new ArrayList<>();
    private SpeechSynthesizerListener listener;
    private TextToSpeech tts;
    private boolean ready;
    private File directory;
    private float volume = 1f;
    private boolean openLogCat;
    private int nextId;

    public static synchronized SpeechSynthesizer shareInstance() {
        if (instance == null) instance = new SpeechSynthesizer();
        return instance;
    }

    public void setListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public void setFormat(int format) {
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setOpenLogCat(boolean open) {
        openLogCat = open;
    }

    /** Binds Android's engine once; 0 when started. */
    public int init(Context context, String appId) {
        if (tts != null) return 0;
        directory = context.getCacheDir();
        tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                ready = status == TextToSpeech.SUCCESS;
                if (ready) {
                    tts.setLanguage(Locale.CHINA);
                    tts.setOnUtteranceProgressListener(SpeechSynthesizer.this);
                }
                for (String text : pending) {
                    if (ready) synthesize(text);
                    else listener.onGetError(status);
                }
                pending.clear();
            }
        });
        return 0;
    }

    /** 0 when the text is taken. */
    public int start(String text) {
        if (tts == null) return -1;
        if (ready) synthesize(text);
        else pending.add(text);
        return 0;
    }

    private void synthesize(String text) {
        String id = String.valueOf(nextId++);
        if (openLogCat) Log.d(TAG, "synthesize " + id + ": " + text);
        Bundle bundle = new Bundle();
        bundle.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume);
        tts.synthesizeToFile(text, bundle, file(id), id);
    }

    private File file(String id) {
        return new File(directory, "wx_tts_" + id + ".wav");
    }

    public void cancel() {
        pending.clear();
        if (tts != null) tts.stop();
    }

    public void destroy() {
        cancel();
        if (tts != null) tts.shutdown();
        tts = null;
        ready = false;
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
        File file = file(utteranceId);
        try {
            byte[] speech = Files.readAllBytes(file.toPath());
            listener.onGetResult(new SpeechSynthesizerResult(speech));
        } catch (IOException e) {
            listener.onGetError(TextToSpeech.ERROR_OUTPUT);
        } finally {
            file.delete();
        }
    }

    @Override
    public void onError(String utteranceId) {
        onError(utteranceId, TextToSpeech.ERROR);
    }

    @Override
    public void onError(String utteranceId, int errorCode) {
        file(utteranceId).delete();
        listener.onGetError(errorCode);
    }
}
