/*
 * Wraps the Android TextToSpeech engine as a singleton behind the TTS interface. init creates the
 * engine asynchronously; its onInit callback sets Chinese, normal pitch and rate, and registers
 * this object as both progress and completion listener. initSuccess becomes true only when the
 * engine reports success and the Chinese voice is available. playText adds text to the engine's
 * queue, and each finished utterance reports onCompleted(0) to the callback.
 */
package com.zaltaren.driver.utils.voice.system;

import android.annotation.SuppressLint;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.zaltaren.driver.utils.voice.ICallBack;
import com.zaltaren.driver.utils.voice.TTS;

import java.util.Locale;

public class SystemTts extends UtteranceProgressListener implements TTS, TextToSpeech.OnUtteranceCompletedListener {

    private TextToSpeech tts                 = null;
    private boolean      initSuccess         = false;
    private static SystemTts  instance = null;
    ICallBack callback            = null;


    private Context      appContext;


    /**
     * Keeps the application context, so the singleton does not hold on to an Activity passed in.
     */
    private SystemTts(Context ctx) {
        this.appContext = ctx.getApplicationContext();
    }

    /**
     * Stops speech, shuts the engine down and drops the singleton, so a later getInstance returns
     * a new object that must be initialized again.
     */
    @Override
    public void destroy() {
        this.stopSpeak();
        if (this.tts != null) {
            this.tts.shutdown();
        }
        instance = null;
    }

    @Override
    public void init() {
        // Returns at once after a successful onInit; otherwise a new engine is created, replacing
        // any earlier one.
        if (this.initSuccess) {
            return;
        }

        this.tts = new TextToSpeech(this.appContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    SystemTts.this.initSuccess = true;
                    int result = SystemTts.this.tts.setLanguage(Locale.CHINA);
                    SystemTts.this.tts.setPitch(1.0f);        //设置音调，值越大声音越尖（女生），值越小则变成男声，1.0是常规
                    SystemTts.this.tts.setSpeechRate(1.0f);   //设置语速
                    SystemTts.this.tts.setOnUtteranceProgressListener(SystemTts.this);
                    SystemTts.this.tts.setOnUtteranceCompletedListener(SystemTts.this);
                    // Missing or unsupported Chinese voice data undoes the success flag, so
                    // playText returns without speaking.
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        SystemTts.this.initSuccess = false;
                    }
                } else {
                    SystemTts.this.initSuccess = false;

                }
            }
        });
    }

    @Override
    public boolean isInitSuccess() {
        return this.initSuccess;
    }

    /**
     * Needs the engine that init creates; tts is null before that.
     */
    @Override
    public boolean isPlaying() {
        return this.tts.isSpeaking();
    }

    @Override
    public void onDone(String utteranceId) {
    }

    /**
     * Clearing the flag makes playText return early; playText calls init only while tts is null.
     */
    @Override
    public void onError(String utteranceId) {
        this.initSuccess = false;
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @SuppressLint("NewApi")
    @Override
    public void playText(String text) {
        // init only creates the engine; onInit sets initSuccess later, so text arriving before
        // that is dropped by the check below.
        if (this.tts == null) {
            this.init();
        }

        if (!this.initSuccess) {
            return;
        }

        if (this.tts != null) {
            // QUEUE_ADD appends the text rather than interrupting the current speech. The text is
            // its utterance id, without which the engine reports no end.
            this.tts.speak(text, TextToSpeech.QUEUE_ADD, null, text);
        }
    }


    @Override
    public void setCallback(ICallBack callback) {
        this.callback = callback;
    }

    /**
     * Registered last, this listener is the one the engine calls when an utterance ends.
     */
    @Override
    public void onUtteranceCompleted(String utteranceId) {
        if (this.callback != null) {
            this.callback.onCompleted(0);
        }
    }

    /**
     * Drops the current and queued utterances; does nothing before init.
     */
    @Override
    public void stopSpeak() {
        if (this.tts != null) {
            this.tts.stop();
        }
    }

    /**
     * Double-checked locking creates one instance; ctx is used only on the first call.
     */
    public static SystemTts getInstance(Context ctx){
        if (instance == null) {
            synchronized (SystemTts.class) {
                if (instance == null) {
                    instance = new SystemTts(ctx);
                }
            }
        }
        return instance;
    }

}
