/*
 * Gives typed access to the home_assistant_header_list layout through static factories. Each
 * factory either inflates the layout or wraps an existing view, and all of them pass the default
 * DataBindingComponent.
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
 * Binding for home_assistant_header_list: its views that the code reads.
 */
public abstract class HomeAssistantHeaderListBinding extends ViewDataBinding {
  protected HomeAssistantHeaderListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeAssistantHeaderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<HomeAssistantHeaderListBinding>inflateInternal(inflater, R.layout.home_assistant_header_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeAssistantHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the new root is left unattached.
    return inflate(inflater, null, false);
  }

  public static HomeAssistantHeaderListBinding bind(@NonNull View view) {
    return (HomeAssistantHeaderListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_assistant_header_list);
  }
}
