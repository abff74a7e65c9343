/*
 * Lazily builds one shared Retrofit proxy for GoogleTranslatorAPI with Gson conversion; its base
 * URL can be overridden by the horoscope.translate.url system property.
 */
package com.garlevel.horoscope.model.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GoogleTranslatorAPIImpl {
    private static GoogleTranslatorAPI api;

    private GoogleTranslatorAPIImpl(){
    }

    public static GoogleTranslatorAPI getInstance(){
        if(api==null){
            // The system property is read only when the proxy is first built; setting it later has
            // no effect on the cached instance.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("horoscope.translate.url", "https://translation.googleapis.com"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            api = retrofit.create(GoogleTranslatorAPI.class);
        }
        return api;
    }
}
