/*
 * Lazily builds one shared Retrofit proxy for HoroscopeAPI with Gson conversion and caches it in a
 * static field.
 */
package com.garlevel.horoscope.model.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HoroscopeAPIImpl {
    private static HoroscopeAPI api;

    private HoroscopeAPIImpl() {
    }

    public static HoroscopeAPI getInstance() {
        if (api == null) {
            // Retrofit's builder rejects a base URL whose path lacks a trailing slash, so any
            // horoscope.daily.url override with a path must end in one.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("horoscope.daily.url", "https://aztro.sameerkumar.website"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            api = retrofit.create(HoroscopeAPI.class);
        }
        return api;
    }
}
