/*
 * Declares seven public final view references (two RecyclerViews, two TextViews, a
 * NestedScrollView, a VideoView and an ImageView), each set once by the protected constructor from
 * a subclass that looks them up.
 */
package com.dalvidor.cn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_home.
 */
public abstract class FragmentHomeBinding extends NoVariableBinding {
  @NonNull
  public final RecyclerView homeMenu;

  @NonNull
  public final RecyclerView homeOrder;

  @NonNull
  public final TextView jc;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final VideoView surfaceview;

  @NonNull
  public final ImageView surfaceviewIv;

  @NonNull
  public final TextView togo;

  /**
   * Parameters follow field-name order, not layout order, so a subclass must pass each view in its
   * position; swapping two views of the same type compiles but binds the wrong view.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView homeMenu, RecyclerView homeOrder, TextView jc, NestedScrollView scrollview,
      VideoView surfaceview, ImageView surfaceviewIv, TextView togo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeMenu = homeMenu;
    this.homeOrder = homeOrder;
    this.jc = jc;
    this.scrollview = scrollview;
    this.surfaceview = surfaceview;
    this.surfaceviewIv = surfaceviewIv;
    this.togo = togo;
  }
}
