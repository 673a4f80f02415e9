/*
 * Wraps the SDK's SpeechSynthesizer in online mode as a TTS engine. Credentials are read from Auth
 * when the object is built. init registers this object as listener, applies credentials and voice
 * settings, then calls initTts. The playing and initSuccess flags are changed both by caller
 * methods and by SDK listener callbacks. Finish and error callbacks report to the ICallBack, which
 * advances TTSController's queue.
 */
package com.zaltaren.driver.utils.voice.baidu;

import android.content.Context;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.utils.ToastUtils;
import com.zaltaren.driver.utils.voice.ICallBack;
import com.zaltaren.driver.utils.voice.TTS;

import java.util.HashMap;
import java.util.Map;

public class BaiduTts implements TTS,
                SpeechSynthesizerListener {

    /**
     * Cleared by destroy so that the next getInstance builds a new engine.
     */
    private static BaiduTts instance;

    private BaiduTts(Context context) {
        this.context = context;
        appId = Auth.getInstance(context).getAppId();
        apiKey = Auth.getInstance(context).getApiKey();
        secretKey = Auth.getInstance(context).getSecretKey();
    }

    /**
     * BaiduTts 是否工作
     */
    private boolean playing = false;

    private TtsMode ttsMode = TtsMode.ONLINE;

    protected String appId, apiKey, secretKey;

    private ICallBack callback = null;

    protected SpeechSynthesizer synthesizer;

    private Context context;

    /**
     * Set true only when initTts returns 0. It is cleared by onError and stopSpeak, which makes
     * the next playText run init again.
     */
    private boolean initSuccess = false;

    @Override
    public void init() {
        // SDK logging is enabled only when the app's debug flag is set.
        LoggerProxy.printable(MyApp.isFragmentationDebug());

        // The synthesizer is obtained once and reused, so later calls to init only re-apply the
        // listener, credentials and settings.
        if (synthesizer == null) {
            // 获取单例对象
            synthesizer = SpeechSynthesizer.getInstance();
            synthesizer.setContext(context);
        }
        // 设置合成监听器，在合成或者播放过程中的抽象适配器。
        synthesizer.setSpeechSynthesizerListener(this);

        int result;
        result = synthesizer.setAppId(appId);
        checkInitResult(result, "setAppId");
        result = synthesizer.setApiKey(apiKey, secretKey);
        checkInitResult(result, "setApiKey");

        // 发音人选择
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
        // 设置合成的音量
        synthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "15");
        // 设置合成的语速
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "5");
        // 设置合成的语调
        synthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, "5");

        Map<String, String> params = new HashMap<String, String>();

        // 初始化tts
        result = synthesizer.initTts(ttsMode);
        // initTts returns 0 on success; that result alone decides the flag here.
        initSuccess = (result == 0);
        checkInitResult(result, "initTts");
    }

    @Override
    public boolean isInitSuccess() {
        return initSuccess;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void setCallback(ICallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onError(String s, SpeechError speechError) {
        // Both flags are cleared so the next playText re-initializes. The callback still gets 0,
        // so the controller moves on to the next queued text.
        playing = false;
        initSuccess = false;
        if (MyApp.isFragmentationDebug()) {
            ToastUtils.showError("Baidu_IFlyTTS ：" + speechError.description + "，错误编码：" + speechError.code + "，序列号:" + s);
        }
        if (null != callback) {
            callback.onCompleted(0);
        }
    }

    @Override
    public void onSpeechFinish(String s) {
        // Reporting completion makes the controller post its play-next message.
        playing = false;
        if (null != callback) {
            callback.onCompleted(0);
        }
    }

    @Override
    public void onSpeechProgressChanged(String s, int i) {

    }

    @Override
    public void onSpeechStart(String s) {
        playing = true;
    }

    @Override
    public void onSynthesizeDataArrived(String s, byte[] bytes, int i, int i1) {

    }

    @Override
    public void onSynthesizeFinish(String s) {
        playing = true;
    }

    @Override
    public void onSynthesizeStart(String s) {

    }


    @Override
    public void destroy() {
        // The synthesizer is stopped before release. Both it and the instance are nulled, so a
        // later getInstance and init obtain everything again.
        stopSpeak();
        if (null != synthesizer) {
            synthesizer.release();
            synthesizer = null;
        }
        instance = null;
    }

    @Override
    public void stopSpeak() {
        // After a stop, the next playText calls init before it speaks its text.
        initSuccess = false;
        if (synthesizer != null) {
            synthesizer.stop();
        }
        playing = false;
    }

    @Override
    public void playText(String text) {
        // When the engine is not ready it is initialized first; the given text is spoken once
        // that succeeds.
        if (synthesizer == null) {
            // This covers an engine never initialized or already destroyed; if init fails, the
            // text is dropped.
            init();
            if (!initSuccess) return;
        }

        // This covers an engine that was stopped or hit an error since its last init.
        if (!initSuccess) {
            init();
            if (!initSuccess) return;
        }

        // Null or empty text is skipped, and playing keeps its earlier value.
        if (text != null && text.length() > 0) {
            int result = synthesizer.speak(text);
            // playing is set as soon as speak accepts the text, so the controller's isPlaying
            // check sees it before onSpeechStart arrives.
            playing = (result == 0);
        }
    }

    public static BaiduTts getInstance(Context context) {
        if (instance == null) {
            synchronized (BaiduTts.class) {
                if (instance == null) {
                    instance = new BaiduTts(context);
                }
            }
        }
        return instance;
    }

    /**
     * A nonzero result clears initSuccess; the method name is not used.
     */
    private void checkInitResult(int res, String method) {
        if (res != 0) {
            initSuccess = false;
        }

    }
}
