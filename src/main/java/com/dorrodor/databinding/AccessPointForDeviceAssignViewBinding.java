/*
 * Gives typed access to the name text, the status view and the separator of the
 * access_point_for_device_assign_view layout, along with a bindable
 * AccessPointForDeviceAssignItemViewModel. Static factories create the binding by inflating that
 * layout or by wrapping an existing view. Overloads without a component use DataBindingUtil's
 * default component and delegate to the deprecated overloads, which call ViewDataBinding.
 * setViewModel is abstract, so a concrete subclass must store the view model and schedule the view
 * updates.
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
import com.dorrodor.common.view.components.AccessPointStatusView;
import com.dorrodor.common.view.components.SCTextView;
import com.dorrodor.digitalservices.viewmodel.wallet.assignesimtoenduser.AccessPointForDeviceAssignItemViewModel;

public abstract class AccessPointForDeviceAssignViewBinding extends ViewDataBinding {
  @NonNull
  public final SCTextView accessPointNameTextView;

  @NonNull
  public final AccessPointStatusView accessPointStatusView;

  @NonNull
  public final View viewSeparator;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it and gives null until a
   * view model has been set.
   */
  @Bindable
  protected AccessPointForDeviceAssignItemViewModel mViewModel;

  /**
   * The views are found before this constructor runs, and here they are only stored in the public
   * final fields.
   */
  protected AccessPointForDeviceAssignViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SCTextView accessPointNameTextView,
      AccessPointStatusView accessPointStatusView, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessPointNameTextView = accessPointNameTextView;
    this.accessPointStatusView = accessPointStatusView;
    this.viewSeparator = viewSeparator;
  }

  public abstract void setViewModel(@Nullable AccessPointForDeviceAssignItemViewModel viewModel);

  @Nullable
  public AccessPointForDeviceAssignItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointForDeviceAssignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointForDeviceAssignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointForDeviceAssignViewBinding>inflateInternal(inflater, R.layout.access_point_for_device_assign_view, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointForDeviceAssignViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointForDeviceAssignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent (root null, attachToRoot false), so the caller is responsible for
    // attaching getRoot() somewhere.
    return ViewDataBinding.<AccessPointForDeviceAssignViewBinding>inflateInternal(inflater, R.layout.access_point_for_device_assign_view, null, false, component);
  }

  public static AccessPointForDeviceAssignViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointForDeviceAssignViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding build the matching binding for view, and the result is
    // cast to this type.
    return (AccessPointForDeviceAssignViewBinding)bind(component, view, R.layout.access_point_for_device_assign_view);
  }
}
