/*
 * Sets, resets or clears the single daily reminder alarm that broadcasts to
 * TimeNotificationReceiver. It computes the next occurrence of the SettingsManager reminder time,
 * today or tomorrow. It then wraps the receiver intent in a PendingIntent keyed by
 * notificationRequestCode, so a later cancel matches the alarm set earlier. The action int follows
 * the AlarmAction ordinals: 0 sets the alarm, 1 cancels it and sets it again, 2 only cancels it,
 * and any other value does nothing.
 */
package com.garlevel.horoscope.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garlevel.horoscope.SettingsManager;

import java.util.Calendar;

public class NotificationScheduler {
    public static final int notificationRequestCode = 3399312;
    public static final String ACTION = "action";
    private static final String TAG = "NotificationScheduler";

    public static void scheduleNotification(Context context, int action) {
        SettingsManager settingManager = SettingsManager.getSettingManager();
        // The alarm falls on the start of the reminder's minute.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, settingManager.getTime().getHours());
        calendar.set(Calendar.MINUTE, settingManager.getTime().getMinutes());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Example: at 21:30 with a 09:00 reminder, today's 09:00 has passed, so the alarm moves to
        // 09:00 tomorrow; at 08:00 it stays today.
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DATE, 1);
        }

        Log.d(TAG, "time now: " + Calendar.getInstance());
        Log.d(TAG, "notification time: " + calendar);

        Intent notificationIntent = new Intent(context, TimeNotificationReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationRequestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        switch (action) {
            case 0: //create
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                break;
            case 1: //update
                alarmManager.cancel(pendingIntent);
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                break;
            case 2: //cancel
                alarmManager.cancel(pendingIntent);
                break;
        }
    }
}
