/*
 * Queues texts and speaks them one at a time through the engine that initEngine last selected.
 * speak appends a text and posts a check message. The handler starts the next text only when the
 * current engine is idle. Each engine's onCompleted posts a play-next message, so playback chains
 * through the queue until it is empty. Starting each text runs on the thread whose Looper the
 * handler was bound to when the controller was built. When the queue runs dry with end
 * notification enabled, one RxBus event is posted.
 */
package com.zaltaren.driver.utils.voice;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.hwangjr.rxbus.RxBus;
import com.zaltaren.driver.utils.voice.baidu.BaiduTts;
import com.zaltaren.driver.utils.voice.weixin.CloudTts;
import com.zaltaren.driver.utils.voice.iflytek.IFlyTts;
import com.zaltaren.driver.utils.voice.system.SystemTts;

import java.util.LinkedList;

public class TTSController implements ICallBack {
    /**
     * Created lazily by getInstance and cleared by destroyAll.
     */
    public static TTSController instance;
    private SystemTts systemTts;
    private IFlyTts iFlyTts;
    private BaiduTts baiduTts;
    private CloudTts weixinTts;
    private final int playNextWhat = 1;
    private final int checkPlayingWhat = 2;
    private Context appContext;
    /**
     * A one-shot flag: it is cleared once the end event is posted, so each setSpeakEndNotify(true)
     * yields at most one event.
     */
    private boolean notifyOnEnd = false;
    /**
     * 初始化语音合成引擎
     *
     * @param ttsType
     */
    public void initEngine(TTSType ttsType)
    {
        // Any type not matched here, including SYSTEMTTS and null, selects the system engine.
        // Engines created earlier stay in their fields, so stopAll and destroyAll still reach
        // them.
        if (ttsType == TTSType.IFLYTTS) {
            iFlyTts = IFlyTts.getInstance(appContext);
            currentTts=iFlyTts;
        } else if(ttsType == TTSType.BAIDUTTS){
            baiduTts = BaiduTts.getInstance(appContext);
            currentTts=baiduTts;
        }else if(ttsType == TTSType.WEIXINTTS){
            weixinTts = CloudTts.getInstance(appContext);
            currentTts=weixinTts;
        }
        else{
            systemTts=SystemTts.getInstance(appContext);
            currentTts=systemTts;
        }
        // init runs on every call, even for an engine created before, and the callback is attached
        // afterwards.
        currentTts.init();
        currentTts.setCallback(this);
    }


    private TTSController(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Null until initEngine runs; while it is null, queued texts wait.
     */
    private TTS currentTts = null;

    public static TTSController getInstance(Context context) {
        if (instance == null) {
            instance = new TTSController(context);
        }
        return instance;
    }

    @Override
    public void onCompleted(int iError) {
        // The error code is ignored, so every completion advances the queue. Posting, rather than
        // playing here, starts the next text on the handler's thread.
        if (handler != null) {
            handler.obtainMessage(playNextWhat).sendToTarget();
        }
    }

    /**
     * 待播报的文本队列
     */
    private LinkedList<String> textQueue = new LinkedList<String>();
    /**
     * 播报文本
     * @param text
     */
    public void speak(String text) {
        if (textQueue != null) {
            textQueue.addLast(text);
        }
        // A check is posted rather than a play, so a new text never interrupts one in progress; it
        // waits for the engine's completion.
        handler.obtainMessage(checkPlayingWhat).sendToTarget();
    }

    /**
     * 是否初始化语音合成引擎成功
     */
    public boolean isTtsInitSuccess(TTSType ttsType) {
       // Each type reports the state of its own engine; an engine never created returns false.
       if(TTSType.IFLYTTS==ttsType){
           return iFlyTts!=null?iFlyTts.isInitSuccess():false;
       }else if(TTSType.BAIDUTTS==ttsType){
           return baiduTts!=null?baiduTts.isInitSuccess():false;
       }else if(TTSType.WEIXINTTS==ttsType){
           return weixinTts!=null?weixinTts.isInitSuccess():false;
       }else if(TTSType.SYSTEMTTS==ttsType){
           return systemTts!=null?systemTts.isInitSuccess():false;
       }
        return false;
    }

    /**
     * 停止全部文本播音
     */
    public void stopAll() {
        if (systemTts != null) {
            systemTts.stopSpeak();
        }
        if (iFlyTts != null) {
            iFlyTts.stopSpeak();
        }

        if (baiduTts != null) {
            baiduTts.stopSpeak();
        }

        if (weixinTts != null) {
            weixinTts.stopSpeak();
        }

        // notifyOnEnd is left as it is, so a pending end notification survives a stop.
        textQueue.clear();
    }

    /**
     * 释放全部资源
     */
    public void destroyAll() {
        if (systemTts != null) {
            systemTts.destroy();
        }
        if (iFlyTts != null) {
            iFlyTts.destroy();
        }

        if (baiduTts != null) {
            baiduTts.destroy();
        }

        if (weixinTts != null) {
            weixinTts.destroy();
        }

        // Only the static reference is cleared, so the next getInstance builds a fresh controller
        // with an empty queue.
        instance = null;
    }

    public enum TTSType {
        IFLYTTS,SYSTEMTTS,BAIDUTTS, WEIXINTTS
    }

    // playNextWhat：播放队列中的下一条；checkPlayingWhat：当前未在播放时开始播放
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case playNextWhat: {
                    // Example: with the queue holding "A", A is played. When the engine then
                    // reports completion the queue is empty, so if notifyOnEnd is set,
                    // TTS_SPEAK_TXT_END is posted with 1 and the flag resets.
                    if (currentTts != null && textQueue.size() > 0) {
                        currentTts.playText(textQueue.removeFirst());
                    } else {
                        if (notifyOnEnd) {
                            RxBus.get().post("TTS_SPEAK_TXT_END", 1);
                            notifyOnEnd = false;
                        }
                    }
                    break;
                }
                case checkPlayingWhat: {
                    if (currentTts == null) {
                        // Without an engine the message is dropped, and the texts stay queued for
                        // a later speak.
                        return;
                    }

                    // While the engine is playing nothing is posted; its completion callback picks
                    // up the queue.
                    if (!currentTts.isPlaying()) {
                        handler.obtainMessage(playNextWhat).sendToTarget();
                    }
                    break;
                }
                default: {

                    break;
                }
            }
        }
    };

    public void setSpeakEndNotify(boolean body) {
        this.notifyOnEnd = body;
    }

    /**
     * Unlike stopAll, this leaves current speech running; its completion then finds the queue
     * empty.
     */
    public void clearQueue() {
        textQueue.clear();
    }
}
