/*
 * Drives the sign screen end to end under Robolectric. Each test launches MainActivity through
 * Launch, opens a sign from the grid and then checks the drawer, the offline card, ad requests as
 * logged under the Ads tag, back navigation, or the error path when no sign name is given.
 * Launch.idle runs fragment transactions posted by clicks, and Launch.await is used where
 * animation frames must run.
 */
package com.garlevel.horoscope.main.view;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.garlevel.horoscope.Launch;
import com.garlevel.horoscope.R;
import com.garlevel.horoscope.settings.SettingActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InformationZodiacTest {

    /**
     * Taps Leo on the grid and idles so the replacing fragment transaction has run before the
     * caller looks for views.
     */
    private static MainActivity openLeo() {
        MainActivity activity = Launch.mainActivity();
        activity.findViewById(R.id.leo).performClick();
        Launch.idle();
        return activity;
    }

    /**
     * Replaces the mobile network entry that the shadow ConnectivityManager reports, connected or
     * disconnected, so the app sees itself online or offline.
     */
    private static void setOnline(MainActivity activity, boolean online) {
        shadowOf((ConnectivityManager) activity.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_MOBILE, 0, true, online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /**
     * Joins the Ads messages one per line in logged order; callers compare the whole string, so
     * any extra Ads log breaks the assertion.
     */
    private static String adLogs() {
        StringBuilder logs = new StringBuilder();
        ShadowLog.getLogsForTag("Ads").forEach(log -> logs.append(log.msg).append('\n'));
        return logs.toString();
    }

    @Test
    public void drawerShowsSignAndChangesSignOrOpensSettings() {
        MainActivity activity = openLeo();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.findViewById(R.id.drawer_btn).performClick();
        // The drawer slides open over animation frames, so plain idle is not enough; await runs
        // frames until it reports open.
        Launch.await(() -> drawer.isDrawerOpen(GravityCompat.START));
        NavigationView navigation = activity.findViewById(R.id.navigation_view);
        assertEquals(R.drawable.leo_drawer, shadowOf(navigation.getHeaderView(0).getBackground()).getCreatedFromResId());

        navigation.getMenu().performIdentifierAction(R.id.settings, 0);
        // getNextStartedActivity takes the intent the menu action started.
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        navigation.getMenu().performIdentifierAction(R.id.change_sign, 0);
        Launch.idle();
        assertTrue(Launch.shownFragment(activity) instanceof ZodiacsFragment);
    }

    @Test
    public void offlineCardGoesBackOrRetriesUntilOnline() {
        MainActivity activity = Launch.mainActivity();
        // Offline before the tap, so the sign screen shows the no-internet card instead of the
        // horoscope.
        setOnline(activity, false);
        activity.findViewById(R.id.leo).performClick();
        Launch.idle();
        activity.findViewById(R.id.back).performClick();
        Launch.idle();
        assertTrue(Launch.shownFragment(activity) instanceof ZodiacsFragment);

        activity.findViewById(R.id.leo).performClick();
        Launch.idle();
        View tryAgain = activity.findViewById(R.id.try_again);
        tryAgain.performClick();
        // Still offline: retry only animates the button, and the card stays.
        assertNotNull(tryAgain.getAnimation());
        assertNotNull(activity.findViewById(R.id.card_view_internet));
        setOnline(activity, true);
        tryAgain.performClick();
        Launch.idle();
        // Once online, the same button removes the card and the sign name appears.
        assertNull(activity.findViewById(R.id.card_view_internet));
        assertEquals("Leo", ((TextView) activity.findViewById(R.id.name_horoscope)).getText().toString());
    }

    @Test
    public void bannerIsRequestedAndPageOneRequestsAnInterstitialThatNeverShows() {
        MainActivity activity = openLeo();
        assertEquals("banner requested, no ad served\n", adLogs());
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Page 1 adds the interstitial request after the banner one; the log also shows that no ad
        // was served, so nothing appears on screen.
        assertEquals("banner requested, no ad served\ninterstitial horoscope-interstitial requested, no ad served\n", adLogs());
    }

    @Test
    public void backGoesFromSignToGridThenCloses() {
        MainActivity activity = openLeo();
        activity.onBackPressed();
        Launch.idle();
        assertTrue(Launch.shownFragment(activity) instanceof ZodiacsFragment);
        // From the grid a second back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingSignNameShowsToastAndGoesBack() {
        MainActivity activity = Launch.mainActivity();
        // No arguments means no sign name: the screen must show the error toast and return to the
        // grid.
        activity.replaceFragment(new InformationZodiac(), R.id.container, true);
        Launch.idle();
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        assertTrue(Launch.shownFragment(activity) instanceof ZodiacsFragment);

        // Clears the first toast so the next check cannot pass on it.
        ShadowToast.reset();
        activity.replaceFragment(HoroscopeFragment.getInstance(null, false), R.id.container, true);
        Launch.idle();
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        assertTrue(Launch.shownFragment(activity) instanceof ZodiacsFragment);
    }
}
