/*
 * Holds the typed views of the access_point_actuating_dialog layout and gives two ways to create
 * the binding. inflate builds the view tree from the layout id, while bind wraps a view that is
 * already inflated. Both go through DataBindingUtil's default component, and the concrete subclass
 * supplies the warning view.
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
 * Binding for access_point_actuating_dialog: its views that the code reads.
 */
public abstract class AccessPointActuatingDialogBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewWarning;

  /**
   * Stores the view found by the subclass. The local field count passed up is how many observables
   * the binding tracks.
   */
  protected AccessPointActuatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewWarning = textViewWarning;
  }

  @NonNull
  public static AccessPointActuatingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointActuatingDialogBinding>inflateInternal(inflater, R.layout.access_point_actuating_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointActuatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with attachToRoot false gives a detached tree, which the caller adds to a
    // container itself.
    return inflate(inflater, null, false);
  }

  public static AccessPointActuatingDialogBinding bind(@NonNull View view) {
    return (AccessPointActuatingDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_actuating_dialog);
  }
}
