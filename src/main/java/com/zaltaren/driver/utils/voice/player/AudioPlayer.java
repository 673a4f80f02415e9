/*
 * Plays short audio clips one at a time from two FIFO queues: clip names read from the app's
 * assets under video/, and audio files on disk. Each enqueue method appends to a queue and posts a
 * check message to the handler, which asks for the next clip only while no clip is flagged as
 * playing. The next-clip step always takes an asset before any file, then prepares it
 * asynchronously; completion or a load failure clears the playing flag and asks for the next clip
 * again. Files are deleted after they play or when the queues are cleared. When both queues run
 * dry with endPending set, a "TTS_SPEAK_TXT_END" event is posted once on RxBus.
 */
package com.zaltaren.driver.utils.voice.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.hwangjr.rxbus.RxBus;
import com.zaltaren.driver.utils.DriverCache;
import com.xuexiang.xutil.resource.ResUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.LinkedList;

import org.apache.commons.lang3.StringUtils;

public class AudioPlayer {

    private Context           context          = null;
    private MediaPlayer       player           = null;
    /**
     * True from the moment a clip starts loading until it completes, fails or stopAll runs; the
     * check message starts nothing while it is true.
     */
    private boolean           playing          = false;
    /**
     * When set, the next time both queues are found empty the end event is posted and the flag is
     * cleared, so it fires once per setting.
     */
    private boolean           endPending       = false;
    /**
     * Last path handed to playFile; the completion listener deletes that file. Playing an asset
     * leaves it unchanged.
     */
    private String            currentPath      = null;
    /**
     * Asset names relative to the video/ folder in assets; this queue is always emptied before any
     * file is taken.
     */
    private LinkedList<String> assetQueue       = null;
    /**
     * Paths of files on disk; each is deleted after it plays or when the queues are cleared.
     */
    private LinkedList<String> fileQueue        = null;

    // Message codes for the playback handler
    private final int msgPlayNext = 1;
    private final int msgCheckQueue = 2;
    /**
     * Process-wide instance built lazily by getInstance and dropped by release.
     */
    private static AudioPlayer instance    = null;


    public void playDestination() {
        enqueueAsset("Destination.mp3");
    }

    /**
     * Stops and frees the player and drops the singleton, so the next getInstance builds a new
     * player and handler.
     */
    public void release() {
        stopAll();
        if (player != null){
            player.release();
        }
        player = null;
        instance = null;
    }

    public void playStopOrder() {
        enqueueAsset("stopOrder.mp3");
    }


    public void playContinue() {
        enqueueAsset("continue.mp3");
    }

    public void playSuspend() {
        enqueueAsset("suspend.mp3");
    }

    public void playNews() {
        enqueueAsset("news.mp3");
    }
    public void playNotArrived() {
        enqueueAsset("notArrived.mp3");
    }

    public void playNoteAutoOrder() {
        // The flag is set before queuing, so the end event is posted once the queues run dry after
        // this clip.
        setEndPending(true);
        enqueueAsset("noteAutoOrder.mp3");
    }

    public void playPassengersCancelOrder(){
        enqueueAsset("passengersCancleOrder.mp3");
    }

    public void playPassengersThreeFz(){
        enqueueAsset("passengersThreeFz.mp3");
    }

    public void playPassengersTwoMoney(){
        enqueueAsset("passengersTwoMoney.mp3");
    }


    public void playPickUpPassengers() {
        enqueueAsset("pickUpPassengers.mp3");
    }

    public void playRemindPickUpPassengers() {
        enqueueAsset("RemindPickUpPassengers.mp3");
    }

    public void playStartOrder() {
        enqueueAsset("startOrder.mp3");
    }

    /**
     * stop() triggers no completion callback, so playing is cleared here by hand; without it the
     * check message would keep seeing a clip in progress and never start the next one.
     */
    public void stopAll() {
        if (player != null){
            player.stop();
        }
        playing = false;

        if (fileQueue != null){
            for (String path : fileQueue){
                deleteFile(path);
            }
            fileQueue.clear();
        }
        assetQueue.clear();
    }


