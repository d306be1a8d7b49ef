/*
 * Declares the typed binding for interventions_history_item, which holds a nullable view model in
 * mViewModel and offers static factories to inflate or attach the layout. Both inflate overloads
 * end in inflateInternal with this layout id and the default binding component. bind wraps a view
 * tree that was already inflated from the same layout. setViewModel is left to a subclass, while
 * getViewModel only returns the stored field.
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
 * Binding for interventions_history_item: its views that the code reads and the variables that it sets.
 */
public abstract class InterventionsHistoryItemBinding extends ViewDataBinding {
  @Bindable
  protected com.dorrodor.intervention.viewmodel.InterventionHistoryItemViewModel mViewModel;

  protected InterventionsHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dorrodor.intervention.viewmodel.InterventionHistoryItemViewModel viewModel);

  @Nullable
  public com.dorrodor.intervention.viewmodel.InterventionHistoryItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InterventionsHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<InterventionsHistoryItemBinding>inflateInternal(inflater, R.layout.interventions_history_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InterventionsHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the view is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  public static InterventionsHistoryItemBinding bind(@NonNull View view) {
    return (InterventionsHistoryItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.interventions_history_item);
  }
}
