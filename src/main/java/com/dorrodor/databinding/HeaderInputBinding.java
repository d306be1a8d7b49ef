/*
 * Abstract binding for the header_input layout. It exposes the prefix container and its
 * auto-complete view, the edit text, the two password toggle images and the validation-rule
 * button. The inflate overloads resolve R.layout.header_input through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. Where no
 * component is given, both use the default component from DataBindingUtil. The subclass supplies
 * all six views through the protected constructor.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.CustomEditTextSelection;
import com.dorrodor.common.view.components.HeaderAndAutoCompleted;

public abstract class HeaderInputBinding extends ViewDataBinding {
  /**
   * The six view fields are final and non-null, and each is set only in the constructor.
   */
  @NonNull
  public final HeaderAndAutoCompleted autoCompletePrefix;

  @NonNull
  public final LinearLayout containerPrefix;

  @NonNull
  public final CustomEditTextSelection editText;

  @NonNull
  public final ImageView hidePsw;

  @NonNull
  public final ImageView showPsw;

  @NonNull
  public final ImageButton validationRuleEditText;

  protected HeaderInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderAndAutoCompleted autoCompletePrefix, LinearLayout containerPrefix,
      CustomEditTextSelection editText, ImageView hidePsw, ImageView showPsw,
      ImageButton validationRuleEditText) {
    // The count of observed objects goes to the base class before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompletePrefix = autoCompletePrefix;
    this.containerPrefix = containerPrefix;
    this.editText = editText;
    this.hidePsw = hidePsw;
    this.showPsw = showPsw;
    this.validationRuleEditText = validationRuleEditText;
  }

  @NonNull
  public static HeaderInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root immediately; otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<HeaderInputBinding>inflateInternal(inflater, R.layout.header_input, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form that uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is unattached and the caller must place it.
    return ViewDataBinding.<HeaderInputBinding>inflateInternal(inflater, R.layout.header_input, null, false, component);
  }

  public static HeaderInputBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of a header_input layout.
    return (HeaderInputBinding)bind(component, view, R.layout.header_input);
  }
}
