/*
 * Fills the four text views of a wallet history card from a WalletHistoryItemCardViewModel.
 * setViewModel, or setVariable with id 831, registers the model as observed field 0, sets dirty
 * bit 0x1 and requests a rebind. onFieldChange sets the same bit when the observed model reports a
 * change. executeBindings takes and clears the dirty bits under the lock, then copies event name,
 * date, automation and author into the views when a model is present.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class WalletHistoryCardItemBindingImpl extends WalletHistoryCardItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the container has an id mapping, so mapBindings puts it in slot 1; the constructor
    // reads the root from slot 0 and the text views from slots 2 to 5.
    sViewsWithIds.put(R.id.container, 1);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView eventName;
  @NonNull
  private final android.widget.TextView date;
  @NonNull
  private final android.widget.TextView automation;
  @NonNull
  private final android.widget.TextView author;

  public WalletHistoryCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the size of the bindings array: the root, the container and four text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private WalletHistoryCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the view model observed as field 0; the container goes to the base class as
    // its public field.
    super(bindingComponent, root, 1
      , (android.widget.LinearLayout) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.eventName = (android.widget.TextView) bindings[2];
    this.eventName.setTag(null);
    this.date = (android.widget.TextView) bindings[3];
    this.date.setTag(null);
    this.automation = (android.widget.TextView) bindings[4];
    this.automation.setTag(null);
    this.author = (android.widget.TextView) bindings[5];
    this.author.setTag(null);
    setRootTag(root);
    // Forces the first bind: invalidateAll replaces the all-ones start value with 0x2 and
    // schedules executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the null flag, a full rebind, kept apart from 0x1, which a view model change sets.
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
    // 831 is the one id this binding accepts; any other id returns false and changes nothing.
    if (831 == variableId) {
      setViewModel((com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryItemCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryItemCardViewModel ViewModel) {
    // Registration comes first, so the previous model stops being observed and a non-null new one
    // is watched under field 0 before the rebind reads it.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that property 831 changed, then schedules the rebind instead
    // of running it now.
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the model registered in setViewModel; returning true makes the base class
        // schedule a rebind.
        return onChangeViewModel((com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryItemCardViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Any property change on the model, whatever its fieldId, marks the whole model dirty.
   */
  private boolean onChangeViewModel(com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryItemCardViewModel ViewModel, int fieldId) {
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
    // Read once into a local so all four setText calls use the same model even if setViewModel
    // runs meanwhile.
    com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryItemCardViewModel viewModel = mViewModel;
    // The dirty bits are not tested, so each pass with a model rewrites all four texts; with a
    // null model nothing is written and the views keep their last text.
    if (viewModel != null) {
      this.eventName.setText(viewModel.getEventName());
      // The date getter is given the root view's Context.
      this.date.setText(viewModel.getDate(getRoot().getContext()));
      this.automation.setText(viewModel.getAutomation());
      this.author.setText(viewModel.getAuthor());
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
