package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.BR;
import com.dorrodor.R;

public class GraphFragmentBindingImpl extends GraphFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bar_chart, 1);
    sViewsWithIds.put(R.id.error_message, 2);
    sViewsWithIds.put(R.id.linear_chart, 3);
    sViewsWithIds.put(R.id.period_chooser, 4);
    sViewsWithIds.put(R.id.period_decrementer, 5);
    sViewsWithIds.put(R.id.period_incrementer, 6);
    sViewsWithIds.put(R.id.sad_face, 7);
    sViewsWithIds.put(R.id.statistics_swipe_refresh_layout, 8);
    sViewsWithIds.put(R.id.x_axis, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public GraphFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private GraphFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (android.view.View) bindings[1]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[2]
      , (android.view.View) bindings[3]
      , (android.view.View) bindings[4]
      , (android.view.View) bindings[5]
      , (android.view.View) bindings[6]
      , (android.view.View) bindings[7]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
      , (android.widget.LinearLayout) bindings[9]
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
      setViewModel((com.dorrodor.statics.viewmodel.GraphFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.statics.viewmodel.GraphFragmentViewModel ViewModel) {
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.statics.viewmodel.GraphFragmentViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.statics.viewmodel.GraphFragmentViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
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
    com.dorrodor.statics.viewmodel.GraphFragmentViewModel viewModel = mViewModel;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
