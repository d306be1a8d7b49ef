/*
 * Gives typed access to organization_requests_fragment, exposing an EmptyCollectionView and a
 * RecyclerView as final fields, with no bindable variables. The subclass finds both views by id
 * and passes them to the constructor. Callers get an instance from inflate or from bind on an
 * existing root.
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
 * Binding for organization_requests_fragment: its views that the code reads.
 */
public abstract class OrganizationRequestsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.EmptyCollectionView emptyCollection;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The concrete subclass passes 0 local fields, since it observes nothing.
   */
  protected OrganizationRequestsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.EmptyCollectionView emptyCollection, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyCollection = emptyCollection;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static OrganizationRequestsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot behave as they do with LayoutInflater.
    return ViewDataBinding.<OrganizationRequestsFragmentBinding>inflateInternal(inflater, R.layout.organization_requests_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrganizationRequestsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a hierarchy with no parent that is not attached.
    return inflate(inflater, null, false);
  }

  public static OrganizationRequestsFragmentBinding bind(@NonNull View view) {
    // Expects the root of an inflated organization_requests_fragment.
    return (OrganizationRequestsFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.organization_requests_fragment);
  }
}
