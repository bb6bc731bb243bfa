/*
 * Exposes the main screen's bottom navigation and page pager as final fields, filled once by the
 * constructor. It holds no bindable variables.
 */
package com.lanneno.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bnv;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * The subclass passes the two views in the order bnv, then viewPager2.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bnv, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnv = bnv;
    this.viewPager2 = viewPager2;
  }
}
