/*
 * Abstract binding for support_chat_fragment that exposes the message list, the send button and
 * the message text field read by the code, and holds the bound chat view model. The subclass
 * supplies setViewModel and the rebinding, and instances come from inflate or bind.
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
 * Binding for support_chat_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class SupportChatFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton sendMessageButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText textMessageToSend;

  /**
   * Assigned only through the subclass's setViewModel; getViewModel returns it as is, so it is
   * null before any model is set.
   */
  @Bindable
  protected com.dorrodor.support.chat.SupportChatViewModel mViewModel;

  /**
   * The three views arrive already cast from the subclass's bindings array and are kept as final
   * public fields.
   */
  protected SupportChatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.dorrodor.common.view.components.RaisedButton sendMessageButton, androidx.appcompat.widget.AppCompatEditText textMessageToSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.sendMessageButton = sendMessageButton;
    this.textMessageToSend = textMessageToSend;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.support.chat.SupportChatViewModel viewModel);

  @Nullable
  public com.dorrodor.support.chat.SupportChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SupportChatFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SupportChatFragmentBinding>inflateInternal(inflater, R.layout.support_chat_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and false, so the returned root is not attached anywhere.
   */
  @NonNull
  public static SupportChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Finds or creates the binding for a view inflated from support_chat_fragment, using the default
   * binding component.
   */
  public static SupportChatFragmentBinding bind(@NonNull View view) {
    return (SupportChatFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.support_chat_fragment);
  }
}
