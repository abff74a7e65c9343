/*
 * Shows the twelve-sign picker. Tapping a sign saves its name in the "zodiac" preferences file and
 * opens that sign's detail fragment in R.id.container, and the settings button opens
 * SettingActivity. MainActivity reads the saved name on its next launch and skips this screen.
 */
package com.garlevel.horoscope.main.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlevel.horoscope.R;
import com.garlevel.horoscope.base.BaseActivity;
import com.garlevel.horoscope.base.BaseFragment;
import com.garlevel.horoscope.model.Sunsigns;
import com.garlevel.horoscope.settings.SettingActivity;

public class ZodiacsFragment extends BaseFragment {

    public static ZodiacsFragment getInstance() {
        return new ZodiacsFragment();
    }

    /**
     * Name of the preferences file shared with MainActivity; the sign itself is stored under the
     * key "name".
     */
    public static final String ZODIAC = "zodiac";

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    protected int layoutResId() {
        return R.layout.fragment_zodiacs;
    }

    @OnClick(R.id.settings)
    public void onClick() {
        startActivity(new Intent(getActivity().getApplicationContext(), SettingActivity.class));
    }

    @OnClick({R.id.capricorn, R.id.sagittarius, R.id.aquarius, R.id.gemini, R.id.aries,
            R.id.libra, R.id.cancer, R.id.leo, R.id.virgo, R.id.pisces, R.id.scorpio, R.id.taurus})

    public void onClickZodiac(View view) {
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, so the fragment switch below is not held up by the write.
        SharedPreferences pref = getActivity().getSharedPreferences(ZODIAC,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("name", Sunsigns.getByViewId(view.getId()).getName());
        editor.apply();
        // The sign is resolved from the tapped view's id, and true goes to
        // BaseActivity.replaceFragment, the same call MainActivity makes when it restores a saved
        // sign.
        InformationZodiac informationFragment = InformationZodiac.getInstance(Sunsigns.getByViewId(view.getId()).getName());
        ((BaseActivity) getActivity()).replaceFragment(informationFragment, R.id.container, true);
    }
}
