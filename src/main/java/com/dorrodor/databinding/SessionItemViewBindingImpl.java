/*
 * Shows one SessionItemViewModel in four TextViews. setViewModel registers the model for change
 * callbacks at local field 0, sets dirty flag 0x1 and schedules a rebind, and any change that the
 * model reports sets the same flag. executeBindings then asks the model for four labels, each
 * built with the root view's Context, and writes them in a fixed order. mDirtyFlags, guarded by
 * this object's lock, is the only state these paths share.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class SessionItemViewBindingImpl extends SessionItemViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No views are looked up by id in this layout.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Slots 1 to 4 of the mapped array, in the order executeBindings fills them: platform version,
   * operating system, date, then IP and location.
   */
  @NonNull
  private final android.widget.TextView[] labels = new android.widget.TextView[4];

  public SessionItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 and the four labels at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SessionItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 local field: index 0 holds the view model's registration.
    super(bindingComponent, root, 1
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    for (int i = 0; i < 4; i++) {
      // Label i comes from slot i + 1 because slot 0 is the root; for i = 3 that is bindings[4].
      labels[i] = (android.widget.TextView) bindings[i + 1];
      labels[i].setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the flag for a full rebind, and being nonzero it marks a run as pending.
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
    // 831 is the only variable id this binding answers to; any other id leaves the model as it was
    // and returns false.
    if (831 == variableId) {
      setViewModel((com.dorrodor.settings.viewmodel.sessions.SessionItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.settings.viewmodel.sessions.SessionItemViewModel ViewModel) {
    // Moves the change listener from the old model to the new one, so only the current model can
    // mark this binding dirty.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that variable 831 changed.
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered field, so other ids fall through to false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.settings.viewmodel.sessions.SessionItemViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Every property change of the model, whatever its fieldId, sets flag 0x1 and returns true,
   * which makes the runtime schedule a rebind.
   */
  private boolean onChangeViewModel(com.dorrodor.settings.viewmodel.sessions.SessionItemViewModel ViewModel, int fieldId) {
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
    com.dorrodor.settings.viewmodel.sessions.SessionItemViewModel viewModel = mViewModel;
    // With a null model, the labels keep the text they last had.
    if (viewModel != null) {
      // Each run rewrites all four labels, whichever flag was set.
      android.content.Context context = getRoot().getContext();
      labels[0].setText(viewModel.getPlatformVersionLabel(context));
      labels[1].setText(viewModel.getOperativeSystemLabel(context));
      labels[2].setText(viewModel.getDateLabel(context));
      labels[3].setText(viewModel.getIpAndLocationLabel(context));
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
