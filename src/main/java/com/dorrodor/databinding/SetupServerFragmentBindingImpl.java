/*
 * Concrete binding that drives the server setup screen from SetupServerViewModel: the title texts,
 * the labels and checked states of nine radio buttons, the continue button and the HTTPS switch.
 * setViewModel and any property change of the model set bit 0x1 of mDirtyFlags, and invalidateAll
 * sets 0x2. executeBindings takes and clears the bits under the lock before copying model values
 * into the views. Clicks are not handled here: the click listeners are objects read from fields of
 * the model, and the only value written back into the model is the switch's checked state, stored
 * in newUseHttps.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class SetupServerFragmentBindingImpl extends SetupServerFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the three entry views are found by id, in slots 14 to 16. Slots 0 to 13 are views found
    // by tag, and the constructor clears those tags.
    sViewsWithIds.put(R.id.edit_text_country_config, 14);
    sViewsWithIds.put(R.id.edit_text_server, 15);
    sViewsWithIds.put(R.id.edit_text_web_socket, 16);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public SetupServerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots: 0 is the root layout, 1 to 13 are the views this binding writes to, and 14 to 16
    // are the entry views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private SetupServerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's field order: buttonContinue is slot 1, then the entry views
    // from slots 14 to 16, then radioCustom through textViewTitleEnvironment from slots 2 to 13.
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[1]
      , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[14]
      , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[15]
      , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[16]
      , (android.widget.RadioButton) bindings[2]
      , (android.widget.RadioButton) bindings[3]
      , (android.widget.RadioButton) bindings[4]
      , (android.widget.RadioButton) bindings[5]
      , (android.widget.RadioButton) bindings[6]
      , (android.widget.RadioButton) bindings[7]
      , (android.widget.RadioButton) bindings[8]
      , (android.widget.RadioButton) bindings[9]
      , (android.widget.RadioButton) bindings[10]
      , (androidx.appcompat.widget.SwitchCompat) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // These tags served only to locate the views during mapping and are cleared once each view is
    // held in a field.
    this.buttonContinue.setTag(null);
    this.radioCustom.setTag(null);
    this.radioDev.setTag(null);
    this.radioEu.setTag(null);
    this.radioOc.setTag(null);
    this.radioPreprod.setTag(null);
    this.radioProd.setTag(null);
    this.radioSandbox.setTag(null);
    this.radioTestField.setTag(null);
    this.radioUs.setTag(null);
    this.switchUseHttps.setTag(null);
    this.textViewTitle.setTag(null);
    this.textViewTitleEnvironment.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 replaces pending bits. Since every block tests 0x3, the next pass redoes
      // everything either way.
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
    // Only id 831 is accepted, and it is taken as the view model; others return false. A value of
    // the wrong type fails at the cast.
    if (831 == variableId) {
      setViewModel((com.dorrodor.settings.viewmodel.SetupServerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.settings.viewmodel.SetupServerViewModel ViewModel) {
    // Moving observed slot 0 to the new model makes its property changes reach onFieldChange.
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
        return onChangeViewModel((com.dorrodor.settings.viewmodel.SetupServerViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Any property change, whatever fieldId is, marks the whole screen for rebinding.
   */
  private boolean onChangeViewModel(com.dorrodor.settings.viewmodel.SetupServerViewModel ViewModel, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    // Taking and clearing the flags under the lock lets bits set during this pass trigger another
    // one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.settings.viewmodel.SetupServerViewModel viewModel = mViewModel;
    // Every block below tests the same bits, so each pass with either bit set rewrites all texts,
    // listeners and states. A null model clears the texts and the click listeners and disables the
    // continue button.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.title
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, viewModel != null ? viewModel.getTitle() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.titleEnvironment
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitleEnvironment, viewModel != null ? viewModel.getTitleEnvironment() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.regionEUString
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioEu, viewModel != null ? viewModel.getRegionEUString() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.regionUSString
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioUs, viewModel != null ? viewModel.getRegionUSString() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.regionOceaniaString
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioOc, viewModel != null ? viewModel.getRegionOceaniaString() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.prodString
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioProd, viewModel != null ? viewModel.getProdString() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.testFieldString
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioTestField, viewModel != null ? viewModel.getTestFieldString() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.sandboxString
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioSandbox, viewModel != null ? viewModel.getSandboxString() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.preprodString
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioPreprod, viewModel != null ? viewModel.getPreprodString() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.devString
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioDev, viewModel != null ? viewModel.getDevString() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.customString
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioCustom, viewModel != null ? viewModel.getCustomString() : null);
    }
    // continueListener is read as a field at bind time. A new listener assigned to it later takes
    // effect only after another pass, such as one triggered by a property change of the model.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.continueListener
      this.buttonContinue.setOnClickListener(viewModel != null ? viewModel.continueListener : null);
    }
    // Enabled only when a model exists and isContinueButtonEnabled returns true.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.isContinueButtonEnabled
      this.buttonContinue.setEnabled(viewModel != null && viewModel.isContinueButtonEnabled());
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.useHttpsText
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.switchUseHttps, viewModel != null ? viewModel.getUseHttpsText() : null);
    }
    // The switch also gets a click listener. A tap reaches both this listener and the
    // checked-change listener set at the end of this method.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.sslSwitchListenerListener
      this.switchUseHttps.setOnClickListener(viewModel != null ? viewModel.sslSwitchListenerListener : null);
    }
    // Skipped with a null model: the buttons then keep their previous checked state, while their
    // texts, set above, are cleared. Each button's state comes straight from its own is...Selected
    // method.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      this.radioEu.setChecked(viewModel.isRegionEUSelected()); this.radioUs.setChecked(viewModel.isRegionUSSelected()); this.radioOc.setChecked(viewModel.isRegionOceaniaSelected());
    }
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      this.radioProd.setChecked(viewModel.isProdSelected()); this.radioTestField.setChecked(viewModel.isTestFieldSelected()); this.radioSandbox.setChecked(viewModel.isSandboxSelected());
    }
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      this.radioPreprod.setChecked(viewModel.isPreprodSelected()); this.radioDev.setChecked(viewModel.isDevSelected()); this.radioCustom.setChecked(viewModel.isCustomSelected());
    }
    // The same listener object from the model goes on all three region buttons and receives the
    // clicked View.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      for (android.view.View region : new android.view.View[] {this.radioEu, this.radioUs, this.radioOc}) region.setOnClickListener(viewModel.onRadioGroupRegionClicked);
    }
    // The six server buttons share onRadioGroupClicked, a listener separate from the region one.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      for (android.view.View server : new android.view.View[] {this.radioProd, this.radioTestField, this.radioSandbox, this.radioPreprod, this.radioDev, this.radioCustom}) server.setOnClickListener(viewModel.onRadioGroupClicked);
    }
    // The checked-change listener is removed before setChecked, so loading newUseHttps into the
    // switch does not pass through a listener. A new one is then attached that stores each toggle
    // into newUseHttps of this pass's model.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      this.switchUseHttps.setOnCheckedChangeListener(null); this.switchUseHttps.setChecked(viewModel.newUseHttps); this.switchUseHttps.setOnCheckedChangeListener((button, checked) -> viewModel.newUseHttps = checked);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
