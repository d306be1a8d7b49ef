/*
 * Exposes the address text, the icon and the title text of callout_marker_site and holds a site
 * card view model. inflate and bind both use DataBindingUtil's default component and return this
 * abstract type. A subclass supplies the located views through the protected constructor and
 * implements setViewModel, which is how the model gets stored.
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
 * Binding for callout_marker_site: its views that the code reads and the variables that it sets.
 */
public abstract class CalloutMarkerSiteBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing siteAddress;

  @NonNull
  public final com.dorrodor.common.view.components.ReColorImageView siteIcon;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing titleSite;

  @Bindable
  protected com.dorrodor.installer.automationsystems.listview.sites.list.SiteCardViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged, and the three views are kept in final
   * fields.
   */
  protected CalloutMarkerSiteBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing siteAddress, com.dorrodor.common.view.components.ReColorImageView siteIcon, com.dorrodor.common.view.components.SCTextViewNoLineSpacing titleSite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.siteAddress = siteAddress;
    this.siteIcon = siteIcon;
    this.titleSite = titleSite;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.automationsystems.listview.sites.list.SiteCardViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.automationsystems.listview.sites.list.SiteCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CalloutMarkerSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is forwarded as given. With true, the inflated views are added to root.
    return ViewDataBinding.<CalloutMarkerSiteBinding>inflateInternal(inflater, R.layout.callout_marker_site, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CalloutMarkerSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  public static CalloutMarkerSiteBinding bind(@NonNull View view) {
    // The view is expected to be the root of callout_marker_site, because bind is given that
    // layout id.
    return (CalloutMarkerSiteBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.callout_marker_site);
  }
}
