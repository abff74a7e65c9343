/*
 * Stand-in for the Google Mobile Ads request: the ad service can't be had here, so a request
 * carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {
    static final String TAG = "Ads";
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
