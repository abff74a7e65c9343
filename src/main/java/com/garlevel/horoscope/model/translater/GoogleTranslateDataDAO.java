/*
 * Gson model for the data object of a translate reply, holding its translations array as
 * TranslateDAO items; the list stays null when the field is absent.
 */
package com.garlevel.horoscope.model.translater;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoogleTranslateDataDAO {

    @SerializedName("translations")
    @Expose
    private List<TranslateDAO> translations;

    public List<TranslateDAO> getTranslations() {
        return translations;
    }

    public void setTranslations(List<TranslateDAO> translations) {
        this.translations = translations;
    }

}
