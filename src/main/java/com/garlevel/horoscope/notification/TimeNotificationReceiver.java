/*
 * Broadcast receiver fired by the reminder alarm. When SettingsManager reports notifications as
 * enabled, it posts a fixed-text notification that opens MainActivity and then re-arms the alarm
 * for the next day. NotificationScheduler sets one-shot alarms, so this re-arm step is what makes
 * the reminder repeat, and the early return when notifications are disabled also ends the chain.
 * Re-arming uses a JobScheduler job on API levels above M and HoroscopeNotificationIntentService
 * otherwise; both pass the CREATE action.
 */
package com.garlevel.horoscope.notification;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.PersistableBundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.garlevel.horoscope.R;
import com.garlevel.horoscope.SettingsManager;
import com.garlevel.horoscope.main.view.MainActivity;
import com.garlevel.horoscope.model.AlarmAction;

public class TimeNotificationReceiver extends BroadcastReceiver {

    public static final int NOTIFICATION_ID = 7864064;
    public static final String NOTIFICATION_CHANNEL_ID = "_Horoscope_";
    private static final String TAG = "TimeNotificationReceiver";
    public NotificationManager manager;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (!isNotificationEnabled(context)) return;

        // The public manager field is overwritten on every broadcast and holds the service from
        // the latest one.
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with request code 0 for
        // MainActivity, so a tap always uses a freshly built intent.
        builder
                .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_CANCEL_CURRENT))
                .setSmallIcon(R.drawable.ic_sun)
                .setColor(Color.argb(255, 0, 25, 225))
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentTitle(context.getString(R.string.notification_title))
                .setContentText(context.getString(R.string.notification_text));

        // On API 26 and up a notification needs a channel. Recreating an existing channel keeps
        // the settings the user already changed, so the lights and vibration set here take effect
        // only when the channel is first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "daily_horoscope", importance);
            channel.enableLights(true);
            channel.setLightColor(0xffff00ff);
            channel.enableVibration(true);
            // The vibration pattern alternates off and on durations in milliseconds, starting with
            // a 100 ms wait before the first buzz.
            long[] pattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            channel.setVibrationPattern(pattern);
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);

            manager.createNotificationChannel(channel);
        }
        // The fixed NOTIFICATION_ID makes each day's notification replace an unread earlier one
        // instead of stacking beside it.
        manager.notify(NOTIFICATION_ID, builder.build());
        restartAlarmManager(context);
    }

    @SuppressLint("LongLogTag")
    private void restartAlarmManager(Context context) {
        Log.d(TAG, "restartAlarmManager");

        // Since the test is greater than M, API 24 and up use the job path, and API 23 still
        // starts the service.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            ComponentName serviceComponent = new ComponentName(context, HoroscopeNotificationJobScheduler.class);

            // Job id 0 is fixed, so scheduling again replaces a pending job with that id instead
            // of queuing a second one.
            JobInfo.Builder builder = new JobInfo.Builder(0, serviceComponent);
            builder.setMinimumLatency(1 * 1000); // wait at least
            builder.setOverrideDeadline(3 * 1000); // maximum delay

            PersistableBundle bundle = new PersistableBundle();
            // CREATE's ordinal 0 is the value NotificationScheduler reads as create; reordering
            // AlarmAction would change which branch runs.
            bundle.putInt(NotificationScheduler.ACTION, AlarmAction.CREATE.ordinal());
            builder.setExtras(bundle);

            JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
            jobScheduler.schedule(builder.build());
        } else {
            Intent notificationIntent = new Intent(context, HoroscopeNotificationIntentService.class);
            notificationIntent.putExtra(NotificationScheduler.ACTION, AlarmAction.CREATE.ordinal());
            context.startService(notificationIntent);
        }
    }

    /**
     * Initializes SettingsManager when the receiver runs in a process where its static instance is
     * still null, for example one started only to handle this alarm.
     */
    private boolean isNotificationEnabled(Context context) {
        SettingsManager manager = SettingsManager.getSettingManager();
        if (manager == null) {
            SettingsManager.initSettingsManager(context);
            manager = SettingsManager.getSettingManager();
        }
        return manager.isNotificationScheduled();
    }
}
