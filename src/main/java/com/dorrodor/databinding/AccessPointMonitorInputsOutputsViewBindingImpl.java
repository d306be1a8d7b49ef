/*
 * Sets the two section labels from the onlyActive flag. When the flag unboxes to true, the labels
 * read the active-inputs and active-outputs strings; otherwise they read the plain inputs and
 * outputs strings. setOnlyActive stores the flag, marks bit 0x2 and schedules a rebind, and
 * invalidateAll marks the full-refresh bit 0x4. executeBindings recomputes and writes both labels
 * when either bit is present. The view model is only stored, and the two recycler views are passed
 * to the base class for outside code to set up.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.R;
import com.dorrodor.common.view.components.SCTextView;
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel;

public class AccessPointMonitorInputsOutputsViewBindingImpl extends AccessPointMonitorInputsOutputsViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  private final SCTextView textViewInputsLabel;

  @NonNull
  private final SCTextView textViewOutputsLabel;

  /**
   * -1 marks everything dirty until the constructor's invalidateAll sets just 0x4. The bits are
   * 0x1 view model change, 0x2 onlyActive and 0x4 full refresh.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the recycler views need id lookups, at slots 3 and 4; the labels at slots 1 and 2 and
    // the root at slot 0 still arrive in the bindings array.
    sViewsWithIds.put(R.id.recycler_view_inputs, 3);
    sViewsWithIds.put(R.id.recycler_view_outputs, 4);
  }

  public AccessPointMonitorInputsOutputsViewBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five views in total, indexes 0 to 4, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AccessPointMonitorInputsOutputsViewBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One local field, slot 0, which onFieldChange treats as the view model.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[3]
        , (RecyclerView) bindings[4]
        );
    this.rootView = (LinearLayoutCompat) bindings[0];
    this.rootView.setTag(null);
    this.textViewInputsLabel = (SCTextView) bindings[1];
    this.textViewInputsLabel.setTag(null);
    this.textViewOutputsLabel = (SCTextView) bindings[2];
    this.textViewOutputsLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs; because 0x4 is part of the 0x6 mask, both labels are still
        // rewritten.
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
    // A null variable passes through the casts as null; an object of the wrong type throws
    // ClassCastException.
    boolean variableSet = true;
    if (593 == variableId) {
      setOnlyActive((Boolean) variable);
    }
    else if (831 == variableId) {
      setViewModel((AccessPointMonitorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnlyActive(@Nullable Boolean OnlyActive) {
    this.mOnlyActive = OnlyActive;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies under the same id that setVariable maps to this setter.
    notifyPropertyChanged(593);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable AccessPointMonitorViewModel ViewModel) {
    // Unlike setOnlyActive, this sets no dirty bit, sends no notification and requests no rebind;
    // no expression in executeBindings reads the model.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((AccessPointMonitorViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(AccessPointMonitorViewModel ViewModel, int fieldId) {
    // Field id 0 marks 0x1, which is outside the 0x6 mask, so the pass it triggers leaves the
    // labels as they are.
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reset inside the lock so a concurrent setOnlyActive marks a new bit for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.Boolean onlyActive = mOnlyActive;
    java.lang.String textViewInputsLabelAndroidStringCommonLabelMonitorActiveInputsTextViewInputsLabelAndroidStringCommonLabelMonitorInputs = null;
    boolean onlyActiveJavaLangBooleanFalse = false;
    java.lang.String textViewOutputsLabelAndroidStringCommonLabelMonitorActiveOutputsTextViewOutputsLabelAndroidStringCommonLabelMonitorOutputs = null;

    if ((dirtyFlags & 0x6L) != 0) {
      // read onlyActive
      onlyActiveJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(onlyActive);
      if((dirtyFlags & 0x6L) != 0) {
        if(onlyActiveJavaLangBooleanFalse) {
            dirtyFlags |= 0x50L;
        }
        else {
            dirtyFlags |= 0x28L;
        }
      }
      // read onlyActive ? @string/common_label_monitor_activeInputs : @string/common_label_monitor_inputs
      textViewInputsLabelAndroidStringCommonLabelMonitorActiveInputsTextViewInputsLabelAndroidStringCommonLabelMonitorInputs = ((onlyActiveJavaLangBooleanFalse) ? (textViewInputsLabel.getResources().getString(R.string.common_label_monitor_activeInputs)) : (textViewInputsLabel.getResources().getString(R.string.common_label_monitor_inputs)));

      // read onlyActive ? @string/common_label_monitor_activeOutputs : @string/common_label_monitor_outputs
      textViewOutputsLabelAndroidStringCommonLabelMonitorActiveOutputsTextViewOutputsLabelAndroidStringCommonLabelMonitorOutputs = ((onlyActiveJavaLangBooleanFalse) ? (textViewOutputsLabel.getResources().getString(R.string.common_label_monitor_activeOutputs)) : (textViewOutputsLabel.getResources().getString(R.string.common_label_monitor_outputs)));
    }
    // Both labels are written together, each from its own view's resources. Example:
    // setOnlyActive(true) sets 0x2, 0x2 & 0x6 is nonzero, and both labels switch to the active
    // strings.
    if ((dirtyFlags & 0x6L) != 0) {
      this.textViewInputsLabel.setText(textViewInputsLabelAndroidStringCommonLabelMonitorActiveInputsTextViewInputsLabelAndroidStringCommonLabelMonitorInputs);
      this.textViewOutputsLabel.setText(textViewOutputsLabelAndroidStringCommonLabelMonitorActiveOutputsTextViewOutputsLabelAndroidStringCommonLabelMonitorOutputs);
    }
  }
}
