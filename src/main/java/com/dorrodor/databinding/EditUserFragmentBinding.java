/*
 * Holds the EditUserViewModel variable for edit_user_fragment and exposes no views as fields.
 * Static inflate and bind create the binding from this layout id with the default binding
 * component. The subclass implements setViewModel.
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
 * Binding for edit_user_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class EditUserFragmentBinding extends ViewDataBinding {
  @Bindable
  protected com.dorrodor.settings.viewmodel.EditUserViewModel mViewModel;

  /**
   * Only the base constructor runs here, because there are no view fields to fill.
   */
  protected EditUserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dorrodor.settings.viewmodel.EditUserViewModel viewModel);

  @Nullable
  public com.dorrodor.settings.viewmodel.EditUserViewModel getViewModel() {
    // Returns null until setViewModel has stored a model.
    return mViewModel;
  }

  @NonNull
  public static EditUserFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditUserFragmentBinding>inflateInternal(inflater, R.layout.edit_user_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static EditUserFragmentBinding bind(@NonNull View view) {
    return (EditUserFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_user_fragment);
  }
}
