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
 * Binding for edit_item_access_point_fragment_form: its views that the code reads.
 */
public abstract class EditItemAccessPointFragmentFormBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteAddress;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteClient;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompletePlace;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteSite;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteSiteAddress;

  @NonNull
  public final android.view.View expandableLayoutClient;

  @NonNull
  public final android.view.View expandableLayoutSite;

  @NonNull
  public final android.view.View formBoxAccessPoint;

  @NonNull
  public final com.dorrodor.databinding.FormBoxBinding formBoxSite;

  @NonNull
  public final com.google.android.gms.maps.MapView mapView;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchSameAddress;

  protected EditItemAccessPointFragmentFormBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteAddress, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteClient, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompletePlace, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteSite, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteSiteAddress, android.view.View expandableLayoutClient, android.view.View expandableLayoutSite, android.view.View formBoxAccessPoint, com.dorrodor.databinding.FormBoxBinding formBoxSite, com.google.android.gms.maps.MapView mapView, androidx.appcompat.widget.SwitchCompat switchSameAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteAddress = autoCompleteAddress;
    this.autoCompleteClient = autoCompleteClient;
    this.autoCompletePlace = autoCompletePlace;
    this.autoCompleteSite = autoCompleteSite;
    this.autoCompleteSiteAddress = autoCompleteSiteAddress;
    this.expandableLayoutClient = expandableLayoutClient;
    this.expandableLayoutSite = expandableLayoutSite;
    this.formBoxAccessPoint = formBoxAccessPoint;
    this.formBoxSite = formBoxSite;
    this.mapView = mapView;
    this.switchSameAddress = switchSameAddress;
  }

  @NonNull
  public static EditItemAccessPointFragmentFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditItemAccessPointFragmentFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditItemAccessPointFragmentFormBinding>inflateInternal(inflater, R.layout.edit_item_access_point_fragment_form, root, attachToRoot, component);
  }

  @NonNull
  public static EditItemAccessPointFragmentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditItemAccessPointFragmentFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EditItemAccessPointFragmentFormBinding>inflateInternal(inflater, R.layout.edit_item_access_point_fragment_form, null, false, component);
  }

  public static EditItemAccessPointFragmentFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditItemAccessPointFragmentFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditItemAccessPointFragmentFormBinding)bind(component, view, R.layout.edit_item_access_point_fragment_form);
  }
}
