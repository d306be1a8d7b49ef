package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class EditItemAccessPointFragmentFormBindingImpl extends EditItemAccessPointFragmentFormBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, 
        new String[] {"form_box"},
        new int[] {1},
        new int[] {R.layout.form_box});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.auto_complete_address, 2);
    sViewsWithIds.put(R.id.auto_complete_client, 3);
    sViewsWithIds.put(R.id.auto_complete_place, 4);
    sViewsWithIds.put(R.id.auto_complete_site, 5);
    sViewsWithIds.put(R.id.auto_complete_site_address, 6);
    sViewsWithIds.put(R.id.expandable_layout_client, 7);
    sViewsWithIds.put(R.id.expandable_layout_site, 8);
    sViewsWithIds.put(R.id.form_box_access_point, 9);
    sViewsWithIds.put(R.id.mapView, 10);
    sViewsWithIds.put(R.id.switch_same_address, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public EditItemAccessPointFragmentFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private EditItemAccessPointFragmentFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[2]
      , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[3]
      , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[4]
      , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[5]
      , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[6]
      , (android.view.View) bindings[7]
      , (android.view.View) bindings[8]
      , (android.view.View) bindings[9]
      , (com.dorrodor.databinding.FormBoxBinding) bindings[1]
      , (com.google.android.gms.maps.MapView) bindings[10]
      , (androidx.appcompat.widget.SwitchCompat) bindings[11]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.formBoxSite);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    formBoxSite.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (formBoxSite.hasPendingBindings()) {
      return true;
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
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    formBoxSite.setLifecycleOwner(lifecycleOwner);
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
    executeBindingsOn(formBoxSite);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): null
  flag mapping end*/
  //end
}
