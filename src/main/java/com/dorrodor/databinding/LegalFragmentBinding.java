/*
 * Declares the typed binding for legal_fragment, exposing one LinearLayout, contentLoader. There
 * are no bindable variables. The static inflate overloads and bind create or wrap the layout using
 * its id and the default binding component.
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
 * Binding for legal_fragment: its views that the code reads.
 */
public abstract class LegalFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout contentLoader;

  /**
   * contentLoader is the view that the subclass takes from mapped slot 1, and it is fixed for the
   * life of the binding.
   */
  protected LegalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout contentLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLoader = contentLoader;
  }

  @NonNull
  public static LegalFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LegalFragmentBinding>inflateInternal(inflater, R.layout.legal_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LegalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LegalFragmentBinding bind(@NonNull View view) {
    return (LegalFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.legal_fragment);
  }
}
