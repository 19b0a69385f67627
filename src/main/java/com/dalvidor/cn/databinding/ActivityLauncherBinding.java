/*
 * Exposes the launcher screen's nextpage text and VideoView, both assigned once from the subclass
 * constructor in slot order.
 */
package com.dalvidor.cn.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;

/**
 * Binding for activity_launcher.
 */
public abstract class ActivityLauncherBinding extends NoVariableBinding {
  @NonNull
  public final TextView nextpage;

  @NonNull
  public final VideoView surfaceview;

  /**
   * Argument order must stay nextpage then surfaceview, matching slots 1 and 2.
   */
  protected ActivityLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nextpage, VideoView surfaceview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextpage = nextpage;
    this.surfaceview = surfaceview;
  }
}
