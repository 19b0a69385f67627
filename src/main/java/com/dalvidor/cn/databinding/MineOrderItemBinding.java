/*
 * Declares six public final views, three ImageViews, two TextViews and a RelativeLayout, assigned
 * once by the protected constructor of this abstract class.
 */
package com.dalvidor.cn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for mine_order_item.
 */
public abstract class MineOrderItemBinding extends NoVariableBinding {
  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView stateIv;

  @NonNull
  public final RelativeLayout stateRl;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView time;

  /**
   * The three ImageView parameters come first, in field order delete, menuIcon, stateIv; a
   * subclass that passes them in another order still compiles.
   */
  protected MineOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView delete, ImageView menuIcon, ImageView stateIv, RelativeLayout stateRl,
      TextView stateTv, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.menuIcon = menuIcon;
    this.stateIv = stateIv;
    this.stateRl = stateRl;
    this.stateTv = stateTv;
    this.time = time;
  }
}
