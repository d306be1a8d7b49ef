/*
 * Exposes five views of the email layout as final fields: a progress bar, a remove button and
 * three SCTextViewNoLineSpacing text views. It binds no variables, so callers set view contents
 * directly through these fields. The static factories inflate or bind the layout with the default
 * binding component.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

/**
 * Binding for email: its views that the code reads.
 */
public abstract class EmailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.ImageButton removeButton;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewEmail;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewErrorMessage;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewOtk;

  /**
   * Views are assigned once; subclasses pass them in already found and cast.
   */
  protected EmailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar progressBar, android.widget.ImageButton removeButton, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewEmail, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewErrorMessage, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewOtk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.removeButton = removeButton;
    this.textViewEmail = textViewEmail;
    this.textViewErrorMessage = textViewErrorMessage;
    this.textViewOtk = textViewOtk;
  }

  @NonNull
  public static EmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EmailBinding>inflateInternal(inflater, R.layout.email, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static EmailBinding bind(@NonNull View view) {
    // The view must be the root inflated from the email layout.
    return (EmailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.email);
  }
}
