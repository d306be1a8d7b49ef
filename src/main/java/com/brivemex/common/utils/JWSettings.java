/*
 * Reads and writes typed settings in a private SharedPreferences file named by the common SDK
 * delegate, using each enum constant's name() as the preference key. Every setter goes through
 * save, which opens an editor, lets an OnSaveListener put values, and commits synchronously.
 * Missing values read as false, 0, null and -1 for booleans, longs, strings and ints.
 */
package com.brivemex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivemex.common.JWCommonSDK;

public class JWSettings {

    private String fileNameKey;
    private SharedPreferences sharedPreferences;

    /**
     * Needs JWCommonSDK's delegate to be available. Each construction, including through get,
     * reopens the preferences file by name.
     */
    public JWSettings(Context context) {
        this.fileNameKey = JWCommonSDK.getInstance().getDelegate().getSettingsFileName();
        this.sharedPreferences = context.getSharedPreferences(this.fileNameKey, Context.MODE_PRIVATE);
    }

    public static JWSettings get(Context context) {
        return new JWSettings(context);
    }

    /**
     * Every put made in one listener lands in a single commit, which blocks the calling thread
     * until it is written.
     */
    public void save(OnSaveListener onSaveListener) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        onSaveListener.onSave(editor);
        editor.commit();
    }

    public boolean getBoolean(final Enum<?> key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(final Enum<?> key, boolean defaultValue) {
        return this.sharedPreferences.getBoolean(key.name(), defaultValue);
    }

    public long getLong(final Enum<?> key) {
        return this.sharedPreferences.getLong(key.name(), 0);
    }

    public void setBoolean(final Enum<?> key, final boolean value) {
        save(new OnSaveListener() {
            public void onSave(SharedPreferences.Editor editor) {
                editor.putBoolean(key.name(), value);
            }
        });
    }

    public void setLong(final Enum<?> key, final long value) {
        save(new OnSaveListener() {
            public void onSave(SharedPreferences.Editor editor) {
                editor.putLong(key.name(), value);
            }
        });
    }

    public String getString(final Enum<?> key) {
        return this.sharedPreferences.getString(key.name(), null);
    }

    public int getInt(final Enum<?> key) {
        // -1 stands for "not set", so a stored -1 cannot be told apart from a missing value.
        return this.sharedPreferences.getInt(key.name(), -1);
    }

    public void setString(final Enum<?> key, final String value) {
        save(new OnSaveListener() {
            public void onSave(SharedPreferences.Editor editor) {
                editor.putString(key.name(), value);
            }
        });
    }

    /**
     * A null value fails when unboxed, throwing NullPointerException inside the listener before
     * anything is committed.
     */
    public void setInt(final Enum<?> key, final Integer value) {
        save(new OnSaveListener() {
            public void onSave(SharedPreferences.Editor editor) {
                editor.putInt(key.name(), value);
            }
        });
    }

    public interface OnSaveListener {
        void onSave(SharedPreferences.Editor editor);
    }

    public String getFileNameKey() {
        return fileNameKey;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * Later reads and writes use the given store, while getFileNameKey still reports the
     * delegate's file name.
     */
    public void setSharedPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
