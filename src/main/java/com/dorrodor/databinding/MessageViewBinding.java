/*
 * Gives typed access to the message_view layout, which declares no variables, through static
 * inflate and bind methods on ViewDataBinding.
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
 * Binding for message_view: its views that the code reads.
 */
public abstract class MessageViewBinding extends ViewDataBinding {
  protected MessageViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates with the default binding component; root is the parent only when attachToRoot is
    // true.
    return ViewDataBinding.<MessageViewBinding>inflateInternal(inflater, R.layout.message_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  public static MessageViewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from message_view with the default binding component.
    return (MessageViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.message_view);
  }
}
