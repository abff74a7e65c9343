/*
 * Shows one sign's detail screen with a navigation drawer, a ViewPager of horoscope pages, a
 * banner ad and an interstitial ad. onViewCreated binds views, checks the sign-name argument,
 * inflates the drawer header and resolves the sign. Only then does it build the content. With a
 * connection the header, title, images and pager are filled; without one, an offline card is
 * overlaid whose retry button checks again. The banner loads at once. An interstitial is requested
 * each time the pager lands on its second page and shown as soon as it loads. Drawer items replace
 * this screen with ZodiacsFragment or open SettingActivity.
 */
package com.garlevel.horoscope.main.view;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.garlevel.horoscope.R;
import com.garlevel.horoscope.base.BaseFragment;
import com.garlevel.horoscope.model.Sunsigns;
import com.garlevel.horoscope.settings.SettingActivity;
import com.garlevel.horoscope.ui.adapter.HoroscopePageAdapter;

public class InformationZodiac extends BaseFragment implements NavigationView.OnNavigationItemSelectedListener {


    /**
     * Resolved in onViewCreated and read by initViewsZodiac, so it must be set before that runs.
     */
    private Sunsigns sunsign;
    @BindView(R.id.sign_image)
    ImageView signImage;
    @BindView(R.id.bg_stars)
    ImageView bgImage;
    @BindView(R.id.name_horoscope)
    TextView signName;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private static final String SIGN_NAME_KEY = "sign_title";
    @BindView(R.id.horoscope_banner)
    AdView horoscopeBanner;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    /**
     * Drawer header inflated in onViewCreated. Its background is set to the sign's drawer image
     * once content loads.
     */
    private View headerDrawer;
    /**
     * The fragment's root view. The offline card is inflated into it, so the root layout must be a
     * ViewGroup.
     */
    private ViewGroup rootView;
    /**
     * Kept so a successful retry can remove the offline card again.
     */
    private CardView cardViewInternet;
    private Animation animation;
    private AppCompatButton tryAgain;

    private InterstitialAd mInterstitialAd;

    public static InformationZodiac getInstance(String sunSignTitle) {
        InformationZodiac informationZodiac = new InformationZodiac();
        Bundle bundle = new Bundle();
        bundle.putString(SIGN_NAME_KEY, sunSignTitle);
        informationZodiac.setArguments(bundle);
        return informationZodiac;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle == null || bundle.getString(SIGN_NAME_KEY) == null) {
            Toast.makeText(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
            getActivity().onBackPressed();
            return;
        }
        // Each call adds another header to the drawer, so it runs once per created view.
        headerDrawer = navigationView.inflateHeaderView(R.layout.drawer_header);
        rootView = (ViewGroup) view;
        sunsign = Sunsigns.getByNameIgnoreCase(bundle.getString(SIGN_NAME_KEY));
        navigationView.setNavigationItemSelectedListener(this);
        // Raises the navigation view above its siblings so it is drawn on top and gets touches
        // first.
        navigationView.bringToFront();
        // Comes after sunsign, headerDrawer and rootView are set, because the content setup reads
        // all three.
        initViewsZodiac();
        loadBannerAd();
        initAd();
    }


    private void initAd() {
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(getString(R.string.horoscope_interstitial_id));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page indexes start at 0, so this fires on the second page. Every visit starts a
                // new request.
                if (i == 1) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shown as soon as any request loads, so each successful load from a visit to page
                // 1 interrupts the user.
                mInterstitialAd.show();

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdClicked() {

            }
        });


    }

    @OnClick(R.id.drawer_btn)
    void drawerClick() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    protected int layoutResId() {
        return R.layout.fragment_information;
    }

    private void initViewsZodiac() {
        // Offline, the pager gets no adapter and the header no background until a retry succeeds.
        if (!checkInternet()) {
            initViewsCardView();
        } else {
            headerDrawer.setBackgroundResource(sunsign.getIconDrawer());
            signName.setText(sunsign.getTitle());
            signImage.setImageResource(sunsign.getImgResId());
            bgImage.setImageResource(sunsign.getBgResId());
            viewPager.setAdapter(new HoroscopePageAdapter(getChildFragmentManager(), sunsign, getContext()));
        }
    }

    private void initViewsCardView() {
        // Inflating with a non-null root attaches the card to rootView and returns rootView
        // itself, so the lookups below search the whole screen.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.card_view_layout, rootView);
        cardViewInternet = view.findViewById(R.id.card_view_internet);
        ImageButton backButton = view.findViewById(R.id.back);
        tryAgain = view.findViewById(R.id.try_again);

        backButton.setOnClickListener(v -> getActivity().onBackPressed());
        // Every press plays the animation. Only when a connection is now found is the card removed
        // and the content built. Otherwise the card stays as it is.
        tryAgain.setOnClickListener(v -> {
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.animation);
            tryAgain.setAnimation(animation);
            tryAgain.startAnimation(animation);
            if (checkInternet()) {
                rootView.removeView(cardViewInternet);
                initViewsZodiac();
            }
        });


    }

    /**
     * Returns true when either the Wi-Fi or the mobile network reports CONNECTED. Wi-Fi is checked
     * first, so mobile is queried only when Wi-Fi is not connected. It returns false when detached
     * from an activity, and any exception while querying also counts as offline.
     */
    private boolean checkInternet() {
        boolean connect = false;
        if (getActivity() != null) {
            try {

                ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                connect = (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED ||
                        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED);
            } catch (Exception e) {
                connect = false;
            }
        }
        return connect;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    private void loadBannerAd() {
        // The two registered test devices receive test ads instead of live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("CED43CF34ED93EF96EFB9F986F70FD4F")
                .addTestDevice("3712BD0983A8F31FE15F63DD6849C6F1")
                .build();
        horoscopeBanner.loadAd(adRequest);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Returning true marks the item as handled. Unknown ids return false.
        switch (menuItem.getItemId()) {
            case R.id.change_sign:
                // Swaps the whole container to ZodiacsFragment with no back-stack entry, so Back
                // does not return here.
                getActivity().getSupportFragmentManager()
                        .beginTransaction().replace(R.id.container, ZodiacsFragment.getInstance()).commit();

                return true;
            case R.id.settings:
                startActivity(new Intent(getContext(), SettingActivity.class));
                return true;
        }
        return false;
    }

}
