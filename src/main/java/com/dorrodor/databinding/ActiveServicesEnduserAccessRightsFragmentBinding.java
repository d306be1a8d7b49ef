/*
 * Exposes two spinners and a FrameLayout of the active_services_enduser_access_rights_fragment
 * layout and has no bindable variables. Instances come from inflate, which uses the default data
 * binding component, or from bind on a view already inflated from that layout.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

/**
 * Binding for active_services_enduser_access_rights_fragment: its views that the code reads.
 */
public abstract class ActiveServicesEnduserAccessRightsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner firstSpinner;

  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner secondSpinner;

  /**
   * The parameters come in the order first spinner, frame layout, second spinner, and the subclass
   * passes its mapped views in that order.
   */
  protected ActiveServicesEnduserAccessRightsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatSpinner firstSpinner, android.widget.FrameLayout frameLayout, androidx.appcompat.widget.AppCompatSpinner secondSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSpinner = firstSpinner;
    this.frameLayout = frameLayout;
    this.secondSpinner = secondSpinner;
  }

  @NonNull
  public static ActiveServicesEnduserAccessRightsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Builds the view tree and its binding together; with attachToRoot false, the caller adds
    // getRoot() to a parent.
    return ViewDataBinding.<ActiveServicesEnduserAccessRightsFragmentBinding>inflateInternal(inflater, R.layout.active_services_enduser_access_rights_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActiveServicesEnduserAccessRightsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static ActiveServicesEnduserAccessRightsFragmentBinding bind(@NonNull View view) {
    return (ActiveServicesEnduserAccessRightsFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.active_services_enduser_access_rights_fragment);
  }
}
