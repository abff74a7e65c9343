/*
 * Tests the daily reminder chain. Settings actions queue commands to
 * HoroscopeNotificationIntentService, which the test runs by hand to set or cancel the
 * AlarmManager alarm. TimeNotificationReceiver, called as the alarm would call it, posts the
 * notification and schedules a job whose run sets the next alarm. Alarms are read from the shadow
 * AlarmManager and checked to be the next occurrence of a time of day, 13:45 when no time has been
 * saved.
 */
package com.garlevel.horoscope.notification;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.garlevel.horoscope.R;
import com.garlevel.horoscope.main.view.MainActivity;
import com.garlevel.horoscope.model.AlarmAction;
import com.garlevel.horoscope.settings.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private PreferenceFragmentCompat settings() {
        // SettingActivity adds its preference fragment in android.R.id.content, which is where
        // this looks it up.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Runs the service for the intent the app started last, as the system would, and waits for its worker. */
    private void runStartedService() {
        // Takes the oldest queued start intent; each settings action queues one, so this must
        // follow exactly one action or it runs an earlier command.
        Intent intent = shadowOf(app).getNextStartedService();
        HoroscopeNotificationIntentService service = Robolectric.buildService(HoroscopeNotificationIntentService.class, intent).create().startCommand(0, 1).get();
        // The service handles the intent on its own looper, read from the private IntentService
        // field mServiceLooper; idling that looper runs the work before the assertions.
        shadowOf((Looper) ReflectionHelpers.getField(service, "mServiceLooper")).idle();
    }

    private List<ScheduledAlarm> alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    /** The one alarm is the next time of day hour:minute. */
    private void assertOneAlarmAt(int hour, int minute) {
        assertEquals(1, alarms().size());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarms().get(0).triggerAtTime);
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
        // A wait between zero and one day means the next occurrence: at 14:00 now, 13:45 is
        // tomorrow, 23 h 45 min away.
        long wait = at.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
        assertTrue(wait > 0 && wait <= 24 * 60 * 60 * 1000);
    }

    @Test
    public void reminderSwitchCancelsAndSetsTheAlarm() {
        PreferenceFragmentCompat settings = settings();
        // The switch starts on, so this click turns it off and queues CANCEL; the second click
        // turns it back on and queues CREATE.
        settings.findPreference(app.getString(R.string.pref_notification_switch)).performClick();
        runStartedService();
        settings.findPreference(app.getString(R.string.pref_notification_switch)).performClick();
        runStartedService();
        // Nothing saved yet: the fallback time
        assertOneAlarmAt(13, 45);

        // A third click turns it off again, and the CANCEL leaves no alarm.
        settings.findPreference(app.getString(R.string.pref_notification_switch)).performClick();
        runStartedService();
        assertTrue(alarms().isEmpty());
    }

    @Test
    public void pickedTimeIsStoredAndMovesTheAlarm() {
        // Sets the alarm directly so the UPDATE after the pick has an alarm to move.
        NotificationScheduler.scheduleNotification(app, AlarmAction.CREATE.ordinal());
        settings().findPreference(app.getString(R.string.pref_reminder_time)).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime and the positive button deliver 7 and 30 to the settings listener, as a
        // user's pick would.
        dialog.updateTime(7, 30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Stored in the default preferences, zero padded as the settings code formats it.
        assertEquals("07:30", PreferenceManager.getDefaultSharedPreferences(app).getString(app.getString(R.string.pref_reminder_time), null));
        runStartedService();
        assertOneAlarmAt(7, 30);
    }

    @Test
    public void alarmPostsNotificationAndItsJobSetsTheNextAlarm() {
        new TimeNotificationReceiver().onReceive(app, new Intent(app, TimeNotificationReceiver.class));
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(TimeNotificationReceiver.NOTIFICATION_ID);
        assertEquals(app.getString(R.string.notification_title), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.notification_text), notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // The receiver schedules one job and sets no alarm itself; the next alarm comes from the
        // job.
        List<JobInfo> jobs = app.getSystemService(JobScheduler.class).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertTrue(alarms().isEmpty());
        // The work is done when onStartJob returns, so the job must not stay held.
        assertFalse(Robolectric.setupService(HoroscopeNotificationJobScheduler.class).onStartJob(new JobParameters(null, null,
                jobs.get(0).getId(), jobs.get(0).getExtras(), null, null, 0, false, false, false, null, null, null)));
        // The job set the next alarm at the fallback time, because nothing was saved in this test.
        assertOneAlarmAt(13, 45);
    }

    @Test
    public void switchedOffReminderPostsNothing() {
        // commit writes synchronously, so the receiver below reads the switch as off.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.pref_notification_switch), false).commit();
        new TimeNotificationReceiver().onReceive(app, new Intent(app, TimeNotificationReceiver.class));
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
        // With the switch off, neither a notification nor a job is created.
        assertTrue(app.getSystemService(JobScheduler.class).getAllPendingJobs().isEmpty());
    }
}
