package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointConfigurationsArchiveFragmentBindingImpl extends AccessPointConfigurationsArchiveFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.auto_complete_access_point, 1);
    sViewsWithIds.put(R.id.auto_complete_client, 2);
    sViewsWithIds.put(R.id.auto_complete_site, 3);
    sViewsWithIds.put(R.id.button_latest, 4);
    sViewsWithIds.put(R.id.frame_container_in_maintenance, 5);
    sViewsWithIds.put(R.id.frame_container_loader, 6);
    sViewsWithIds.put(R.id.frame_container_password, 7);
    sViewsWithIds.put(R.id.frame_layout_details, 8);
    sViewsWithIds.put(R.id.frame_layout_list, 9);
    sViewsWithIds.put(R.id.layout_form, 10);
    sViewsWithIds.put(R.id.layout_latest, 11);
    sViewsWithIds.put(R.id.layout_manage_error, 12);
    sViewsWithIds.put(R.id.layout_success, 13);
    sViewsWithIds.put(R.id.text_view_filter_hint, 14);
    sViewsWithIds.put(R.id.text_view_warning_menage_error, 15);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AccessPointConfigurationsArchiveFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private AccessPointConfigurationsArchiveFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[1]
      , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[2]
      , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[3]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[4]
      , (android.widget.FrameLayout) bindings[5]
      , (android.widget.FrameLayout) bindings[6]
      , (android.widget.FrameLayout) bindings[7]
      , (android.widget.FrameLayout) bindings[8]
      , (android.widget.FrameLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.LinearLayout) bindings[11]
      , (android.widget.LinearLayout) bindings[12]
      , (android.widget.LinearLayout) bindings[13]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[14]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[15]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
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
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): null
  flag mapping end*/
  //end
}
