/*
 * Shows the view model's localized label in the text view and leaves the image picker alone.
 * Setting a model registers an observer on it, and both the setter and observed changes set bits
 * in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * object's lock and, when any bit is set, copies the label into the text view. The constructor
 * ends with invalidateAll so the first pass runs even if no model is ever set.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrodor.R;

public class AccessPointImageWizardCardViewFullBindingImpl extends AccessPointImageWizardCardViewFullBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.image_view, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AccessPointImageWizardCardViewFullBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills three slots: 0 is the root LinearLayout, 1 the text view and 2 the image
    // picker, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AccessPointImageWizardCardViewFullBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: index 0 is the observed view model, used by updateRegistration and
    // onFieldChange.
    super(bindingComponent, root, 1
        , (com.dorrodor.common.view.components.ImagePickerView) bindings[2]
        , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Bound views are found through their tags while mapping, so the tags are cleared afterwards
    // and setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x2 means a full refresh; because executeBindings tests the mask 0x3, the label is
        // written on the first pass even with no model set.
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
    // Only id 831 is accepted; any other id returns false, telling the caller this layout has no
    // such variable.
    if (831 == variableId) {
      setViewModel((com.dorrodor.installer.wizard.viewModel.AccessPointImageWizardCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.installer.wizard.viewModel.AccessPointImageWizardCardViewModel ViewModel) {
    // Moves observation from the previous model to this one at local field 0, so later changes
    // reach onFieldChange; null just drops the old observer.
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
        return onChangeViewModel((com.dorrodor.installer.wizard.viewModel.AccessPointImageWizardCardViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.installer.wizard.viewModel.AccessPointImageWizardCardViewModel ViewModel, int fieldId) {
    // Only field id 0 marks the model dirty; any other id returns false and causes no rebind.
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
      // Copying and zeroing the flags under the lock means a change that arrives during binding
      // sets fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelLocalizedLabel = null;
    com.dorrodor.installer.wizard.viewModel.AccessPointImageWizardCardViewModel ViewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model the label stays null, so the text view is cleared rather than keeping
        // an old value.
        if (ViewModel != null) {
          // read viewModel.localizedLabel
          viewModelLocalizedLabel = ViewModel.getLocalizedLabel();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelLocalizedLabel);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
