/*
 * Abstract binding for support_chat_message_sent_item exposing the date and message text views the
 * code writes to. No variables are declared, so text is set on the views directly.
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
 * Binding for support_chat_message_sent_item: its views that the code reads.
 */
public abstract class SupportChatMessageSentItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textDate;

  @NonNull
  public final android.widget.TextView textMessage;

  /**
   * Both views are passed in by the subclass after it casts entries 1 and 2 of its bindings array.
   */
  protected SupportChatMessageSentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textDate, android.widget.TextView textMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDate = textDate;
    this.textMessage = textMessage;
  }

  @NonNull
  public static SupportChatMessageSentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SupportChatMessageSentItemBinding>inflateInternal(inflater, R.layout.support_chat_message_sent_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and false, so the inflated root stays detached.
   */
  @NonNull
  public static SupportChatMessageSentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding for a view inflated from support_chat_message_sent_item, via the default
   * binding component.
   */
  public static SupportChatMessageSentItemBinding bind(@NonNull View view) {
    return (SupportChatMessageSentItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.support_chat_message_sent_item);
  }
}
