/*
 * Abstract binding for access_point_configurations_archive_card_item that holds four TextView
 * fields and a bindable AccessPointConfigurationCardViewModel. The concrete subclass supplies the
 * views through the protected constructor and implements setViewModel. The static inflate and bind
 * methods create the binding through the default binding component.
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
 * Binding for access_point_configurations_archive_card_item: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointConfigurationsArchiveCardItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textViewAccessPointName;

  @NonNull
  public final android.widget.TextView textViewClientFullName;

  @NonNull
  public final android.widget.TextView textViewName;

  @NonNull
  public final android.widget.TextView textViewSiteName;

  /**
   * getViewModel returns this field as it is; it stays null until a value is assigned.
   */
  @Bindable
  protected com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationCardViewModel mViewModel;

  /**
   * Only stores the four views; the subclass passes 1 as _localFieldCount so that the view model
   * can be observed.
   */
  protected AccessPointConfigurationsArchiveCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textViewAccessPointName, android.widget.TextView textViewClientFullName, android.widget.TextView textViewName, android.widget.TextView textViewSiteName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewAccessPointName = textViewAccessPointName;
    this.textViewClientFullName = textViewClientFullName;
    this.textViewName = textViewName;
    this.textViewSiteName = textViewSiteName;
  }

  /**
   * The subclass implements this and also registers the value for change events.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationCardViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointConfigurationsArchiveCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true, in which case the card is
    // added to it.
    return ViewDataBinding.<AccessPointConfigurationsArchiveCardItemBinding>inflateInternal(inflater, R.layout.access_point_configurations_archive_card_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointConfigurationsArchiveCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AccessPointConfigurationsArchiveCardItemBinding bind(@NonNull View view) {
    // Valid only for a view inflated from the card item layout.
    return (AccessPointConfigurationsArchiveCardItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_configurations_archive_card_item);
  }
}
