/*
 * Typed access to the access_point_add_component layout without any bindable variables: it holds
 * twelve final view references, among them a barcode scanner view, a form container with brand,
 * model and product code fields, a search button, a skip button with its layout, a recycler view,
 * a scroll view and a message text view. The inflate overloads build the layout and the bind
 * overloads wrap an existing view, each through ViewDataBinding with DataBindingUtil's default
 * component unless one is given.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.dorrodor.R;
import com.dorrodor.common.view.components.FlatButton;
import com.dorrodor.common.view.components.HeaderAndEditTextView;
import com.dorrodor.common.view.components.NewFlatButton;
import com.dorrodor.common.view.components.SCTextView;

public abstract class AccessPointAddComponentBinding extends ViewDataBinding {
  @NonNull
  public final FlatButton buttonSearch;

  @NonNull
  public final NewFlatButton buttonSkip;

  @NonNull
  public final HeaderAndEditTextView editTextBrand;

  @NonNull
  public final HeaderAndEditTextView editTextModel;

  @NonNull
  public final HeaderAndEditTextView editTextProductCode;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final LinearLayout layoutSkip;

  /**
   * The binding sets no adapter or layout manager on the recycler view; it only holds the
   * reference.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * DecoratedBarcodeView from the journeyapps barcode scanner library; this binding only stores it
   * and never starts or stops the camera.
   */
  @NonNull
  public final DecoratedBarcodeView scannerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SCTextView textViewMessage;

  @NonNull
  public final RelativeLayout viewContainer;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; each view argument is stored as given,
   * already looked up in the inflated tree by the caller.
   */
  protected AccessPointAddComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlatButton buttonSearch, NewFlatButton buttonSkip,
      HeaderAndEditTextView editTextBrand, HeaderAndEditTextView editTextModel,
      HeaderAndEditTextView editTextProductCode, LinearLayout formContainer,
      LinearLayout layoutSkip, RecyclerView recyclerView, DecoratedBarcodeView scannerView,
      ScrollView scrollView, SCTextView textViewMessage, RelativeLayout viewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSearch = buttonSearch;
    this.buttonSkip = buttonSkip;
    this.editTextBrand = editTextBrand;
    this.editTextModel = editTextModel;
    this.editTextProductCode = editTextProductCode;
    this.formContainer = formContainer;
    this.layoutSkip = layoutSkip;
    this.recyclerView = recyclerView;
    this.scannerView = scannerView;
    this.scrollView = scrollView;
    this.textViewMessage = textViewMessage;
    this.viewContainer = viewContainer;
  }

  @NonNull
  public static AccessPointAddComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which the four-argument overload, marked
    // deprecated, takes explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointAddComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointAddComponentBinding>inflateInternal(inflater, R.layout.access_point_add_component, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointAddComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointAddComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false, so the returned view has no parent until the caller adds
    // it.
    return ViewDataBinding.<AccessPointAddComponentBinding>inflateInternal(inflater, R.layout.access_point_add_component, null, false, component);
  }

  public static AccessPointAddComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointAddComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding's bind for the access_point_add_component layout to this
    // type.
    return (AccessPointAddComponentBinding)bind(component, view, R.layout.access_point_add_component);
  }
}
