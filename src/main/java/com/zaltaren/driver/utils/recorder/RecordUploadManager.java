package com.zaltaren.driver.utils.recorder;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.RequestUtil;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DriverCache;

import org.reactivestreams.Publisher;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Records the trip's sound from the driving screen (enableRecording) until the fee is confirmed
 * (disableRecording). Each recording is listed in DriverCache until uploadRecorderFile takes it;
 * uploadPending sends what is still listed.
 */
public class RecordUploadManager {

    private static RecordUploadManager instance;

    private MediaRecorder recorder;
    private String recordingName;
    private final Set<String> uploading = new HashSet<>();

    public static synchronized RecordUploadManager getInstance() {
        if (instance == null) {
            instance = new RecordUploadManager();
        }
        return instance;
    }

    /**
     * Starts a recording for the current order, unless one runs or the microphone is not allowed.
     */
    public void enableRecording() {
        Context context = MyApp.getContext();
        if (recorder != null || ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        String orderId = DriverCache.getCachedOrderId();
        Mp3RdBean record = new Mp3RdBean(orderId + "_" + System.currentTimeMillis() + ".m4a", orderId);
        File file = file(record.getFileName());
        try {
            MediaRecorder mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(file.getPath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            recorder = mediaRecorder;
            recordingName = record.getFileName();
            DriverCache.addRecordFile(record);
        } catch (Exception e) {
            file.delete();
        }
    }

    /**
     * Ends the running recording and uploads it with any left from before.
     */
    public void disableRecording() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any sound was taken: the file stays empty and is dropped below
        }
        recorder.release();
        recorder = null;
        recordingName = null;
        uploadPending();
    }

    /**
     * Uploads every listed recording but the running one; one that is gone or empty is dropped.
     */
    public void uploadPending() {
        for (final Mp3RdBean record : DriverCache.getRecordFiles()) {
            final String name = record.getFileName();
            if (name.equals(recordingName) || uploading.contains(name)) {
                continue;
            }
            final File file = file(name);
            if (file.length() == 0) {
                file.delete();
                DriverCache.removeRecordFile(name);
                continue;
            }
            uploading.add(name);
            Flowable.just(record).observeOn(Schedulers.io())
                    .flatMap(new Function<Mp3RdBean, Publisher<BaseCodeBeen<UploadOSSBean>>>() {
                        @Override
                        public Publisher<BaseCodeBeen<UploadOSSBean>> apply(Mp3RdBean mp3RdBean) throws Exception {
                            Map<String, String> map = new HashMap<>();
                            map.put("token", CommonUtils.getQueryToken());
                            map.put("orderId", mp3RdBean.getOrderId());
                            map.put("fileName", name);
                            map.put("file", Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP));
                            return DataManager.getInstance().uploadRecorderFile(RequestUtil.getRequestBody(map));
                        }
                    })
                    .subscribe(new Consumer<BaseCodeBeen<UploadOSSBean>>() {
                        @Override
                        public void accept(BaseCodeBeen<UploadOSSBean> been) throws Exception {
                            uploading.remove(name);
                            if (been.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                                file.delete();
                                DriverCache.removeRecordFile(name);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // kept listed for the next uploadPending
                            uploading.remove(name);
                        }
                    });
        }
    }

    private static File file(String name) {
        File folder = new File(MyApp.getContext().getFilesDir(), "recorder");
        folder.mkdirs();
        return new File(folder, name);
    }
}
