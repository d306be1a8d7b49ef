/*
 * Gives typed access to three views of the access_point_for_assign_view layout, together with a
 * bindable AccessPointForAssignViewModel, and creates the binding by inflating that layout or by
 * wrapping an existing view. The overloads without a component argument supply DataBindingUtil's
 * default component and delegate to the deprecated overloads, which call ViewDataBinding.
 * setViewModel is abstract, so the concrete subclass both stores the view model here and schedules
 * the views to be updated from it.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.AccessPointStatusView;
import com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.AccessPointForAssignViewModel;

public abstract class AccessPointForAssignViewBinding extends ViewDataBinding {
  @NonNull
  public final AccessPointStatusView accessPointStatusView;

  @NonNull
  public final LinearLayout containerLabels;

  @NonNull
  public final AppCompatImageView imageViewOwner;

  /**
   * Only the subclass's setViewModel writes this field; getViewModel returns it and gives null
   * until a view model has been set.
   */
  @Bindable
  protected AccessPointForAssignViewModel mViewModel;

  /**
   * The local field count is passed on to ViewDataBinding, and the three views are kept as given
   * for callers to use directly.
   */
  protected AccessPointForAssignViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AccessPointStatusView accessPointStatusView, LinearLayout containerLabels,
      AppCompatImageView imageViewOwner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessPointStatusView = accessPointStatusView;
    this.containerLabels = containerLabels;
    this.imageViewOwner = imageViewOwner;
  }

  public abstract void setViewModel(@Nullable AccessPointForAssignViewModel viewModel);

  @Nullable
  public AccessPointForAssignViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointForAssignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointForAssignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointForAssignViewBinding>inflateInternal(inflater, R.layout.access_point_for_assign_view, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointForAssignViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointForAssignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent (root null, attachToRoot false); attaching getRoot() to a view tree
    // is left to the caller.
    return ViewDataBinding.<AccessPointForAssignViewBinding>inflateInternal(inflater, R.layout.access_point_for_assign_view, null, false, component);
  }

  public static AccessPointForAssignViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointForAssignViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so ViewDataBinding can build the matching binding for view, then casts
    // the result.
    return (AccessPointForAssignViewBinding)bind(component, view, R.layout.access_point_for_assign_view);
  }
}
