/*
 * Gives typed access to the home_assistant_item layout through static factories. The two inflate
 * overloads build a new view tree, and bind wraps one that is already inflated; all of them use
 * the default DataBindingComponent.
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
 * Binding for home_assistant_item: its views that the code reads.
 */
public abstract class HomeAssistantItemBinding extends ViewDataBinding {
  protected HomeAssistantItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeAssistantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id fixes which layout is inflated. root may be null, and attachToRoot decides
    // whether the new view is added to it.
    return ViewDataBinding.<HomeAssistantItemBinding>inflateInternal(inflater, R.layout.home_assistant_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeAssistantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeAssistantItemBinding bind(@NonNull View view) {
    return (HomeAssistantItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_assistant_item);
  }
}
