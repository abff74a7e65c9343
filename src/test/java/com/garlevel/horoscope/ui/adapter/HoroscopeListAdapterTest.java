/*
 * Checks the rows on a sign's two pages against the local server that Launch starts. Expected
 * texts follow that server's replies, such as "Leo on <date>: " for daily rows and "[de] " before
 * translated text. Rows are found by their period label anywhere in the window, so both pages'
 * lists must be in the view tree; the tall h2000dp screen lets all three rows of each list be laid
 * out. Waits use Launch.await because replies arrive on network threads.
 */
package com.garlevel.horoscope.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.horoscope.Launch;
import com.garlevel.horoscope.R;
import com.garlevel.horoscope.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.Year;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HoroscopeListAdapterTest {

    /** Taps the sign on the grid and waits for both pages to fill. */
    private static MainActivity open(MainActivity activity, int signId) {
        activity.findViewById(signId).performClick();
        Launch.await(() -> filled(activity));
        return activity;
    }

    /**
     * Rows missing from the tree read as empty, so this stays false until both pages are bound and
     * loaded.
     */
    private static boolean filled(MainActivity activity) {
        for (String period : new String[]{"yesterday", "today", "tomorrow", "week", "month", "year"})
            if (row(activity, period)[0].isEmpty())
                return false;
        return true;
    }

    /** The text and details of the row for that period, null when there is no such row. */
    private static String[] find(View view, String period) {
        // Matches the label by its text and takes its parent as the row, so the label must be a
        // direct child of the item's root.
        if (view.getId() == R.id.period && period.contentEquals(((TextView) view).getText())) {
            View item = (View) view.getParent();
            return new String[]{((TextView) item.findViewById(R.id.text)).getText().toString(),
                    ((TextView) item.findViewById(R.id.details)).getText().toString()};
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String[] row = find(((ViewGroup) view).getChildAt(i), period);
            if (row != null)
                return row;
        }
        return null;
    }

    static String[] row(MainActivity activity, String period) {
        String[] row = find(activity.getWindow().getDecorView(), period);
        return row == null ? new String[]{"", ""} : row;
    }

    @Test
    public void dailyPageShowsWhatTheServerComputedForEachSign() {
        MainActivity activity = open(Launch.mainActivity(), R.id.leo);
        // Dates come from the test's own clock, so the server is expected to stamp the same day.
        assertTrue(row(activity, "yesterday")[0].startsWith("Leo on " + LocalDate.now().minusDays(1) + ": "));
        String[] leo = row(activity, "today");
        assertTrue(leo[0].startsWith("Leo on " + LocalDate.now() + ": "));
        // Details follow the horoscope_details string: four lines, with one word each for mood and
        // colour, a capitalised sign and then digits.
        assertTrue(leo[1].matches("Mood: \\w+\nColour: \\w+\nCompatibility: [A-Z]\\w+\nLucky number: \\d+"));

        activity.onBackPressed();
        Launch.idle();
        String[] aries = row(open(activity, R.id.aries), "today");
        assertTrue(aries[0].startsWith("Aries on " + LocalDate.now() + ": "));
        // Different details show that the rows are loaded per sign rather than reused.
        assertNotEquals(leo[1], aries[1]);
    }

    @Test
    public void longTermPageShowsWeekMonthAndYear() {
        MainActivity activity = open(Launch.mainActivity(), R.id.virgo);
        assertTrue(row(activity, "week")[0].startsWith("Virgo in week "));
        assertTrue(row(activity, "month")[0].startsWith("Virgo in "));
        assertTrue(row(activity, "year")[0].startsWith("Virgo in " + Year.now() + ": "));
        // Long-term rows never set details, so that text stays empty.
        assertEquals("", row(activity, "year")[1]);
    }

    @Test
    public void serverErrorShowsToastAndLeavesRowEmpty() {
        MainActivity activity = Launch.mainActivity();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // A bare list outside the pager, with a sign name the server answers with an error, as the
        // toast checked below shows.
        list.setAdapter(new HoroscopeListAdapter(activity, "ophiuchus", false));
        activity.setContentView(list);
        Launch.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Failed to load horoscope. Please try later.", ShadowToast.getTextOfLatestToast());
        // The row keeps the empty text it was cleared to at bind.
        assertEquals("", row(activity, "today")[0]);
    }

    @Test
    @Config(qualifiers = "+de")
    public void germanDeviceShowsTranslationUnlessSwitchedOff() {
        // A German locale makes translation needed while the setting is left at its default.
        MainActivity activity = open(Launch.mainActivity(), R.id.leo);
        Launch.await(() -> row(activity, "today")[0].startsWith("[de] ") && row(activity, "year")[0].startsWith("[de] "));
        String[] today = row(activity, "today");
        assertTrue(today[0].startsWith("[de] Leo on " + LocalDate.now() + ": "));
        // The pattern expects [de] before mood, colour and compatibility, but plain digits for the
        // lucky number.
        assertTrue(today[1].matches("Mood: \\[de] \\w+\nColour: \\[de] \\w+\nCompatibility: \\[de] [A-Z]\\w+\nLucky number: \\d+"));
        assertTrue(row(activity, "year")[0].startsWith("[de] Leo in "));

        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean(activity.getString(R.string.pref_use_translate), false).commit();
        MainActivity original = Launch.mainActivity();
        // With translation off this condition should stay false, so the wait runs its full 5 s,
        // giving any translation time to show before the check below.
        Launch.await(() -> row(original, "tomorrow")[0].startsWith("[de] "));
        assertTrue(row(original, "today")[0].startsWith("Leo on "));
    }

    @Test
    @Config(qualifiers = "+xx")
    public void failingTranslationKeepsOriginalAndShowsToast() {
        // With language xx the translation request fails, as the toast asserted below shows, and
        // the original text stays in the row.
        MainActivity activity = open(Launch.mainActivity(), R.id.leo);
        Launch.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Failed get translation. Showing original text.", ShadowToast.getTextOfLatestToast());
        assertTrue(row(activity, "today")[0].startsWith("Leo on "));
    }
}
