/*
 * Binds one search result row to a SearchRTXAutomationResultViewModel. The constructor maps 20
 * slots, passes 19 views to the superclass in the order its constructor expects, and clears the
 * tags on five of them. setViewModel, or any change the registered model reports, sets bit 0x1,
 * and invalidateAll sets bit 0x2; either bit makes executeBindings refresh the title, subtitle,
 * email, button label, which button container is shown, and the button images. Without a model the
 * text falls back to null and the two-button container to GONE, while the four-button container
 * and the images are left untouched.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class RtxAutomationSearchResultBindingImpl extends RtxAutomationSearchResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids map to indices 6 to 19; indices 1 to 5 are the views found through their binding tags,
    // which the constructor clears.
    sViewsWithIds.put(R.id.access_point_status_view, 6);
    sViewsWithIds.put(R.id.automation_info_content, 7);
    sViewsWithIds.put(R.id.container_view_buttons4, 8);
    sViewsWithIds.put(R.id.container_view_radio_and_label, 9);
    sViewsWithIds.put(R.id.guideline_bottom, 10);
    sViewsWithIds.put(R.id.guideline_top, 11);
    sViewsWithIds.put(R.id.heading_content, 12);
    sViewsWithIds.put(R.id.image_view_button21, 13);
    sViewsWithIds.put(R.id.image_view_button22, 14);
    sViewsWithIds.put(R.id.image_view_button41, 15);
    sViewsWithIds.put(R.id.image_view_button42, 16);
    sViewsWithIds.put(R.id.image_view_button43, 17);
    sViewsWithIds.put(R.id.image_view_button44, 18);
    sViewsWithIds.put(R.id.image_view_radio, 19);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RtxAutomationSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 slots: the root at 0, tagged views at 1 to 5, and id views at 6 to 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private RtxAutomationSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order of these casts follows the superclass constructor's parameters, not the array
    // order; for example index 6 comes first and indices 3 to 5 come last.
    super(bindingComponent, root, 1
      , (com.dorrodor.common.view.components.AccessPointStatusView) bindings[6]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
      , (com.dorrodor.common.view.components.SCTextView) bindings[1]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
      , (androidx.constraintlayout.widget.Guideline) bindings[10]
      , (androidx.constraintlayout.widget.Guideline) bindings[11]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
      , (com.dorrodor.common.view.components.SCTextView) bindings[3]
      , (com.dorrodor.common.view.components.SCTextView) bindings[4]
      , (com.dorrodor.common.view.components.SCTextView) bindings[5]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.clientEmail.setTag(null);
    this.containerViewButtons2.setTag(null);
    this.tvButtons.setTag(null);
    this.tvSubtitleValue.setTag(null);
    this.tvTitleValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 alone is enough to pass every 0x3 check in executeBindings.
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
    // 831 is this layout's view model id; other ids are refused with false, and a value of the
    // wrong type fails the cast.
    if (831 == variableId) {
      setViewModel((com.dorrodor.radiotransmitters.searchRTX.viewmodel.SearchRTXAutomationResultViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.radiotransmitters.searchRTX.viewmodel.SearchRTXAutomationResultViewModel ViewModel) {
    // Registering in slot 0 first means later reports from this model arrive in onFieldChange with
    // local id 0.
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
        return onChangeViewModel((com.dorrodor.radiotransmitters.searchRTX.viewmodel.SearchRTXAutomationResultViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.radiotransmitters.searchRTX.viewmodel.SearchRTXAutomationResultViewModel ViewModel, int fieldId) {
    synchronized(this) {
      // Any field change marks the whole row dirty, whatever fieldId is.
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change arriving mid-pass sets a new bit instead
    // of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.radiotransmitters.searchRTX.viewmodel.SearchRTXAutomationResultViewModel viewModel = mViewModel;
    // Each block tests 0x3, so a model change or a full invalidation refreshes every view; with a
    // null model the text is set to null.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.title
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleValue, viewModel != null ? viewModel.getTitle() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.subtitle
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitleValue, viewModel != null ? viewModel.getSubtitle() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.clientEmail
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clientEmail, viewModel != null ? viewModel.getClientEmail() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.buttonsLabel
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvButtons, viewModel != null ? viewModel.getButtonsLabel() : null);
    }
    // Without a model the two-button container is hidden.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.isTwoButtons
      this.containerViewButtons2.setVisibility(viewModel != null && viewModel.isTwoButtons() ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    // The four-button container is the inverse of the two-button one, but only while a model is
    // set; for example isTwoButtons true gives two VISIBLE and four GONE, while a null model hides
    // two and leaves four as it was.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      this.containerViewButtons4.setVisibility(viewModel.isTwoButtons() ? android.view.View.GONE : android.view.View.VISIBLE);
    }
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      // The second argument is the button position, and the root view's context is passed to the
      // model; the two-button row asks for positions 1 and 2, the four-button row for 1 to 4, so
      // both rows request the same position numbers.
      this.imageViewButton21.setImageResource(viewModel.getButtonDrawableResId(getRoot().getContext(), 1));
    }
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      this.imageViewButton22.setImageResource(viewModel.getButtonDrawableResId(getRoot().getContext(), 2));
    }
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      this.imageViewButton41.setImageResource(viewModel.getButtonDrawableResId(getRoot().getContext(), 1));
    }
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      this.imageViewButton42.setImageResource(viewModel.getButtonDrawableResId(getRoot().getContext(), 2));
    }
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      this.imageViewButton43.setImageResource(viewModel.getButtonDrawableResId(getRoot().getContext(), 3));
    }
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      this.imageViewButton44.setImageResource(viewModel.getButtonDrawableResId(getRoot().getContext(), 4));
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
