/*
 * Keeps the numeric parameter card in step with an AccessPointNumParameterCardViewModel.
 * setViewModel observes the model in slot 0, sets dirty bit 0x1 and requests a rebind. Any change
 * the model reports comes back to the same bit through onFieldChange. executeBindings takes and
 * clears the bits under the lock and, when the model is non-null, rewrites every view from it and
 * wires clicks on the value, title and badge back to the model.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointSetupParameterNumCardViewBindingImpl extends AccessPointSetupParameterNumCardViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Id-mapped slots are seek_bar at 1, text_view_title at 2 and text_view_value at 3. The root
    // and the views in slots 4 to 6 are found by tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.seek_bar, 1);
    sViewsWithIds.put(R.id.text_view_title, 2);
    sViewsWithIds.put(R.id.text_view_value, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView textViewValue;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.ImageView mboundView6;

  public AccessPointSetupParameterNumCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AccessPointSetupParameterNumCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is observed, slot 0, which setViewModel fills with the view model.
    super(bindingComponent, root, 1
      , (androidx.appcompat.widget.AppCompatSeekBar) bindings[1]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textViewValue = (android.widget.TextView) bindings[3];
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.ImageView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the full-rebind bit 0x2, replacing the all-ones start value.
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
    // Only id 831 is accepted. Null passes the cast, while an object of another type throws
    // ClassCastException.
    if (831 == variableId) {
      setViewModel((com.dorrodor.installer.parameters.viewmodel.AccessPointNumParameterCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.installer.parameters.viewmodel.AccessPointNumParameterCardViewModel ViewModel) {
    // Moves the slot-0 observation to the new model and drops the old one, so only the current
    // model's changes reach onFieldChange. Passing null just unregisters.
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
        return onChangeViewModel((com.dorrodor.installer.parameters.viewmodel.AccessPointNumParameterCardViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Any property change, whatever its fieldId, sets the view-model bit. Returning true makes the
   * library schedule a rebind that rewrites the whole card.
   */
  private boolean onChangeViewModel(com.dorrodor.installer.parameters.viewmodel.AccessPointNumParameterCardViewModel ViewModel, int fieldId) {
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
    com.dorrodor.installer.parameters.viewmodel.AccessPointNumParameterCardViewModel viewModel = mViewModel;
    // 0x3 is the view-model bit plus the full-rebind bit. Both the first pass (0x2) and a new or
    // changed model (0x1) therefore refresh the card. A null model skips the block and leaves the
    // views as they were.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      textViewTitle.setText(viewModel.getTitle());
      textViewValue.setText(viewModel.getValueWithLabel());
      // The lambda captures the local viewModel, so a click calls the model that was bound in this
      // pass.
      textViewValue.setOnClickListener(v -> viewModel.editNumParameter());
      textViewValue.setEnabled(viewModel.isEditable());
      // setProgress clamps the value into the seek bar's current range.
      seekBar.setProgress(viewModel.getValue());
      seekBar.setEnabled(viewModel.isEditable());
      // read viewModel.minValue, viewModel.maxValue: the ends of the seek bar
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModel.getMinValue());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModel.getMaxValue());
      // read viewModel.backgroundDrawable, viewModel.backgroundAccentColor, viewModel.backgroundInvertedColor
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModel.getBackgroundDrawable());
      // The colours are read once per pass. Only a change the model reports, or a new model, runs
      // this pass again.
      textViewValue.setBackgroundColor(viewModel.getBackgroundAccentColor().get());
      textViewValue.setTextColor(viewModel.getBackgroundInvertedColor().get());
      // the title and the help badge open the help outside installer mode
      textViewTitle.setOnClickListener(viewModel.getHelpEnabled() ? v -> viewModel.onHelpLabelClicked() : null);
      // This call comes after setting the listener because a non-null listener makes the view
      // clickable, while a null one leaves clickability as it was. Setting it here keeps
      // clickability equal to getHelpEnabled either way.
      textViewTitle.setClickable(viewModel.getHelpEnabled());
      this.mboundView6.setVisibility(viewModel.getEuHelpBadgeVisibility());
      // The listener is set on every pass whatever the help flag says; getEuHelpBadgeVisibility
      // alone decides whether the badge is visible.
      this.mboundView6.setOnClickListener(v -> viewModel.onHelpLabelClicked());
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
