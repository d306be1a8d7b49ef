/*
 * Declares the typed binding for list_dialog, exposing its RecyclerView as listView. It has no
 * variables. The inflate overloads and bind use this layout id with the default binding component.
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
 * Binding for list_dialog: its views that the code reads.
 */
public abstract class ListDialogBinding extends ViewDataBinding {
  /**
   * The RecyclerView that the subclass reads from mapped slot 1, stored once and never reassigned.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listView;

  protected ListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  @NonNull
  public static ListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ListDialogBinding>inflateInternal(inflater, R.layout.list_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListDialogBinding bind(@NonNull View view) {
    return (ListDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_dialog);
  }
}
