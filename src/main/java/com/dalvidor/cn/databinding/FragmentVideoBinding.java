/*
 * Declares seven public final views, a title TextView and two groups named videoTab1 and
 * videoTab2, each a LinearLayout with a TextView and a plain View line, set once by the protected
 * constructor.
 */
package com.dalvidor.cn.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for fragment_video.
 */
public abstract class FragmentVideoBinding extends NoVariableBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout videoTab1;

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

  /**
   * Arguments keep field order: title, then the first group's layout, line and text, then the
   * second group's; subclasses must match it.
   */
  protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, LinearLayout videoTab1, View videoTab1Line, TextView videoTab1Tv,
      LinearLayout videoTab2, View videoTab2Line, TextView videoTab2Tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.videoTab1 = videoTab1;
    this.videoTab1Line = videoTab1Line;
    this.videoTab1Tv = videoTab1Tv;
    this.videoTab2 = videoTab2;
    this.videoTab2Line = videoTab2Line;
    this.videoTab2Tv = videoTab2Tv;
  }
}
