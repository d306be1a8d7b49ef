package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class RtxFormFragmentBindingImpl extends RtxFormFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_replace_eu, 1);
    sViewsWithIds.put(R.id.button_verify_eu, 2);
    sViewsWithIds.put(R.id.header_autocomplete_command, 3);
    sViewsWithIds.put(R.id.linear_layout_button_number, 4);
    sViewsWithIds.put(R.id.linear_layout_header, 5);
    sViewsWithIds.put(R.id.linear_layout_id_tx, 6);
    sViewsWithIds.put(R.id.linear_layout_idx, 7);
    sViewsWithIds.put(R.id.linear_layout_simply_id, 8);
    sViewsWithIds.put(R.id.text_view_button_number, 9);
    sViewsWithIds.put(R.id.text_view_id_tx, 10);
    sViewsWithIds.put(R.id.text_view_idx, 11);
    sViewsWithIds.put(R.id.text_view_simply_id, 12);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public RtxFormFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private RtxFormFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.dorrodor.common.view.components.RaisedButton) bindings[1]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[2]
      , (android.view.View) bindings[3]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[8]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[9]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[10]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[11]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[12]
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
