/*
 * Declares twelve public final view references, among them a VideoView, two RadiusImageView views
 * and three RelativeLayouts, each set once by the protected constructor. The class is abstract, so
 * a subclass must look the views up and pass them in the constructor's parameter order, which
 * follows field names rather than layout order.
 */
package com.dalvidor.cn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import com.dalvidor.cn.view.RadiusImageView;

/**
 * Binding for fragment_video_item_pic.
 */
public abstract class FragmentVideoItemPicBinding extends NoVariableBinding {
  @NonNull
  public final RelativeLayout fragmentPictureContrast2BottomDrag;

  @NonNull
  public final RelativeLayout fragmentPictureContrast2Layout;

  /**
   * RadiusImageView is a class of this app, so renaming or moving it must be mirrored in this
   * field, the constructor and the subclass cast.
   */
  @NonNull
  public final RadiusImageView fragmentPictureContrast2Path;

  @NonNull
  public final LinearLayout fragmentPictureContrast2PathLayout;

  @NonNull
  public final RadiusImageView fragmentPictureContrast2ResultPath;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final LinearLayout pic;

  @NonNull
  public final ImageView play;

  @NonNull
  public final VideoView surfaceview;

  @NonNull
  public final RelativeLayout surfaceviewRl;

  @NonNull
  public final TextView toDell;

  @NonNull
  public final TextView toDellPic;

  /**
   * The two RadiusImageView parameters are third and fifth; passing them swapped compiles, since
   * they share a type, but binds each field to the other view.
   */
  protected FragmentVideoItemPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout fragmentPictureContrast2BottomDrag,
      RelativeLayout fragmentPictureContrast2Layout, RadiusImageView fragmentPictureContrast2Path,
      LinearLayout fragmentPictureContrast2PathLayout,
      RadiusImageView fragmentPictureContrast2ResultPath, ImageView menuIcon, LinearLayout pic,
      ImageView play, VideoView surfaceview, RelativeLayout surfaceviewRl, TextView toDell,
      TextView toDellPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentPictureContrast2BottomDrag = fragmentPictureContrast2BottomDrag;
    this.fragmentPictureContrast2Layout = fragmentPictureContrast2Layout;
    this.fragmentPictureContrast2Path = fragmentPictureContrast2Path;
    this.fragmentPictureContrast2PathLayout = fragmentPictureContrast2PathLayout;
    this.fragmentPictureContrast2ResultPath = fragmentPictureContrast2ResultPath;
    this.menuIcon = menuIcon;
    this.pic = pic;
    this.play = play;
    this.surfaceview = surfaceview;
    this.surfaceviewRl = surfaceviewRl;
    this.toDell = toDell;
    this.toDellPic = toDellPic;
  }
}
