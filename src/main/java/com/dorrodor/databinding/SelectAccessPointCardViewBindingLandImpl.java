/*
 * Second concrete binding for the access point card, for a variant of the layout that maps the
 * same eight id'd views but keeps no separate text views beyond the root. Its setters and
 * setVariable store the report flag or view model, OR a bit into the shared dirty word and
 * schedule a rebind. executeBindings takes and clears that word under the object's lock.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class SelectAccessPointCardViewBindingLandImpl extends SelectAccessPointCardViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_go_to_dashboard_parameters, 1);
    sViewsWithIds.put(R.id.button_go_to_dashboard_wizard, 2);
    sViewsWithIds.put(R.id.button_parameters, 3);
    sViewsWithIds.put(R.id.button_warranty, 4);
    sViewsWithIds.put(R.id.button_wizard, 5);
    sViewsWithIds.put(R.id.complete_button, 6);
    sViewsWithIds.put(R.id.replace_device_button, 7);
    sViewsWithIds.put(R.id.view_tag, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public SelectAccessPointCardViewBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root at 0 and the eight views listed in sViewsWithIds at 1 to 8; unlike the
    // other card binding, there are no slots 9 and 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private SelectAccessPointCardViewBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.dorrodor.common.view.components.RaisedButton) bindings[1]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[2]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[3]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[4]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[5]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[6]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[7]
      , (com.dorrodor.common.view.components.RoundedTextView) bindings[8]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the 0x4 refresh bit, replacing the all-ones initial word; the setters add 0x1 or
      // 0x2 on top.
      mDirtyFlags = 0x4L;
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
    // Ids 338 and 831 are the same ones the two setters pass to notifyPropertyChanged; any other
    // id returns false and nothing is stored.
    if (338 == variableId) {
      // A null variable for id 338 throws on the unboxing cast to boolean.
      setForReport((boolean) variable);
    }
    else if (831 == variableId) {
      setViewModel((com.dorrodor.addaccesspoint.adapter.AccessPointsViewPagerAdapter.ItemInterface) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setForReport(boolean ForReport) {
    // Each call marks the binding dirty even when the value is unchanged, so hasPendingBindings
    // returns true until the next executeBindings.
    this.mForReport = ForReport;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(338);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.dorrodor.addaccesspoint.adapter.AccessPointsViewPagerAdapter.ItemInterface ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, because the parent constructor received a local field
    // count of 0.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing under the lock pairs with the OR in each setter, so a bit set during a rebind is
      // either consumed here or left for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean forReport = mForReport;
    com.dorrodor.addaccesspoint.adapter.AccessPointsViewPagerAdapter.ItemInterface viewModel = mViewModel;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): forReport
    flag 1 (0x2L): viewModel
    flag 2 (0x4L): null
  flag mapping end*/
  //end
}
