/*
 * Connects the home assistant settings layout to HomeAssistantSettingsViewModel in both
 * directions. setViewModel registers the view model as observed field 0 and sets flag 0x1, and any
 * change the view model reports sets 0x1 too. executeBindings then copies the switch state, switch
 * label, click listener, PIN value and PIN visibility onto the views. Flag 0x2, set by
 * invalidateAll, also attaches the PIN value listener and the switch checked-change listener,
 * which send user edits back to the view model.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class HomeAssistantSettingsFragmentBindingImpl extends HomeAssistantSettingsFragmentBinding implements com.dorrodor.generated.callback.HeaderListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_assistant_container, 1);
    sViewsWithIds.put(R.id.home_assistant_settings_pin, 2);
    sViewsWithIds.put(R.id.home_assistant_switch, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners: 1 PIN
  private final com.dorrodor.common.view.components.HeaderView.HeaderListener mCallback1;

  public HomeAssistantSettingsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private HomeAssistantSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (android.widget.LinearLayout) bindings[1]
      , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[2]
      , (com.dorrodor.common.view.components.SCSwitch) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This binding is passed as the listener together with source id 1. The first full pass
    // attaches the object to the PIN view.
    mCallback1 = new com.dorrodor.generated.callback.HeaderListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 831 is the only id accepted. Any other id returns false and leaves the current view model in
    // place.
    if (831 == variableId) {
      setViewModel((com.dorrodor.settings.viewmodel.HomeAssistantSettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.settings.viewmodel.HomeAssistantSettingsViewModel ViewModel) {
    // Slot 0 matches the one local field given to the superclass. Re-registering swaps which
    // object's changes reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.settings.viewmodel.HomeAssistantSettingsViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Any property id sets flag 0x1 and returns true, so every change pushes all view-model values
   * again.
   */
  private boolean onChangeViewModel(com.dorrodor.settings.viewmodel.HomeAssistantSettingsViewModel ViewModel, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.settings.viewmodel.HomeAssistantSettingsViewModel viewModel = mViewModel;
    // Example: right after construction the flags are 0x2, so the listeners are attached here,
    // while a later setViewModel leaves only 0x1, which skips this block.
    if ((dirtyFlags & 0x2L) != 0) {
      com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.homeAssistantSettingsPin, mCallback1);
      // the switch's new state reaches the view model before its click listener reads it
      this.homeAssistantSwitch.setOnCheckedChangeListener((button, checked) -> {
        if (mViewModel != null) mViewModel.setHomeAssistantEnable(checked);
      });
    }
    // This block is skipped when no view model is set, which leaves the views as they were; either
    // 0x1 or 0x2 is enough to enter it.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      // setChecked runs only on a mismatch. The checked-change listener it then fires writes that
      // same value back through setHomeAssistantEnable.
      if (this.homeAssistantSwitch.isChecked() != viewModel.getHomeAssistantEnable()) this.homeAssistantSwitch.setChecked(viewModel.getHomeAssistantEnable());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeAssistantSwitch, viewModel.getHomeAssistantEnableSwitchLabel());
      this.homeAssistantSwitch.setOnClickListener(viewModel.getHomeAssistantEnableSwitchListener());
      com.dorrodor.common.view.components.HeaderAndEditTextView.setValue(this.homeAssistantSettingsPin, viewModel.getCurrentPin());
      // A false getCurrentPinVisible removes the PIN field from the layout with GONE rather than
      // only hiding it.
      this.homeAssistantSettingsPin.setVisibility(viewModel.getCurrentPinVisible() ? View.VISIBLE : View.GONE);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnValueChanged(int sourceId, java.lang.String callbackArg_0) {
    // The PIN view's new string goes to setCurrentPin only when a view model is set; with none,
    // the edit is dropped.
    if (mViewModel != null) mViewModel.setCurrentPin(callbackArg_0);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
