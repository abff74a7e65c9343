/*
 * Binds HoroscopeFragment's list field to the horoscope_list view found in the given root. The
 * lookup fails if that view is missing or of another type. unbind clears the field and may be
 * called only once.
 */
package com.garlevel.horoscope.main.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.horoscope.R;

public class HoroscopeFragment_ViewBinding implements Unbinder {
  private HoroscopeFragment target;

  @UiThread
  public HoroscopeFragment_ViewBinding(HoroscopeFragment target, View source) {
    this.target = target;

    target.horoscopeRecycler = Utils.findRequiredViewAsType(source, R.id.horoscope_list, "field 'horoscopeRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoroscopeFragment target = this.target;
    // The target is cleared before the field, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.horoscopeRecycler = null;
  }
}
