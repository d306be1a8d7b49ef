/*
 * Builds the binding for the navigation header: it holds only the root LinearLayout and turns the
 * view model into a click listener on it. setViewModel stores the model without observing it, sets
 * bit 0x1 and schedules a rebind. When a model is present, executeBindings installs a listener
 * that calls onBackPressed on whichever model is current at click time.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessRightNavigationHeaderBindingImpl extends AccessRightNavigationHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the root is needed, so there is no id table.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AccessRightNavigationHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 1: only the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private AccessRightNavigationHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observer slots: the model is stored but never registered for property changes.
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 alone also passes the 0x3 test in executeBindings, so a full invalidation reinstalls
      // the listener whenever a model is present.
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
      setViewModel((com.dorrodor.digitalservices.viewmodel.common.AccessRightNavigationHeaderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.common.AccessRightNavigationHeaderViewModel ViewModel) {
    // There is no updateRegistration here, so later property changes on the model never reach
    // onFieldChange.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No slots are registered, so no field change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.digitalservices.viewmodel.common.AccessRightNavigationHeaderViewModel viewModel = mViewModel;
    // Without a view model the header keeps the click listener that its fragment may have set.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      // The listener reads mViewModel at click time, not the local from this pass, so a model
      // swapped in later is used without a rebind. After setViewModel(null), clicks do nothing.
      this.mboundView0.setOnClickListener(view -> {
        com.dorrodor.digitalservices.viewmodel.common.AccessRightNavigationHeaderViewModel current = mViewModel;
        if (current != null) {
          current.onBackPressed();
        }
      });
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
