/*
 * Wraps one named SharedPreferences file with typed reads and writes. Reads go straight to the
 * store and return the caller's default when a key is absent. Each write, remove or clear first
 * gets a single editor, which is then kept in a field and reused. It stages the change on that
 * editor and calls save, which applies it in the background. Subclasses pick the file through the
 * protected constructor.
 */
package com.mimerio.basicres.utils.aoputil;

import android.content.Context;
import android.content.SharedPreferences;

public class BasePrefs {

    private SharedPreferences prefs;
    /**
     * The editor is created on the first write and reused afterwards, so save does nothing until
     * some put, remove or clear has run.
     */
    private SharedPreferences.Editor editor;

    /**
     * 获取指定文件名下的prefs
     */
    protected BasePrefs(Context context, String fileName) {
        // Only this app can read the file.
        prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * 返回prefs
     */
    public boolean getBoolean(final String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public float getFloat(final String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    public int getInt(final String key, final int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(final String key, final long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public String getString(final String key, final String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public Object getObject(final String key) {
        return null;
    }

    /**
     * 依据传入的变量，来添加key-value 值对
     *
     */
    public void putBoolean(final String key, final boolean value) {
        ensureEditorAvailability();
        editor.putBoolean(key, value);
        save();
    }

    public void putFloat(final String key, final float value) {
        ensureEditorAvailability();
        editor.putFloat(key, value);
        save();
    }

    public void putInt(final String key, final int value) {
        ensureEditorAvailability();
        editor.putInt(key, value);
        save();
    }

    public void putLong(final String key, final long value) {
        ensureEditorAvailability();
        editor.putLong(key, value);
        save();
    }

    public void putString(final String key, final String value) {
        ensureEditorAvailability();
        editor.putString(key, value);
        save();
    }

    public void putObject(final String key, final Object object) {
    }

    public void save() {
        if (editor != null) {
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a read right after a put sees the new value.
            editor.apply();
        }
    }

    private void ensureEditorAvailability() {
        if (editor == null) {
            editor = prefs.edit();
        }
    }

    /**
     * 清除参数变量
     *
     */
    public void remove(String key){
        ensureEditorAvailability();
        editor.remove(key);
        save();
    }

    public void clear(){
        ensureEditorAvailability();
        // Removes every key in this preferences file, including keys written by other code through
        // the same file name.
        editor.clear();
        save();
    }
}
