/*
 * Matches ScanQrCodeFragmentBindingImpl member for member. It maps the root LinearLayout and the
 * scanner view, check-mail text and message text of scan_qr_code_fragment, then drives the
 * visibility of textViewCheckMail from showEmailInfo. Changes travel through mDirtyFlags: the
 * setter raises 0x1, invalidateAll raises 0x2, and executeBindings swaps the flags for zero under
 * the lock before applying the value. Because all flag access shares the binding's monitor, no
 * change made while a pass runs is dropped.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class ScanQrCodeFragmentBindingLandImpl extends ScanQrCodeFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 1 to 3 of the array that mapBindings returns, and slot 0 stays the
    // root.
    sViewsWithIds.put(R.id.scanner_view, 1);
    sViewsWithIds.put(R.id.text_view_check_mail, 2);
    sViewsWithIds.put(R.id.text_view_message, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ScanQrCodeFragmentBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 4 is one root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ScanQrCodeFragmentBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[1]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[2]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared here, and setRootTag then stores this binding on the root view in
    // its place.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces a first pass that sets the check-mail visibility. Before it runs, the all-ones
    // starting value of mDirtyFlags makes hasPendingBindings true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x2 is enough to redo every binding, because the pass tests the mask 0x3.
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
    // Accepts only id 709, the id later passed to notifyPropertyChanged. It returns false for
    // every other id, and it needs a non-null Boolean because of the unboxing cast.
    if (709 == variableId) {
      setShowEmailInfo((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setShowEmailInfo(boolean ShowEmailInfo) {
    this.mShowEmailInfo = ShowEmailInfo;
    synchronized(this) {
      // The OR keeps any bit already set, such as a pending 0x2.
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding are told of the change before the view itself is updated.
    notifyPropertyChanged(709);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, nothing is observed, so false is always returned.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The swap happens under the lock, so a concurrent setter's bit lands in the fresh flags and
      // triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean showEmailInfo = mShowEmailInfo;
    // Example: the flags are 0x2 after construction, and 0x2 & 0x3 = 0x2, so the view is updated.
    // After setShowEmailInfo(true) the flags are 0x1, and 0x1 & 0x3 = 0x1, so the view becomes
    // VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
      // the e-mail hint shows only where an invitation's code may be asked for
      this.textViewCheckMail.setVisibility(showEmailInfo ? android.view.View.VISIBLE : android.view.View.GONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): showEmailInfo
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
