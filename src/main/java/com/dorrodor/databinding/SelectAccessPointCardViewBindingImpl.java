/*
 * Concrete binding for the access point card. mapBindings fills eleven slots, and the private
 * constructor forwards the eight id'd views to the abstract parent while keeping the root and two
 * untagged text views. The setters and setVariable store the report flag or view model, OR a bit
 * into the shared dirty word and schedule a rebind. executeBindings then takes that word under the
 * lock and, when a view model is present, writes its title, status texts and colours and shows or
 * hides each action button.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class SelectAccessPointCardViewBindingImpl extends SelectAccessPointCardViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is a slot index in the bindings array; indices 1 to 8 give the order in which the
    // parent constructor receives the views.
    sViewsWithIds.put(R.id.button_go_to_dashboard_parameters, 1);
    sViewsWithIds.put(R.id.button_go_to_dashboard_wizard, 2);
    sViewsWithIds.put(R.id.button_parameters, 3);
    sViewsWithIds.put(R.id.button_warranty, 4);
    sViewsWithIds.put(R.id.button_wizard, 5);
    sViewsWithIds.put(R.id.complete_button, 6);
    sViewsWithIds.put(R.id.replace_device_button, 7);
    sViewsWithIds.put(R.id.view_tag, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView9;
  @NonNull
  private final android.widget.TextView mboundView10;

  public SelectAccessPointCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: the root at 0, the eight id'd views at 1 to 8, and the two text views at 9 and
    // 10, which mapBindings finds without sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private SelectAccessPointCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.dorrodor.common.view.components.RaisedButton) bindings[1]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[2]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[3]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[4]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[5]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[6]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[7]
      , (com.dorrodor.common.view.components.RoundedTextView) bindings[8]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 marks a full refresh. The plain assignment drops the all-ones initial value, and
      // the 0x7 mask in executeBindings still matches it.
      mDirtyFlags = 0x4L;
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
    if (338 == variableId) {
      // This is an unboxing cast, so a null variable for this id throws, because the setter takes
      // a primitive.
      setForReport((boolean) variable);
    }
    else if (831 == variableId) {
      setViewModel((com.dorrodor.addaccesspoint.adapter.AccessPointsViewPagerAdapter.ItemInterface) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setForReport(boolean ForReport) {
    this.mForReport = ForReport;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(338);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.dorrodor.addaccesspoint.adapter.AccessPointsViewPagerAdapter.ItemInterface ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean forReport = mForReport;
    com.dorrodor.addaccesspoint.adapter.AccessPointsViewPagerAdapter.ItemInterface viewModel = mViewModel;
    // Bits 0x1, 0x2 and 0x4 all fall inside 0x7, so any setter or invalidateAll triggers the
    // update. For example, after setViewModel alone the flags are 0x2, and 0x2 & 0x7 is 2. With a
    // null view model nothing is written and the views keep their last values.
    if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
      android.content.Context context = getRoot().getContext();
      // read viewModel.title in viewModel.availabilityColor, viewModel.statusMessage, and viewModel.statusLabel in
      // viewModel.statusColor on the tag
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModel.getTitle());
      // Dereferences the holder returned by getAvailabilityColor, so a null holder throws here.
      this.mboundView9.setTextColor(viewModel.getAvailabilityColor().get());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, com.brivemex.common.utils.JWLocalizer.get(viewModel.getStatusMessage(), context));
      Integer statusLabel = viewModel.getStatusLabel();
      // A null status label yields null text and, on the next line, hides the tag; otherwise the
      // label is localized and the tag is shown.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewTag, statusLabel == null ? null : com.brivemex.common.utils.JWLocalizer.get(statusLabel, context));
      this.viewTag.setVisibility(statusLabel == null ? View.GONE : View.VISIBLE);
      com.dorrodor.common.view.components.RoundedTextView.setStrokeColor(this.viewTag, viewModel.getStatusColor());
      com.dorrodor.common.view.components.RoundedTextView.setTextColor(this.viewTag, viewModel.getStatusColor());
      // what the item offers: warranty, programming (started or guided, with the way back to the automations),
      // completing and replacing its device
      this.buttonWarranty.setVisibility(viewModel.isWarrantyAvailable(forReport) ? View.VISIBLE : View.GONE);
      // One result drives both parameter buttons, so they are shown or hidden together; the same
      // holds for the two wizard buttons below.
      int programming = viewModel.isStartProgrammingAvailable(forReport) ? View.VISIBLE : View.GONE;
      this.buttonParameters.setVisibility(programming);
      this.buttonGoToDashboardParameters.setVisibility(programming);
      int guided = viewModel.isGuidedProgrammingAvailable(forReport) ? View.VISIBLE : View.GONE;
      this.buttonWizard.setVisibility(guided);
      this.buttonGoToDashboardWizard.setVisibility(guided);
      // Unlike the three checks above, completion and replacement do not depend on forReport.
      this.completeButton.setVisibility(viewModel.isReadyToBeCompleted() ? View.VISIBLE : View.GONE);
      this.replaceDeviceButton.setVisibility(viewModel.getReplaceable() ? View.VISIBLE : View.GONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): forReport
    flag 1 (0x2L): viewModel
    flag 2 (0x4L): null
  flag mapping end*/
  //end
}
