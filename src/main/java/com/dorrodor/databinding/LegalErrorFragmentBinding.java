/*
 * Declares the typed binding for legal_error_fragment, exposing one view, textViewLegalError.
 * There are no variables, so the class only carries that reference after the subclass supplies it.
 * The inflate overloads and bind create or attach the layout through inflateInternal or bind,
 * using the default binding component and this layout id.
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
 * Binding for legal_error_fragment: its views that the code reads.
 */
public abstract class LegalErrorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewLegalError;

  /**
   * The view arrives already cast from slot 1 of the mapped array and is kept in a final field.
   */
  protected LegalErrorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewLegalError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewLegalError = textViewLegalError;
  }

  @NonNull
  public static LegalErrorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LegalErrorFragmentBinding>inflateInternal(inflater, R.layout.legal_error_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LegalErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LegalErrorFragmentBinding bind(@NonNull View view) {
    return (LegalErrorFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.legal_error_fragment);
  }
}
