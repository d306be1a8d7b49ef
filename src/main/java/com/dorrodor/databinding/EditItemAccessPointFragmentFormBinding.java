/*
 * Declares the views of the edit_item_access_point_fragment_form layout that other code reads,
 * plus the bindable edit-item model. The views are five header-and-auto-complete fields, two
 * expandable layouts, three included form-box bindings, three inner LinearLayoutCompat containers,
 * a map view, five header-and-spinner views and a header-and-switch for the same address. All view
 * fields are final and set once by the constructor; the model is the one field that changes,
 * through the abstract setter, which the fragment binding calls when its own edit-model flag is
 * set. inflate and bind use the data binding library's default component.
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

  /**
   * Expandable containers from the net.cachapa expandablelayout library; this class only holds
   * them and sets nothing on them.
   */
  @NonNull
  public final net.cachapa.expandablelayout.ExpandableLayout expandableLayoutClient;

  @NonNull
  public final net.cachapa.expandablelayout.ExpandableLayout expandableLayoutSite;

  /**
   * Bindings of included form-box layouts rather than plain views, so each box's own views are
   * reached through its binding.
   */
  @NonNull
  public final com.dorrodor.databinding.FormBoxBinding formBoxAccessPoint;

  @NonNull
  public final com.dorrodor.databinding.FormBoxBinding formBoxPlace;

  @NonNull
  public final com.dorrodor.databinding.FormBoxBinding formBoxSite;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat innerFormLayoutContainerAccessPoint;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat innerFormLayoutContainerPlace;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat innerFormLayoutContainerSite;

  /**
   * A Google Maps MapView; like any MapView, its owner must forward the host's lifecycle calls
   * such as onCreate and onResume to it for the map to show.
   */
  @NonNull
  public final com.google.android.gms.maps.MapView mapView;

  /**
   * Header-and-spinner views; this class holds them but fills none of them.
   */
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerCategory;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerFirmwares;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerTimeZones;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerTypes;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerTypology;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSwitchView switchSameAddress;

  /**
   * The edit model shared with the fragment binding, which passes its own model here during its
   * rebind; null until set.
   */
  @Bindable
  protected com.dorrodor.edititem.accesspoint.AccessPointEditItemViewModel mViewModel;

  /**
   * Stores each view in the field of the same name; the concrete binding supplies the views in
   * this parameter order.
   */
  protected EditItemAccessPointFragmentFormBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteAddress, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteClient, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompletePlace, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteSite, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteSiteAddress, net.cachapa.expandablelayout.ExpandableLayout expandableLayoutClient, net.cachapa.expandablelayout.ExpandableLayout expandableLayoutSite, com.dorrodor.databinding.FormBoxBinding formBoxAccessPoint, com.dorrodor.databinding.FormBoxBinding formBoxPlace, com.dorrodor.databinding.FormBoxBinding formBoxSite, androidx.appcompat.widget.LinearLayoutCompat innerFormLayoutContainerAccessPoint, androidx.appcompat.widget.LinearLayoutCompat innerFormLayoutContainerPlace, androidx.appcompat.widget.LinearLayoutCompat innerFormLayoutContainerSite, com.google.android.gms.maps.MapView mapView, com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerCategory, com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerFirmwares, com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerTimeZones, com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerTypes, com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerTypology, com.dorrodor.common.view.components.HeaderAndSwitchView switchSameAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteAddress = autoCompleteAddress;
    this.autoCompleteClient = autoCompleteClient;
    this.autoCompletePlace = autoCompletePlace;
    this.autoCompleteSite = autoCompleteSite;
    this.autoCompleteSiteAddress = autoCompleteSiteAddress;
    this.expandableLayoutClient = expandableLayoutClient;
    this.expandableLayoutSite = expandableLayoutSite;
    this.formBoxAccessPoint = formBoxAccessPoint;
    this.formBoxPlace = formBoxPlace;
    this.formBoxSite = formBoxSite;
    this.innerFormLayoutContainerAccessPoint = innerFormLayoutContainerAccessPoint;
    this.innerFormLayoutContainerPlace = innerFormLayoutContainerPlace;
    this.innerFormLayoutContainerSite = innerFormLayoutContainerSite;
    this.mapView = mapView;
    this.spinnerCategory = spinnerCategory;
    this.spinnerFirmwares = spinnerFirmwares;
    this.spinnerTimeZones = spinnerTimeZones;
    this.spinnerTypes = spinnerTypes;
    this.spinnerTypology = spinnerTypology;
    this.switchSameAddress = switchSameAddress;
  }

  /**
   * Implemented by the concrete binding; called from the fragment binding's executeBindings when
   * its edit-model flag 0x2 is set.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.edititem.accesspoint.AccessPointEditItemViewModel viewModel);

  /**
   * Returns the last model passed to setViewModel, or null before any call.
   */
  @Nullable
  public com.dorrodor.edititem.accesspoint.AccessPointEditItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; the form can be inflated this
   * way on its own as well as through the parent layout's include.
   */
  @NonNull
  public static EditItemAccessPointFragmentFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditItemAccessPointFragmentFormBinding>inflateInternal(inflater, R.layout.edit_item_access_point_fragment_form, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditItemAccessPointFragmentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Meant for a view inflated from edit_item_access_point_fragment_form, such as the one inside
   * the parent layout's include.
   */
  public static EditItemAccessPointFragmentFormBinding bind(@NonNull View view) {
    return (EditItemAccessPointFragmentFormBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_item_access_point_fragment_form);
  }
}
