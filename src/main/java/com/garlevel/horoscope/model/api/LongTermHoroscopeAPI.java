/*
 * Retrofit interface that GETs horoscope/{when}/{sunsign}, where the path puts the period before
 * the sign although the method takes the sign first.
 */
package com.garlevel.horoscope.model.api;

import com.garlevel.horoscope.model.HoroscopeDAO;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface LongTermHoroscopeAPI {
    @GET("horoscope/{when}/{sunsign}")
    Call<HoroscopeDAO> getHoroscope(@Path("sunsign") String sunsign, @Path("when") String when);
}
