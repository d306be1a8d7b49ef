package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.BR;
import com.dorrodor.R;

public class SetupNetworkSaveAndCheckFragmentBindingImpl extends SetupNetworkSaveAndCheckFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_cloud_detail, 1);
    sViewsWithIds.put(R.id.button_internet_detail, 2);
    sViewsWithIds.put(R.id.expandable_internet_list, 3);
    sViewsWithIds.put(R.id.expandable_mqtt_list, 4);
    sViewsWithIds.put(R.id.icon_internet_status, 5);
    sViewsWithIds.put(R.id.internet_history_list, 6);
    sViewsWithIds.put(R.id.mqtt_history_list, 7);
    sViewsWithIds.put(R.id.text_view_message, 8);
    sViewsWithIds.put(R.id.text_view_message_substatus_cloud, 9);
    sViewsWithIds.put(R.id.text_view_message_substatus_internet, 10);
    sViewsWithIds.put(R.id.view_loader, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public SetupNetworkSaveAndCheckFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private SetupNetworkSaveAndCheckFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (net.cachapa.expandablelayout.ExpandableLayout) bindings[3]
      , (net.cachapa.expandablelayout.ExpandableLayout) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.FrameLayout) bindings[6]
      , (android.widget.FrameLayout) bindings[7]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[8]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[9]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[10]
      , (android.view.View) bindings[11]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    if (831 == variableId) {
      setViewModel((com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel ViewModel) {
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
        return onChangeViewModel((com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel viewModel = mViewModel;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
