/*
 * Gives typed access to the message_item layout and holds its one MessageItemViewModel variable.
 * The static inflate and bind methods build or attach an instance through ViewDataBinding. A
 * concrete subclass supplies setViewModel and fills the views.
 */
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
 * Binding for message_item: its views that the code reads and the variables that it sets.
 */
public abstract class MessageItemBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected com.dorrodor.installer.messages.list.MessageItemViewModel mViewModel;

  protected MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.messages.list.MessageItemViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.messages.list.MessageItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates with the default binding component; attachToRoot decides whether the view is added
    // to root.
    return ViewDataBinding.<MessageItemBinding>inflateInternal(inflater, R.layout.message_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  public static MessageItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from message_item, using the default binding component.
    return (MessageItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.message_item);
  }
}
