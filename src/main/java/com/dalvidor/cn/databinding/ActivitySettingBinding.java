/*
 * Holds typed, final references to the settings screen's nine id-bearing views, among them the
 * back image, the about row and its version text. The generated subclass constructor assigns them
 * all once.
 */
package com.dalvidor.cn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for activity_setting.
 */
public abstract class ActivitySettingBinding extends NoVariableBinding {
  @NonNull
  public final LinearLayout aboutUs;

  @NonNull
  public final TextView aboutUsVersion;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final TextView loginOut;

  @NonNull
  public final TextView mineLxkf;

  @NonNull
  public final TextView mineYjfk;

  @NonNull
  public final TextView tologin;

  @NonNull
  public final TextView userOrder;

  @NonNull
  public final TextView ysxy;

  /**
   * Nine view parameters in slot order 1 to 9. aboutUs is the only LinearLayout and finish the
   * only ImageView, but the seven TextViews share a type, so swapping two of them compiles and
   * binds the wrong view.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutUs, TextView aboutUsVersion, ImageView finish, TextView loginOut,
      TextView mineLxkf, TextView mineYjfk, TextView tologin, TextView userOrder, TextView ysxy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUs = aboutUs;
    this.aboutUsVersion = aboutUsVersion;
    this.finish = finish;
    this.loginOut = loginOut;
    this.mineLxkf = mineLxkf;
    this.mineYjfk = mineYjfk;
    this.tologin = tologin;
    this.userOrder = userOrder;
    this.ysxy = ysxy;
  }
}
