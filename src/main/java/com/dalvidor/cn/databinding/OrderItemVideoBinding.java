/*
 * Holds the five views of the video order-item layout as final public fields, which the subclass
 * sets once through the constructor. It takes its binding body from NoVariableBinding.
 */
package com.dalvidor.cn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;

/**
 * Binding for order_item_video.
 */
public abstract class OrderItemVideoBinding extends NoVariableBinding {
  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView play;

  @NonNull
  public final VideoView videoview;

  /**
   * The view parameters come from the subclass in the order bg, ll, menuIcon, play, videoview,
   * which is not their slot order.
   */
  protected OrderItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bg, LinearLayout ll, ImageView menuIcon, ImageView play, VideoView videoview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.ll = ll;
    this.menuIcon = menuIcon;
    this.play = play;
    this.videoview = videoview;
  }
}
