/*
 * Gives the main screen typed handles to its bottom navigation view and its ViewPager, set once by
 * the generated subclass.
 */
package com.dalvidor.cn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for activity_main.
 */
public abstract class ActivityMainBinding extends NoVariableBinding {
  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ViewPager viewpager;

  /**
   * navView must come first and viewpager second, because slots 1 and 2 are passed in that order.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView navView, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navView = navView;
    this.viewpager = viewpager;
  }
}
