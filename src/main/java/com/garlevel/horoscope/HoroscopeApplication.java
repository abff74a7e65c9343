package com.garlevel.horoscope;

import android.app.Application;

/**
 * Sets up SettingsManager once per process, before any activity, service or receiver runs.
 */
public class HoroscopeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SettingsManager.initSettingsManager(this);
    }
}
