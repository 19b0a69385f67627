/*
 * Declares three public final views of a layout, a LinearLayout, a RecyclerView and a TextView,
 * assigned once by the protected constructor.
 */
package com.dalvidor.cn.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_home_order.
 */
public abstract class FragmentHomeOrderBinding extends NoVariableBinding {
  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView toDell;

  /**
   * Arguments follow field order nodata, rv, toDell, which differs from their slot order in the
   * subclass.
   */
  protected FragmentHomeOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout nodata, RecyclerView rv, TextView toDell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nodata = nodata;
    this.rv = rv;
    this.toDell = toDell;
  }
}
