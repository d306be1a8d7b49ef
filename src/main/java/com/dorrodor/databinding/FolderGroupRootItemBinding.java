/*
 * Gives typed access to the folder_group_root_item layout, which exposes no views or variables.
 * Its static helpers either inflate the layout or wrap an existing view, both through the
 * library's default binding component.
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
 * Binding for folder_group_root_item: its views that the code reads.
 */
public abstract class FolderGroupRootItemBinding extends ViewDataBinding {
  protected FolderGroupRootItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FolderGroupRootItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FolderGroupRootItemBinding>inflateInternal(inflater, R.layout.folder_group_root_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FolderGroupRootItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached and without parent layout parameters, so the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  public static FolderGroupRootItemBinding bind(@NonNull View view) {
    // The view passed in must be the root of a folder_group_root_item layout for the cast to hold.
    return (FolderGroupRootItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.folder_group_root_item);
  }
}
