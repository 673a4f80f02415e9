/*
 * Handles the network side of the update framework. asyncGet and asyncPost send version-check
 * requests through DataManager's Rx calls and pass the response string or the error to the
 * framework's Callback. download first reuses an APK that is already on disk if its MD5 matches
 * the expected hash. Otherwise it starts a FileDownloader task that reports start, progress and
 * errors to the DownloadCallback. When the task finishes, the finish listener checks the file's
 * MD5 on the main thread and then reports success or failure.
 */
package com.zaltaren.driver.update;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.http.RequestUtil;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.utils.Md5Utils;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.file.FileUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

public class UpdateHttpServiceImpl implements IUpdateHttpService {

    private static final String TAG = "OKHttpUpdateHttpService";

    /**
     * 正在下载的临时下载任务
     */
    private BaseDownloadTask downloadTask;

    public UpdateHttpServiceImpl() {
    }


    /**
     * Copies params into a TreeMap, so the keys come out sorted, and turns each value into text
     * with toString. For example, {b=2, a=1} becomes {a="1", b="2"}. A null value throws a
     * NullPointerException here.
     */
    private Map<String, String> toStringMap(Map<String, Object> params) {
        Map<String, String> resultMap = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            resultMap.put(entry.getKey(), entry.getValue().toString());
        }
        return resultMap;
    }

    /**
     * 异步的Get请求
     *
     * @param url      请求地址
     * @param params   请求参数
     * @param callBack 请求结果回调
     */
    @SuppressLint("CheckResult")
    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, Object> params,
                         @NonNull final Callback callBack) {


        // Builds the query string by hand and keeps the trailing separator. For example, "/check"
        // with {v=3} becomes "/check?v=3&", and empty params give "/check?". Keys and values are
        // added as they are, without URL encoding.
        String resultUrl = url + "?";
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            resultUrl += entry.getKey() + "=" + entry.getValue() + "&";
        }


        // The response body is passed to callBack.onSuccess as a raw string, and any Throwable
        // from the stream goes to callBack.onError.
        DataManager.getInstance()
                .getUrl(resultUrl)
                .compose( RxUtil.handleThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String responseBody) throws Exception {
                        callBack.onSuccess(responseBody);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onError(throwable);
                    }
                });

    }

    /**
     * 异步的Post请求
     *
     * @param url      请求地址
     * @param params   请求参数
     * @param callBack 请求结果回调
     */
    @SuppressLint("CheckResult")
    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, Object> params,
                          @NonNull final Callback callBack) {


        // Unlike asyncGet, the parameters go in a request body built from the sorted string map
        // rather than in the URL.
        DataManager.getInstance()
                .getUrlPost(url, RequestUtil.getRequestBody(toStringMap(params)))
                .compose( RxUtil.handleThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String responseBody) throws Exception {
                        callBack.onSuccess(responseBody);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onError(throwable);
                    }
                });
    }




    /**
     * 下载文件
     *
     * @param url          下载地址
     * @param path         保存路径
     * @param fileName     文件名
     * @param updateEntity 新版本信息
     * @param callback     下载回调
     */
    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName,@NonNull UpdateEntity updateEntity,
                         @NonNull final DownloadCallback callback) {
        // Joins the save directory and file name with the platform separator.
        final String apkFileUrl = path + File.separator + fileName;
        // Collapses doubled slashes. For example, a path ending in "/" plus "a.apk" gives
        // "dir//a.apk", which becomes "dir/a.apk".
        final String apkFileUrl2 = apkFileUrl.replace("//","/");
        File file = new File(apkFileUrl2);
        // Reuses an existing file only when an expected MD5 is given and it matches the file's
        // hash. With an empty MD5, the file is always downloaded again.
        if (FileUtils.isFileExists(file)
                && !StringUtils.isEmpty(updateEntity.getMd5())
                && updateEntity.getMd5().equalsIgnoreCase(Md5Utils.getFileMD5(file))) {
            callback.onSuccess(file);
            return;
        }


        // Sets up FileDownloader with the application context before the task is created.
        FileDownloader.setup(MyApp.getContext());
        downloadTask = FileDownloader.getImpl().create(url);
        // With force re-download set, the task fetches the file again instead of keeping an
        // existing file at the same path.
        downloadTask.setPath(apkFileUrl2)
                .setForceReDownload(true)
                .addFinishListener(new BaseDownloadTask.FinishListener() {
                    @Override
                    public void over(final BaseDownloadTask task) {
                        // Only a completed task goes on to verification and success. Failures
                        // reach the callback through the listener's error method instead.
                        if (task.getStatus() != FileDownloadStatus.completed) return;
                        // Hashes the file and calls back on the main looper, so onSuccess and
                        // onError for a finished download run on the UI thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                File apkFile = new File(task.getPath());
                                String expectedMd5 = updateEntity.getMd5();
                                // When no expected MD5 is given, the check is skipped and any
                                // completed file counts as a success.
                                if (!StringUtils.isEmpty(expectedMd5)
                                        && !expectedMd5.equalsIgnoreCase(Md5Utils.getFileMD5(apkFile))) {
                                    callback.onError(new IllegalStateException("安装包MD5校验失败"));
                                    return;
                                }
                                callback.onSuccess(apkFile);
                            }
                        });
                    }
                })
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // onStart can fire twice for one download, once when the task is pending
                        // and again when it connects.
                        callback.onStart();
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        callback.onStart();
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        int resultTotalBytes ;
                        // 总大小未知时使用版本信息中的文件大小
                        if (totalBytes==-1) {
                            try {
                                resultTotalBytes = (int) updateEntity.getSize();
                            }catch (Exception e){
                                e.printStackTrace();
                                // Falls back to a fixed 20,000,000-byte total if reading the size
                                // throws.
                                resultTotalBytes = 20_000_000;
                            }
                        } else {
                            resultTotalBytes = totalBytes;
                        }

                        // Progress is a fraction of the total. For example, 5,000,000 bytes out of
                        // 20,000,000 gives 0.25, and the total passed along is the value chosen
                        // above.
                        float resultSoFarBytes = (float) soFarBytes / resultTotalBytes;
                        callback.onProgress(resultSoFarBytes, resultTotalBytes);
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {

                    }

                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // Download errors are passed straight to the callback, without the
                        // main-looper post used for success.
                        callback.onError(e);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                }).start();
    }

    @Override
    public void cancelDownload(@NonNull String url) {
    }

}
