/*
 * Abstract binding for switch_view_card that exposes an included header switch layout as its own
 * binding and holds the bound model item view model. The subclass wires the nested binding into
 * its rebinding, and instances come from inflate or bind.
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
 * Binding for switch_view_card: its views that the code reads and the variables that it sets.
 */
public abstract class SwitchViewCardBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view, so the included layout's own views and variables are reached
   * through this field.
   */
  @NonNull
  public final com.dorrodor.databinding.HeaderSwitchBinding switchView;

  @Bindable
  protected com.dorrodor.editmodel.ModelItemViewModel mViewModel;

  /**
   * The included binding is passed in by the subclass, which also registers it as a contained
   * binding of this one.
   */
  protected SwitchViewCardBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.databinding.HeaderSwitchBinding switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchView = switchView;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.editmodel.ModelItemViewModel viewModel);

  @Nullable
  public com.dorrodor.editmodel.ModelItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SwitchViewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SwitchViewCardBinding>inflateInternal(inflater, R.layout.switch_view_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SwitchViewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding for a view inflated from switch_view_card through the default binding
   * component.
   */
  public static SwitchViewCardBinding bind(@NonNull View view) {
    return (SwitchViewCardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.switch_view_card);
  }
}
