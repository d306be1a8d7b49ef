/*
 * Declares the binding type for the enduser_installation_navigation layout, exposing a Bluetooth
 * container and a proceed button plus three bindable properties: a status text, a drawable and a
 * colour. Each getter returns its protected field, while the setters are abstract and left to the
 * generated subclass that writes those values into the views. The static inflate and bind methods
 * load or attach that layout through ViewDataBinding, with the overloads lacking a component using
 * DataBindingUtil's default one.
 */
package com.dorrodor.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.RaisedButton;
import com.dorrodor.utils.SCColor;

public abstract class EnduserInstallationNavigationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat buttonBluetooth;

  @NonNull
  public final RaisedButton buttonProceed;

  /**
   * Text for the Bluetooth status button; may be null.
   */
  @Bindable
  protected String mBluetoothStatusButtonText;

  /**
   * Drawable for the connect button; may be null.
   */
  @Bindable
  protected Drawable mConnectButtonDrawable;

  /**
   * Background colour for the connect message, held as the app's SCColor type; may be null.
   */
  @Bindable
  protected SCColor mConnectMessageBackgroundColor;

  protected EnduserInstallationNavigationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat buttonBluetooth, RaisedButton buttonProceed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBluetooth = buttonBluetooth;
    this.buttonProceed = buttonProceed;
  }

  /**
   * Abstract so that the generated implementation can store the value and trigger a rebind; null
   * is allowed.
   */
  public abstract void setBluetoothStatusButtonText(@Nullable String bluetoothStatusButtonText);

  @Nullable
  public String getBluetoothStatusButtonText() {
    return mBluetoothStatusButtonText;
  }

  public abstract void setConnectButtonDrawable(@Nullable Drawable connectButtonDrawable);

  @Nullable
  public Drawable getConnectButtonDrawable() {
    return mConnectButtonDrawable;
  }

  /**
   * Accepts null, as the annotation shows; the getter then returns null too.
   */
  public abstract void setConnectMessageBackgroundColor(
      @Nullable SCColor connectMessageBackgroundColor);

  @Nullable
  public SCColor getConnectMessageBackgroundColor() {
    return mConnectMessageBackgroundColor;
  }

  @NonNull
  public static EnduserInstallationNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EnduserInstallationNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id and returns it as this binding type; root supplies
    // layout parameters and receives the view only when attachToRoot is true.
    return ViewDataBinding.<EnduserInstallationNavigationBinding>inflateInternal(inflater, R.layout.enduser_installation_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static EnduserInstallationNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EnduserInstallationNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, for callers that add the view themselves.
    return ViewDataBinding.<EnduserInstallationNavigationBinding>inflateInternal(inflater, R.layout.enduser_installation_navigation, null, false, component);
  }

  @Nullable
  public static EnduserInstallationNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static EnduserInstallationNavigationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to an existing view by checking it against the enduser_installation_navigation
    // layout id, then casts the result to this type.
    return (EnduserInstallationNavigationBinding)bind(component, view, R.layout.enduser_installation_navigation);
  }
}
