package com.dalvidor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvidor.cn.R;

/**
 * Binding for activity_about_us, exposing its four views as non-null final fields.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView txtBanQuan;

  @NonNull
  public final TextView txtBeiAn;

  @NonNull
  public final TextView txtVersion;

  /**
   * Views arrive in field declaration order; a subclass must pass them in exactly that order.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, TextView txtBanQuan, TextView txtBeiAn, TextView txtVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.txtBanQuan = txtBanQuan;
    this.txtBeiAn = txtBeiAn;
    this.txtVersion = txtVersion;
  }

  /**
   * Uses the default binding component; with attachToRoot true the view is added to root.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and
   * is used by the DataBinding Library to provide the DataBindingComponent.
   *
   * <p>
   * <b>This method is deprecated. This is an internal API, not a part of the DataBinding API, and meant
   * only for use by generated code.</b>
   */
  @Deprecated
  @NonNull
  @UiThread
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so layout_* attributes on the XML root are not applied.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and
   * is used by the DataBinding Library to provide the DataBindingComponent.
   *
   * <p>
   * <b>This method is deprecated. This is an internal API, not a part of the DataBinding API, and meant
   * only for use by generated code.</b>
   */
  @Deprecated
  @NonNull
  @UiThread
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_about_us; a view from another layout does not fit
   * this binding.
   */
  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and
   * is used by the DataBinding Library to provide the DataBindingComponent.
   *
   * <p>
   * <b>This method is deprecated. This is an internal API, not a part of the DataBinding API, and meant
   * only for use by generated code.</b>
   */
  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes bind returned a binding for activity_about_us.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
