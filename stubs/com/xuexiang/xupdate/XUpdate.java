/* Stand-in for XUpdate (not served here): the app registers its http service, parser, prompter and listeners, and a
   check asks the http service for the update URL with the common params, hands the answer to the parser and, when
   there is a new version, the UpdateEntity to the prompter; the prompter's download goes through the http service
   and ends in the install listener. Every failure reaches the failure listener set at that time. */
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.xuexiang.xupdate.entity.DownloadEntity;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.listener.impl.DefaultInstallListener;
import com.xuexiang.xupdate.listener.impl.DefaultUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdatePrompter;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();

    private Application context;
    private boolean isGet;
    private final Map<String, Object> params = new TreeMap<>();
    private DefaultInstallListener installListener = new DefaultInstallListener();
    private OnUpdateFailureListener failureListener = new DefaultUpdateFailureListener();
    private IUpdateHttpService httpService;

    public static XUpdate get() {
        return INSTANCE;
    }

    /** Accepted; the stand-in logs only failures. */
    public XUpdate debug(boolean debug) {
        return this;
    }

    /** Accepted; the check runs on any network, as the callers ask (false). */
    public XUpdate isWifiOnly(boolean wifiOnly) {
        return this;
    }

    /** Accepted; a new version is always prompted first, as the callers ask (false). */
    public XUpdate isAutoMode(boolean autoMode) {
        return this;
    }

    /** GET (true) or POST for the check. */
    public XUpdate isGet(boolean isGet) {
        this.isGet = isGet;
        return this;
    }

    /** A parameter sent with every check. */
    public XUpdate param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public XUpdate setOnInstallListener(DefaultInstallListener listener) {
        installListener = listener;
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        failureListener = listener;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        httpService = service;
        return this;
    }

    public void init(Application application) {
        context = application;
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    private void fail(int code, String message) {
        failureListener.onFailure(new UpdateError(code, message));
    }

    /** One check, set up by its caller. */
    public static class Builder {
        private final Context context;
        private String updateUrl;
        private boolean supportBackgroundUpdate;
        private int themeColor;
        private int topResId;
        private IUpdateParser parser;
        private DefaultUpdatePrompter prompter;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder supportBackgroundUpdate(boolean supportBackgroundUpdate) {
            this.supportBackgroundUpdate = supportBackgroundUpdate;
            return this;
        }

        public Builder themeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder topResId(int topResId) {
            this.topResId = topResId;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public Builder updatePrompter(DefaultUpdatePrompter prompter) {
            this.prompter = prompter;
            return this;
        }

        public void update() {
            XUpdate x = INSTANCE;
            IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
                @Override
                public void onSuccess(String result) {
                    UpdateEntity entity;
                    try {
                        entity = parser.parseJson(result);
                    } catch (Exception e) {
                        x.fail(UpdateError.CHECK_PARSE, "版本信息解析失败：" + e);
                        return;
                    }
                    if (entity == null || !entity.isHasUpdate()) {
                        x.fail(UpdateError.CHECK_NO_NEW_VERSION, "已经是最新版本");
                        return;
                    }
                    prompter.showPrompt(entity, proxy, new PromptEntity(themeColor, topResId, supportBackgroundUpdate));
                }

                @Override
                public void onError(Throwable throwable) {
                    x.fail(UpdateError.CHECK_NET_REQUEST, "查询更新失败：" + throwable);
                }
            };
            if (x.isGet) {
                x.httpService.asyncGet(updateUrl, x.params, callback);
            } else {
                x.httpService.asyncPost(updateUrl, x.params, callback);
            }
        }

        /** Downloads into the app's cache, then installs; the dialog's callback hears of each step. */
        private final IUpdateProxy proxy = new IUpdateProxy() {
            @Override
            public Context getContext() {
                return context;
            }

            @Override
            public void startDownload(UpdateEntity entity, IUpdateHttpService.DownloadCallback callback) {
                XUpdate x = INSTANCE;
                File dir = new File(x.context.getCacheDir(), "xupdate");
                dir.mkdirs();
                String fileName = Uri.parse(entity.getDownloadUrl()).getLastPathSegment();
                x.httpService.download(entity.getDownloadUrl(), dir.getPath(), fileName, entity, new IUpdateHttpService.DownloadCallback() {
                    @Override
                    public void onStart() {
                        callback.onStart();
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        callback.onProgress(progress, total);
                    }

                    @Override
                    public void onSuccess(File file) {
                        callback.onSuccess(file);
                        if (x.installListener.onInstallApk(x.context, file, new DownloadEntity())) {
                            x.installListener.onInstallApkSuccess();
                        } else {
                            x.fail(UpdateError.INSTALL_FAILED, "安装失败：" + file);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onError(throwable);
                        x.fail(UpdateError.DOWNLOAD_FAILED, "下载失败：" + throwable);
                    }
                });
            }
        };
    }
}
