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
 * Binding for edit_item_site_fragment: its views that the code reads.
 */
public abstract class EditItemSiteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteAddress;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteClient;

  protected EditItemSiteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteAddress, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteClient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteAddress = autoCompleteAddress;
    this.autoCompleteClient = autoCompleteClient;
  }

  @NonNull
  public static EditItemSiteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditItemSiteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditItemSiteFragmentBinding>inflateInternal(inflater, R.layout.edit_item_site_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EditItemSiteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditItemSiteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EditItemSiteFragmentBinding>inflateInternal(inflater, R.layout.edit_item_site_fragment, null, false, component);
  }

  public static EditItemSiteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditItemSiteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditItemSiteFragmentBinding)bind(component, view, R.layout.edit_item_site_fragment);
  }
}
