package com.garlevel.horoscope.model.translater;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one translation, in the order of the request's texts.
 */
public class TranslateDAO {

    @SerializedName("translatedText")
    @Expose
    private String translatedText;

    public String getTranslatedText() {
        return translatedText;
    }

}
