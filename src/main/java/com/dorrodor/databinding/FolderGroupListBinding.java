/*
 * Gives typed access to the folder_group_list layout: a list view field, a nullable view model
 * slot, and static helpers that inflate the layout or attach to an existing view and return this
 * binding. A subclass supplies the view model setter, and the getter returns the stored field.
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
 * Binding for folder_group_list: its views that the code reads and the variables that it sets.
 */
public abstract class FolderGroupListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Holds whatever setViewModel last stored, so getViewModel returns null until a view model is
   * set.
   */
  @Bindable
  protected com.dorrodor.document.view.FolderDocumentViewModel mViewModel;

  protected FolderGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.document.view.FolderDocumentViewModel viewModel);

  @Nullable
  public com.dorrodor.document.view.FolderDocumentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FolderGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FolderGroupListBinding>inflateInternal(inflater, R.layout.folder_group_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FolderGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static FolderGroupListBinding bind(@NonNull View view) {
    return (FolderGroupListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.folder_group_list);
  }
}
