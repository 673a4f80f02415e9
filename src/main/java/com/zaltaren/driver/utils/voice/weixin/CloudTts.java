/*
 * Turns text into speech through the shared SpeechSynthesizer library and plays the result through
 * AudioPlayer. playText starts synthesis; the library calls onGetResult with the audio bytes,
 * which are written to an mp3 file on external storage and queued on AudioPlayer, which plays and
 * then deletes it. After a result or an error, finishPlayback clears playing and reports
 * onCompleted(0), so the callback marks the end of synthesis, not of playback. stopSpeak clears
 * initSuccess, so the next playText initializes the library again.
 */
package com.zaltaren.driver.utils.voice.weixin;

import android.content.Context;
import android.os.Environment;

import com.qq.wx.voice.synthesizer.SpeechSynthesizer;
import com.qq.wx.voice.synthesizer.SpeechSynthesizerListener;
import com.qq.wx.voice.synthesizer.SpeechSynthesizerResult;
import com.qq.wx.voice.synthesizer.SpeechSynthesizerState;
import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.utils.voice.ICallBack;
import com.zaltaren.driver.utils.voice.TTS;
import com.zaltaren.driver.utils.voice.player.AudioPlayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CloudTts implements TTS, SpeechSynthesizerListener {

    private String appId = "YOUR_WX_APP_ID";
    /**
     * Set to 1 when synthesis starts, 3 once audio is handed to AudioPlayer, and 0 on failure;
     * stopSpeak cancels synthesis only at 1.
     */
    private int state = 0;
    /**
     * Path of the file just saved; applyState(0) deletes it, so it is set to null once the file
     * belongs to AudioPlayer.
     */
    private String tempPath = null;

    private boolean      playing             = false;

    private ICallBack callback            = null;
    private boolean      initSuccess         = false;
    private static CloudTts instance    = null;

    private Context appContext;
    /**
     * Keeps the context as passed; it reaches the synthesizer's init and AudioPlayer.getInstance.
     */
    private CloudTts(Context ctx) {
        this.appContext = ctx;
    }
    public static CloudTts getInstance(Context ctx){
        if (instance == null) {
            synchronized (CloudTts.class) {
                if (instance == null) {
                    instance = new CloudTts(ctx);
                }
            }
        }
        return instance;
    }
    /**
     * Cancels any synthesis in progress, destroys the shared synthesizer and drops the singleton,
     * so a later getInstance must init again.
     */
    @Override
    public void destroy() {
        this.stopSpeak();
         SpeechSynthesizer.shareInstance().destroy();
        instance = null;
    }

    @Override
    public void init() {
        // The listener and settings are applied again on every attempt until one succeeds; success
        // means the library's init returned 0.
        if (this.initSuccess) {
            return;
        }
        SpeechSynthesizer.shareInstance().setListener(this);
        SpeechSynthesizer.shareInstance().setFormat(0);
        SpeechSynthesizer.shareInstance().setVolume(1.0f);
        SpeechSynthesizer.shareInstance().setOpenLogCat(MyApp.isDebug());
        this.initSuccess = SpeechSynthesizer.shareInstance().init(this.appContext, this.appId) == 0;
    }

    @Override
    public boolean isInitSuccess() {
        return this.initSuccess;
    }

    @Override
    public boolean isPlaying() {
        return this.playing;
    }

    @Override
    public void onGetError(int errorId) {

        // An error clears playing and any saved file, then still reports completion to the
        // callback.
        this.state = 0;
        this.applyState(this.state);
        this.finishPlayback();
    }

    @Override
    public void onGetResult(SpeechSynthesizerResult result) {
        try {
            this.tempPath = this.saveAudio(result.speech);
            if (this.tempPath != null) {
                // AudioPlayer now owns the file: it plays it after the clips queued before it and
                // deletes it afterwards.
                AudioPlayer.getInstance(this.appContext).enqueueFile(this.tempPath);
                this.state = 3;
                this.applyState(this.state);
                this.tempPath = null;
            } else {
                this.state = 0;
                this.applyState(this.state);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.state = 0;
            this.applyState(this.state);
        } finally {
            // Runs after every branch, so playing ends false even after state 3 set it true, and
            // the callback fires once per result, even when saving failed.
            this.finishPlayback();
        }
    }

    @Override
    public void onGetVoiceRecordState(SpeechSynthesizerState state) {

    }

    @Override
    public void playText(String text) {
        // After a stop the engine is initialized again before the text is spoken.
        if (!this.initSuccess) {
            this.init();
            if (!this.initSuccess) return;
        }

        // Empty or null text is ignored, but only after the init attempt above.
        if ( text == null || text.length() <= 0 ) {
            return;
        }

        int startSuccess = SpeechSynthesizer.shareInstance().start(text);

        // A failed start leaves playing false and calls no callback.
        if (startSuccess != 0) {
            this.playing = false;
            return;
        } else {
            this.playing = true;
            this.state = 1;  // synthesizing
            this.applyState(this.state);
        }
    }

    @Override
    public void setCallback(ICallBack callback) {
        this.callback = callback;
    }

    @Override
    public void stopSpeak() {
        // Clearing initSuccess means the next playText re-initializes first.
        this.initSuccess = false;
        this.playing = false;
        if (this.state == 1) {
            SpeechSynthesizer.shareInstance().cancel();
        }
    }

    /**
     * Public so callers can end a turn themselves; clears playing and notifies the callback with
     * 0.
     */
    public void finishPlayback() {
        this.playing = false;

        if (this.callback != null) {
            this.callback.onCompleted(0);
        }
    }

    /**
     * Returns the written path, or null when the data is empty, the file can't be opened, or the
     * write fails; a failed write deletes the partial file.
     */
    private String saveAudio(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }

        // Files go to /Tencent/mm on external storage, named by a 14-digit yyyyMMddHHmmss
        // timestamp. A result within the same second as a file still present gets a numeric
        // suffix, so it does not overwrite that file.
        String fullPath = Environment.getExternalStorageDirectory().getPath() + "/Tencent" + "/mm";
        File file = new File(fullPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        Date time = new Date();
        String timeStr = new SimpleDateFormat("yyyyMMddHHmmss").format(time);
        String path = fullPath + "/" + timeStr + ".mp3";
        File targetFile = new File(path);
        // Example: if T.mp3 and T_1.mp3 both exist for timestamp T, the loop tries T_1 and then
        // T_2 and writes T_2.mp3.
        int suffix = 1;
        while (targetFile.exists()) {
            path = fullPath + "/" + timeStr + "_" + suffix++ + ".mp3";
            targetFile = new File(path);
        }
        // createNewFile errors are ignored; opening the output stream below also creates the file,
        // and a failure there is what returns null.
        if (!targetFile.exists()) {
            try {
                targetFile.createNewFile();
            } catch (IOException e) {

            }
        }

        FileOutputStream ost = null;
        try {
            ost = new FileOutputStream(targetFile);
        } catch (FileNotFoundException e) {
        }
        if (ost == null) {
            return null;
        }

        try {
            ost.write(data);
        } catch (IOException e) {
            targetFile.delete();
            return null;
        } finally {
            try {
                ost.close();
            } catch (IOException e) {
            }
        }

        return path;
    }

    /**
     * Each caller passes this.state, so the parameter and the field checked below hold the same
     * value.
     */
    private void applyState(int state) {
        if (state == 0) {
            this.playing = false;

            if (this.tempPath != null ) {
                File file = new File(this.tempPath);
                if (file.exists()) {
                    file.delete();
                }
                tempPath = null;
            }
        }

        if (this.state == 3) {
            this.playing = true;
        }
    }
}
