/*
 * Connects a date and time parameter card view model to four views: the container, a title text, a
 * value text and a help image. setViewModel registers the model for change events and sets dirty
 * bit 0x1, and invalidateAll sets bit 0x2. Either bit makes executeBindings copy the title, value
 * text, background, click handling and badge visibility from the view model. Setters and change
 * callbacks only mark bits and request a rebind; executeBindings later takes and clears the bits
 * under the same lock, so several changes collapse into one pass.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointSetupParameterDateTimeCardViewBindingImpl extends AccessPointSetupParameterDateTimeCardViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts and no id-mapped views, so all four views are found through
    // their binding tags.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.ImageView mboundView3;

  public AccessPointSetupParameterDateTimeCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns four slots: index 0 is the root and 1 to 3 are the bound children, in
    // the order they are cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AccessPointSetupParameterDateTimeCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, index 0, is reserved for the observed view model.
    super(bindingComponent, root, 1
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the view, once the reference is held in a
    // field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Marks everything dirty so the first rebind fills the views from whatever view model is
    // present.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, replacing the all-ones starting value of the flags. 0x2 & 0x3 is
      // nonzero, so the next executeBindings rewrites every view.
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
    // 831 is the id this binding maps to its view model. Any other id is left unset, and false
    // tells the caller so.
    if (831 == variableId) {
      setViewModel((com.dorrodor.installer.parameters.viewmodel.AccessPointDateTimeParameterCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.installer.parameters.viewmodel.AccessPointDateTimeParameterCardViewModel ViewModel) {
    // Moves the observation in slot 0 from the old view model to the new one, so later property
    // changes reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Announces the new value to observers of this binding before the views are rebuilt.
    notifyPropertyChanged(831);
    // Schedules executeBindings instead of running it now, so several setter calls before the next
    // pass share one rebind.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the view model registered in setViewModel; no other slot exists, so other ids
        // report no change.
        return onChangeViewModel((com.dorrodor.installer.parameters.viewmodel.AccessPointDateTimeParameterCardViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.installer.parameters.viewmodel.AccessPointDateTimeParameterCardViewModel ViewModel, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Returning true makes the base class request a rebind. The fieldId is ignored, so any
    // property change refreshes all views.
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a bit set by another thread after this point is
      // kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.installer.parameters.viewmodel.AccessPointDateTimeParameterCardViewModel viewModel = mViewModel;
    // Runs when either bit is set and a view model is present. Example: after setViewModel the
    // flags are 0x1, and 0x1 & 0x3 = 0x1, so the views are written.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModel.getTitle());
      // read viewModel.currentValueWithLabel
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModel.getCurrentValueWithLabel());
      // read viewModel.backgroundDrawable
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModel.getBackgroundDrawable());
      // the title and the help badge open the help outside installer mode
      this.mboundView1.setOnClickListener(viewModel.getHelpEnabled() ? v -> viewModel.onHelpLabelClicked() : null);
      // setOnClickListener turns clickable on for a non-null listener but does not turn it off for
      // null. This line makes the title non-clickable again when help is disabled.
      this.mboundView1.setClickable(viewModel.getHelpEnabled());
      this.mboundView3.setVisibility(viewModel.getEuHelpBadgeVisibility());
      this.mboundView3.setOnClickListener(v -> viewModel.onHelpLabelClicked());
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
