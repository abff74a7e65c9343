/*
 * Retrofit interface that POSTs to the base URL itself, sending the sign and day as query
 * parameters.
 */
package com.garlevel.horoscope.model.api;

import com.garlevel.horoscope.model.HoroscopeDAO;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HoroscopeAPI {
    @POST(".")
    Call<HoroscopeDAO> getHoroscope(@Query("sign") String sunsign, @Query("day") String when);
}
