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
  public final com.dorrodor.common.view.components.HeaderAndEditTextView editTextCountryConfig;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView editTextServer;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView editTextWebSocket;

  @Bindable
  protected com.dorrodor.settings.viewmodel.SetupServerViewModel mViewModel;

  protected SetupServerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndEditTextView editTextCountryConfig, com.dorrodor.common.view.components.HeaderAndEditTextView editTextServer, com.dorrodor.common.view.components.HeaderAndEditTextView editTextWebSocket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextCountryConfig = editTextCountryConfig;
    this.editTextServer = editTextServer;
    this.editTextWebSocket = editTextWebSocket;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.settings.viewmodel.SetupServerViewModel viewModel);

  @Nullable
  public com.dorrodor.settings.viewmodel.SetupServerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SetupServerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SetupServerFragmentBinding>inflateInternal(inflater, R.layout.setup_server_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetupServerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SetupServerFragmentBinding bind(@NonNull View view) {
    return (SetupServerFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.setup_server_fragment);
  }
}
