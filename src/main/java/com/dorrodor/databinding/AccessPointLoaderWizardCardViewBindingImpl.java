/*
 * Concrete binding for the loader card. It finds the root LinearLayout by binding tag and the
 * loader view by id, and stores a view model without writing any values to views. executeBindings
 * only clears the dirty flags, so hasPendingBindings turns false after the first pass and stays
 * false until invalidateAll or a registered field change sets a bit again.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.installer.wizard.viewModel.AccessPointLoaderWizardCardViewModel;

public class AccessPointLoaderWizardCardViewBindingImpl extends AccessPointLoaderWizardCardViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps R.id.view_loader to slot 1, so mapBindings finds that view by id and the superclass
    // receives it from bindings[1].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_loader, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public AccessPointLoaderWizardCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private AccessPointLoaderWizardCardViewBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Count 1 reserves observable slot 0, which onFieldChange routes to onChangeViewModel.
    super(bindingComponent, root, 1
        ,(android.view.View) bindings[1]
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
      setViewModel((com.dorrodor.installer.wizard.viewModel.AccessPointLoaderWizardCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dorrodor.installer.wizard.viewModel.AccessPointLoaderWizardCardViewModel ViewModel) {
    // Stores the reference only. No registration, dirty bit or rebind follows, and executeBindings
    // writes nothing that depends on it.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.installer.wizard.viewModel.AccessPointLoaderWizardCardViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(AccessPointLoaderWizardCardViewModel viewModel, int fieldId) {
    // Field id 0 sets dirty bit 0x1 and reports a change. Any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, and no view is written.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
