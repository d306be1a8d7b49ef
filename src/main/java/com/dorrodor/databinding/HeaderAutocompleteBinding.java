/*
 * Gives typed access to six id-bearing views of the header_autocomplete layout, among them an edit
 * field, a progress bar, and a selected-item label with its close control. The layout declares no
 * variables, so a holder only reads these fields after creating the binding with inflate or bind.
 * Both routes use the default binding component and the header_autocomplete layout resource, and
 * bind casts the library's result to this type.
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
 * Binding for header_autocomplete: its views that the code reads.
 */
public abstract class HeaderAutocompleteBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.CustomEditTextSelection editText;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewSelectedItem;

  @NonNull
  public final android.view.View validationRule;

  @NonNull
  public final android.view.View viewCloseSelectedItem;

  @NonNull
  public final android.view.View viewSelectedItem;

  /**
   * The subclass passes the views in the same order as its id-to-slot table; swapping two
   * arguments of the same type, such as the three plain View parameters, would still compile but
   * would bind the wrong views.
   */
  protected HeaderAutocompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.CustomEditTextSelection editText, android.widget.ProgressBar progressBar, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewSelectedItem, android.view.View validationRule, android.view.View viewCloseSelectedItem, android.view.View viewSelectedItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.progressBar = progressBar;
    this.textViewSelectedItem = textViewSelectedItem;
    this.validationRule = validationRule;
    this.viewCloseSelectedItem = viewCloseSelectedItem;
    this.viewSelectedItem = viewSelectedItem;
  }

  @NonNull
  public static HeaderAutocompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<HeaderAutocompleteBinding>inflateInternal(inflater, R.layout.header_autocomplete, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  public static HeaderAutocompleteBinding bind(@NonNull View view) {
    return (HeaderAutocompleteBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.header_autocomplete);
  }
}
