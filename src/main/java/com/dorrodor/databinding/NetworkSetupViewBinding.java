/*
 * Declares the typed handle for the network_setup_view layout: the network info button and the
 * network mode spinner as public fields, and a slot for a NetworkSetupViewModel that the subclass
 * fills through setViewModel. The subclass writes the spinner's selection and listener from the
 * model, but writes nothing to the button. The static inflate methods inflate the layout with the
 * default component, and bind wraps a view already inflated from it. getViewModel returns the
 * model last set, or null before any is set.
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
 * Binding for network_setup_view: its views that the code reads and the variables that it sets.
 */
public abstract class NetworkSetupViewBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonNetworkInfo;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerNetworkMode;

  @Bindable
  protected com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel mViewModel;

  protected NetworkSetupViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonNetworkInfo, com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerNetworkMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNetworkInfo = buttonNetworkInfo;
    // Both fields are final and set once, from slots 4 and 5 of the subclass's mapped views.
    this.spinnerNetworkMode = spinnerNetworkMode;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel viewModel);

  @Nullable
  public com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NetworkSetupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<NetworkSetupViewBinding>inflateInternal(inflater, R.layout.network_setup_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NetworkSetupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NetworkSetupViewBinding bind(@NonNull View view) {
    // The layout id selects this layout's binding for the given view.
    return (NetworkSetupViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.network_setup_view);
  }
}
