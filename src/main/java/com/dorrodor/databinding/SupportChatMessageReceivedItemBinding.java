/*
 * Abstract binding for support_chat_message_received_item that exposes only the date and message
 * text views. It declares no variables, so callers fill the two views directly after inflate or
 * bind.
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
 * Binding for support_chat_message_received_item: its views that the code reads.
 */
public abstract class SupportChatMessageReceivedItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textDate;

  @NonNull
  public final android.widget.TextView textMessage;

  /**
   * The two text views come already cast from the subclass's bindings array and are stored as
   * final fields.
   */
  protected SupportChatMessageReceivedItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textDate, android.widget.TextView textMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDate = textDate;
    this.textMessage = textMessage;
  }

  @NonNull
  public static SupportChatMessageReceivedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SupportChatMessageReceivedItemBinding>inflateInternal(inflater, R.layout.support_chat_message_received_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with a null parent and attachToRoot false, returning a detached root.
   */
  @NonNull
  public static SupportChatMessageReceivedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches to a view already inflated from support_chat_message_received_item through the
   * default binding component.
   */
  public static SupportChatMessageReceivedItemBinding bind(@NonNull View view) {
    return (SupportChatMessageReceivedItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.support_chat_message_received_item);
  }
}
