/*
 * Abstract binding for a Wi-Fi network card: it keeps the icon image view from the layout and the
 * AvailableWiFi last set as wifiNetwork. The static methods inflate the layout or wrap a view
 * already inflated from it. setWifiNetwork is left to the subclass, which stores the value and
 * schedules a rebind.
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
 * Binding for wifi_network_card_view: its views that the code reads and the variables that it sets.
 */
public abstract class WifiNetworkCardViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewIcon;

  /**
   * Written by the subclass's setter and read back by getWifiNetwork; null until set.
   */
  @Bindable
  protected com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.AvailableWiFi mWifiNetwork;

  /**
   * The subclass passes the image view from slot 1 of its bindings array and 0 observed fields.
   */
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
    return ViewDataBinding.<WifiNetworkCardViewBinding>inflateInternal(inflater, R.layout.wifi_network_card_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WifiNetworkCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must add the returned root view to a parent itself.
    return inflate(inflater, null, false);
  }

  public static WifiNetworkCardViewBinding bind(@NonNull View view) {
    return (WifiNetworkCardViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wifi_network_card_view);
  }
}
