/*
 * Binds the wallet history filter header: three included tag_item bindings show start date, end
 * date and email filters, and a NewFlatButton clears them all. setViewModel registers the
 * WalletHistoryViewModel as observed field 0 and marks bit 0x1; onFieldChange sets the same bit on
 * model changes. executeBindings pushes labels and remove listeners into the child bindings, sets
 * the button's click listener and shows the root only while a filter is active, then runs the
 * children's own bindings. Invalidation and pending checks cover this binding and all three
 * children.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class WalletHistoryHeaderBindingImpl extends WalletHistoryHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots to match the bindings array; the three tag_item includes sit inside the root
    // (index 0) in slots 1 to 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"tag_item", "tag_item", "tag_item"},
        new int[] {1, 2, 3},
        new int[] {R.layout.tag_item, R.layout.tag_item, R.layout.tag_item});
    // No views are looked up by id; all five slots come from the root and its tagged views and
    // includes.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final com.dorrodor.databinding.TagItemBinding mboundView01;
  @NonNull
  private final com.dorrodor.databinding.TagItemBinding mboundView02;
  @NonNull
  private final com.dorrodor.databinding.TagItemBinding mboundView03;
  @NonNull
  private final com.dorrodor.common.view.components.NewFlatButton mboundView4;

  public WalletHistoryHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root, three TagItemBinding children and the NewFlatButton in slot 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private WalletHistoryHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (com.dorrodor.databinding.TagItemBinding) bindings[1];
    // Registers the child with this binding so it is handled as part of this one.
    setContainedBinding(this.mboundView01);
    this.mboundView02 = (com.dorrodor.databinding.TagItemBinding) bindings[2];
    setContainedBinding(this.mboundView02);
    this.mboundView03 = (com.dorrodor.databinding.TagItemBinding) bindings[3];
    setContainedBinding(this.mboundView03);
    this.mboundView4 = (com.dorrodor.common.view.components.NewFlatButton) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // First bind: invalidateAll resets this binding and each child, then schedules
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // Children are invalidated too, so they redraw fully along with this header.
    mboundView01.invalidateAll();
    mboundView02.invalidateAll();
    mboundView03.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending if this binding or any of the three children still has dirty bits.
    if (mboundView01.hasPendingBindings()) {
      return true;
    }
    if (mboundView02.hasPendingBindings()) {
      return true;
    }
    if (mboundView03.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 831 is accepted; other ids return false and change nothing.
    if (831 == variableId) {
      setViewModel((com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryViewModel ViewModel) {
    // Switches observation to the new model under field 0 before storing it, so the old one no
    // longer marks this binding dirty.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners on this binding about property 831, then schedules a rebind.
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the registered model; true makes the base class schedule a rebind.
        return onChangeViewModel((com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Any property change on the model marks the whole model dirty.
   */
  private boolean onChangeViewModel(com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryViewModel ViewModel, int fieldId) {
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
    com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryViewModel viewModel = mViewModel;
    // 0x3 covers both the model bit and the full-rebind bit; after invalidateAll only 0x2 is set,
    // and 0x2 & 0x3 = 2, so the block runs.
    if ((dirtyFlags & 0x3L) != 0) {
      // The Context is needed by the two date label getters.
      android.content.Context context = getRoot().getContext();
      // A null model writes null labels and listeners, clearing what the children showed.
      this.mboundView01.setLabel(viewModel == null ? null : viewModel.getStartDateFilterLabel(context));
      this.mboundView01.setOnRemoveClickedListener(viewModel == null ? null : viewModel.getOnRemoveStartDateSelectionListener());
      this.mboundView02.setLabel(viewModel == null ? null : viewModel.getEndDateFilterLabel(context));
      this.mboundView02.setOnRemoveClickedListener(viewModel == null ? null : viewModel.getOnRemoveEndDateSelectionListener());
      this.mboundView03.setLabel(viewModel == null ? null : viewModel.getEmailLabel());
      this.mboundView03.setOnRemoveClickedListener(viewModel == null ? null : viewModel.getOnRemoveEmailSelectionListener());
      // After the button listener, the root becomes VISIBLE only when a model reports
      // isFilterActive, otherwise GONE.
      this.mboundView4.setOnClickListener(viewModel == null ? null : viewModel.getOnRemoveAllSelectionsListener());
      // read viewModel.isFilterActive() ? View.VISIBLE : View.GONE
      this.mboundView0.setVisibility(viewModel != null && viewModel.isFilterActive() ? View.VISIBLE : View.GONE);
    }
    // The children run their pending bindings after their values are set, so they render them in
    // this same pass.
    executeBindingsOn(mboundView01);
    executeBindingsOn(mboundView02);
    executeBindingsOn(mboundView03);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
