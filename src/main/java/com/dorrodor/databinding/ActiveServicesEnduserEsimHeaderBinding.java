/*
 * Exposes the first spinner of the active_services_enduser_esim_header layout and holds an
 * EsimDeviceListViewModel. inflate and bind go through the default data binding component.
 * setViewModel is left to a subclass, which stores into mViewModel for getViewModel to return.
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
 * Binding for active_services_enduser_esim_header: its views that the code reads and the variables that it sets.
 */
public abstract class ActiveServicesEnduserEsimHeaderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner firstSpinner;

  /**
   * Protected so the subclass setter can write it; null until then.
   */
  @Bindable
  protected com.dorrodor.digitalservices.viewmodel.wallet.assignesimtoenduser.EsimDeviceListViewModel mViewModel;

  /**
   * _localFieldCount is passed on to size the base class's observer slots.
   */
  protected ActiveServicesEnduserEsimHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatSpinner firstSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSpinner = firstSpinner;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.wallet.assignesimtoenduser.EsimDeviceListViewModel viewModel);

  @Nullable
  public com.dorrodor.digitalservices.viewmodel.wallet.assignesimtoenduser.EsimDeviceListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActiveServicesEnduserEsimHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActiveServicesEnduserEsimHeaderBinding>inflateInternal(inflater, R.layout.active_services_enduser_esim_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActiveServicesEnduserEsimHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  /**
   * Uses the same default component as inflate.
   */
  public static ActiveServicesEnduserEsimHeaderBinding bind(@NonNull View view) {
    return (ActiveServicesEnduserEsimHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.active_services_enduser_esim_header);
  }
}
