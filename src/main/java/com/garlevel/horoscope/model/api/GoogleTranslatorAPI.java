/*
 * Retrofit interface that POSTs a TextToTranslate body to the translate v2 path and converts the
 * reply into GoogleTranslateResponseDAO.
 */
package com.garlevel.horoscope.model.api;

import com.garlevel.horoscope.model.translater.GoogleTranslateResponseDAO;
import com.garlevel.horoscope.model.translater.TextToTranslate;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GoogleTranslatorAPI {
    @POST("/language/translate/v2?key=YOUR_API_KEY")
    Call<GoogleTranslateResponseDAO> getGoogleTranslate(@Body TextToTranslate text);
}
