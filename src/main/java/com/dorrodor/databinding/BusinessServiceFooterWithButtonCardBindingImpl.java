/*
 * Copies values from the footer view model into a price text and two buttons. A 64-bit dirty mask
 * records pending work. setViewModel and view-model change callbacks set bit 0x1, and
 * invalidateAll replaces the mask with 0x2. executeBindings takes and clears the mask under the
 * instance lock and then reads the view model. The views are located once at construction through
 * mapBindings and cached in final fields.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class BusinessServiceFooterWithButtonCardBindingImpl extends BusinessServiceFooterWithButtonCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Puts the two buttons in slots 1 and 2 of the bindings array. The constructor reads slot 0 as
    // the root layout and slot 3 as the price text.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.first_button, 1);
    sViewsWithIds.put(R.id.second_button, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView price;

  public BusinessServiceFooterWithButtonCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four is the size of the bindings array, and the private constructor below casts indices 0 to
    // 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private BusinessServiceFooterWithButtonCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields. The only one is the view model, which
    // setViewModel registers as local field 0.
    super(bindingComponent, root, 1
      , (com.dorrodor.common.view.components.RaisedButton) bindings[1]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The view's tag is reset to null once the view has been taken from the bindings array.
    this.mboundView0.setTag(null);
    this.price = (android.widget.TextView) bindings[3];
    this.price.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    // Replaces the all-ones starting mask with 0x2 and requests the first pass, so the views are
    // filled as soon as a view model is present.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the mask instead of OR-ing into it. 0x2 is the flag that the mapping at the end
      // of the class lists as null. Any nonzero mask makes hasPendingBindings return true.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending. sIncludes is null, so no included layout's pending state
      // needs checking.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 831 is the only id this binding accepts, and it routes the value to setViewModel. Any other
    // id returns false, which tells the caller the variable was ignored.
    if (831 == variableId) {
      setViewModel((com.dorrodor.digitalservices.viewmodel.footer.BusinessServiceFooterWithButtonCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.footer.BusinessServiceFooterWithButtonCardViewModel ViewModel) {
    // Moves the observation of local field 0 to the new view model, dropping the previous one. A
    // null argument only unregisters.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies this binding's own listeners of the change before the pass is scheduled.
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.digitalservices.viewmodel.footer.BusinessServiceFooterWithButtonCardViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Every change reported by the view model, whatever its fieldId, sets bit 0x1 and returns true,
   * which asks for a rebind.
   */
  private boolean onChangeViewModel(com.dorrodor.digitalservices.viewmodel.footer.BusinessServiceFooterWithButtonCardViewModel ViewModel, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    // The mask is swapped out under the lock, so changes that arrive during binding set fresh bits
    // and cause another pass. The local copy is never checked, so each pass rewrites every view.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.digitalservices.viewmodel.footer.BusinessServiceFooterWithButtonCardViewModel viewModel = mViewModel;
    // With a null view model no view is touched, and the views keep whatever text, enabled state
    // and visibility they last had.
    if (viewModel != null) {
      // The root's context is passed to the getters that build label text.
      android.content.Context context = getRoot().getContext();
      this.price.setText(viewModel.getPriceLabelTextView(context));
      // Hidden views use GONE, so they take no layout space. For example, if
      // getIsPriceWithDateVisible returns false, the price text is removed from the layout.
      this.price.setVisibility(viewModel.getIsPriceWithDateVisible() ? View.VISIBLE : View.GONE);
      this.firstButton.setText(viewModel.getFirstButtonLabel(context));
      this.firstButton.setEnabled(viewModel.isFirstButtonEnabled());
      this.firstButton.setVisibility(viewModel.isFirstButtonVisible() ? View.VISIBLE : View.GONE);
      this.secondButton.setText(viewModel.getSecondButtonLabel(context));
      this.secondButton.setEnabled(viewModel.isSecondButtonEnabled());
      this.secondButton.setVisibility(viewModel.isSecondButtonVisible() ? View.VISIBLE : View.GONE);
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
