/*
 * Binds a DashboardCardViewModel to the horizontal selection card layout by writing the view
 * model's name into the text view in slot 4. setViewModel and change events from the view model
 * both set dirty bit 0x1 and lead to a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the lock, then writes the name whichever bits were set, using
 * null when no view model is present.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointCardViewHorizontalSelectionBindingImpl extends AccessPointCardViewHorizontalSelectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views found by id: each id maps to its slot in the bindings array. The constructor then
    // hands those three slots to the superclass as its status, card and container views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.access_point_status_view, 1);
    sViewsWithIds.put(R.id.card_view_access_point, 2);
    sViewsWithIds.put(R.id.layoutContainer, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final com.dorrodor.common.view.components.SCTextView mboundView4;

  public AccessPointCardViewHorizontalSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the root, 1 to 3 come from sViewsWithIds, and 4 is the text view, which is
    // not listed there.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AccessPointCardViewHorizontalSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, id 0, which setViewModel uses for the view model.
    super(bindingComponent, root, 1
      , (com.dorrodor.common.view.components.AccessPointStatusView) bindings[1]
      , (androidx.cardview.widget.CardView) bindings[2]
      , (android.widget.LinearLayout) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (com.dorrodor.common.view.components.SCTextView) bindings[4];
    // The tag is reset now that the view has been placed in the bindings array.
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs the flags, because a full refresh already covers the view model
      // bit.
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
    // Only id 831 is accepted; it is routed to setViewModel, and any other id returns false.
    if (831 == variableId) {
      setViewModel((com.dorrodor.dashboard.viewmodel.DashboardCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.dashboard.viewmodel.DashboardCardViewModel ViewModel) {
    // Moves the listener from the previous view model to the new one under slot 0, so later change
    // events reach onFieldChange as case 0. A null argument only drops the old listener.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that variable 831 changed, which is the same id setVariable
    // routes here.
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.dashboard.viewmodel.DashboardCardViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Any property change on the view model, whatever its fieldId, sets bit 0x1. Returning true
   * tells the base class that a rebind is needed.
   */
  private boolean onChangeViewModel(com.dorrodor.dashboard.viewmodel.DashboardCardViewModel ViewModel, int fieldId) {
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
      // Copying and zeroing the flags in one locked step means a change that lands during the view
      // writes sets fresh bits and is picked up by a later pass.
      mDirtyFlags = 0;
    }
    com.dorrodor.dashboard.viewmodel.DashboardCardViewModel viewModel = mViewModel;
    // Runs on every pass regardless of the dirty bits. With no view model, the text is set to
    // null.
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModel != null ? viewModel.getName() : null);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