    public void playTimeCancelOrderDriver() {
        enqueueAsset("timeCancelOrderDriver.mp3");
    }
    /**
     * Created without a Looper argument, it handles messages on the thread that built the
     * singleton, so queue moves run there one at a time.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case msgPlayNext:
                    // Each branch returns after starting one clip; the next message comes later
                    // from the completion listener or from skip.
                    if (assetQueue.size() > 0) {
                        String pair = assetQueue.removeFirst();
                        playAsset(pair);
                        return;
                    }

                    if (fileQueue.size() > 0) {
                        String path = fileQueue.removeFirst();
                        playFile(path);
                        return;
                    }

                    if (endPending){
                        RxBus.get().post("TTS_SPEAK_TXT_END",1);
                        endPending = false;
                    }
                    break;
                case msgCheckQueue:
                    // Starts the queue only when no clip is flagged as playing.
                    if (!playing) {
                        handler.obtainMessage(msgPlayNext).sendToTarget();
                    }
                    break;
                default:
                    break;
            }
        }
    };



    private AudioPlayer(Context ctx) {
        this.context = ctx;
        player = new MediaPlayer();
        playing = false;
        currentPath = null;
        assetQueue = new LinkedList<>();
        fileQueue = new LinkedList<String>();
        assetQueue.clear();
        fileQueue.clear();

        // On completion the last played file, if any, is deleted, playing is cleared and the next
        // clip is requested, which keeps the queue moving.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                if (StringUtils.isNotBlank(currentPath)){
                    deleteFile(currentPath);
                }
                playing = false;
                if (handler != null) {
                    handler.obtainMessage(msgPlayNext).sendToTarget();
                }
            }
        });
    }
    /**
     * Loads the named clip from assets under video/ and prepares it asynchronously; the prepared
     * listener starts it. playing is set first so a check message during loading starts nothing
     * else.
     */
    private void playAsset(String pair) {
        try {
            playing = true;
            AssetManager manager = ResUtils.getResources().getAssets();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setLooping(false);
            // Reset returns the player to idle, which setDataSource requires after earlier
            // playback, and is allowed in every state, a failed clip's included.
            player.reset();
            AssetFileDescriptor afd = manager.openFd("video/".concat(pair));
            try {
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                // The descriptor is closed as soon as setDataSource returns or throws, so a
                // failing clip does not keep it open.
                afd.close();
            }
            player.prepareAsync();

            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                }
            });
        } catch (Exception e) {
            // Any failure, such as a missing asset, skips the clip and moves on to the next.
            skip();
        }
    }

    /**
     * Same flow as playAsset for a path on disk; currentPath is set before loading so the
     * completion listener deletes this file after it plays.
     */
    private void playFile(String path) {
        try {
            currentPath = path;
            playing = true;
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setLooping(false);
            player.reset();

            FileInputStream fis = new FileInputStream(path);
            try {
                player.setDataSource(fis.getFD());
            } finally {
                fis.close();
            }

            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                }
            });
        } catch (Exception e) {
            skip();
        }
    }


    /**
     * A clip that is missing or can't be played is skipped, and the queue goes on.
     */
    private void skip() {
        playing = false;
        handler.obtainMessage(msgPlayNext).sendToTarget();
    }

    public void playNewTs() {
        enqueueAsset("cjcNewTs.mp3");
    }

    /**
     * Empties both queues and deletes the queued files, but unlike stopAll leaves the current clip
     * playing.
     */
    public void clearFileQueue() {
        assetQueue.clear();

        if (fileQueue != null){
            for (String path : fileQueue){
                deleteFile(path);
            }
            fileQueue.clear();
        }
    }

    /**
     * Blank paths are ignored and any exception is swallowed, so a failed delete goes unnoticed.
     */
    private void deleteFile(String filePath){
        try {
            if (StringUtils.isBlank(filePath)){
                return;
            }
            File file = new File(filePath);
            if(file.exists()){
                file.delete();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Double-checked locking creates one instance; ctx is used only on the first call, and later
     * calls get the existing object whatever context they pass.
     */
    public static AudioPlayer getInstance(Context ctx){
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * Appends a clip name and posts a check; the clip starts now if the player is idle, otherwise
     * after the clips ahead of it.
     */
    public void enqueueAsset(String path) {
        if (assetQueue != null) {
            assetQueue.addLast(path);
        }
        handler.obtainMessage(msgCheckQueue).sendToTarget();
    }

    public void playAppStart() {
        // Enqueues only when DriverCache.isPlayVideoToday(1) is false, then calls
        // saveTaskDayWork(1) with the same argument.
        if (!DriverCache.isPlayVideoToday(1)){
            enqueueAsset("appStart1.mp3");
            DriverCache.saveTaskDayWork(1);
        }

    }


    public void playArriveAddress() {
        enqueueAsset("arriveAddressCar.mp3");
    }

    public void setEndPending(boolean endPending) {
        this.endPending = endPending;
    }

    /**
     * From here the player owns the file: it is deleted after playing or when the queues are
     * cleared.
     */
    public void enqueueFile(String filePath) {
        if (fileQueue != null) {
            fileQueue.addLast(filePath);
        }
        handler.obtainMessage(msgCheckQueue).sendToTarget();
    }

    public void playCallPassengers(){
        enqueueAsset("callPassengers.mp3");
    }

    public void playCjcNews() {enqueueAsset("cjcNews.mp3");}

    /**
     * Appends in array order and posts a single check for the whole batch; a null array throws.
     */
    public void enqueueAssets(String[] paths) {
        if ( assetQueue != null) {
            for (int i = 0 ; i < paths.length; i ++){
                assetQueue.addLast(paths[i]);
            }
        }
        handler.obtainMessage(msgCheckQueue).sendToTarget();
    }

    public void playPermission() {
        enqueueAsset("permission.mp3");
    }
}
