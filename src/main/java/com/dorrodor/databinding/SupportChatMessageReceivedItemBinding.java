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
 * Binding for support_chat_message_received_item: its views that the code reads.
 */
public abstract class SupportChatMessageReceivedItemBinding extends ViewDataBinding {
  protected SupportChatMessageReceivedItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SupportChatMessageReceivedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportChatMessageReceivedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SupportChatMessageReceivedItemBinding>inflateInternal(inflater, R.layout.support_chat_message_received_item, root, attachToRoot, component);
  }

  @NonNull
  public static SupportChatMessageReceivedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportChatMessageReceivedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SupportChatMessageReceivedItemBinding>inflateInternal(inflater, R.layout.support_chat_message_received_item, null, false, component);
  }

  public static SupportChatMessageReceivedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupportChatMessageReceivedItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SupportChatMessageReceivedItemBinding)bind(component, view, R.layout.support_chat_message_received_item);
  }
}
