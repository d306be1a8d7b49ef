/*
 * Binds add_place_fragment to an AddPlaceViewModel in both directions. executeBindings pushes the
 * model's name, address and address listener into the views and, on a full refresh, also sets the
 * fixed labels and change listeners. The two callback methods send edits from the name field and
 * the type spinner back to the model. Bit 0x1 marks a new or changed model and bit 0x2 a full
 * refresh; setViewModel, onChangeViewModel and invalidateAll set them under the object's lock
 * before a rebind.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AddPlaceFragmentBindingImpl extends AddPlaceFragmentBinding implements com.dorrodor.generated.callback.HeaderListener.Listener, com.dorrodor.generated.callback.HeaderAndSpinnerListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 4 here must match the casts passed to the superclass constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.auto_complete_address, 1);
    sViewsWithIds.put(R.id.image_picker_view, 2);
    sViewsWithIds.put(R.id.mapView, 3);
    sViewsWithIds.put(R.id.spinner_type, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final com.dorrodor.common.view.components.HeaderAndEditTextView nameField;
  // listeners: 1 name, 2 type
  private final com.dorrodor.common.view.components.HeaderView.HeaderListener mCallback1;
  private final com.dorrodor.common.view.components.HeaderAndSpinnerView.HeaderAndSpinnerListener mCallback2;

  public AddPlaceFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 is the root, 1 to 4 come from the id table, and 5 holds the name field, which
    // has no id entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AddPlaceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[1]
      , (com.dorrodor.common.view.components.ImagePickerView) bindings[2]
      , (com.google.android.gms.maps.MapView) bindings[3]
      , (com.dorrodor.common.view.components.HeaderAndSpinnerView) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nameField = (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[5];
    this.nameField.setTag(null);
    setRootTag(root);
    // Each listener gets this binding and a source id, 1 for the name field and 2 for the type
    // spinner; executeBindings attaches them on the 0x2 pass.
    mCallback1 = new com.dorrodor.generated.callback.HeaderListener(this, 1);
    mCallback2 = new com.dorrodor.generated.callback.HeaderAndSpinnerListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting just 0x2 may drop a pending 0x1, which does no harm: the 0x3 mask in
      // executeBindings also matches 0x2, so model values are pushed again.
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
    // 831 is the only id accepted; any other id leaves the binding unchanged and returns false.
    if (831 == variableId) {
      setViewModel((com.dorrodor.place.edit.AddPlaceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.place.edit.AddPlaceViewModel ViewModel) {
    // Moves the change observer from any previous model to this one, so its later changes reach
    // onFieldChange as local field 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only 0x1 is set, so labels and listeners are not applied again.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.place.edit.AddPlaceViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Any property change, whatever fieldId is, marks the whole model dirty, and returning true asks
   * for a rebind.
   */
  private boolean onChangeViewModel(com.dorrodor.place.edit.AddPlaceViewModel ViewModel, int fieldId) {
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
    com.dorrodor.place.edit.AddPlaceViewModel viewModel = mViewModel;
    // Example: after construction the flags are 0x2, so labels and listeners are set while the
    // model block is skipped for a null model; a later setViewModel leaves 0x1, which runs only
    // the model block.
    if ((dirtyFlags & 0x2L) != 0) {
      android.content.res.Resources res = getRoot().getResources();
      com.dorrodor.common.view.components.HeaderView.setLabel(this.nameField, res.getString(R.string.common_label_NAME));
      com.dorrodor.common.view.components.HeaderView.setLabel(this.autoCompleteAddress, res.getString(R.string.user_settings_address));
      com.dorrodor.common.view.components.HeaderView.setLabel(this.spinnerType, res.getString(R.string.binding_place_type));
      com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.nameField, mCallback1);
      com.dorrodor.common.view.components.HeaderAndSpinnerView.setValueChangeListener(this.spinnerType, mCallback2);
    }
    // With a null model the views keep their last values; clearing the model does not blank them.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      com.dorrodor.common.view.components.HeaderAndEditTextView.setValue(this.nameField, viewModel.getName());
      // read viewModel.address: the place's own, replaced by one chosen here
      com.dorrodor.common.view.components.HeaderAndAutoCompleted.setSelectedItem(this.autoCompleteAddress, viewModel.getAddress());
      // a pick or the x goes to the view model
      com.dorrodor.common.view.components.HeaderAndAutoCompleted.setOnItemSelectedListener(this.autoCompleteAddress, viewModel.getOnAddressSelectedListener());
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnValueChanged(int sourceId, java.lang.String callbackArg_0) {
    // Name edits are dropped while no view model is set.
    if (mViewModel != null) mViewModel.setName(callbackArg_0);
  }
  @Override
  public final void _internalCallbackOnItemSelected(int sourceId, android.view.View callbackArg_0, android.view.View callbackArg_1, int callbackArg_2) {
    // Only the int argument is forwarded as the type; the views and source id are not read.
    if (mViewModel != null) mViewModel.setType(callbackArg_2);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
