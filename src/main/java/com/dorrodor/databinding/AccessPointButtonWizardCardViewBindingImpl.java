/*
 * Copies the view model's localizedLabel into textView and repeats that copy when the model is
 * replaced or reports a change. A long bitmask, mDirtyFlags, guarded by synchronized(this),
 * records pending work: 0x1 for a new or changed model, 0x2 for a full invalidation. Setters and
 * change callbacks set bits and request a rebind, and executeBindings later takes and clears the
 * mask in one step before writing the text. The constructor maps the root's views into a four-slot
 * array, passes them to the parent, and ends with invalidateAll so the first binding is scheduled.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.ImagePickerView;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;
import com.dorrodor.installer.wizard.viewModel.AccessPointButtonWizardCardViewModel;

public class AccessPointButtonWizardCardViewBindingImpl extends AccessPointButtonWizardCardViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots of the bindings array; slots 0 and 1 are absent here and hold the root
   * LinearLayout and textView, as the private constructor's casts show.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_view, 2);
    sViewsWithIds.put(R.id.image_view, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public AccessPointButtonWizardCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the length of the bindings array, one slot for each of slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AccessPointButtonWizardCardViewBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 1 is the number of observable fields; the only one is the view model, registered as local
    // field 0 in setViewModel.
    super(bindingComponent, root, 1
      , (CardView) bindings[2]
      , (ImagePickerView) bindings[3]
      , (SCTextViewNoLineSpacing) bindings[1]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    // Leaves only the 0x2 bit set and requests a rebind, so the label is written even if no model
    // is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR is enough, because executeBindings treats 0x1 and 0x2
        // alike through its 0x3 mask.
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
    // 831 is the variable id of viewModel
    if (831 == variableId) {
      setViewModel((AccessPointButtonWizardCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AccessPointButtonWizardCardViewModel ViewModel) {
    // Moves change tracking for local field 0 to the new model, so later changes of the old model
    // no longer mark this binding dirty.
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
        return onChangeViewModel((AccessPointButtonWizardCardViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(AccessPointButtonWizardCardViewModel ViewModel, int fieldId) {
    // Only change id 0 marks the model dirty; any other property id returns false and sets no
    // flag.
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
      // Taking and zeroing the flags under the lock means a setter that runs after this point sets
      // fresh bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelLocalizedLabel = null;
    com.dorrodor.installer.wizard.viewModel.AccessPointButtonWizardCardViewModel viewModel = mViewModel;

    // Either bit triggers the read, for example 0x2 after invalidateAll or 0x1 after setViewModel;
    // with a null model the label stays null.
    if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.localizedLabel
                    viewModelLocalizedLabel = viewModel.getLocalizedLabel();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Receives null when no model is set.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelLocalizedLabel);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
