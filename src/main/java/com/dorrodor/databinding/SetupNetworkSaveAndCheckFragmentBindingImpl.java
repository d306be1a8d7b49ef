/*
 * Shows the outcome of a save and check step. Six text views get labels read from a
 * NetworkSetupViewModel, three of them also a text colour, and one LinearLayout is hidden or
 * shown. The constructor maps fifteen view slots: the root ScrollView at 0, the six views this
 * binding writes to at 1 to 6, and the views found by id at 7 to 14. It then marks everything
 * dirty. setViewModel, and any change the model reports, set flag 0x1 and schedule a rebind, and
 * executeBindings rewrites every bound view whenever either flag is set.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class SetupNetworkSaveAndCheckFragmentBindingImpl extends SetupNetworkSaveAndCheckFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views found by id take slots 7 to 14, after the six views that the binding writes to.
    sViewsWithIds.put(R.id.button_cloud_detail, 7);
    sViewsWithIds.put(R.id.button_internet_detail, 8);
    sViewsWithIds.put(R.id.expandable_internet_list, 9);
    sViewsWithIds.put(R.id.expandable_mqtt_list, 10);
    sViewsWithIds.put(R.id.icon_internet_status, 11);
    sViewsWithIds.put(R.id.internet_history_list, 12);
    sViewsWithIds.put(R.id.mqtt_history_list, 13);
    sViewsWithIds.put(R.id.view_loader, 14);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
  /**
   * Taken from slots 2, 4 and 5; executeBindings writes text to 2 and 5 and visibility to 4.
   */
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.LinearLayout mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;

  public SetupNetworkSaveAndCheckFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen slots: 0 for the root, 1 to 6 for the bound views and 7 to 14 for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private SetupNetworkSaveAndCheckFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 local field, for the view model's registration at index 0.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[8]
      , (net.cachapa.expandablelayout.ExpandableLayout) bindings[9]
      , (net.cachapa.expandablelayout.ExpandableLayout) bindings[10]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.FrameLayout) bindings[12]
      , (android.widget.FrameLayout) bindings[13]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[1]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[6]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[3]
      , (android.view.View) bindings[14]
      );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    // Views passed to the base class are read back through its fields so that their tags can be
    // cleared as well.
    this.textViewMessage.setTag(null);
    this.textViewMessageSubstatusCloud.setTag(null);
    this.textViewMessageSubstatusInternet.setTag(null);
    setRootTag(root);
    // Called last, once every view field is set, because the run it schedules writes to them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full rebind; together with flag 0x1 it makes up the 0x3 mask that
      // executeBindings tests.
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
    // Only variable id 831 is accepted; its value is cast to NetworkSetupViewModel, so a value of
    // another type throws ClassCastException.
    if (831 == variableId) {
      setViewModel((com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel ViewModel) {
    // Moves the change listener to the new model, and passing null removes it.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Reports variable 831 as changed to anything observing this binding.
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Only local field 0 is registered, so other ids return false.
      case 0 :
        return onChangeViewModel((com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Whatever property changed, the whole model is treated as dirty: flag 0x1 is set and true is
   * returned, so the runtime schedules a rebind.
   */
  private boolean onChangeViewModel(com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel ViewModel, int fieldId) {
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
      // Read and reset under the lock; a change arriving during the run sets the flags again and
      // causes another pass.
      mDirtyFlags = 0;
    }
    // The model is read once into a local, so the whole run works on the same object.
    com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel viewModel = mViewModel;
    // The mask 0x3 covers both flags. After invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2,
    // which is nonzero, so every view below is rewritten. With both flags clear, nothing is
    // touched.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.connectionStatusMessageLabel, the internet's and the cloud's status and their last codes
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessage, viewModel != null ? viewModel.getConnectionStatusMessageLabel() : null);
      // A null model passes null, which empties each of these texts, and leaves mboundView4
      // VISIBLE, since only a non-null model returning true hides it with GONE.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModel != null ? viewModel.getNetworkConnectionStatusMessageLabel() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessageSubstatusInternet, viewModel != null ? viewModel.getConnectionInternetStatusMessageLabel() : null);
      // read viewModel.notShowMqttConnectionLayoutLog: the cloud's part shows only while its connection is checked
      this.mboundView4.setVisibility(viewModel != null && viewModel.getNotShowMqttConnectionLayoutLog() ? View.GONE : View.VISIBLE);
      // The same null rule applies to the two texts set here and below.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModel != null ? viewModel.getMqttConnectionStatusMessageLabel() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessageSubstatusCloud, viewModel != null ? viewModel.getConnectionCloudStatusMessageLabel() : null);
      // read viewModel.connectionStatusMessageLabelColorResId, networkConnectionStatusMessageColorResId and
      // mqttConnectionStatusMessageColorResId: each status in its colour
      if (viewModel != null) {
        // Runs only for a non-null model, so with null these three views keep their last text
        // colour; each getter's get() value is passed to setTextColor as it is.
        this.textViewMessage.setTextColor(viewModel.getConnectionStatusMessageLabelColorResId().get());
        this.mboundView2.setTextColor(viewModel.getNetworkConnectionStatusMessageColorResId().get());
        this.mboundView5.setTextColor(viewModel.getMqttConnectionStatusMessageColorResId().get());
      }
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
