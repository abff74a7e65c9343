/*
 * Feeds a ViewPager two HoroscopeFragment pages for one sign, daily and long-term, with titles
 * from string resources; position 1 means long-term, any other position daily.
 */
package com.garlevel.horoscope.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garlevel.horoscope.R;
import com.garlevel.horoscope.main.view.HoroscopeFragment;
import com.garlevel.horoscope.model.Sunsigns;

/**
 * Two pages for one sign: 0 is the daily horoscope, 1 the long-term one.
 */
public class HoroscopePageAdapter extends FragmentPagerAdapter {
    private Sunsigns sunsign;
    private Context context;

    public HoroscopePageAdapter(FragmentManager fragmentManager, Sunsigns sunsign, Context context) {
        // Only the visible page is resumed; the other page is held at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.sunsign = sunsign;
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
        // creating a new one on each call is expected.
        return HoroscopeFragment.getInstance(sunsign.getName(), position == 1);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 1 ? R.string.long_term : R.string.daily);
    }
}
