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
 * Binding for support_chat_message_sent_item: its views that the code reads.
 */
public abstract class SupportChatMessageSentItemBinding extends ViewDataBinding {
  protected SupportChatMessageSentItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SupportChatMessageSentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportChatMessageSentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SupportChatMessageSentItemBinding>inflateInternal(inflater, R.layout.support_chat_message_sent_item, root, attachToRoot, component);
  }

  @NonNull
  public static SupportChatMessageSentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportChatMessageSentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SupportChatMessageSentItemBinding>inflateInternal(inflater, R.layout.support_chat_message_sent_item, null, false, component);
  }

  public static SupportChatMessageSentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupportChatMessageSentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SupportChatMessageSentItemBinding)bind(component, view, R.layout.support_chat_message_sent_item);
  }
}
