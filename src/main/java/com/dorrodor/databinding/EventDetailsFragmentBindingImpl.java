package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class EventDetailsFragmentBindingImpl extends EventDetailsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_access_point_details, 1);
    sViewsWithIds.put(R.id.enable_email_notification_view, 2);
    sViewsWithIds.put(R.id.enable_notification_view, 3);
    sViewsWithIds.put(R.id.maintainers, 4);
    sViewsWithIds.put(R.id.notification_timers, 5);
    sViewsWithIds.put(R.id.spinner_involved_installers, 6);
    sViewsWithIds.put(R.id.spinner_type, 7);
    sViewsWithIds.put(R.id.view_address, 8);
    sViewsWithIds.put(R.id.view_date_from, 9);
    sViewsWithIds.put(R.id.view_date_to, 10);
    sViewsWithIds.put(R.id.view_title, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public EventDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private EventDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.dorrodor.common.view.components.RaisedButton) bindings[1]
      , (android.view.View) bindings[2]
      , (android.view.View) bindings[3]
      , (com.dorrodor.common.view.components.HeaderAndButtonView) bindings[4]
      , (android.view.View) bindings[5]
      , (com.dorrodor.common.view.components.HeaderAndSpinnerView) bindings[6]
      , (com.dorrodor.common.view.components.HeaderAndSpinnerView) bindings[7]
      , (android.view.View) bindings[8]
      , (android.view.View) bindings[9]
      , (android.view.View) bindings[10]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[11]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
