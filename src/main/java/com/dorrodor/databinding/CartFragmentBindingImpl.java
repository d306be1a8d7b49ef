/*
 * Keeps cart_fragment in step with a CartViewModel. The constructor maps the root, the included
 * footer binding, the recycler view and the swipe layout into four slots, then marks everything
 * dirty. setViewModel, and any property change from the registered model, set bit 0 and schedule a
 * rebind. executeBindings then writes the checkout listener, footer visibility, total price and
 * tax-warning visibility into the footer's views and runs the footer's own pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also pass through to the footer so both
 * bindings stay in step.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class CartFragmentBindingImpl extends CartFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are four slots in all. setIncludes records that the root (slot 0) holds one include of
    // cart_fragment_footer, whose binding goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"cart_fragment_footer"},
        new int[] {1},
        new int[] {R.layout.cart_fragment_footer});
    sViewsWithIds = new SparseIntArray();
    // The remaining id-tagged views take the slots after the include: 2 and 3.
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CartFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CartFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.dorrodor.databinding.CartFragmentFooterBinding) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the footer as a child binding of this one.
    setContainedBinding(this.cartFragmentFooterInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-invalidate bit. Because executeBindings tests the mask 0x3, it refreshes
      // the footer views even when no view model has been set.
      mDirtyFlags = 0x2L;
    }
    // The footer keeps its own dirty flags, so it has to be invalidated separately.
    cartFragmentFooterInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in the footer alone also counts as pending here.
    if (cartFragmentFooterInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (831 == variableId) {
      setViewModel((com.dorrodor.digitalservices.viewmodel.cart.CartViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.cart.CartViewModel ViewModel) {
    // Registers the model as local field 0, so its property changes reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of variable id 831, the same id that setVariable accepts.
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the footer binding uses the same lifecycle as this one.
    cartFragmentFooterInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.digitalservices.viewmodel.cart.CartViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.digitalservices.viewmodel.cart.CartViewModel ViewModel, int fieldId) {
    synchronized(this) {
      // Any change on the model, whatever fieldId is, sets bit 0 and returns true, so a rebind is
      // scheduled.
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
    com.dorrodor.digitalservices.viewmodel.cart.CartViewModel viewModel = mViewModel;
    // 0x3 covers bit 0 (view model set or changed) and bit 1 (full invalidate). For example, after
    // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2 is nonzero, so the footer is refreshed.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null view model, the listener is cleared, the footer and tax warning are hidden,
      // and the total gets null text.
      this.cartFragmentFooterInclude.buttonCheckout.setOnClickListener(viewModel == null ? null : viewModel.getOnCheckoutButtonCLick());
      // read viewModel.showFooter ? View.VISIBLE : View.GONE
      this.cartFragmentFooterInclude.getRoot().setVisibility(viewModel != null && viewModel.getShowFooter() ? View.VISIBLE : View.GONE);
      // read viewModel.totalPriceFormatted
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cartFragmentFooterInclude.textViewTotalPrice, viewModel == null ? null : viewModel.getTotalPriceFormatted());
      // read viewModel.isTaxWarningVisible ? View.VISIBLE : View.GONE
      this.cartFragmentFooterInclude.textViewTaxWarning.setVisibility(viewModel != null && viewModel.isTaxWarningVisible() ? View.VISIBLE : View.GONE);
    }
    // Runs after the writes above, so the footer's own pending bindings run in the same pass.
    executeBindingsOn(cartFragmentFooterInclude);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
