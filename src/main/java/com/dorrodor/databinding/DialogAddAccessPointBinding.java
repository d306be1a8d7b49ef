/*
 * Declares the two button fields of the add-access-point dialog and static ways to get one:
 * inflate builds the layout through inflateInternal with the default component, and bind wraps a
 * view already inflated from dialog_add_access_point. No variables are declared.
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
 * Binding for dialog_add_access_point: its views that the code reads.
 */
public abstract class DialogAddAccessPointBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonAddNonSmart;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonAddSmart;

  /**
   * The subclass passes in the two buttons it pulled from the mapped view slots 1 and 2.
   */
  protected DialogAddAccessPointBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonAddNonSmart, com.dorrodor.common.view.components.RaisedButton buttonAddSmart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddNonSmart = buttonAddNonSmart;
    this.buttonAddSmart = buttonAddSmart;
  }

  @NonNull
  public static DialogAddAccessPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogAddAccessPointBinding>inflateInternal(inflater, R.layout.dialog_add_access_point, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAddAccessPointBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back unattached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  public static DialogAddAccessPointBinding bind(@NonNull View view) {
    // The cast holds only when the view was inflated from dialog_add_access_point.
    return (DialogAddAccessPointBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_add_access_point);
  }
}
