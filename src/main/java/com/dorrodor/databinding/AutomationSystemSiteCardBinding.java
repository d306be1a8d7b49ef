/*
 * Declares the variable handle and the static inflate and bind entry points for the
 * automation_system_site_card layout, which exposes no id-mapped views. The concrete subclass
 * implements setViewModel, and getViewModel returns whatever that setter last stored.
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
 * Binding for automation_system_site_card: its views that the code reads and the variables that it sets.
 */
public abstract class AutomationSystemSiteCardBinding extends ViewDataBinding {
  @Bindable
  protected com.dorrodor.installer.automationsystems.listview.sites.list.SiteCardViewModel mViewModel;

  protected AutomationSystemSiteCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count is passed straight to the base class, which uses it to size its table
    // of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.automationsystems.listview.sites.list.SiteCardViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.automationsystems.listview.sites.list.SiteCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AutomationSystemSiteCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the binding class from the layout id and uses the default binding component.
    return ViewDataBinding.<AutomationSystemSiteCardBinding>inflateInternal(inflater, R.layout.automation_system_site_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AutomationSystemSiteCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static AutomationSystemSiteCardBinding bind(@NonNull View view) {
    // Fails unless the view was inflated from automation_system_site_card.
    return (AutomationSystemSiteCardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.automation_system_site_card);
  }
}
