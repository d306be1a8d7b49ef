/*
 * Shows one document string in a TextView inside a LinearLayout row. setDocument, or setVariable
 * with id 251, stores the string, sets dirty bit 0x1 and asks for a rebind, while invalidateAll
 * sets bit 0x2. executeBindings snapshots and clears the bits under the instance lock and writes
 * the stored text to the TextView when either bit is set.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointPostInstallationFieldDocumentsViewItemBindingImpl extends AccessPointPostInstallationFieldDocumentsViewItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The view with id text_view goes to slot 2, while slot 0 is the root and slot 1 the TextView
    // kept here, which is why mapBindings is asked for three slots.
    sViewsWithIds.put(R.id.text_view, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView100;

  public AccessPointPostInstallationFieldDocumentsViewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AccessPointPostInstallationFieldDocumentsViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The view in slot 2 goes to the parent class constructor as an SCTextViewNoLineSpacing.
    super(bindingComponent, root, 0
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView100 = (android.widget.TextView) bindings[1];
    this.mboundView100.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so a pending 0x1 is dropped; bit 0x2 triggers the same text
      // write, so the document still reaches the view.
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
    // Only id 251 is accepted, and any other id returns false.
    if (251 == variableId) {
      setDocument((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDocument(@Nullable String Document) {
    this.mDocument = Document;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on this binding are told that property 251 changed before the rebind is queued.
    notifyPropertyChanged(251);
    super.requestRebind();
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
    String document = mDocument;
    // The mask 0x3 covers both bits. For example, after setDocument the bits are 0x1, and 0x1 &
    // 0x3 = 1, so setText runs; a null document is passed to setText unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      // read document
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView100, document);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): document
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
