/*
 * Concrete binding for support_video_fragment. The constructor maps the root and nine identified
 * views into a ten-slot array: a bottom layout, five floating action buttons, two media render
 * views and a status text view. It passes the nine to the base class and flags itself dirty. The
 * video view model, set directly or through setVariable with id 831, is observed in slot 0.
 * Assigning it or receiving a change from it sets bit 0x1 in mDirtyFlags and requests a rebind,
 * and executeBindings takes and clears the bits under the instance lock.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class SupportVideoFragmentBindingImpl extends SupportVideoFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_layout, 1);
    sViewsWithIds.put(R.id.button_answer, 2);
    sViewsWithIds.put(R.id.button_camera, 3);
    sViewsWithIds.put(R.id.button_hangup, 4);
    sViewsWithIds.put(R.id.button_microphone, 5);
    sViewsWithIds.put(R.id.button_switch, 6);
    sViewsWithIds.put(R.id.locale_view, 7);
    sViewsWithIds.put(R.id.remote_view, 8);
    // Ids map to indexes 1 through 9, matching the cast order in the private constructor, and
    // index 0 is the root, giving the size of 10 passed to mapBindings.
    sViewsWithIds.put(R.id.status_call_description, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public SupportVideoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private SupportVideoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, used by updateRegistration(0, ...) in setViewModel.
    super(bindingComponent, root, 1
      , (android.widget.LinearLayout) bindings[1]
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
      , (com.talsavex.androidsdk.phone.MediaRenderView) bindings[7]
      , (com.talsavex.androidsdk.phone.MediaRenderView) bindings[8]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[9]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites all bits with 0x2, the bit not linked to the view model, so a full pass is
      // pending.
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
    // 831 is the only id handled; other ids return false and leave the binding unchanged.
    if (831 == variableId) {
      setViewModel((com.dorrodor.support.video.SupportVideoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.support.video.SupportVideoViewModel ViewModel) {
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners on this binding that the view model property changed, after the field is
    // updated so they read the new value.
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.support.video.SupportVideoViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.support.video.SupportVideoViewModel ViewModel, int fieldId) {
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
    com.dorrodor.support.video.SupportVideoViewModel viewModel = mViewModel;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
