/*
 * Gives code a typed handle on the client_card_header layout. The inflate overloads build the view
 * tree and its binding together, and bind attaches a binding to a view that was already inflated
 * from that layout. No variables or views are exposed, so the class adds nothing beyond
 * construction.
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
 * Binding for client_card_header: its views that the code reads.
 */
public abstract class ClientCardHeaderBinding extends ViewDataBinding {
  protected ClientCardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ClientCardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ClientCardHeaderBinding>inflateInternal(inflater, R.layout.client_card_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClientCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root view is not added to any view group and the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  public static ClientCardHeaderBinding bind(@NonNull View view) {
    return (ClientCardHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.client_card_header);
  }
}
