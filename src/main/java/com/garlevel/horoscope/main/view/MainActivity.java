/*
 * Plays a two-second launch animation on the background image, then fills R.id.container with
 * either the detail screen for a sign saved in the "zodiac" preferences file or the sign picker
 * when none is saved. Rotation, zoom and an endless slow spin share one AnimationSet, and a
 * separate fade on bgTint ends at the same two-second mark. The first run also sends a CREATE
 * action to the notification service, once.
 */
package com.garlevel.horoscope.main.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevel.horoscope.R;
import com.garlevel.horoscope.SettingsManager;
import com.garlevel.horoscope.base.BaseActivity;
import com.garlevel.horoscope.model.AlarmAction;
import com.garlevel.horoscope.notification.HoroscopeNotificationIntentService;
import com.garlevel.horoscope.notification.NotificationScheduler;

public class MainActivity extends BaseActivity {

    @BindView(R.id.main_bg)
    ImageView imageView;

    @BindView(R.id.bg_tint)
    ImageView bgTint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        imageView.setScaleX(0.5f);
        imageView.setScaleY(0.5f);
        // false lets each child keep its own interpolator, so the endless background spin can stay
        // linear while the other animations keep their defaults.
        final AnimationSet animationSet = new AnimationSet(false);
        addSplashAnimation(animationSet);
        startZoomAnimation(animationSet);
        startBgAnimation(animationSet);
        // With setAnimation the set starts on the first frame the view is drawn, and each child's
        // start offset counts from there.
        imageView.setAnimation(animationSet);
        scheduleBgTintAnimation();

        checkFirstStart();
    }

    private void checkFirstStart() {
        boolean isFirstStart = SettingsManager.getSettingManager().getFirstStart();
        if (isFirstStart) {
            Intent intent = new Intent(this, HoroscopeNotificationIntentService.class);
            // The action travels as the enum's ordinal, so the receiver must map that same ordinal
            // back; reordering AlarmAction would change what is sent.
            intent.putExtra(NotificationScheduler.ACTION, AlarmAction.CREATE.ordinal());
            startService(intent);
            SettingsManager.getSettingManager().setFirstStart(false);
        }
    }

    /**
     * Fades the tint in over 1000 ms after a 1000 ms delay, so it becomes fully opaque at 2000 ms,
     * when the splash rotation and the zoom both finish.
     */
    private void scheduleBgTintAnimation() {
        final AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(1000);
        animation.setStartOffset(1000);
        bgTint.setAnimation(animation);
    }

    private void addSplashAnimation(AnimationSet animationSet) {
        final RotateAnimation rotateAnimationSplash = new RotateAnimation(0, 75, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimationSplash.setDuration(2000);
        rotateAnimationSplash.setFillAfter(true);
        animationSet.addAnimation(rotateAnimationSplash);
    }

    /**
     * Zooms from 1.0 to 1.7 about the centre between 500 ms and 2000 ms (500 offset plus 1500
     * duration); the end of this zoom is what moves the activity on to a fragment.
     */
    private void startZoomAnimation(AnimationSet animationSet) {
        final ScaleAnimation animation = new ScaleAnimation(1.f, 1.7f, 1.f, 1.7f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        animation.setDuration(1500);
        animation.setStartOffset(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Reads the same "zodiac" file and "name" key that ZodiacsFragment writes when a
                // sign is tapped; null means no sign has been chosen yet, so the picker is shown.
                SharedPreferences pref = getSharedPreferences(ZodiacsFragment.ZODIAC, Context.MODE_PRIVATE);
                String zodiacName = pref.getString("name", null);
                if (zodiacName != null) {
                    InformationZodiac informationFragment = InformationZodiac.getInstance(zodiacName);
                    replaceFragment(informationFragment, R.id.container, true);
                } else {
                    replaceFragment(ZodiacsFragment.getInstance());
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.setFillAfter(true);
        animationSet.addAnimation(animation);
    }

    /**
     * Starts at 2000 ms, when the splash rotation ends, and turns 360 degrees every 75 seconds
     * forever; the linear interpolator keeps the speed constant, so each restart shows no easing.
     */
    private void startBgAnimation(AnimationSet animationSet) {
        final Animation rotateAnimationBg = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimationBg.setDuration(75000);
        rotateAnimationBg.setRepeatMode(Animation.RESTART);
        rotateAnimationBg.setRepeatCount(Animation.INFINITE);
        rotateAnimationBg.setStartOffset(2000);
        rotateAnimationBg.setFillAfter(true);
        rotateAnimationBg.setInterpolator(new LinearInterpolator());
        animationSet.addAnimation(rotateAnimationBg);
    }


    public void replaceFragment(Fragment fragment) {
        super.replaceFragment(fragment, R.id.container);
    }
}
