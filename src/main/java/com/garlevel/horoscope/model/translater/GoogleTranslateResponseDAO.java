/*
 * Gson model for the top level of a translate reply, wrapping GoogleTranslateDataDAO; the data
 * field stays null when the reply lacks it.
 */
package com.garlevel.horoscope.model.translater;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoogleTranslateResponseDAO {

    @SerializedName("data")
    @Expose
    private GoogleTranslateDataDAO data;

    public GoogleTranslateDataDAO getData() {
        return data;
    }

    public void setData(GoogleTranslateDataDAO data) {
        this.data = data;
    }

}
