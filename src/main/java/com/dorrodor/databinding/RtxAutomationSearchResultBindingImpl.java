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
    sViewsWithIds.put(R.id.access_point_status_view, 1);
    sViewsWithIds.put(R.id.automation_info_content, 2);
    sViewsWithIds.put(R.id.client_email, 3);
    sViewsWithIds.put(R.id.container_view_buttons2, 4);
    sViewsWithIds.put(R.id.container_view_buttons4, 5);
    sViewsWithIds.put(R.id.container_view_radio_and_label, 6);
    sViewsWithIds.put(R.id.guideline_bottom, 7);
    sViewsWithIds.put(R.id.guideline_top, 8);
    sViewsWithIds.put(R.id.heading_content, 9);
    sViewsWithIds.put(R.id.image_view_button21, 10);
    sViewsWithIds.put(R.id.image_view_button22, 11);
    sViewsWithIds.put(R.id.image_view_button41, 12);
    sViewsWithIds.put(R.id.image_view_button42, 13);
    sViewsWithIds.put(R.id.image_view_button43, 14);
    sViewsWithIds.put(R.id.image_view_button44, 15);
    sViewsWithIds.put(R.id.image_view_radio, 16);
    sViewsWithIds.put(R.id.tv_buttons, 17);
    sViewsWithIds.put(R.id.tv_subtitle_value, 18);
    sViewsWithIds.put(R.id.tv_title_value, 19);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public RtxAutomationSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private RtxAutomationSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.dorrodor.common.view.components.AccessPointStatusView) bindings[1]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
      , (com.dorrodor.common.view.components.SCTextView) bindings[3]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
      , (androidx.constraintlayout.widget.Guideline) bindings[7]
      , (androidx.constraintlayout.widget.Guideline) bindings[8]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
      , (com.dorrodor.common.view.components.SCTextView) bindings[17]
      , (com.dorrodor.common.view.components.SCTextView) bindings[18]
      , (com.dorrodor.common.view.components.SCTextView) bindings[19]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (831 == variableId) {
      setViewModel((com.dorrodor.radiotransmitters.searchRTX.viewmodel.SearchRTXAutomationResultViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.radiotransmitters.searchRTX.viewmodel.SearchRTXAutomationResultViewModel ViewModel) {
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
    com.dorrodor.radiotransmitters.searchRTX.viewmodel.SearchRTXAutomationResultViewModel viewModel = mViewModel;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
