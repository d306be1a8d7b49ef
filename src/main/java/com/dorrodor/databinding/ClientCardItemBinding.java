package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

/**
 * Binding for client_card_item: its views that the code reads and the variables that it sets.
 */
public abstract class ClientCardItemBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewType;

  @Bindable
  protected com.dorrodor.installer.automationsystems.listmodel.client.ClientCardViewModel mViewModel;

  protected ClientCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewType = textViewType;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.automationsystems.listmodel.client.ClientCardViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.automationsystems.listmodel.client.ClientCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ClientCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClientCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClientCardItemBinding>inflateInternal(inflater, R.layout.client_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static ClientCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClientCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ClientCardItemBinding>inflateInternal(inflater, R.layout.client_card_item, null, false, component);
  }

  public static ClientCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClientCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ClientCardItemBinding)bind(component, view, R.layout.client_card_item);
  }
}
