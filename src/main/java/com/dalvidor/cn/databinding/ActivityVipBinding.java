/*
 * Exposes the VIP screen's button and check texts, its RadioGroup and two RecyclerViews, all set
 * once by the generated subclass.
 */
package com.dalvidor.cn.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for activity_vip.
 */
public abstract class ActivityVipBinding extends NoVariableBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final TextView check;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView vipList;

  @NonNull
  public final RecyclerView vipQuanyi;

  /**
   * Parameters follow slots 1 to 5. vipList and vipQuanyi share a type, so swapping them compiles
   * and runs but binds the wrong list.
   */
  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button, TextView check, RadioGroup radioGroup, RecyclerView vipList,
      RecyclerView vipQuanyi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.check = check;
    this.radioGroup = radioGroup;
    this.vipList = vipList;
    this.vipQuanyi = vipQuanyi;
  }
}
