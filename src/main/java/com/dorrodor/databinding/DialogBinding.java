/*
 * Declares the fields of the shared dialog layout (two button containers, the title and two
 * separators) and static ways to get one: inflate builds R.layout.dialog through inflateInternal
 * with the default component, and bind wraps a view already inflated from it. No variables are
 * declared.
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
 * Binding for dialog: its views that the code reads.
 */
public abstract class DialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutButtonsContainer;

  @NonNull
  public final android.widget.LinearLayout layoutNegativeButtonsContainer;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewTitle;

  @NonNull
  public final android.view.View viewSeparator1;

  @NonNull
  public final android.view.View viewSeparator2;

  /**
   * Each argument is a view cast from the subclass's mapped slots 1 to 5, in this order.
   */
  protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout layoutButtonsContainer, android.widget.LinearLayout layoutNegativeButtonsContainer, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewTitle, android.view.View viewSeparator1, android.view.View viewSeparator2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutButtonsContainer = layoutButtonsContainer;
    this.layoutNegativeButtonsContainer = layoutNegativeButtonsContainer;
    this.textViewTitle = textViewTitle;
    this.viewSeparator1 = viewSeparator1;
    this.viewSeparator2 = viewSeparator2;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogBinding>inflateInternal(inflater, R.layout.dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent attached.
    return inflate(inflater, null, false);
  }

  public static DialogBinding bind(@NonNull View view) {
    // Expects a view inflated from R.layout.dialog, and the cast relies on that.
    return (DialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog);
  }
}
