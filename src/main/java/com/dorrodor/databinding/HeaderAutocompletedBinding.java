/*
 * Gives typed access to seven id-bearing views of the header_autocompleted layout, including a GPS
 * button, a selected-item card and its label, and markers for a new item and a drop-down arrow.
 * The layout has no variables, so a holder only reads these fields after creating the binding.
 * inflate inflates the layout resource and bind attaches to an existing view; both use the default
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
 * Binding for header_autocompleted: its views that the code reads.
 */
public abstract class HeaderAutocompletedBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonGps;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewSelectedItem;

  @NonNull
  public final android.view.View validationRule;

  @NonNull
  public final android.widget.ImageView viewArrowDown;

  @NonNull
  public final android.view.View viewCloseSelectedItem;

  @NonNull
  public final android.view.View viewIsNew;

  /**
   * Typed here as CardView, unlike the plain View of the same name in HeaderAutocompleteBinding,
   * so code shared between the two headers cannot assume one type for this field.
   */
  @NonNull
  public final androidx.cardview.widget.CardView viewSelectedItem;

  /**
   * Views arrive in the subclass's slot order; the three plain View parameters have the same type,
   * so swapping them would compile but attach the wrong views.
   */
  protected HeaderAutocompletedBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonGps, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewSelectedItem, android.view.View validationRule, android.widget.ImageView viewArrowDown, android.view.View viewCloseSelectedItem, android.view.View viewIsNew, androidx.cardview.widget.CardView viewSelectedItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGps = buttonGps;
    this.textViewSelectedItem = textViewSelectedItem;
    this.validationRule = validationRule;
    this.viewArrowDown = viewArrowDown;
    this.viewCloseSelectedItem = viewCloseSelectedItem;
    this.viewIsNew = viewIsNew;
    this.viewSelectedItem = viewSelectedItem;
  }

  @NonNull
  public static HeaderAutocompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<HeaderAutocompletedBinding>inflateInternal(inflater, R.layout.header_autocompleted, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderAutocompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root where it is
    // needed.
    return inflate(inflater, null, false);
  }

  public static HeaderAutocompletedBinding bind(@NonNull View view) {
    return (HeaderAutocompletedBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.header_autocompleted);
  }
}
