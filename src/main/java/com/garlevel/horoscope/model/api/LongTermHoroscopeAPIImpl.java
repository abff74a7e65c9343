/*
 * Lazily builds one shared Retrofit proxy for LongTermHoroscopeAPI with Gson conversion. The base
 * URL comes from horoscope.longterm.url or from a default ending in a slash, and the interface's
 * relative path is appended after that slash.
 */
package com.garlevel.horoscope.model.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LongTermHoroscopeAPIImpl {
    private static LongTermHoroscopeAPI api;

    private LongTermHoroscopeAPIImpl() {
    }

    public static LongTermHoroscopeAPI getInstance() {
        if (api == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("horoscope.longterm.url", "http://horoscope-api.herokuapp.com/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            api = retrofit.create(LongTermHoroscopeAPI.class);
        }
        return api;
    }
}
