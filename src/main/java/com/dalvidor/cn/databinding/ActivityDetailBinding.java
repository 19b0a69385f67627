/*
 * Holds typed, final references to the detail screen's nine id-bearing views, among them a
 * VideoView, a loading row and the del_success views. The generated subclass constructor assigns
 * them once.
 */
package com.dalvidor.cn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;

/**
 * Binding for activity_detail.
 */
public abstract class ActivityDetailBinding extends NoVariableBinding {
  @NonNull
  public final RelativeLayout controlRl;

  @NonNull
  public final LinearLayout delSuccess;

  @NonNull
  public final LinearLayout delSuccessSave;

  @NonNull
  public final TextView delSuccessShare;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout loadingLl;

  @NonNull
  public final VideoView surfaceview;

  @NonNull
  public final TextView toDell;

  /**
   * Parameter order must match slots 1 to 9 as the subclass passes them. delSuccess and
   * delSuccessSave are both LinearLayouts, and finish and iv are both ImageViews, so swapping
   * either pair still compiles but binds the wrong view.
   */
  protected ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout controlRl, LinearLayout delSuccess, LinearLayout delSuccessSave,
      TextView delSuccessShare, ImageView finish, ImageView iv, LinearLayout loadingLl,
      VideoView surfaceview, TextView toDell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlRl = controlRl;
    this.delSuccess = delSuccess;
    this.delSuccessSave = delSuccessSave;
    this.delSuccessShare = delSuccessShare;
    this.finish = finish;
    this.iv = iv;
    this.loadingLl = loadingLl;
    this.surfaceview = surfaceview;
    this.toDell = toDell;
  }
}
