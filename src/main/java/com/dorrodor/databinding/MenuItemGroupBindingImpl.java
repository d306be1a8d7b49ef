/*
 * Copies an SCMenuItemLeftViewModel's icon, text, background and the visibility of a right-hand
 * icon into the views of menu_item_group. setViewModel and any property change on the view model
 * set a dirty bit and request a rebind. executeBindings swaps mDirtyFlags to zero under the
 * instance lock, then writes all four views in one pass. Every access to mDirtyFlags is
 * synchronized on this, which keeps the setters and the rebind pass consistent.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class MenuItemGroupBindingImpl extends MenuItemGroupBinding {

  /**
   * Null because the layout has no included layouts and no views tracked only by id.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.ImageView mboundView3;

  public MenuItemGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Expects 4 tagged views: 0 the LinearLayout root, 1 the left ImageView, 2 the TextView, 3 the
    // right ImageView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MenuItemGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A single observable slot, index 0, reserved for the view model.
    super(bindingComponent, root, 1
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the binding tag that mapBindings used to find the view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first scheduled pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the initial all-ones value with bit 0x2, which stands for no variable and only
      // makes the flags non-zero.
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
    // Only id 831 maps to the view model; other ids return false, and a value of the wrong type
    // throws ClassCastException.
    if (831 == variableId) {
      setViewModel((com.dorrodor.menu.viewmodel.SCMenuItemLeftViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.menu.viewmodel.SCMenuItemLeftViewModel ViewModel) {
    // Detaches the listener from the old view model in slot 0 and attaches it to the new one.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Raises a change for id 831 on this binding before scheduling the rebind.
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Property changes on the view model arrive here for slot 0; any other slot returns false
        // and triggers nothing.
        return onChangeViewModel((com.dorrodor.menu.viewmodel.SCMenuItemLeftViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.menu.viewmodel.SCMenuItemLeftViewModel ViewModel, int fieldId) {
    synchronized(this) {
      // Every field change, whatever its fieldId, marks the whole view model dirty; returning true
      // makes the base class request a rebind.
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
    com.dorrodor.menu.viewmodel.SCMenuItemLeftViewModel viewModel = mViewModel;
    // A null view model skips all writes and leaves the views as they were last set.
    if (viewModel != null) {
      this.mboundView1.setImageDrawable(viewModel.getIcon());
      this.mboundView2.setText(viewModel.getText());
      // The background goes on the root LinearLayout, so it covers the whole row.
      this.mboundView0.setBackground(viewModel.getRealDrawble());
      // A false getExpandGroupRightIcon makes the right icon GONE, so it gives up its space.
      this.mboundView3.setVisibility(viewModel.getExpandGroupRightIcon() ? View.VISIBLE : View.GONE);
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
