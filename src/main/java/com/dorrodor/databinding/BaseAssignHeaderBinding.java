/*
 * Declares the typed handles for the base_assign_header layout: one legend view and one bindable
 * counters view model, with static inflate and bind entry points. The concrete subclass implements
 * setViewModel, and getViewModel returns the value that setter stored.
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
 * Binding for base_assign_header: its views that the code reads and the variables that it sets.
 */
public abstract class BaseAssignHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View viewLegend;

  @Bindable
  protected com.dorrodor.installer.automationsystems.listview.common.CountersViewModel mViewModel;

  /**
   * The legend view comes from the subclass's slot array; it is stored once and never reassigned.
   */
  protected BaseAssignHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View viewLegend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewLegend = viewLegend;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.automationsystems.listview.common.CountersViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.automationsystems.listview.common.CountersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BaseAssignHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Chooses the concrete binding from the layout id and uses the default component.
    return ViewDataBinding.<BaseAssignHeaderBinding>inflateInternal(inflater, R.layout.base_assign_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseAssignHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is returned with no parent and is not attached.
    return inflate(inflater, null, false);
  }

  public static BaseAssignHeaderBinding bind(@NonNull View view) {
    // The view must be the root of base_assign_header, or the lookup and cast fail.
    return (BaseAssignHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.base_assign_header);
  }
}
