/*
 * Wires ZodiacsFragment's click handlers: the settings view calls onClick, and each of the twelve
 * sign views calls onClickZodiac with the tapped view. Every view is looked up as required, so a
 * layout that lacks any of these ids fails when binding rather than on a click. The views are held
 * in fields only so that unbind can detach their listeners and release them, and unbind may run
 * just once per binding.
 */
package com.garlevel.horoscope.main.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevel.horoscope.R;

public class ZodiacsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call checks this.
   */
  private ZodiacsFragment target;

  /**
   * Kept so unbind can remove the settings listener.
   */
  private View settingsView;

  /**
   * Each sign field below holds the view for that id until unbind clears it.
   */
  private View capricornView;

  private View piscesView;

  private View libraView;

  private View ariesView;

  private View taurusView;

  private View geminiView;

  private View cancerView;

  private View leoView;

  private View virgoView;

  private View aquariusView;

  private View scorpioView;

  private View sagittariusView;

  @UiThread
  public ZodiacsFragment_ViewBinding(final ZodiacsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.settings, "method 'onClick'");
    settingsView = view;
    // Debouncing listeners drop rapid repeat taps, so a quick double tap is less likely to open a
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.capricorn, "method 'onClickZodiac'");
    capricornView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and onClickZodiac turns its id into a sign, so all twelve
        // listeners can share one method.
        target.onClickZodiac(p0);
      }
    });
    // The remaining signs repeat the capricorn wiring; only the id and the field differ.
    view = Utils.findRequiredView(source, R.id.pisces, "method 'onClickZodiac'");
    piscesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZodiac(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.libra, "method 'onClickZodiac'");
    libraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZodiac(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aries, "method 'onClickZodiac'");
    ariesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZodiac(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taurus, "method 'onClickZodiac'");
    taurusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZodiac(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gemini, "method 'onClickZodiac'");
    geminiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZodiac(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancer, "method 'onClickZodiac'");
    cancerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZodiac(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leo, "method 'onClickZodiac'");
    leoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZodiac(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.virgo, "method 'onClickZodiac'");
    virgoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZodiac(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aquarius, "method 'onClickZodiac'");
    aquariusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZodiac(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scorpio, "method 'onClickZodiac'");
    scorpioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZodiac(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sagittarius, "method 'onClickZodiac'");
    sagittariusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the last sign bound; the order follows the field order, not the order of the ids
        // in the annotation.
        target.onClickZodiac(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears the target first so that a second call throws, then detaches all thirteen listeners
    // and drops each view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Setting the listener to null stops these views from calling back into a fragment that has
    // been released.
    settingsView.setOnClickListener(null);
    settingsView = null;
    capricornView.setOnClickListener(null);
    capricornView = null;
    piscesView.setOnClickListener(null);
    piscesView = null;
    libraView.setOnClickListener(null);
    libraView = null;
    ariesView.setOnClickListener(null);
    ariesView = null;
    taurusView.setOnClickListener(null);
    taurusView = null;
    geminiView.setOnClickListener(null);
    geminiView = null;
    cancerView.setOnClickListener(null);
    cancerView = null;
    leoView.setOnClickListener(null);
    leoView = null;
    virgoView.setOnClickListener(null);
    virgoView = null;
    aquariusView.setOnClickListener(null);
    aquariusView = null;
    scorpioView.setOnClickListener(null);
    scorpioView = null;
    sagittariusView.setOnClickListener(null);
    sagittariusView = null;
  }
}
