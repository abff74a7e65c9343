package com.garlevel.horoscope.main.view;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;


import com.garlevel.horoscope.Launch;
import com.garlevel.horoscope.R;
import com.garlevel.horoscope.model.AlarmAction;
import com.garlevel.horoscope.notification.HoroscopeNotificationIntentService;
import com.garlevel.horoscope.notification.NotificationScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void firstLaunchShowsGridAndCreatesReminderOnce() {
        MainActivity activity = Launch.mainActivity();
        assertTrue(Launch.shownFragment(activity) instanceof ZodiacsFragment);
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(HoroscopeNotificationIntentService.class.getName(), service.getComponent().getClassName());
        assertEquals(AlarmAction.CREATE.ordinal(), service.getIntExtra(NotificationScheduler.ACTION, -1));

        MainActivity second = Launch.mainActivity();
        assertTrue(Launch.shownFragment(second) instanceof ZodiacsFragment);
        assertNull(shadowOf(second).getNextStartedService());
    }

    @Test
    public void tappedSignIsSavedShownAndReopenedOnNextLaunch() {
        MainActivity activity = Launch.mainActivity();
        activity.findViewById(R.id.leo).performClick();
        Launch.idle();
        assertEquals("leo", app.getSharedPreferences(ZodiacsFragment.ZODIAC, Context.MODE_PRIVATE).getString("name", null));
        assertSignShown(activity, "Leo");

        assertSignShown(Launch.mainActivity(), "Leo");
    }

    private static void assertSignShown(MainActivity activity, String title) {
        assertTrue(Launch.shownFragment(activity) instanceof InformationZodiac);
        assertEquals(title, ((TextView) activity.findViewById(R.id.name_horoscope)).getText().toString());
    }
}
