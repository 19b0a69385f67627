package com.dalvidor.cn.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvidor.cn.R;
import com.dalvidor.cn.view.RadiusImageView;

/**
 * Binding for activity_dell, exposing 23 views as non-null final fields.
 */
public abstract class ActivityDellBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout delPicChange;

  @NonNull
  public final TextView delPicChangeOld;

  @NonNull
  public final TextView delPicChangeYear;

  @NonNull
  public final LinearLayout delSuccess;

  @NonNull
  public final LinearLayout delSuccessSave;

  @NonNull
  public final TextView delSuccessShare;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final RelativeLayout fragmentPictureContrast2BottomDrag;

  @NonNull
  public final RelativeLayout fragmentPictureContrast2Layout;

  /**
   * Typed as RadiusImageView, like fragmentPictureContrast2ResultPath, so callers use that class
   * directly without casting.
   */
  @NonNull
  public final RadiusImageView fragmentPictureContrast2Path;

  @NonNull
  public final LinearLayout fragmentPictureContrast2PathLayout;

  @NonNull
  public final RadiusImageView fragmentPictureContrast2ResultPath;

  @NonNull
  public final LinearLayout fragmentPictureContrast2ResultPathLayout;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView loadingDesc;

  @NonNull
  public final ImageView loadingIm;

  @NonNull
  public final LinearLayout loadingLl;

  @NonNull
  public final TextView loadingPrice;

  @NonNull
  public final TextView loadingPriceTv;

  @NonNull
  public final TextView oldDelDesc;

  /**
   * A SurfaceView draws on its own surface, outside the normal drawing of the views around it.
   */
  @NonNull
  public final SurfaceView surfaceview;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toDell;

  /**
   * Parameters follow the field declaration order, which is alphabetical by name. Many share a
   * type (nine TextViews, six LinearLayouts), so passing two in swapped order still compiles but
   * binds the wrong views.
   */
  protected ActivityDellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout delPicChange, TextView delPicChangeOld, TextView delPicChangeYear,
      LinearLayout delSuccess, LinearLayout delSuccessSave, TextView delSuccessShare, ImageView finish,
      RelativeLayout fragmentPictureContrast2BottomDrag, RelativeLayout fragmentPictureContrast2Layout,
      RadiusImageView fragmentPictureContrast2Path, LinearLayout fragmentPictureContrast2PathLayout,
      RadiusImageView fragmentPictureContrast2ResultPath,
      LinearLayout fragmentPictureContrast2ResultPathLayout, ImageView iv, TextView loadingDesc,
      ImageView loadingIm, LinearLayout loadingLl, TextView loadingPrice, TextView loadingPriceTv,
      TextView oldDelDesc, SurfaceView surfaceview, TextView title, TextView toDell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delPicChange = delPicChange;
    this.delPicChangeOld = delPicChangeOld;
    this.delPicChangeYear = delPicChangeYear;
    this.delSuccess = delSuccess;
    this.delSuccessSave = delSuccessSave;
    this.delSuccessShare = delSuccessShare;
    this.finish = finish;
    this.fragmentPictureContrast2BottomDrag = fragmentPictureContrast2BottomDrag;
    this.fragmentPictureContrast2Layout = fragmentPictureContrast2Layout;
    this.fragmentPictureContrast2Path = fragmentPictureContrast2Path;
    this.fragmentPictureContrast2PathLayout = fragmentPictureContrast2PathLayout;
    this.fragmentPictureContrast2ResultPath = fragmentPictureContrast2ResultPath;
    this.fragmentPictureContrast2ResultPathLayout = fragmentPictureContrast2ResultPathLayout;
    this.iv = iv;
    this.loadingDesc = loadingDesc;
    this.loadingIm = loadingIm;
    this.loadingLl = loadingLl;
    this.loadingPrice = loadingPrice;
    this.loadingPriceTv = loadingPriceTv;
    this.oldDelDesc = oldDelDesc;
    this.surfaceview = surfaceview;
    this.title = title;
    this.toDell = toDell;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated view is added to root.
   */
  @NonNull
  public static ActivityDellBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityDellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDellBinding>inflateInternal(inflater, R.layout.activity_dell, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so layout_* attributes on the XML root are ignored until the view
   * is added somewhere.
   */
  @NonNull
  public static ActivityDellBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityDellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as the overload that takes a root, so every inflate path builds the same view
    // tree.
    return ViewDataBinding.<ActivityDellBinding>inflateInternal(inflater, R.layout.activity_dell, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_dell, using the default component.
   */
  public static ActivityDellBinding bind(@NonNull View view) {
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
  public static ActivityDellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_dell.
    return (ActivityDellBinding)bind(component, view, R.layout.activity_dell);
  }
}
