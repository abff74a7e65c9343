package com.garlevel.horoscope.notification;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

public class HoroscopeNotificationIntentService extends IntentService {

    public HoroscopeNotificationIntentService() {
        super(HoroscopeNotificationIntentService.class.getSimpleName());
    }

    /**
     * Calling onHandleIntent directly runs the scheduling on the thread that delivers onStart, not
     * on the service's worker thread.
     */
    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        onHandleIntent(intent);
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
