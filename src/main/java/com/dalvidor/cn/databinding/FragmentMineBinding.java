/*
 * Declares eighteen public final view references (TextViews, ImageViews, LinearLayouts and two
 * plain Views), each assigned once by the protected constructor and not changed afterward. Callers
 * read these fields directly. The class is abstract, so an instance comes only from a subclass
 * that finds the views and passes them in.
 */
package com.dalvidor.cn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for fragment_mine.
 */
public abstract class FragmentMineBinding extends NoVariableBinding {
  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView minVipTitle;

  @NonNull
  public final TextView minVipTitle1;

  @NonNull
  public final ImageView mineHeader;

  @NonNull
  public final TextView mineHeaderTologin;

  @NonNull
  public final TextView mineUserid;

  @NonNull
  public final TextView mineUsername;

  @NonNull
  public final TextView mineVipStr;

  @NonNull
  public final TextView mineVipTime;

  @NonNull
  public final LinearLayout mineVipTimeLl;

  @NonNull
  public final ImageView setting;

  /**
   * videoTab1 and videoTab2 are LinearLayouts, each paired with a TextView and a View line field
   * that share its prefix.
   */
  @NonNull
  public final LinearLayout videoTab1;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * videoTab2Line.
   */
  @NonNull
  public final View videoTab1Line;

  @NonNull
  public final TextView videoTab1Tv;

  @NonNull
  public final LinearLayout videoTab2;

  @NonNull
  public final View videoTab2Line;

  @NonNull
  public final TextView videoTab2Tv;

  @NonNull
  public final LinearLayout vip;

  /**
   * The eighteen view arguments follow field-name order; several share the TextView type, so a
   * call in the wrong order still compiles and wires a field to the wrong view.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView copy, TextView minVipTitle, TextView minVipTitle1, ImageView mineHeader,
      TextView mineHeaderTologin, TextView mineUserid, TextView mineUsername, TextView mineVipStr,
      TextView mineVipTime, LinearLayout mineVipTimeLl, ImageView setting, LinearLayout videoTab1,
      View videoTab1Line, TextView videoTab1Tv, LinearLayout videoTab2, View videoTab2Line,
      TextView videoTab2Tv, LinearLayout vip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copy = copy;
    this.minVipTitle = minVipTitle;
    this.minVipTitle1 = minVipTitle1;
    this.mineHeader = mineHeader;
    this.mineHeaderTologin = mineHeaderTologin;
    this.mineUserid = mineUserid;
    this.mineUsername = mineUsername;
    this.mineVipStr = mineVipStr;
    this.mineVipTime = mineVipTime;
    this.mineVipTimeLl = mineVipTimeLl;
    this.setting = setting;
    this.videoTab1 = videoTab1;
    this.videoTab1Line = videoTab1Line;
    this.videoTab1Tv = videoTab1Tv;
    this.videoTab2 = videoTab2;
    this.videoTab2Line = videoTab2Line;
    this.videoTab2Tv = videoTab2Tv;
    this.vip = vip;
  }
}
