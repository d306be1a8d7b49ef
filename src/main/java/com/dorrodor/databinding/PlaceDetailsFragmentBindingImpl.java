/*
 * Binds the place details screen to a PlaceDetailsViewModel, including a nested binding for the
 * card that adds access points. The constructor maps nine slots, hands five views to the
 * superclass, keeps the root, a count text and the included card, and registers the card as
 * contained. Setting or changing the model marks bit 0x1; executeBindings then switches between
 * the list and the card, fills the count text and icon, and finally runs the card's own pending
 * bindings. The click listener on the card is attached only on a full invalidation (bit 0x2).
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class PlaceDetailsFragmentBindingImpl extends PlaceDetailsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 9 matches the array size given to mapBindings; index 8 is the view holding the include, and
    // the included binding is stored at index 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // the card lies in the list's frame (binding_8), in the list's place
    sIncludes.setIncludes(8,
        new String[] {"add_access_point_from_place_card_view"},
        new int[] {7},
        new int[] {R.layout.add_access_point_from_place_card_view});
    // Views found by id go to indices 2 to 6, the same slots the constructor passes to the
    // superclass in that order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 2);
    sViewsWithIds.put(R.id.background, 3);
    sViewsWithIds.put(R.id.image_view_icon, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView100;
  // the place's own "add automations" card
  @NonNull
  private final com.dorrodor.databinding.AddAccessPointFromPlaceCardViewBinding addAccessPointCard;

  public PlaceDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private PlaceDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed slot, slot 0, for the view model.
    super(bindingComponent, root, 1
      , (com.google.android.material.appbar.AppBarLayout) bindings[2]
      , (android.widget.FrameLayout) bindings[3]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
      );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView100 = (android.widget.TextView) bindings[1];
    this.mboundView100.setTag(null);
    ((android.view.View) bindings[8]).setTag(null);
    // Index 7 holds the included card's binding object rather than a view, because the include was
    // declared with that index.
    this.addAccessPointCard = (com.dorrodor.databinding.AddAccessPointFromPlaceCardViewBinding) bindings[7];
    // Registering the card as contained sends its rebind requests through this binding, so the two
    // are applied together.
    setContainedBinding(this.addAccessPointCard);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // The card is invalidated as well, so a full refresh reaches the nested layout.
    addAccessPointCard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the card counts as pending for the whole screen, even when this binding's
    // own flags are clear.
    return addAccessPointCard.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (831 == variableId) {
      setViewModel((com.dorrodor.place.details.PlaceDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.place.details.PlaceDetailsViewModel ViewModel) {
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
        return onChangeViewModel((com.dorrodor.place.details.PlaceDetailsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.place.details.PlaceDetailsViewModel ViewModel, int fieldId) {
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
    com.dorrodor.place.details.PlaceDetailsViewModel viewModel = mViewModel;
    // Bit 0x2 is set only by invalidateAll, so the listener is attached at construction and on
    // each full invalidation, not on model changes. It reads mViewModel at click time, so it uses
    // whichever model is current and does nothing while none is set.
    if ((dirtyFlags & 0x2L) != 0) {
      addAccessPointCard.getRoot().setOnClickListener(v -> {
        if (mViewModel != null) mViewModel.onAddAccessPoint();
      });
    }
    // 0x3 covers both bits, so either a new model or a full invalidation rebinds these views; with
    // a null model the list is hidden, the card shown, and the text and icon are given null.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.recycleViewVisible: the list, or the card that adds automations
      boolean recycleViewVisible = viewModel != null && viewModel.getRecycleViewVisible();
      this.recyclerView.setVisibility(recycleViewVisible ? View.VISIBLE : View.GONE);
      // The card always takes the opposite of the list, so one of the two is visible; for example
      // recycleViewVisible true gives the list VISIBLE and the card GONE.
      addAccessPointCard.getRoot().setVisibility(recycleViewVisible ? View.GONE : View.VISIBLE);
      // read viewModel.totalPairedAccessPoints
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView100, viewModel != null ? viewModel.getTotalPairedAccessPoints() : null);
      // read viewModel.iconDrawable: the place's type
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageViewIcon, viewModel != null ? viewModel.getIconDrawable() : null);
    }
    // Runs after this binding's own views so the card's pending bindings, such as those from
    // invalidateAll, are applied in the same pass.
    executeBindingsOn(addAccessPointCard);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
