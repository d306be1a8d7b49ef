/*
 * Exposes the recycler view of the access_points_new_fragment layout and holds an
 * AccessPointsNewViewModel. inflate and bind both use the default data binding component. The
 * subclass supplies setViewModel, which fills the field that getViewModel reads.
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
 * Binding for access_points_new_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointsNewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Protected for the subclass setter; getViewModel returns null before the first setViewModel.
   */
  @Bindable
  protected com.dorrodor.accesspoint.viewmodel.AccessPointsNewViewModel mViewModel;

  /**
   * _localFieldCount is passed through to size the base class's observer slots.
   */
  protected AccessPointsNewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.accesspoint.viewmodel.AccessPointsNewViewModel viewModel);

  @Nullable
  public com.dorrodor.accesspoint.viewmodel.AccessPointsNewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointsNewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointsNewFragmentBinding>inflateInternal(inflater, R.layout.access_points_new_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointsNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view tree, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * Uses the same default component as inflate, so both ways of getting a binding share it.
   */
  public static AccessPointsNewFragmentBinding bind(@NonNull View view) {
    return (AccessPointsNewFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_points_new_fragment);
  }
}
