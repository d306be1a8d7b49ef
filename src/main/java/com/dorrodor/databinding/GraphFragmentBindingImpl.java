/*
 * Maps the graph layout's views into a 17-slot array, passes nine id-bearing views to the parent
 * and keeps seven TextViews privately. Those seven texts are filled from the view model's string
 * getters. setViewModel, or a change that the registered model reports through onFieldChange, sets
 * dirty bit 0x1L and requests a rebind, while invalidateAll sets bit 0x2L. executeBindings
 * snapshots and clears the bits under the lock and, if either bit is set, rewrites all seven
 * texts, using null when no model is set.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class GraphFragmentBindingImpl extends GraphFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The id-bearing views take slots 8 to 16; slots 1 to 7 are not listed here and are read below
    // as the seven bound TextViews.
    sViewsWithIds.put(R.id.bar_chart, 8);
    sViewsWithIds.put(R.id.error_message, 9);
    sViewsWithIds.put(R.id.linear_chart, 10);
    sViewsWithIds.put(R.id.period_chooser, 11);
    sViewsWithIds.put(R.id.period_decrementer, 12);
    sViewsWithIds.put(R.id.period_incrementer, 13);
    sViewsWithIds.put(R.id.sad_face, 14);
    sViewsWithIds.put(R.id.statistics_swipe_refresh_layout, 15);
    sViewsWithIds.put(R.id.x_axis, 16);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * The seven views that receive view model text; the number in each name does not match its array
   * slot, for example mboundView100 comes from bindings[1] and mboundView106 from bindings[7].
   */
  @NonNull
  private final android.widget.TextView mboundView100;
  @NonNull
  private final android.widget.TextView mboundView101;
  @NonNull
  private final android.widget.TextView mboundView102;
  @NonNull
  private final android.widget.TextView mboundView103;
  @NonNull
  private final android.widget.TextView mboundView104;
  @NonNull
  private final android.widget.TextView mboundView105;
  @NonNull
  private final android.widget.TextView mboundView106;

  public GraphFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots cover mboundView0 at 0, the seven text views at 1 to 7 and the nine id views at 8
    // to 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private GraphFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of local observable fields: a single slot, index 0, which setViewModel
    // uses to register the model.
    super(bindingComponent, root, 1
      , (android.view.View) bindings[8]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[9]
      , (android.view.View) bindings[10]
      , (android.view.View) bindings[11]
      , (android.view.View) bindings[12]
      , (android.view.View) bindings[13]
      , (android.view.View) bindings[14]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
      , (android.widget.LinearLayout) bindings[16]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView100 = (android.widget.TextView) bindings[1];
    this.mboundView100.setTag(null);
    this.mboundView101 = (android.widget.TextView) bindings[2];
    this.mboundView101.setTag(null);
    this.mboundView102 = (android.widget.TextView) bindings[3];
    this.mboundView102.setTag(null);
    this.mboundView103 = (android.widget.TextView) bindings[4];
    this.mboundView103.setTag(null);
    this.mboundView104 = (android.widget.TextView) bindings[5];
    this.mboundView104.setTag(null);
    this.mboundView105 = (android.widget.TextView) bindings[6];
    this.mboundView105.setTag(null);
    this.mboundView106 = (android.widget.TextView) bindings[7];
    this.mboundView106.setTag(null);
    setRootTag(root);
    // invalidateAll sets 0x2L, which the 0x3L mask in executeBindings matches, so the texts are
    // written once even before any model is set, all to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2L requests a full refresh; assigning it also drops any pending 0x1L, which changes
      // nothing because either bit triggers the same work.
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
    // 831 is the id this binding uses for its view model property; it is matched here and sent
    // again through notifyPropertyChanged in setViewModel. Any other id returns false and changes
    // nothing.
    if (831 == variableId) {
      setViewModel((com.dorrodor.statics.viewmodel.GraphFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.statics.viewmodel.GraphFragmentViewModel ViewModel) {
    // updateRegistration puts this model in local field 0, so later changes from it arrive in
    // onFieldChange with localFieldId 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only bit 0x1L is added; because executeBindings tests 0x3L, this alone refreshes every
      // text.
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners on this binding that property 831 changed.
    notifyPropertyChanged(831);
    // This only schedules the rebind; the text views are not updated until executeBindings runs.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the registered view model; any other local field id falls through and
        // returns false.
        return onChangeViewModel((com.dorrodor.statics.viewmodel.GraphFragmentViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Any change from the model, whatever its fieldId, sets bit 0x1L and returns true to report that
   * a rebind is needed, so a single property change rewrites all seven texts.
   */
  private boolean onChangeViewModel(com.dorrodor.statics.viewmodel.GraphFragmentViewModel ViewModel, int fieldId) {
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
      mDirtyFlags = 0;
    }
    // Copying the field to a local keeps all seven reads on the same model even if setViewModel
    // replaces it during this pass.
    com.dorrodor.statics.viewmodel.GraphFragmentViewModel viewModel = mViewModel;
    // The 0x3L mask covers both bits: flags of 0x2L from invalidateAll or 0x1L from a model change
    // both give a non-zero result, and flags of 0 skip every update. With a null model, each view
    // is given null text.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.averageColumnDescription
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView100, viewModel != null ? viewModel.getAverageColumnDescription() : null);
    }
    // Every block repeats the same test because all seven texts depend on the same two bits, so
    // they are always updated together.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.averageColumnValue
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView101, viewModel != null ? viewModel.getAverageColumnValue() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.maxColumnDescription
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView102, viewModel != null ? viewModel.getMaxColumnDescription() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.maxColumnValue
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView103, viewModel != null ? viewModel.getMaxColumnValue() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.periodText
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView104, viewModel != null ? viewModel.getPeriodText() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.totalColumnDescription
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView105, viewModel != null ? viewModel.getTotalColumnDescription() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.totalColumnValue
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView106, viewModel != null ? viewModel.getTotalColumnValue() : null);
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
