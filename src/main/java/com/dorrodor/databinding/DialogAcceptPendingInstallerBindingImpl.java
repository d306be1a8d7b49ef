/*
 * Binds the accept-pending-installer dialog layout. The constructor has mapBindings walk the
 * inflated tree into a 16-slot array, casts slots 1 to 15 into the superclass's view fields and
 * keeps slot 0 as the root LinearLayout. One boolean variable, isEnterpriseAdmin, can be set
 * through setIsEnterpriseAdmin or setVariable, and each change sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object's lock, so
 * hasPendingBindings reports false until something marks the binding dirty again.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class DialogAcceptPendingInstallerBindingImpl extends DialogAcceptPendingInstallerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id's value is the slot mapBindings fills with that view, and the casts in the private
    // constructor read the same slots, so the two must change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.auto_complete_automation, 1);
    sViewsWithIds.put(R.id.auto_complete_installer, 2);
    sViewsWithIds.put(R.id.auto_complete_site, 3);
    sViewsWithIds.put(R.id.button_accept, 4);
    sViewsWithIds.put(R.id.button_delegate, 5);
    sViewsWithIds.put(R.id.button_delegated_installers, 6);
    sViewsWithIds.put(R.id.button_refuse, 7);
    sViewsWithIds.put(R.id.client_name, 8);
    sViewsWithIds.put(R.id.scroll_view_accept, 9);
    sViewsWithIds.put(R.id.scroll_view_delegate, 10);
    sViewsWithIds.put(R.id.scroll_view_select_site, 11);
    sViewsWithIds.put(R.id.site_address, 12);
    sViewsWithIds.put(R.id.text_view_message, 13);
    sViewsWithIds.put(R.id.text_view_organization_message, 14);
    sViewsWithIds.put(R.id.view_delegated_installers, 15);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogAcceptPendingInstallerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots: slot 0 for the root plus the fifteen ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private DialogAcceptPendingInstallerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[1]
      , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[2]
      , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[3]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[4]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[5]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[6]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[7]
      , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[8]
      , (android.widget.ScrollView) bindings[9]
      , (android.widget.ScrollView) bindings[10]
      , (android.widget.ScrollView) bindings[11]
      , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[12]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[13]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[14]
      , (android.view.View) bindings[15]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is a plain assignment, not an OR: bit 0x2 marks the whole binding dirty and drops any
      // single-variable bit, which executeBindings would clear anyway.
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
    // 421 is the id setIsEnterpriseAdmin also passes to notifyPropertyChanged; any other id
    // returns false so the caller knows nothing was taken. The cast unboxes, so a null variable
    // throws NullPointerException.
    if (421 == variableId) {
      setIsEnterpriseAdmin((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsEnterpriseAdmin(boolean IsEnterpriseAdmin) {
    this.mIsEnterpriseAdmin = IsEnterpriseAdmin;
    synchronized(this) {
      // The field is written before the bit is set inside the lock, so the pass that sees bit 0x1
      // reads the new value.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(421);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count passed up is 0), so nothing can
    // arrive here and the result is always false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy and zero the flags in one locked step; a setter running during the pass sets fresh bits
    // that the next pass will see.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isEnterpriseAdmin = mIsEnterpriseAdmin;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): isEnterpriseAdmin
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
