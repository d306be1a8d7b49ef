/*
 * Holds typed references to the views of the firmware-schedule fragment layout and the view model
 * it is bound to, and offers the ways to create or attach a binding. inflate builds the views from
 * the layout and returns a binding for them, while bind wraps a view tree that is already
 * inflated, and both pass the default binding component. The concrete subclass fills the view
 * fields through the constructor and implements setViewModel, which is the only writer of
 * mViewModel.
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
 * Binding for access_point_schedule_firmwares_update_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointScheduleFirmwaresUpdateFragmentBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the array the subclass builds; the annotation declares
   * it non-null, and the other five view fields follow the same rule.
   */
  @NonNull
  public final com.dorrodor.common.view.components.FlatButton buttonInstall;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonInstallRemote;

  @NonNull
  public final android.widget.LinearLayout layoutExecute;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewMessage;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewProgressMessage;

  /**
   * Written only by the subclass setViewModel, so getViewModel returns null until a view model has
   * been set.
   */
  @Bindable
  protected com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel mViewModel;

  protected AccessPointScheduleFirmwaresUpdateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.FlatButton buttonInstall, com.dorrodor.common.view.components.RaisedButton buttonInstallRemote, android.widget.LinearLayout layoutExecute, androidx.recyclerview.widget.RecyclerView recyclerView, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewMessage, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewProgressMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonInstall = buttonInstall;
    this.buttonInstallRemote = buttonInstallRemote;
    this.layoutExecute = layoutExecute;
    this.recyclerView = recyclerView;
    this.textViewMessage = textViewMessage;
    this.textViewProgressMessage = textViewProgressMessage;
  }

  /**
   * Implementations store the model, register for its change callbacks and schedule a rebind; a
   * null argument is accepted.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated views are added to root; otherwise root only supplies
   * layout parameters and the caller adds the views.
   */
  @NonNull
  public static AccessPointScheduleFirmwaresUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointScheduleFirmwaresUpdateFragmentBinding>inflateInternal(inflater, R.layout.access_point_schedule_firmwares_update_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointScheduleFirmwaresUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply layout parameters declared on the layout's root
    // element.
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of this layout, and the result is cast to this type.
   */
  public static AccessPointScheduleFirmwaresUpdateFragmentBinding bind(@NonNull View view) {
    return (AccessPointScheduleFirmwaresUpdateFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_schedule_firmwares_update_fragment);
  }
}
