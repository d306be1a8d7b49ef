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
 * Binding for wifi_network_card_view: its views that the code reads and the variables that it sets.
 */
public abstract class WifiNetworkCardViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewIcon;

  @Bindable
  protected com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.AvailableWiFi mWifiNetwork;

  protected WifiNetworkCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imageViewIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewIcon = imageViewIcon;
  }

  public abstract void setWifiNetwork(@Nullable com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.AvailableWiFi wifiNetwork);

  @Nullable
  public com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.AvailableWiFi getWifiNetwork() {
    return mWifiNetwork;
  }

  @NonNull
  public static WifiNetworkCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WifiNetworkCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WifiNetworkCardViewBinding>inflateInternal(inflater, R.layout.wifi_network_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static WifiNetworkCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WifiNetworkCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WifiNetworkCardViewBinding>inflateInternal(inflater, R.layout.wifi_network_card_view, null, false, component);
  }

  public static WifiNetworkCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WifiNetworkCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (WifiNetworkCardViewBinding)bind(component, view, R.layout.wifi_network_card_view);
  }
}
