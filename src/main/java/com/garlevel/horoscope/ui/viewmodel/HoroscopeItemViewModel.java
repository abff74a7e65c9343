/*
 * Loads one horoscope for a sign and period, then can translate it from English into the device
 * language, exposing both through LiveData. getOriginalHoroscope creates its holder on first use
 * and starts a request to either the long-term or the regular API, and a shared callback fills
 * that holder. getTranslatedHoroscope reads the value already in that holder, so it is meant to be
 * called once the original has arrived. The translation request sends texts as an ordered list and
 * maps the results back by position.
 */
package com.garlevel.horoscope.ui.viewmodel;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garlevel.horoscope.model.HoroscopeDAO;
import com.garlevel.horoscope.model.api.GoogleTranslatorAPIImpl;
import com.garlevel.horoscope.model.api.HoroscopeAPIImpl;
import com.garlevel.horoscope.model.api.LongTermHoroscopeAPIImpl;
import com.garlevel.horoscope.model.translater.GoogleTranslateResponseDAO;
import com.garlevel.horoscope.model.translater.TextToTranslate;
import com.garlevel.horoscope.model.translater.TranslateDAO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HoroscopeItemViewModel {
    private static final String TAG = "HoroscopeItemViewModel";
    private static final String sourceLanguage = "en";
    private Context context;
    private boolean longTerm;
    private String sunsign;
    private String when;
    /**
     * Stays null until first requested; that null is what makes getOriginalHoroscope start the
     * network request exactly once.
     */
    private MutableLiveData<HoroscopeDAO> originalHoroscope;
    private MutableLiveData<HoroscopeDAO> translatedHoroscope;

    public HoroscopeItemViewModel(Context context, String sunsign, String when, boolean longTerm) {
        this.context = context;
        this.sunsign = sunsign;
        this.when = when;
        this.longTerm = longTerm;
    }

    public LiveData<HoroscopeDAO> getOriginalHoroscope() {
        if (originalHoroscope == null) {
            originalHoroscope = new MutableLiveData<HoroscopeDAO>();
            loadHoroscope();
        }
        return originalHoroscope;
    }

    public LiveData<HoroscopeDAO> getTranslatedHoroscope() {
        // A new holder and request are created whenever no translated value is present, so calling
        // again after a failed or pending translation starts another request, while a successful
        // translation is reused.
        if (translatedHoroscope == null || translatedHoroscope.getValue() == null) {
            translatedHoroscope = new MutableLiveData<HoroscopeDAO>();
            loadTranslation();
        }
        return translatedHoroscope;
    }

    /**
     * Shared by both horoscope APIs; it writes into originalHoroscope, which getOriginalHoroscope
     * creates before enqueueing, so the holder exists when the response arrives.
     */
    private Callback<HoroscopeDAO> horoscopeDAOCallback = new Callback<HoroscopeDAO>() {
        @Override
        public void onResponse(Call<HoroscopeDAO> call, Response<HoroscopeDAO> response) {
            // With no context, the response is dropped and the holder keeps its previous value.
            if (context == null)
                return;
            if (response.body() != null) {
                HoroscopeDAO day = response.body();
                // Some responses carry the text in the description field only
                if (TextUtils.isEmpty(day.getHoroscope()) && !TextUtils.isEmpty(day.getDescription()))
                    day.setHoroscope(day.getDescription());
                originalHoroscope.setValue(day);
            } else {
                Log.e(TAG, "onResponse: " + response.errorBody());
                showToast("Failed to load horoscope. Please try later.");
            }

        }

        @Override
        public void onFailure(Call<HoroscopeDAO> call, Throwable t) {
            Log.e(TAG, "onFailure: ", t);
            if (context != null)
                showToast("Failed to load horoscope. Please try again.");
            // Publishing null on failure gives observers a result to react to instead of waiting
            // indefinitely.
            originalHoroscope.setValue(null);
        }
    };

    private void loadHoroscope() {
        // longTerm picks the API; both receive the same sunsign and when and report through the
        // same callback.
        if (longTerm)
            LongTermHoroscopeAPIImpl.getInstance().getHoroscope(sunsign, when).enqueue(horoscopeDAOCallback);
        else
            HoroscopeAPIImpl.getInstance().getHoroscope(sunsign, when).enqueue(horoscopeDAOCallback);
    }

    private void loadTranslation() {
        // Takes whatever value the original holder has at this moment; nothing here waits for the
        // horoscope request to finish.
        HoroscopeDAO day = originalHoroscope.getValue();
        List<String> textsToTranslate = new ArrayList<>();
        textsToTranslate.add(day.getHoroscope());
        // List order is the contract with the response: index 0 horoscope, 1 mood, 2 color, 3
        // compatibility. Long-term requests send only index 0.
        if (!longTerm) {
            textsToTranslate.add(day.getMood());
            textsToTranslate.add(day.getColor());
            textsToTranslate.add(day.getCompatibility());
        }
        // The target is the device language code, for example "de" on a German device, with the
        // source fixed to English.
        GoogleTranslatorAPIImpl.getInstance().getGoogleTranslate(new TextToTranslate(sourceLanguage, Locale.getDefault().getLanguage(), textsToTranslate))
                .enqueue(new Callback<GoogleTranslateResponseDAO>() {
                    @Override
                    public void onResponse(Call<GoogleTranslateResponseDAO> call, Response<GoogleTranslateResponseDAO> response) {
                        if (context == null)
                            return;
                        if (response.body() != null) {
                            List<TranslateDAO> translatedText = response.body().getData().getTranslations();
                            HoroscopeDAO horoscopeDAO = new HoroscopeDAO();
                            // Translated text is parsed as HTML so entities such as &#39; come
                            // back as plain characters.
                            horoscopeDAO.setHoroscope(Html.fromHtml(translatedText.get(0).getTranslatedText()).toString());
                            // Reads indexes 1 to 3 only when they were sent, matching the list
                            // built above.
                            if (!longTerm) {
                                horoscopeDAO.setMood(Html.fromHtml(translatedText.get(1).getTranslatedText()).toString());
                                horoscopeDAO.setColor(Html.fromHtml(translatedText.get(2).getTranslatedText()).toString());
                                horoscopeDAO.setCompatibility(Html.fromHtml(translatedText.get(3).getTranslatedText()).toString());
                                // The lucky number is copied from the original unchanged because
                                // it was never sent for translation.
                                horoscopeDAO.setLuckyNumber(day.getLuckyNumber());
                            }
                            translatedHoroscope.setValue(horoscopeDAO);
                        } else {
                            try {
                                // Logs the error body decoded as UTF-8 together with the HTTP
                                // message; an IOException while reading the body is only printed.
                                Log.e(TAG, "onResponseTranslate: " + new String(response.errorBody().bytes(), "UTF-8") + "  " + response.message());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            showToast("Failed get translation. Showing original text.");
                        }
                    }

                    @Override
                    public void onFailure(Call<GoogleTranslateResponseDAO> call, Throwable t) {
                        Log.e(TAG, "onFailureTranslate: ", t);
                        if (context != null)
                            showToast("Failed get translation. Showing original text.");
                        // As with the horoscope, a null value signals that the translation failed.
                        translatedHoroscope.setValue(null);
                    }
                });
    }

    private String removeAuthor(String horoscope) {
        if (horoscope.contains("Dana Writer"))
            return horoscope.substring(0, horoscope.indexOf("Dana Writer") - 4);
        else
            return horoscope;
    }

    /**
     * Any exception thrown while creating or showing the toast is swallowed, so a toast that
     * cannot be shown never escapes the network callbacks.
     */
    private void showToast(String text) {
        try {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } catch (Exception ignore) {

        }
    }
}
