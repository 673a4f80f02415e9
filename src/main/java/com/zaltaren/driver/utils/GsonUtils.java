/*
 * Converts between JSON text and objects with Gson, sharing one Gson and one JsonParser across the
 * generic helpers. The BaseCodeBeen readers pass a TypeToken so that the element type inside the
 * wrapper survives erasure. The generic helpers catch JsonSyntaxException, print it, and return
 * null or a partial list instead of throwing.
 */
package com.zaltaren.driver.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.model.KcNowOrder;

import java.util.ArrayList;
import java.util.List;

public final class GsonUtils {

    private static Gson gson = new Gson();
    private static JsonParser jsonParser = new JsonParser();

    public static String toJson(Object value) {
        return gson.toJson(value);
    }

    public static BaseCodeBeen<List<KcNowOrder>> fromJsonNowOrders(String json) {
        // Builds a new Gson on each call rather than using the shared field. The anonymous
        // TypeToken subclass captures the full nested generic type.
        return (BaseCodeBeen) new Gson().fromJson(json, new TypeToken<BaseCodeBeen<List<KcNowOrder>>>(){}.getType());
    }

    public static BaseCodeBeen fromJsonBaseCode(String json) {
        return (BaseCodeBeen) new Gson().fromJson(json, new TypeToken<BaseCodeBeen<String>>(){}.getType());
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        T t;
        try {
            t = gson.fromJson(json, classOfT);
        } catch (JsonSyntaxException e) {
            t = null;
            e.printStackTrace();
        }
        return t;
    }

    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        List<T> mList = new ArrayList<>();
        try {
            JsonArray array = jsonParser.parse(json).getAsJsonArray();
            // A syntax error in one element ends the loop, so the returned list then holds only
            // the elements converted before that element.
            for (final JsonElement elem : array) {
                mList.add(gson.fromJson(elem, cls));
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return mList;
    }
}
