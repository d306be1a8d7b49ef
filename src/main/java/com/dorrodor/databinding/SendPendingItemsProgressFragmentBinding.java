/*
 * Holds the one view of send_pending_items_progress_fragment that callers use, an
 * SCTextViewNoLineSpacing label. The static inflate and bind methods get an instance from the data
 * binding runtime, using its default component.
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
 * Binding for send_pending_items_progress_fragment: its views that the code reads.
 */
public abstract class SendPendingItemsProgressFragmentBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the binding never writes to this label, so callers set its text
   * themselves.
   */
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing sendProgressLabel;

  protected SendPendingItemsProgressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing sendProgressLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendProgressLabel = sendProgressLabel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the result is not added to
   * it.
   */
  @NonNull
  public static SendPendingItemsProgressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SendPendingItemsProgressFragmentBinding>inflateInternal(inflater, R.layout.send_pending_items_progress_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static SendPendingItemsProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view must be this layout's root, because the cast is unchecked.
   */
  public static SendPendingItemsProgressFragmentBinding bind(@NonNull View view) {
    return (SendPendingItemsProgressFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.send_pending_items_progress_fragment);
  }
}
