/*
 * Binds the updater dialog: it locates seven views, keeps the ScrollView root and passes the six
 * named views to the abstract class. setViewModel only stores the reference, with no listener
 * registration, dirty bit or rebind request. executeBindings writes no view and only clears the
 * mask, so this binding reads nothing from the model.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class UpdaterDialogFragmentBindingImpl extends UpdaterDialogFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_view_details, 1);
    sViewsWithIds.put(R.id.radio_group, 2);
    sViewsWithIds.put(R.id.radio_button_local, 3);
    sViewsWithIds.put(R.id.radio_button_remote, 4);
    sViewsWithIds.put(R.id.button_date, 5);
    sViewsWithIds.put(R.id.radio_button_ignore, 6);
  }
  /**
   * The root ScrollView has no public field in the abstract class, so it is kept here.
   */
  @NonNull
  private final android.widget.ScrollView mboundView0;

  private long mDirtyFlags = -1L;
  public UpdaterDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root plus the six ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private UpdaterDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are reordered to match the abstract constructor: 5 date view, 6 ignore, 3 local, 4
    // remote, 2 group, 1 details.
    super(bindingComponent, root, 1
        , (com.dorrodor.common.view.components.HeaderAndDateTimeView) bindings[5]
        , (android.widget.RadioButton) bindings[6]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.RadioGroup) bindings[2]
        , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[1]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Only the root carries a binding tag to clear; the other views were found by id.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Leaves the mask nonzero, so hasPendingBindings reports true until executeBindings runs.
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
    // 831 is the id of the "viewModel" variable
    if (831 == variableId) {
      setViewModel((com.dorrodor.accesspoint.viewmodel.AuthorizeAccessPointFirmwareUpdateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dorrodor.accesspoint.viewmodel.AuthorizeAccessPointFirmwareUpdateViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.accesspoint.viewmodel.AuthorizeAccessPointFirmwareUpdateViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Reached only through a registration at local field 0. It sets 0x1 for an all-properties change
   * and returns false for any other property.
   */
  private boolean onChangeViewModel(com.dorrodor.accesspoint.viewmodel.AuthorizeAccessPointFirmwareUpdateViewModel ViewModel, int fieldId) {
    // field id 0 means all properties changed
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
      // Clears every pending bit; nothing else is read or written.
      mDirtyFlags = 0;
    }
  }
}
