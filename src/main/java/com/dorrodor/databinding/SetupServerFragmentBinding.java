/*
 * Declares the typed handle for setup_server_fragment. The continue button, three entry views,
 * nine radio buttons, the switchUseHttps switch and two title texts are public fields, and the
 * bound SetupServerViewModel sits in a protected field. The static inflate and bind methods build
 * instances through ViewDataBinding with the default binding component. The subclass supplies the
 * views to the constructor and implements setViewModel.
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
 * Binding for setup_server_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class SetupServerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonContinue;

  /**
   * The three entry views are the only ones the subclass finds by id. It also never writes to
   * them.
   */
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView editTextCountryConfig;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView editTextServer;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView editTextWebSocket;

  /**
   * Of the nine radio buttons, the subclass gives radioEu, radioUs and radioOc one shared click
   * listener from the model, and the other six a second shared listener.
   */
  @NonNull
  public final android.widget.RadioButton radioCustom;

  @NonNull
  public final android.widget.RadioButton radioDev;

  @NonNull
  public final android.widget.RadioButton radioEu;

  @NonNull
  public final android.widget.RadioButton radioOc;

  @NonNull
  public final android.widget.RadioButton radioPreprod;

  @NonNull
  public final android.widget.RadioButton radioProd;

  @NonNull
  public final android.widget.RadioButton radioSandbox;

  @NonNull
  public final android.widget.RadioButton radioTestField;

  @NonNull
  public final android.widget.RadioButton radioUs;

  /**
   * The subclass sets both a click listener and a checked-change listener on this switch.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchUseHttps;

  /**
   * Both title texts come from the model and are cleared when no model is set.
   */
  @NonNull
  public final android.widget.TextView textViewTitle;

  @NonNull
  public final android.widget.TextView textViewTitleEnvironment;

  /**
   * Changed only through the subclass's setViewModel and read at the start of each binding pass.
   */
  @Bindable
  protected com.dorrodor.settings.viewmodel.SetupServerViewModel mViewModel;

  /**
   * The parameters follow field order, not slot order. The subclass passes slot 1, then slots 14
   * to 16, then slots 2 to 13.
   */
  protected SetupServerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button buttonContinue, com.dorrodor.common.view.components.HeaderAndEditTextView editTextCountryConfig, com.dorrodor.common.view.components.HeaderAndEditTextView editTextServer, com.dorrodor.common.view.components.HeaderAndEditTextView editTextWebSocket, android.widget.RadioButton radioCustom, android.widget.RadioButton radioDev, android.widget.RadioButton radioEu, android.widget.RadioButton radioOc, android.widget.RadioButton radioPreprod, android.widget.RadioButton radioProd, android.widget.RadioButton radioSandbox, android.widget.RadioButton radioTestField, android.widget.RadioButton radioUs, androidx.appcompat.widget.SwitchCompat switchUseHttps, android.widget.TextView textViewTitle, android.widget.TextView textViewTitleEnvironment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.editTextCountryConfig = editTextCountryConfig;
    this.editTextServer = editTextServer;
    this.editTextWebSocket = editTextWebSocket;
    this.radioCustom = radioCustom;
    this.radioDev = radioDev;
    this.radioEu = radioEu;
    this.radioOc = radioOc;
    this.radioPreprod = radioPreprod;
    this.radioProd = radioProd;
    this.radioSandbox = radioSandbox;
    this.radioTestField = radioTestField;
    this.radioUs = radioUs;
    this.switchUseHttps = switchUseHttps;
    this.textViewTitle = textViewTitle;
    this.textViewTitleEnvironment = textViewTitleEnvironment;
  }

  /**
   * The subclass registers the model for change notifications and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.settings.viewmodel.SetupServerViewModel viewModel);

  @Nullable
  public com.dorrodor.settings.viewmodel.SetupServerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates setup_server_fragment. With attachToRoot false the caller adds the returned view
   * itself.
   */
  @NonNull
  public static SetupServerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SetupServerFragmentBinding>inflateInternal(inflater, R.layout.setup_server_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so no parent layout parameters are applied to the root.
   */
  @NonNull
  public static SetupServerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from setup_server_fragment.
   */
  public static SetupServerFragmentBinding bind(@NonNull View view) {
    return (SetupServerFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.setup_server_fragment);
  }
}
