/*
 * Carries one horoscope reply as six optional strings that Gson fills from the JSON keys named in
 * the annotations; the list adapter reads the horoscope text for a row, and mood, colour,
 * compatibility and lucky number for a daily row's details.
 */
package com.garlevel.horoscope.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a horoscope server's reply. The daily server sends description, the long-term one
 * horoscope; fields missing from the JSON stay null.
 */
public class HoroscopeDAO {

    @SerializedName("horoscope")
    @Expose
    private String horoscope;

    /**
     * Unlike the other fields it has a getter but no setter, so only Gson deserialisation sets it.
     */
    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("mood")
    @Expose
    private String mood;

    @SerializedName("color")
    @Expose
    private String color;

    @SerializedName("compatibility")
    @Expose
    private String compatibility;

    /**
     * The JSON key lucky_number maps to luckyNumber, kept as text so the details line shows it as
     * received.
     */
    @SerializedName("lucky_number")
    @Expose
    private String luckyNumber;

    public String getHoroscope() {
        return horoscope;
    }

    public void setHoroscope(String horoscope) {
        this.horoscope = horoscope;
    }

    public String getDescription() {
        return description;
    }

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCompatibility() {
        return compatibility;
    }

    public void setCompatibility(String compatibility) {
        this.compatibility = compatibility;
    }

    public String getLuckyNumber() {
        return luckyNumber;
    }

    public void setLuckyNumber(String luckyNumber) {
        this.luckyNumber = luckyNumber;
    }

}
