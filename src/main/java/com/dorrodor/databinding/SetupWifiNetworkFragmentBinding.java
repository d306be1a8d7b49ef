/*
 * Holds typed references to the views of setup_wifi_network_fragment, plus the
 * NetworkSetupViewModel variable that its expressions read. Callers get an instance from inflate,
 * which creates the views, or from bind, which wraps views that already exist. Both pass the
 * layout id to the data binding library and cast the result. A concrete subclass fills the final
 * view fields through the constructor and implements setViewModel, which writes mViewModel so that
 * getViewModel can return it.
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
 * Binding for setup_wifi_network_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class SetupWifiNetworkFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, in the order the subclass
   * passes them. The non-null marking means every one of these views is expected to be in the
   * layout.
   */
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView editTextPassword;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView editTextSsid;

  @NonNull
  public final android.widget.LinearLayout layoutPassword;

  @NonNull
  public final android.widget.LinearLayout layoutSsid;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewMessagePassword;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewScanWifis;

  /**
   * Stays null until setViewModel is called. Only the subclass writes it; getViewModel reads it.
   */
  @Bindable
  protected com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel mViewModel;

  /**
   * The local field count sizes the base class's table of observed objects. The subclass passes 1,
   * which reserves slot 0 for the view model.
   */
  protected SetupWifiNetworkFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndEditTextView editTextPassword, com.dorrodor.common.view.components.HeaderAndEditTextView editTextSsid, android.widget.LinearLayout layoutPassword, android.widget.LinearLayout layoutSsid, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewMessagePassword, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewScanWifis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextPassword = editTextPassword;
    this.editTextSsid = editTextSsid;
    this.layoutPassword = layoutPassword;
    this.layoutSsid = layoutSsid;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewMessagePassword = textViewMessagePassword;
    this.textViewScanWifis = textViewScanWifis;
  }

  /**
   * Implementations store the view model and queue a rebind so the layout's expressions pick up
   * the new value.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel viewModel);

  @Nullable
  public com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated root is added to root; otherwise a non-null root only
   * supplies layout parameters.
   */
  @NonNull
  public static SetupWifiNetworkFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SetupWifiNetworkFragmentBinding>inflateInternal(inflater, R.layout.setup_wifi_network_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root is not attached and the caller must add
   * it to a hierarchy.
   */
  @NonNull
  public static SetupWifiNetworkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps an already inflated view instead of creating one; the cast relies on the view coming
   * from this layout.
   */
  public static SetupWifiNetworkFragmentBinding bind(@NonNull View view) {
    return (SetupWifiNetworkFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.setup_wifi_network_fragment);
  }
}
