package com.zaltaren.driver.utils.voice.baidu;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The Baidu TTS credentials, read from the application's meta-data. The app ships none, and the
 * Baidu stand-in asks no server.
 */
public class Auth {

    private static Auth instance;
    private final Bundle metaData;

    private Auth(Context context) {
        Bundle data = null;
        try {
            data = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
        }
        metaData = data != null ? data : new Bundle();
    }

    public static Auth getInstance(Context context) {
        if (instance == null) {
            instance = new Auth(context);
        }
        return instance;
    }

    public String getAppId() {
        return metaData.getString("baidu.tts.APP_ID", "");
    }

    public String getApiKey() {
        return metaData.getString("baidu.tts.API_KEY", "");
    }

    public String getSecretKey() {
        return metaData.getString("baidu.tts.SECRET_KEY", "");
    }
}
