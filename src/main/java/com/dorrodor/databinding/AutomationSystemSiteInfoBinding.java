/*
 * Declares the typed view handles and variable for the automation_system_site_info layout,
 * together with the static ways to inflate it or bind an existing tree. The concrete subclass
 * passes the email text view and the photo container to the constructor and implements
 * setViewModel. getViewModel returns the value that setter stored.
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
 * Binding for automation_system_site_info: its views that the code reads and the variables that it sets.
 */
public abstract class AutomationSystemSiteInfoBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.SCTextView siteEmail;

  @NonNull
  public final android.widget.FrameLayout sitePhotoContainer;

  @Bindable
  protected com.dorrodor.installer.automationsystems.listview.sites.details.SiteInfoViewModel mViewModel;

  /**
   * The view arguments come from the subclass's slot array. Each is stored once, and none is
   * checked for null here.
   */
  protected AutomationSystemSiteInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextView siteEmail, android.widget.FrameLayout sitePhotoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.siteEmail = siteEmail;
    this.sitePhotoContainer = sitePhotoContainer;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.automationsystems.listview.sites.details.SiteInfoViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.automationsystems.listview.sites.details.SiteInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AutomationSystemSiteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the layout id to choose the concrete binding and supplies the default component.
    return ViewDataBinding.<AutomationSystemSiteInfoBinding>inflateInternal(inflater, R.layout.automation_system_site_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AutomationSystemSiteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  public static AutomationSystemSiteInfoBinding bind(@NonNull View view) {
    // The view must come from automation_system_site_info, or the lookup by layout id cannot
    // produce this type.
    return (AutomationSystemSiteInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.automation_system_site_info);
  }
}
