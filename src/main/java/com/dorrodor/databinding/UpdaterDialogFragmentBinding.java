/*
 * Declares the abstract binding for the updater dialog layout. It exposes the details text, a
 * radio group with local, remote and ignore buttons, and a HeaderAndDateTimeView, all located in
 * the inflated hierarchy and handed in by a subclass constructor. It also carries a nullable view
 * model slot filled through the abstract setViewModel. Its static inflate and bind factories
 * resolve to R.layout.updater_dialog_fragment and use DataBindingUtil's default component when
 * none is passed.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.accesspoint.viewmodel.AuthorizeAccessPointFirmwareUpdateViewModel;
import com.dorrodor.common.view.components.HeaderAndDateTimeView;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;

public abstract class UpdaterDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final HeaderAndDateTimeView buttonDate;

  @NonNull
  public final RadioButton radioButtonIgnore;

  @NonNull
  public final RadioButton radioButtonLocal;

  @NonNull
  public final RadioButton radioButtonRemote;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SCTextViewNoLineSpacing textViewDetails;

  /**
   * getViewModel returns whatever the subclass setter last stored, and null before any call.
   */
  @Bindable
  protected AuthorizeAccessPointFirmwareUpdateViewModel mViewModel;

  /**
   * The fields are final, so each view reference is fixed for the binding's lifetime.
   */
  protected UpdaterDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderAndDateTimeView buttonDate, RadioButton radioButtonIgnore,
      RadioButton radioButtonLocal, RadioButton radioButtonRemote, RadioGroup radioGroup,
      SCTextViewNoLineSpacing textViewDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDate = buttonDate;
    this.radioButtonIgnore = radioButtonIgnore;
    this.radioButtonLocal = radioButtonLocal;
    this.radioButtonRemote = radioButtonRemote;
    this.radioGroup = radioGroup;
    this.textViewDetails = textViewDetails;
  }

  public abstract void setViewModel(
      @Nullable AuthorizeAccessPointFirmwareUpdateViewModel viewModel);

  @Nullable
  public AuthorizeAccessPointFirmwareUpdateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UpdaterDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdaterDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpdaterDialogFragmentBinding>inflateInternal(inflater, R.layout.updater_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UpdaterDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no parent layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdaterDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UpdaterDialogFragmentBinding>inflateInternal(inflater, R.layout.updater_dialog_fragment, null, false, component);
  }

  public static UpdaterDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdaterDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from updater_dialog_fragment.
    return (UpdaterDialogFragmentBinding)bind(component, view, R.layout.updater_dialog_fragment);
  }
}
