package com.garlevel.horoscope;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.garlevel.horoscope.main.view.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Host side of a launch under Robolectric: the splash's endless background rotation never lets the
 * main looper idle, so frames are paused while it plays and its animations are cleared at its end.
 */
public class Launch {

    /** Launches MainActivity and lets its splash run to the end. */
    public static MainActivity mainActivity() {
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

    /** The fragment shown in MainActivity's container. */
    public static Object shownFragment(Activity activity) {
        return ((MainActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
