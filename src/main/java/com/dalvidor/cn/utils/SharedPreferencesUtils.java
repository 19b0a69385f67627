/*
 * Stores and reads single values in one private preferences file, reached through the App
 * instance. The value's runtime class picks the typed editor or getter call: String, Integer,
 * Boolean, Float or Long. For getParam, the default value's class decides the type of the result.
 */
package com.dalvidor.cn.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvidor.cn.App;

public class SharedPreferencesUtils {
    private static final String FILE_NAME = "share_date";

    /**
     * 存储
     * param key
     * param object
     */
    public static void setParam(String key, Object object) {
        // A null object throws a NullPointerException here. Any other class, such as Double,
        // matches no branch, so commit writes nothing new.
        String type = object.getClass().getSimpleName();
        SharedPreferences sp = App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }

    /**
     * 获取
     * * param key
     * * @param defaultObject
     * * @return
     */
    public static Object getParam(String key, Object defaultObject) {
        // For example, getParam("token", "") has type "String", so it returns sp.getString with ""
        // as the default. An unsupported default type returns null.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sp = App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        if ("String".equals(type)) {
            return sp.getString(key, (String) defaultObject);
        } else if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }


    /**
     * 清除所有
     *
     * @param context
     */
    public static void clearAll(Context context) {
        // This clears the file through the given context rather than through App, but it is the
        // same file, so every key is removed.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .commit();
    }

    /**
     * 清除指定数据
     * <p>
     * param key
     */
    public static void clear(String key) {
        SharedPreferences sp = App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }
}
