/*
 * Declares the handle for add_automation_system_fragment, which exposes a recycler view and a
 * swipe-refresh layout as final fields and holds an AddAutomationSystemViewModel. The subclass
 * stores the model in mViewModel through setViewModel, and the getter reads it back. The static
 * inflate and bind methods build the concrete binding through the default DataBindingComponent.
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
 * Binding for add_automation_system_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class AddAutomationSystemFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected com.dorrodor.accesspoint.viewmodel.AddAutomationSystemViewModel mViewModel;

  /**
   * _localFieldCount must cover every observable slot the subclass registers, and the
   * implementation passes 1 for the model.
   */
  protected AddAutomationSystemFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Implementations must also register the model for change tracking and request a rebind, not
   * just assign the field.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.accesspoint.viewmodel.AddAutomationSystemViewModel viewModel);

  @Nullable
  public com.dorrodor.accesspoint.viewmodel.AddAutomationSystemViewModel getViewModel() {
    // The value is null until setViewModel runs, and after it is given null.
    return mViewModel;
  }

  @NonNull
  public static AddAutomationSystemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AddAutomationSystemFragmentBinding>inflateInternal(inflater, R.layout.add_automation_system_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddAutomationSystemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout parameters are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  public static AddAutomationSystemFragmentBinding bind(@NonNull View view) {
    // The view must come from this layout, because the layout id selects the binding class.
    return (AddAutomationSystemFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.add_automation_system_fragment);
  }
}
