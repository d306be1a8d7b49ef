/*
 * Binds a place card layout to a PlaceCardViewModel. The constructor maps the inflated views into
 * an array by index, keeps the five it writes to, and marks the binding dirty so a first pass is
 * scheduled. setViewModel, or any change the registered model reports, sets bit 0x1 and asks for a
 * rebind. executeBindings then copies and clears the flags under the lock and, only when a model
 * is present, pushes its name, info text, icon, badge and visibilities into the views; with a null
 * model nothing is written, so the views keep what they last showed.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class PlaceCardViewBindingImpl extends PlaceCardViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the background view is looked up by id, and it lands at index 1 of the bindings array,
    // the slot the constructor hands to the superclass.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.background, 1);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView4;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView5;

  public PlaceCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the size of the array mapBindings fills: the root at 0, the id-mapped view at 1, and
    // views 2 to 5 found through their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PlaceCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the number of observed local fields; slot 0 holds the view model in updateRegistration
    // and onFieldChange.
    super(bindingComponent, root, 1
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Each tag is cleared once its view has been mapped, since mapBindings used it only to find
    // the view.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
    this.mboundView5.setTag(null);
    // Stores this binding on the root view so a later bind on the same root can find it.
    setRootTag(root);
    // Runs last, after every view field is set, because the pass it schedules reads those fields.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags with bit 0x2 rather than adding to them; any nonzero value makes
      // hasPendingBindings return true.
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
    // 831 is the variable id this layout's view model uses; any other id returns false so the
    // caller knows it was not taken, and a value of the wrong type fails the cast with
    // ClassCastException.
    if (831 == variableId) {
      setViewModel((com.dorrodor.place.listview.PlaceCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.place.listview.PlaceCardViewModel ViewModel) {
    // The model is registered in slot 0 before it is stored, so changes it reports later reach
    // onFieldChange with local id 0.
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
        // Only slot 0 exists; any other id returns false, meaning no rebind is needed.
        return onChangeViewModel((com.dorrodor.place.listview.PlaceCardViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.place.listview.PlaceCardViewModel ViewModel, int fieldId) {
    synchronized(this) {
      // Every property change of the model, whatever fieldId it carries, marks bit 0x1 and returns
      // true, so the whole card is rebound.
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the same lock the setters use means a change arriving during the
    // pass sets a new bit instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.place.listview.PlaceCardViewModel viewModel = mViewModel;
    if (viewModel != null) {
      this.mboundView2.setText(viewModel.getName());
      this.mboundView3.setText(viewModel.getInfoPlace());
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, viewModel.getIconDrawable());
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, viewModel.getUpdateBadge());
      // The badge shows when either firmware condition holds; for example update available false
      // and blocked true still gives VISIBLE, and only both false gives GONE.
      this.mboundView5.setVisibility(viewModel.isFirmwareUpdateAvailable() || viewModel.isBlockedByFirmwareUpdate() ? View.VISIBLE : View.GONE);
      // Visibility depends only on whether a URL is set; the URL itself is not used here.
      this.background.setVisibility(viewModel.getBackgroundImageUrl() != null ? View.VISIBLE : View.GONE);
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
