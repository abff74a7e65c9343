/*
 * Reads and writes app settings in the default shared preferences, with every key taken from a
 * string resource through the stored Context. The notification, translation, theme and first-start
 * flags all default to true when unset. The reminder time defaults to the text of
 * SettingsManager.TIME, and the last ad date defaults to 0. Writes use apply(), so they are queued
 * asynchronously instead of committed before the method returns.
 */
package com.garlevel.horoscope.model;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.StringRes;
import androidx.preference.PreferenceManager;

import com.garlevel.horoscope.R;
import com.garlevel.horoscope.SettingsManager;

public class SharedPreferencesUtils {
    private Context context;
    private SharedPreferences preferences;

    public SharedPreferencesUtils(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
    }

    public boolean loadNotificationState() {
        return preferences.getBoolean(getString(R.string.pref_notification_switch), true);
    }

    public boolean loadTranslatorEnabled() {
        return preferences.getBoolean(getString(R.string.pref_use_translate), true);
    }

    /**
     * The time string is stored exactly as given, with no format check, so readers of loadTime
     * must accept whatever callers save here.
     */
    public void saveTime(String time) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(getString(R.string.pref_reminder_time), time);
        editor.apply();
    }

    public String loadTime() {
        return preferences.getString(getString(R.string.pref_reminder_time), SettingsManager.TIME.toString());
    }

    public boolean loadThemeState() {
        return preferences.getBoolean(getString(R.string.pref_dart_theme), true);
    }

    public void saveLastAdDate(long date) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(getString(R.string.pref_last_ad_time), date);
        editor.apply();
    }

    /**
     * Returns 0 when no ad date was ever saved, so a caller comparing against it sees the epoch as
     * the last ad time.
     */
    public long loadLastAdDate() {
        return preferences.getLong(getString(R.string.pref_last_ad_time), 0);
    }

    public boolean getFirstStart() {
        return preferences.getBoolean(getString(R.string.pref_first_start), true);
    }

    public void setFirstStart(boolean firstStart) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(getString(R.string.pref_first_start), firstStart);
        editor.apply();
    }

    private String getString(@StringRes int resId) {
        return context.getString(resId);
    }
}
