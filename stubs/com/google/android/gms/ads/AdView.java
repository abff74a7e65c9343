/*
 * Stand-in for the Google Mobile Ads banner view: the ad service can't be had here. It loads
 * nothing, logs each request under the tag "Ads" and stays an empty view.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i(AdRequest.TAG, "banner requested, no ad served");
    }
}
