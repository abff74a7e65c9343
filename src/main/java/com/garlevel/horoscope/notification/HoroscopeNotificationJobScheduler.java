/*
 * JobService that reads the action int from the job extras and hands it to
 * NotificationScheduler.scheduleNotification on the main thread, where onStartJob is called.
 */
package com.garlevel.horoscope.notification;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.os.PersistableBundle;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class HoroscopeNotificationJobScheduler extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        PersistableBundle bundle = params.getExtras();
        // A missing action key yields 0, which the scheduler treats as create.
        int action = bundle.getInt(NotificationScheduler.ACTION, 0);
        NotificationScheduler.scheduleNotification(getApplicationContext(), action);
        // Scheduling finishes synchronously above, so the job is reported as done.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks the system to reschedule the job if it is stopped before finishing.
        return true;
    }
}
