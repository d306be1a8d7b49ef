/*
 * Exposes the two auto-complete views of edit_item_site_fragment as final fields and holds the
 * site view model that the layout binds. Instances come from the static inflate or bind factories,
 * which pass this layout id and the default binding component to ViewDataBinding. The concrete
 * subclass implements setViewModel to store into mViewModel, and getViewModel only reads that
 * field.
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
 * Binding for edit_item_site_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class EditItemSiteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteAddress;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteClient;

  @Bindable
  protected com.dorrodor.edititem.site.SiteEditItemViewModel mViewModel;

  /**
   * The two views arrive already found and cast by the subclass; each is stored once here and
   * never reassigned.
   */
  protected EditItemSiteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteAddress, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteClient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteAddress = autoCompleteAddress;
    this.autoCompleteClient = autoCompleteClient;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.edititem.site.SiteEditItemViewModel viewModel);

  @Nullable
  public com.dorrodor.edititem.site.SiteEditItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EditItemSiteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditItemSiteFragmentBinding>inflateInternal(inflater, R.layout.edit_item_site_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditItemSiteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the inflated view detached, so the caller must
    // add it to a container itself.
    return inflate(inflater, null, false);
  }

  public static EditItemSiteFragmentBinding bind(@NonNull View view) {
    // The view must be the root of this layout for the cast to hold; unlike inflate, the result
    // carries no non-null annotation.
    return (EditItemSiteFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_item_site_fragment);
  }
}
