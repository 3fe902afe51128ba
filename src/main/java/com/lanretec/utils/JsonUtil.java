/*
 * Reads single values from org.json objects with fallbacks, and converts between objects and JSON
 * through one shared Gson instance. The getters never throw: a null object, empty name, missing
 * key or unconvertible value yields the default. fromJsonArray likewise swallows failures and
 * returns whatever entries it decoded.
 */
package com.lanretec.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * Set once in the static initializer below and shared by toJson and fromJson.
     */
    private static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    /**
     * 根据属性名称，获取json中对应属性的int值
     *
     * @param item         json中的对象
     * @param propertyName json中的属性名称
     * @return 对应的int值，如果不存在则返回0
     */
    public static int getInt(JSONObject item, String propertyName) {
        // A fallback of 0 cannot be told apart from a stored 0, so use getIntOr with another
        // default when the difference matters.
        return getIntOr(item, propertyName, 0);
    }

    /**
     * 根据属性名称，获取json中对应属性的int值
     *
     * @param item         json中的对象
     * @param propertyName json中的属性名称
     * @param defaultVal   默认值，如果对应属性不存在，则返回默认值defaultVal
     * @return 对应的int值
     */
    public static int getIntOr(JSONObject item, String propertyName, int defaultVal) {
        if (null == item || TextUtils.isEmpty(propertyName)) {
            return defaultVal;
        }

        int result = defaultVal;
        try {
            // org.json's getInt also converts numeric strings, so "5" gives 5. A non-numeric value
            // throws and the default is kept.
            result = item.getInt(propertyName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 根据属性名称，获取json中对应属性的String值
     *
     * @param item         json中的对象
     * @param propertyName json中的属性名称
     * @return 对应的String值，如果不存在则返回空字符串
     */
    public static String getString(JSONObject item, String propertyName) {
        return getStringOr(item, propertyName, "");
    }

    /**
     * 根据属性名称，获取json中对应属性的String值
     *
     * @param item         json中的对象
     * @param propertyName json中的属性名称
     * @param defaultVal   默认值，如果对应属性不存在，则返回默认值defaultVal
     * @return 对应的String值，值为"null"时返回空字符串
     */
    @SuppressLint("DefaultLocale")
    public static String getStringOr(JSONObject item, String propertyName, String defaultVal) {
        if (null == item || TextUtils.isEmpty(propertyName)) {
            return defaultVal;
        }

        String result = defaultVal;
        try {
            // The comparison ignores case, so "null", "NULL" and a JSON null (which getString
            // renders as "null") all give an empty string rather than defaultVal.
            result = "null".equals(item.getString(propertyName).toLowerCase())?"":item.getString(propertyName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }


    public static String toJson(Object src) {
        if (gson != null) {
            return gson.toJson(src);
        }
        return null;
    }

    /**
     * Unlike fromJsonArray, exceptions from malformed input are not caught here and reach the
     * caller.
     */
    public static <T> T fromJson(String json, Class<T> typeOfSrc) {
        if (gson != null) {
            return gson.fromJson(json, typeOfSrc);
        }
        return null;
    }

    /**
     * Decodes element by element with its own Gson. If the text is not an array or an element
     * fails, the error is printed and the entries decoded so far are returned. An empty list can
     * therefore mean empty input or a failure at the first element.
     */
    public static <T> List<T> fromJsonArray(String json, Class<T> typeOfSrc) {
        List<T> list = new ArrayList<>();
        try {
            Gson gson = new Gson();
            JsonParser jsonParser = new JsonParser();
            JsonArray array = jsonParser.parse(json).getAsJsonArray();
            for (final JsonElement jsonElement : array) {
                T entity = gson.fromJson(jsonElement, typeOfSrc);
                list.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

}
