/*
 * Gives the feedback screen typed access to its two text inputs, its back image and its submit
 * text, all set once by the generated subclass.
 */
package com.dalvidor.cn.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for activity_feed_back.
 */
public abstract class ActivityFeedBackBinding extends NoVariableBinding {
  @NonNull
  public final EditText editContact;

  @NonNull
  public final EditText editTextContent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView txtSubmit;

  /**
   * Parameters arrive in slot order 1 to 4. The two EditTexts share a type, so swapping them
   * compiles but mixes up the inputs.
   */
  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editContact, EditText editTextContent, ImageView imgBack, TextView txtSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editContact = editContact;
    this.editTextContent = editTextContent;
    this.imgBack = imgBack;
    this.txtSubmit = txtSubmit;
  }
}
