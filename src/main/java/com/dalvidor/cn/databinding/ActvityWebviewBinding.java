/*
 * Exposes the web screen's back image, title text and WebView, all set once by the generated
 * subclass.
 */
package com.dalvidor.cn.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for actvity_webview.
 */
public abstract class ActvityWebviewBinding extends NoVariableBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final WebView webView;

  /**
   * Argument order must stay imgBack, txtTitle, webView to match slots 1 to 3.
   */
  protected ActvityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, TextView txtTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.txtTitle = txtTitle;
    this.webView = webView;
  }
}
