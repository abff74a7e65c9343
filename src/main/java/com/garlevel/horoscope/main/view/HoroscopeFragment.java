/*
 * Shows a vertical list of horoscope entries for one sign. getInstance stores a sign name and a
 * long-term flag as fragment arguments. onViewCreated first binds the list view, then checks the
 * arguments and backs out with a toast if they are missing. Otherwise it resolves the name through
 * Sunsigns and passes the sign's name and the flag to HoroscopeListAdapter. The list gets a linear
 * layout manager and a small margin decoration.
 */
package com.garlevel.horoscope.main.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevel.horoscope.R;
import com.garlevel.horoscope.base.BaseFragment;
import com.garlevel.horoscope.model.Sunsigns;
import com.garlevel.horoscope.ui.adapter.HoroscopeListAdapter;
import com.garlevel.horoscope.ui.decorator.MarginItemDecoration;
import com.garlevel.horoscope.utils.DimenUtils;

public class HoroscopeFragment extends BaseFragment {


    /**
     * Same key text as InformationZodiac's own constant, though the two are declared separately.
     */
    private static final String SIGN_NAME_KEY = "sign_title";
    private static final String LONG_TERM_KEY = "long_term";
    /**
     * Filled by ButterKnife.bind in onViewCreated. It stays null before that call.
     */
    @BindView(R.id.horoscope_list)
    RecyclerView horoscopeRecycler;
    private static final String TAG = "HoroscopeFragment";


    /**
     * Data travels as arguments rather than constructor fields, so the system can recreate the
     * fragment with it after a restart.
     */
    public static HoroscopeFragment getInstance(String sunsignName, boolean longTerm) {

        HoroscopeFragment horoscopeFragment = new HoroscopeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SIGN_NAME_KEY, sunsignName);
        bundle.putBoolean(LONG_TERM_KEY, longTerm);
        horoscopeFragment.setArguments(bundle);

        return horoscopeFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Without a sign name nothing can be shown, so the user is told and sent back before any
        // view setup.
        if (bundle == null || bundle.getString(SIGN_NAME_KEY) == null) {
            Toast.makeText(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
            getActivity().onBackPressed();
            return;
        }
        Sunsigns sunsign = Sunsigns.getByNameIgnoreCase(bundle.getString(SIGN_NAME_KEY));
        // The adapter receives the name the resolved Sunsigns value reports, not the raw argument
        // text.
        String signName = sunsign.getName();

        HoroscopeListAdapter horoscopeListAdapter = new HoroscopeListAdapter(getContext(), signName, bundle.getBoolean(LONG_TERM_KEY));

        horoscopeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The margin is 4 dp converted to pixels for the current screen density.
        horoscopeRecycler.addItemDecoration(new MarginItemDecoration(DimenUtils.dpToPx(getContext(), 4)));
        horoscopeRecycler.setAdapter(horoscopeListAdapter);
    }

    @Override
    protected int layoutResId() {
        return R.layout.fragment_daily_horoscope;
    }
}
