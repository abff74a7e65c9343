/*
 * Hosts the preference screen and turns its changes into commands for
 * HoroscopeNotificationIntentService. Turning the reminder switch on or off sends CREATE or
 * CANCEL, and a picked time is first stored through SettingsManager and then sent as UPDATE. Every
 * command travels as an AlarmAction ordinal under NotificationScheduler.ACTION.
 */
package com.garlevel.horoscope.settings;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.PreferenceFragmentCompat;

import com.garlevel.horoscope.R;
import com.garlevel.horoscope.SettingsManager;
import com.garlevel.horoscope.base.BaseActivity;
import com.garlevel.horoscope.model.AlarmAction;
import com.garlevel.horoscope.notification.HoroscopeNotificationIntentService;
import com.garlevel.horoscope.notification.NotificationScheduler;

import java.util.Date;
import java.util.Locale;

/**
 * The reminder switch and time, and the translation switch, stored in the preferences that
 * SharedPreferencesUtils reads.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding another would stack a second copy.
        if (savedInstanceState == null)
            replaceFragment(new SettingsFragment(), android.R.id.content);
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.preferences, rootKey);
            findPreference(getString(R.string.pref_notification_switch)).setOnPreferenceChangeListener((preference, enabled) -> {
                // The listener runs before the new value is saved, so enabled is the value being
                // switched to; returning true lets it be stored.
                sendAction((Boolean) enabled ? AlarmAction.CREATE : AlarmAction.CANCEL);
                return true;
            });
            findPreference(getString(R.string.pref_reminder_time)).setOnPreferenceClickListener(preference -> {
                Date time = SettingsManager.getSettingManager().getTime();
                new TimePickerDialog(getContext(), (view, hour, minute) -> {
                    // Locale.UK keeps Western digits with zero padding, so picking 7 and 30 stores
                    // "07:30", the form ReminderTest reads back.
                    SettingsManager.getSettingManager().setTime(String.format(Locale.UK, "%02d:%02d", hour, minute));
                    sendAction(AlarmAction.UPDATE);
                }, time.getHours(), time.getMinutes(), true).show();
                return true;
            });
        }

        private void sendAction(AlarmAction action) {
            Intent intent = new Intent(getContext(), HoroscopeNotificationIntentService.class);
            // Only the ordinal is sent, so the receiving side must decode it against the same
            // AlarmAction order.
            intent.putExtra(NotificationScheduler.ACTION, action.ordinal());
            getContext().startService(intent);
        }
    }
}
