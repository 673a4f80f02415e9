/*
 * Turns a Map of request fields into an okhttp RequestBody by serialising it to JSON with
 * GsonUtils and tagging it with the JSON media type. The two methods differ only in whether the
 * map values are Strings or arbitrary Objects, such as lists or nested maps.
 */
package com.zaltaren.driver.activity.data.http;

import com.zaltaren.driver.utils.GsonUtils;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestUtil {
    private static final String TAG = "RequestUtil";
    //请求体TYPE
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8"); //设置Content-Type 标头中包含的媒体类型值
    public static final MediaType FILE = MediaType.parse("multipart/form-data"); //设置Content-Type 标头中包含的媒体类型值

    /**
     * 返回RequestBody
     *
     * @param map 请求参数
     * @return request
     */
    public static RequestBody getRequestBody(Map<String, String> map) {
        String json = GsonUtils.toJson(map);
        // Both helpers tag their body with the utf-8 JSON type, and neither uses FILE.
        RequestBody requestBody = RequestBody.create(JSON, json);
        return requestBody;
    }

    /**
     * 返回RequestBody
     *
     * @param map 请求参数
     * @return request
     */
    public static RequestBody getRequestBodyArray(Map<String, Object> map) {
        String json = GsonUtils.toJson(map);
        RequestBody requestBody = RequestBody.create(JSON, json);
        return requestBody;
    }
}
