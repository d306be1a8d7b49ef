/*
 * Fills the nine text views of a wallet history log item from a WalletHistoryItemCardViewModel.
 * setViewModel, or setVariable with id 831, stores the model, registers it as observable local
 * field 0 and sets dirty flag 0x1; a property change reported by the model reaches onFieldChange
 * and sets the same flag. Either path ends in a rebind request, after which executeBindings copies
 * each model value into its text view, passing the root view's context to the date, expiring-date
 * and previous-status getters. With no model set, the views keep whatever text they already have.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class DialogWalletLogItemBindingImpl extends DialogWalletLogItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Every mapped view is one that the layout binds values to, so neither an include table nor an
    // id-only table is needed.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Private view fields, written only by executeBindings.
   */
  @NonNull
  private final android.widget.TextView operation;
  @NonNull
  private final android.widget.TextView automation;
  @NonNull
  private final android.widget.TextView author;
  @NonNull
  private final android.widget.TextView date;
  @NonNull
  private final android.widget.TextView source;
  @NonNull
  private final android.widget.TextView destination;
  @NonNull
  private final android.widget.TextView quantity;
  @NonNull
  private final android.widget.TextView expiringDate;
  @NonNull
  private final android.widget.TextView previousStatus;

  /**
   * Ten slots: the root LinearLayout at 0 and the nine text views at 1 to 9.
   */
  public DialogWalletLogItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DialogWalletLogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is declared, the slot that updateRegistration(0, ...) in setViewModel uses
    // for the model.
    super(bindingComponent, root, 1
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Each setTag(null) clears the marker the layout used for mapping, once the view is stored in
    // its field.
    this.operation = (android.widget.TextView) bindings[1];
    this.operation.setTag(null);
    this.automation = (android.widget.TextView) bindings[2];
    this.automation.setTag(null);
    this.author = (android.widget.TextView) bindings[3];
    this.author.setTag(null);
    this.date = (android.widget.TextView) bindings[4];
    this.date.setTag(null);
    this.source = (android.widget.TextView) bindings[5];
    this.source.setTag(null);
    this.destination = (android.widget.TextView) bindings[6];
    this.destination.setTag(null);
    this.quantity = (android.widget.TextView) bindings[7];
    this.quantity.setTag(null);
    this.expiringDate = (android.widget.TextView) bindings[8];
    this.expiringDate.setTag(null);
    this.previousStatus = (android.widget.TextView) bindings[9];
    this.previousStatus.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind flag; it replaces the flags rather than ORing them, and
      // executeBindings sets every view whenever a model is present, whichever flag is set.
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
    // 831 is the same id that setViewModel passes to notifyPropertyChanged; any other id returns
    // false, telling the caller this binding has no such variable.
    if (831 == variableId) {
      setViewModel((com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryItemCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryItemCardViewModel ViewModel) {
    // Registering local field 0 before storing the model moves the change listener from the old
    // model to the new one; a null model just drops the old registration.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that the view-model property changed, then schedules
    // executeBindings.
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the model registered in setViewModel; other ids are not registered and
    // return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryItemCardViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Any property change on the model, whatever its fieldId, marks the model dirty and returns true
   * so the library schedules a rebind.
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
    // Copies the field to a local, so every setter below reads the same model object.
    com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryItemCardViewModel viewModel = mViewModel;
    // With a null model nothing is touched, so the views keep their last values.
    if (viewModel != null) {
      android.content.Context context = getRoot().getContext();
      this.operation.setText(viewModel.getOperation());
      this.automation.setText(viewModel.getAutomation());
      this.author.setText(viewModel.getAuthor());
      this.date.setText(viewModel.getDate(context));
      this.source.setText(viewModel.getSource());
      this.destination.setText(viewModel.getDestination());
      this.quantity.setText(viewModel.getQuantity());
      this.expiringDate.setText(viewModel.getExpiringDate(context));
      this.previousStatus.setText(viewModel.getPreviousStatus(context));
      // GONE rather than INVISIBLE, so a hidden previous-status view takes no space in the layout.
      this.previousStatus.setVisibility(viewModel.isPreviousStatusVisible() ? View.VISIBLE : View.GONE);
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
