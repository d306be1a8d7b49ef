/*
 * Exposes the form views of the access_point_import_configuration_fragment layout as fields and
 * holds the import view model they show. Instances come from an inflate overload, which builds the
 * views from that layout, or from bind, which wraps views already inflated from it. The overloads
 * without a component argument supply DataBindingUtil's default and delegate to the deprecated
 * ones. The subclass implements setViewModel to store the model and push its values into the
 * views, and getViewModel returns the stored field unchanged.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.HeaderAndAutoCompleted;
import com.dorrodor.common.view.components.HeaderAndButtonView;
import com.dorrodor.common.view.components.HeaderAndEditTextView;
import com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointImportConfigurationViewModel;

public abstract class AccessPointImportConfigurationFragmentBinding extends ViewDataBinding {
  /**
   * Access-point picker; the subclass attaches the model's selection listener to it.
   */
  @NonNull
  public final HeaderAndAutoCompleted autoCompleteAccessPoint;

  /**
   * Header-and-button view that the subclass fills with the model's client full name.
   */
  @NonNull
  public final HeaderAndButtonView autoCompleteClient;

  /**
   * Name input whose value changes the subclass sends to the model's setSelectedName.
   */
  @NonNull
  public final HeaderAndEditTextView editTextName;

  /**
   * Form container with no bound expressions, exposed so callers can reach it.
   */
  @NonNull
  public final LinearLayout layoutForm;

  /**
   * Model last given to setViewModel, null until then.
   */
  @Bindable
  protected AccessPointImportConfigurationViewModel mViewModel;

  /**
   * All four views arrive already found by the subclass and stay fixed for the binding's lifetime.
   */
  protected AccessPointImportConfigurationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderAndAutoCompleted autoCompleteAccessPoint,
      HeaderAndButtonView autoCompleteClient, HeaderAndEditTextView editTextName,
      LinearLayout layoutForm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteAccessPoint = autoCompleteAccessPoint;
    this.autoCompleteClient = autoCompleteClient;
    this.editTextName = editTextName;
    this.layoutForm = layoutForm;
  }

  /**
   * Implementations accept null, which clears both displayed names and the access-point listener.
   */
  public abstract void setViewModel(@Nullable AccessPointImportConfigurationViewModel viewModel);

  @Nullable
  public AccessPointImportConfigurationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static AccessPointImportConfigurationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointImportConfigurationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AccessPointImportConfigurationFragmentBinding>inflateInternal(inflater, R.layout.access_point_import_configuration_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointImportConfigurationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the views with no parent and no attaching, so the caller places the returned root
   * itself.
   */
  @NonNull
  @Deprecated
  public static AccessPointImportConfigurationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccessPointImportConfigurationFragmentBinding>inflateInternal(inflater, R.layout.access_point_import_configuration_fragment, null, false, component);
  }

  @NonNull
  public static AccessPointImportConfigurationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from this layout, since its id is passed along and the result is cast to
   * this type.
   */
  @NonNull
  @Deprecated
  public static AccessPointImportConfigurationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccessPointImportConfigurationFragmentBinding)bind(component, view, R.layout.access_point_import_configuration_fragment);
  }
}
