/*
 * Converts between objects and JSON strings through one shared Gson instance, and turns a
 * malformed JSON string into a logged error and a null result instead of an exception.
 */
package cn.zenrerio.padbotlib.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * JSON与对象互转（Gson）
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static String objectToJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * 解析失败返回null
     */
    public static <T> T jsonToObject(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            LogUtil.e("JsonUtil", "jsonToObject e=" + e.toString() + ",json=" + json);
            return null;
        }
    }
}
