/*
 * Binds InformationZodiac's seven view fields to views found by id in the given root, failing on
 * any that is missing or of the wrong type. Clicks on drawer_btn are routed to drawerClick. unbind
 * nulls every field and removes the click listener, and it may run only once.
 */
package com.garlevel.horoscope.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.garlevel.horoscope.R;

public class InformationZodiac_ViewBinding implements Unbinder {
  private InformationZodiac target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View drawerBtnView;

  @UiThread
  public InformationZodiac_ViewBinding(InformationZodiac target, View source) {
    this.target = target;

    View view;
    target.signImage = Utils.findRequiredViewAsType(source, R.id.sign_image, "field 'signImage'", ImageView.class);
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bg_stars, "field 'bgImage'", ImageView.class);
    target.signName = Utils.findRequiredViewAsType(source, R.id.name_horoscope, "field 'signName'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.horoscopeBanner = Utils.findRequiredViewAsType(source, R.id.horoscope_banner, "field 'horoscopeBanner'", AdView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.drawer_btn, "method 'drawerClick'");
    drawerBtnView = view;
    // The debouncing listener drops further clicks that arrive while one is being handled, so a
    // fast double tap calls drawerClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationZodiac target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws above instead of touching fields
    // again.
    this.target = null;

    target.signImage = null;
    target.bgImage = null;
    target.signName = null;
    target.viewPager = null;
    target.horoscopeBanner = null;
    target.drawerLayout = null;
    target.navigationView = null;

    // Removing the listener drops its reference to the fragment, so the view no longer holds it.
    drawerBtnView.setOnClickListener(null);
    drawerBtnView = null;
  }
}
