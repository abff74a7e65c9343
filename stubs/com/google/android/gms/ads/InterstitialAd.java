/*
 * Stand-in for the Google Mobile Ads interstitial: the ad service can't be had here. Each request
 * is logged under the tag "Ads" and fails with ERROR_CODE_NO_FILL, so nothing is ever shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.i(AdRequest.TAG, "interstitial " + adUnitId + " requested, no ad served");
        if (adListener != null)
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }

    public void show() {
        Log.i(AdRequest.TAG, "interstitial " + adUnitId + " not loaded, nothing shown");
    }
}
