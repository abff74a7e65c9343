package com.garlevel.horoscope.model.translater;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a translate request body: the texts in q are translated from source into target.
 */
public class TextToTranslate {

    @SerializedName("q")
    @Expose
    private List<String> texts;

    @SerializedName("source")
    @Expose
    private String source;

    @SerializedName("target")
    @Expose
    private String target;

    public TextToTranslate(String source, String target, List<String> texts) {
        this.source = source;
        this.target = target;
        this.texts = texts;
    }

}
