/*
 * Keeps one shared instance that wraps a SharedPreferencesUtils built from a Context and exposes
 * typed reads and writes of stored settings: notification, translator and theme flags, a time of
 * day, the last ad timestamp and a first-start flag. initSettingsManager must run before
 * getSettingManager, which throws an unchecked exception until then. A later init call replaces
 * the instance. Every getter reads through to SharedPreferencesUtils on each call and caches
 * nothing, so values saved elsewhere are seen at once. getTime turns the stored text back into a
 * Date and uses TIME when that text cannot be parsed.
 */
package com.garlevel.horoscope;

import android.content.Context;

import com.garlevel.horoscope.exceptions.SettingManagerNotInitializedException;
import com.garlevel.horoscope.model.SharedPreferencesUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class SettingsManager {

    /**
     * The single shared instance. It is null until initSettingsManager runs and is replaced by
     * each later call.
     */
    private static SettingsManager settingsManager;

    /**
     * The deprecated constructor counts years from 1900 and rolls day 0 back, so this is 13:45
     * local time on the last day of 1899. A parsed "HH:mm" value instead falls on 1 January 1970,
     * so only hour and minute compare between the two.
     */
    public static final Date TIME = new Date(0, 0, 0, 13, 45);
    private SharedPreferencesUtils sharedPreferencesUtils;

    private SettingsManager(Context context) {
        sharedPreferencesUtils = new SharedPreferencesUtils(context);
    }

    /**
     * Not synchronized. Every call builds a new instance, so callers holding the old one keep its
     * wrapper.
     */
    public static void initSettingsManager(Context context) {
        settingsManager = new SettingsManager(context);
    }

    /**
     * Throws the unchecked SettingManagerNotInitializedException instead of returning null, so
     * callers need no null check after init.
     */
    public static SettingsManager getSettingManager() throws SettingManagerNotInitializedException {
        if (settingsManager == null) {
            throw new SettingManagerNotInitializedException("Setting manager is not initialized.");
        } else {
            return settingsManager;
        }

    }

    public boolean isNotificationScheduled() {
        return sharedPreferencesUtils.loadNotificationState();
    }

    public boolean isTranslationEnabled() {
        return sharedPreferencesUtils.loadTranslatorEnabled();
    }

    public Date getTime() {
        Date date;
        try {
            // Parsing uses a fixed UK locale and 24-hour "HH:mm", so stored "07:30" gives 07:30 on
            // 1 January 1970 in local time whatever the device language.
            date = new SimpleDateFormat("HH:mm", Locale.UK).parse(sharedPreferencesUtils.loadTime());
        } catch (ParseException e) {
            // Text that does not match the pattern falls back to 13:45 rather than failing the
            // caller.
            date = TIME;
        }
        return date;
    }

    /**
     * Stored as given with no check. getTime can only read it back if it has the "HH:mm" form.
     */
    public void setTime(String time) {
        sharedPreferencesUtils.saveTime(time);
    }

    public boolean isDarkThemeEnabled() {
        return sharedPreferencesUtils.loadThemeState();
    }

    public void saveLastAdDate() {
        // Stores the current moment as epoch milliseconds.
        sharedPreferencesUtils.saveLastAdDate(Calendar.getInstance().getTimeInMillis());
    }


    public Calendar getLastAdDate() {
        // A new calendar in the default time zone each call, so callers may change it freely.
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(sharedPreferencesUtils.loadLastAdDate());
        return calendar;
    }

    public boolean getFirstStart() {
        return sharedPreferencesUtils.getFirstStart();
    }

    public void setFirstStart(boolean isFirstStart) {
        sharedPreferencesUtils.setFirstStart(isFirstStart);
    }

}
