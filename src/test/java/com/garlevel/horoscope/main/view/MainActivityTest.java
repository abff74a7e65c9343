/*
 * Checks MainActivity across launches. The first launch shows the grid and queues one CREATE
 * command to the reminder service, a tapped sign is saved and reopened directly next time, and
 * activity results reach the fragment that asked, with their request code. Launches within one
 * test share the app's preferences, which the reopen and run-once checks rely on.
 */
package com.garlevel.horoscope.main.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlevel.horoscope.Launch;
import com.garlevel.horoscope.R;
import com.garlevel.horoscope.model.AlarmAction;
import com.garlevel.horoscope.notification.HoroscopeNotificationIntentService;
import com.garlevel.horoscope.notification.NotificationScheduler;
import com.garlevel.horoscope.settings.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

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
        // The command is read back as the AlarmAction ordinal, with -1 when the extra is missing.
        assertEquals(AlarmAction.CREATE.ordinal(), service.getIntExtra(NotificationScheduler.ACTION, -1));

        MainActivity second = Launch.mainActivity();
        assertTrue(Launch.shownFragment(second) instanceof ZodiacsFragment);
        // A later launch in the same test must start no service at all.
        assertNull(shadowOf(second).getNextStartedService());
    }

    @Test
    public void tappedSignIsSavedShownAndReopenedOnNextLaunch() {
        MainActivity activity = Launch.mainActivity();
        activity.findViewById(R.id.leo).performClick();
        Launch.idle();
        // The sign is stored lowercase under the key name in the ZODIAC preferences file.
        assertEquals("leo", app.getSharedPreferences(ZodiacsFragment.ZODIAC, Context.MODE_PRIVATE).getString("name", null));
        assertSignShown(activity, "Leo");

        // A fresh launch opens straight on the saved sign instead of the grid.
        assertSignShown(Launch.mainActivity(), "Leo");
    }

    /**
     * Records every request code delivered to it, so the test can see whether a result reached it.
     */
    public static class AskingFragment extends Fragment {
        final List<Integer> requestCodes = new ArrayList<>();

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            requestCodes.add(requestCode);
        }
    }

    @Test
    public void resultReachesTheFragmentWithItsRequestCode() {
        MainActivity activity = Launch.mainActivity();
        AskingFragment fragment = new AskingFragment();
        activity.replaceFragment(fragment, R.id.container);
        Launch.idle();
        Intent request = new Intent(activity, SettingActivity.class);
        fragment.startActivityForResult(request, 7);
        // The result is delivered to the activity; it reaches the fragment with code 7 only if the
        // activity passes results on to its fragments.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
        assertTrue(fragment.requestCodes.contains(7));
    }

    private static void assertSignShown(MainActivity activity, String title) {
        assertTrue(Launch.shownFragment(activity) instanceof InformationZodiac);
        assertEquals(title, ((TextView) activity.findViewById(R.id.name_horoscope)).getText().toString());
    }
}
