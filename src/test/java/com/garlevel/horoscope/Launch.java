package com.garlevel.horoscope;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.garlevel.horoscope.main.view.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import server.HoroscopeServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Host side of a launch under Robolectric: the splash's endless background rotation never lets the
 * main looper idle, so frames are paused while it plays and its animations are cleared at its end.
 */
public class Launch {

    /** Starts the servers' stand-in once per JVM and points the app's base URLs at it. */
    private static void startServer() {
        if (System.getProperty("horoscope.daily.url") != null)
            return;
        try {
            String url = "http://127.0.0.1:" + HoroscopeServer.start(0).getAddress().getPort() + "/";
            for (String api : new String[]{"daily", "longterm", "translate"})
                System.setProperty("horoscope." + api + ".url", url);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Launches MainActivity and lets its splash run to the end. */
    public static MainActivity mainActivity() {
        startServer();
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        Duration frame = ShadowChoreographer.getFrameDelay();
        for (long i = 0, n = 2000 / frame.toMillis() + 10; i < n; i++)
            looper.idleFor(frame);
        clearAnimations(activity.getWindow().getDecorView());
        ShadowChoreographer.setPaused(false);
        looper.idleFor(frame);
        return activity;
    }

    private static void clearAnimations(View view) {
        if (view.getAnimation() != null)
            view.clearAnimation();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                clearAnimations(((ViewGroup) view).getChildAt(i));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets replies from the server arrive (on OkHttp's threads) and frames run until done, at most 5 s. */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            LockSupport.parkNanos(20_000_000);
        }
    }

    /** The fragment shown in MainActivity's container. */
    public static Object shownFragment(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
