package com.zaltaren.driver.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.zaltaren.driver.api.BaseUrl;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 证件照片上传与识别：照片以 base64 发到后台的文件服务（/tycxapi/files/upload/image，回复
 * {code,message,data:{attachmentId,realPath}}），身份证、行驶证、银行卡交后台的识别服务（回复识别结果本身，
 * 如 {success,name,sex,num}）。请求在后台线程进行，回复的 JSON 原文或失败信息回到主线程。
 */
public class UpLoadUtils {

    public interface UpLoadBack {
        void onSuccess(String json);

        void onFaile(String msg);
    }

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 上传图片
     */
    public static void uploadImage(File file, UpLoadBack back) {
        post("/tycxapi/files/upload/image", "fileName", file.getName(), file, back);
    }

    /**
     * 行驶证识别（已上传图片的地址）
     */
    public static void ocrDrivingLicense(String imageUrl, UpLoadBack back) {
        post("/tycxapi/ocr/drivinglicense", "url", imageUrl, null, back);
    }

    /**
     * 身份证识别（已上传图片的地址）
     */
    public static void ocrIdCard(String imageUrl, UpLoadBack back) {
        post("/tycxapi/ocr/idcard", "url", imageUrl, null, back);
    }

    /**
     * 银行卡识别（本地图片）
     */
    public static void ocrBankCard(String imagePath, UpLoadBack back) {
        File file = new File(imagePath);
        post("/tycxapi/ocr/bankcard", "fileName", file.getName(), file, back);
    }

    private static void post(String path, String key, String value, File file, final UpLoadBack back) {
        JsonObject body = new JsonObject();
        body.addProperty("token", CommonUtils.getQueryToken());
        body.addProperty(key, value);
        if (file != null) {
            try {
                body.addProperty("file", Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath())));
            } catch (IOException e) {
                answer(back, false, "图片读取失败");
                return;
            }
        }
        Request request = new Request.Builder().url(BaseUrl.getBaseUrlService() + path)
                .post(RequestBody.create(JSON, body.toString())).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(back, false, "网络异常，请检查网络是否正常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    answer(back, false, "网络异常，请检查网络是否正常");
                    return;
                }
                if (response.isSuccessful()) {
                    answer(back, true, text);
                } else {
                    answer(back, false, "服务器错误：" + response.code());
                }
            }
        });
    }

    private static void answer(final UpLoadBack back, final boolean success, final String text) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    back.onSuccess(text);
                } else {
                    back.onFaile(text);
                }
            }
        });
    }
}
