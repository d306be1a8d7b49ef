/*
 * Abstract binding for the home_assistant_settings_fragment layout that exposes three views and
 * one bindable HomeAssistantSettingsViewModel. The views are the container LinearLayout, the pin
 * HeaderAndEditTextView and the SCSwitch. Its inflate and bind overloads resolve that layout id
 * and pass the default component when none is given. They return the concrete subclass through a
 * cast. The subclass hands the three views to the protected constructor and implements
 * setViewModel.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.HeaderAndEditTextView;
import com.dorrodor.common.view.components.SCSwitch;
import com.dorrodor.settings.viewmodel.HomeAssistantSettingsViewModel;

public abstract class HomeAssistantSettingsFragmentBinding extends ViewDataBinding {
  /**
   * The three view fields are non-null and final, and each is assigned once in the constructor.
   */
  @NonNull
  public final LinearLayout homeAssistantContainer;

  @NonNull
  public final HeaderAndEditTextView homeAssistantSettingsPin;

  @NonNull
  public final SCSwitch homeAssistantSwitch;

  @Bindable
  protected HomeAssistantSettingsViewModel mViewModel;

  protected HomeAssistantSettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout homeAssistantContainer,
      HeaderAndEditTextView homeAssistantSettingsPin, SCSwitch homeAssistantSwitch) {
    // The observed-object count reaches the base class before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeAssistantContainer = homeAssistantContainer;
    this.homeAssistantSettingsPin = homeAssistantSettingsPin;
    this.homeAssistantSwitch = homeAssistantSwitch;
  }

  @NonNull
  public static HomeAssistantSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAssistantSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root at once; otherwise root only
    // lends layout parameters.
    return ViewDataBinding.<HomeAssistantSettingsFragmentBinding>inflateInternal(inflater, R.layout.home_assistant_settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeAssistantSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant that uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAssistantSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must place the returned root view.
    return ViewDataBinding.<HomeAssistantSettingsFragmentBinding>inflateInternal(inflater, R.layout.home_assistant_settings_fragment, null, false, component);
  }

  public static HomeAssistantSettingsFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeAssistantSettingsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (HomeAssistantSettingsFragmentBinding)bind(component, view, R.layout.home_assistant_settings_fragment);
  }

  /**
   * The subclass provides the implementation; the argument may be null.
   */
  public abstract void setViewModel(@Nullable HomeAssistantSettingsViewModel viewModel);

  @Nullable
  public HomeAssistantSettingsViewModel getViewModel() {
    // Null until a model is set, as the annotation allows.
    return mViewModel;
  }
}
