/*
 * Declares the binding for access_point_components_and_details_layout, which exposes one of each
 * of these for components and for details: an included form-box binding, an inner
 * LinearLayoutCompat container and a RecyclerView. It also holds a bindable view model. The
 * subclass supplies the resolved views to the constructor and implements setViewModel. The static
 * inflate and bind methods reach it through the default component and the layout id.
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
 * Binding for access_point_components_and_details_layout: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointComponentsAndDetailsLayoutBinding extends ViewDataBinding {
  /**
   * These are included form_box bindings rather than plain views. The implementation sets their
   * title, enabled, red border and check state and calls getRoot to show or hide them.
   */
  @NonNull
  public final com.dorrodor.databinding.FormBoxBinding formBoxComponents;

  @NonNull
  public final com.dorrodor.databinding.FormBoxBinding formBoxDetails;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat innerFormLayoutContainerComponents;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat innerFormLayoutContainerDetails;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewComponents;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewDetails;

  /**
   * Assigned by the subclass's setViewModel and returned by getViewModel, so it stays null until a
   * view model is set.
   */
  @Bindable
  protected com.dorrodor.addaccesspoint.viewmodel.AccessPointComponentsAndDetailsViewModel mViewModel;

  /**
   * The six view fields are assigned once, in parameter order, from slots that the subclass has
   * already resolved and cast.
   */
  protected AccessPointComponentsAndDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.databinding.FormBoxBinding formBoxComponents, com.dorrodor.databinding.FormBoxBinding formBoxDetails, androidx.appcompat.widget.LinearLayoutCompat innerFormLayoutContainerComponents, androidx.appcompat.widget.LinearLayoutCompat innerFormLayoutContainerDetails, androidx.recyclerview.widget.RecyclerView recyclerViewComponents, androidx.recyclerview.widget.RecyclerView recyclerViewDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formBoxComponents = formBoxComponents;
    this.formBoxDetails = formBoxDetails;
    this.innerFormLayoutContainerComponents = innerFormLayoutContainerComponents;
    this.innerFormLayoutContainerDetails = innerFormLayoutContainerDetails;
    this.recyclerViewComponents = recyclerViewComponents;
    this.recyclerViewDetails = recyclerViewDetails;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.addaccesspoint.viewmodel.AccessPointComponentsAndDetailsViewModel viewModel);

  @Nullable
  public com.dorrodor.addaccesspoint.viewmodel.AccessPointComponentsAndDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointComponentsAndDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointComponentsAndDetailsLayoutBinding>inflateInternal(inflater, R.layout.access_point_components_and_details_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointComponentsAndDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching to one.
    return inflate(inflater, null, false);
  }

  public static AccessPointComponentsAndDetailsLayoutBinding bind(@NonNull View view) {
    // The layout id tells bind which layout the view is expected to be the root of.
    return (AccessPointComponentsAndDetailsLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_components_and_details_layout);
  }
}
