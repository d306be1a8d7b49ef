/*
 * Maps the sixteen views of the form layout that have ids into RtxFormFragmentBinding and binds no
 * data to them. The public constructor calls mapBindings to fill a 17-slot array: slot 0 holds the
 * root LinearLayout and slots 1 to 16 come from the id table. The private constructor casts each
 * slot to its field type. The dirty-flag methods follow the base class protocol: invalidateAll
 * marks a rebind and executeBindings clears it, and with no variable or observed object,
 * setVariable and onFieldChange return false.
 */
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
    // Maps each view id to its slot in the array that mapBindings returns. These numbers must
    // match the bindings[] indexes cast in the private constructor, so adding a view means
    // changing both places.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_replace_eu, 1);
    sViewsWithIds.put(R.id.button_verify_eu, 2);
    sViewsWithIds.put(R.id.header_autocomplete_command, 3);
    sViewsWithIds.put(R.id.header_autocomplete_timeband, 4);
    sViewsWithIds.put(R.id.header_edit_text_name, 5);
    sViewsWithIds.put(R.id.header_edit_text_note, 6);
    sViewsWithIds.put(R.id.header_switch_active, 7);
    sViewsWithIds.put(R.id.linear_layout_button_number, 8);
    sViewsWithIds.put(R.id.linear_layout_header, 9);
    sViewsWithIds.put(R.id.linear_layout_id_tx, 10);
    sViewsWithIds.put(R.id.linear_layout_idx, 11);
    sViewsWithIds.put(R.id.linear_layout_simply_id, 12);
    sViewsWithIds.put(R.id.text_view_button_number, 13);
    sViewsWithIds.put(R.id.text_view_id_tx, 14);
    sViewsWithIds.put(R.id.text_view_idx, 15);
    sViewsWithIds.put(R.id.text_view_simply_id, 16);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * 17 is the slot count: index 0 for the root plus the 16 ids in sViewsWithIds. sIncludes is null
   * because this layout pulls in no other bound layouts.
   */
  public RtxFormFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private RtxFormFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are registered, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0
      , (com.dorrodor.common.view.components.RaisedButton) bindings[1]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[2]
      , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[3]
      , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[4]
      , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[5]
      , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[6]
      , (com.dorrodor.common.view.components.HeaderAndSwitchView) bindings[7]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.LinearLayout) bindings[11]
      , (android.widget.LinearLayout) bindings[12]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[13]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[14]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[15]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[16]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root tag that mapBindings read. setRootTag then stores this binding on the root
    // so later lookups by view return it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with a rebind pending. With no bindings to apply, that pass only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag in this class. It replaces the current value instead of being OR-ed
      // into it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending. executeBindings resets the flags to 0, so after that pass
      // this returns false.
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
      // Reads and clears the flags in one locked step, so a change that arrives during a binding
      // pass sets fresh bits instead of being lost.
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
