/*
 * Builds one HoroscopeItemViewModel per period up front, three daily or three long-term, and binds
 * each to a row by observing its horoscope with the activity as lifecycle owner. On bind a row is
 * cleared, then filled when the original arrives. Only then, if translation is switched on and the
 * device language is not English, does it also observe the translation, which replaces the text
 * when it comes. Holders record which view model they show, so observers left from earlier binds
 * of a recycled holder ignore updates.
 */
package com.garlevel.horoscope.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.horoscope.R;
import com.garlevel.horoscope.SettingsManager;
import com.garlevel.horoscope.model.HoroscopeDAO;
import com.garlevel.horoscope.ui.viewmodel.HoroscopeItemViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One row per period of a sign's horoscope. A row shows the original once it has arrived and,
 * when translation is enabled on a non-English device, the translation in its place.
 */
public class HoroscopeListAdapter extends RecyclerView.Adapter<HoroscopeListAdapter.ViewHolder> {
    /**
     * Labels shown in each row and also passed to the view models as the period to load; positions
     * 0 to 2 index into these arrays.
     */
    private static final String[] DAILY = {"yesterday", "today", "tomorrow"};
    private static final String[] LONG_TERM = {"week", "month", "year"};
    private Context context;
    private boolean longTerm;
    private String[] periods;
    /**
     * Always the same length as periods, position for position, so getItemCount and
     * onBindViewHolder can index both.
     */
    private List<HoroscopeItemViewModel> viewModels = new ArrayList<>();

    /**
     * The context must be the activity, which is the LifecycleOwner the rows observe with.
     */
    public HoroscopeListAdapter(Context context, String signName, boolean longTerm) {
        this.context = context;
        this.longTerm = longTerm;
        periods = longTerm ? LONG_TERM : DAILY;
        for (String when : periods)
            viewModels.add(new HoroscopeItemViewModel(context, signName, when, longTerm));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_horoscope, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Throws ClassCastException if the adapter was built with a context that is not a
        // LifecycleOwner.
        LifecycleOwner owner = (LifecycleOwner) context;
        HoroscopeItemViewModel viewModel = viewModels.get(position);
        // A recycled holder ignores the rows it showed before.
        holder.viewModel = viewModel;
        holder.period.setText(periods[position]);
        // Clears whatever a recycled holder showed, so old text never stands in while this row
        // loads.
        holder.show(null);
        viewModel.getOriginalHoroscope().observe(owner, original -> {
            if (holder.viewModel != viewModel || original == null)
                return;
            holder.show(original);
            // The setting and the locale are read when the original is delivered, not at bind
            // time.
            if (isTranslationNeeded())
                viewModel.getTranslatedHoroscope().observe(owner, translated -> {
                    if (holder.viewModel == viewModel && translated != null)
                        holder.show(translated);
                });
        });
    }

    @Override
    public int getItemCount() {
        return periods.length;
    }

    private boolean isTranslationNeeded() {
        return SettingsManager.getSettingManager().isTranslationEnabled()
                && !"en".equals(Locale.getDefault().getLanguage());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private HoroscopeItemViewModel viewModel;
        private TextView period;
        private TextView text;
        private TextView details;

        ViewHolder(View itemView) {
            super(itemView);
            period = itemView.findViewById(R.id.period);
            text = itemView.findViewById(R.id.text);
            details = itemView.findViewById(R.id.details);
        }

        /**
         * Null clears the row. Long-term rows have no details.
         */
        void show(HoroscopeDAO horoscope) {
            text.setText(horoscope == null ? null : horoscope.getHoroscope());
            // Details appear only for a daily row with data; a long-term row or a cleared row gets
            // GONE.
            details.setVisibility(longTerm || horoscope == null ? View.GONE : View.VISIBLE);
            if (!longTerm && horoscope != null)
                details.setText(context.getString(R.string.horoscope_details, horoscope.getMood(),
                        horoscope.getColor(), horoscope.getCompatibility(), horoscope.getLuckyNumber()));
        }
    }
}
