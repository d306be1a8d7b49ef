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
 * Binding for access_point_command_rtx_button: its views that the code reads.
 */
public abstract class AccessPointCommandRtxButtonBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewTitle;

  protected AccessPointCommandRtxButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static AccessPointCommandRtxButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointCommandRtxButtonBinding>inflateInternal(inflater, R.layout.access_point_command_rtx_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointCommandRtxButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AccessPointCommandRtxButtonBinding bind(@NonNull View view) {
    return (AccessPointCommandRtxButtonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_command_rtx_button);
  }
}
