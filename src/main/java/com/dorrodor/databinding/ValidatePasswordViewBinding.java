/*
 * Binding base for validate_password_view with no bindable variables. It only exposes the
 * leaked-password container, the progress bar and the leaked-password text view as public final
 * fields, and offers inflate and bind to get an instance for this layout.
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
 * Binding for validate_password_view: its views that the code reads.
 */
public abstract class ValidatePasswordViewBinding extends ViewDataBinding {
  /**
   * Handed in by the subclass from the id-mapped views. The binding never changes these three
   * views, so showing, hiding or filling them is up to the caller.
   */
  @NonNull
  public final android.widget.LinearLayout leakedPasswordContainer;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewLeakedPassword;

  protected ValidatePasswordViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout leakedPasswordContainer, android.widget.ProgressBar progressBar, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewLeakedPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leakedPasswordContainer = leakedPasswordContainer;
    this.progressBar = progressBar;
    this.textViewLeakedPassword = textViewLeakedPassword;
  }

  @NonNull
  public static ValidatePasswordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ValidatePasswordViewBinding>inflateInternal(inflater, R.layout.validate_password_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ValidatePasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from validate_password_view, using the default binding
   * component.
   */
  public static ValidatePasswordViewBinding bind(@NonNull View view) {
    return (ValidatePasswordViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.validate_password_view);
  }
}
