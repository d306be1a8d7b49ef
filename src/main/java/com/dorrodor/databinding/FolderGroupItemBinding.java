/*
 * Wraps the folder_group_item layout in a binding that has no view fields and no variables. It is
 * built by inflating the layout or by binding a view already inflated from it, always through the
 * default binding component.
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
 * Binding for folder_group_item: its views that the code reads.
 */
public abstract class FolderGroupItemBinding extends ViewDataBinding {
  protected FolderGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FolderGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Builds the binding while inflating folder_group_item; attachToRoot decides whether root
    // becomes the parent or only supplies layout parameters.
    return ViewDataBinding.<FolderGroupItemBinding>inflateInternal(inflater, R.layout.folder_group_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FolderGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view stays unattached.
    return inflate(inflater, null, false);
  }

  public static FolderGroupItemBinding bind(@NonNull View view) {
    // The cast relies on the view having come from folder_group_item.
    return (FolderGroupItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.folder_group_item);
  }
}
