package com.garlevel.horoscope.notification;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

public class HoroscopeNotificationIntentService extends IntentService {

    public HoroscopeNotificationIntentService() {
        super(HoroscopeNotificationIntentService.class.getSimpleName());
    }

    /**
     * The base class runs onHandleIntent on the service's worker thread and stops the service
     * when the work is done.
     */
    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A missing intent or extra falls back to 0, the CREATE ordinal.
        int action = 0;
        if (intent != null)
            action = intent.getIntExtra(NotificationScheduler.ACTION, 0);
        NotificationScheduler.scheduleNotification(getApplicationContext(), action);
    }

}
