/*
 * Declares the fourteen views of add_rtx_radio_fragment that callers reach by id as public final
 * fields: two LinearLayoutCompat containers, four Guidelines, seven image views and a
 * RecyclerView. A subclass constructor passes them in after looking them up, and the static
 * inflate and bind methods return a binding for a new or existing view tree of that layout. No
 * variables are declared, so the binding only holds view references.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

/**
 * Binding for add_rtx_radio_fragment: its views that the code reads.
 */
public abstract class AddRtxRadioFragmentBinding extends ViewDataBinding {
  /**
   * Like every field here, fixed once by the constructor and marked non-null for a binding made
   * from this layout.
   */
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat containerViewButtons2;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat containerViewButtons4;

  /**
   * The guidelines are exposed for callers to read or move; this binding sets nothing on them.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineBottom;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineEnd;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineStart;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineTop;

  /**
   * The six numbered image views fill slots 7 to 12 of the bindings array in the order declared.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewButton21;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewButton22;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewButton41;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewButton42;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewButton43;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewButton44;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewRadio;

  /**
   * This binding sets no adapter or layout manager on the list; callers must do that.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Arguments arrive in field declaration order; swapping two of one type, such as two guidelines,
   * would compile and silently attach the wrong view.
   */
  protected AddRtxRadioFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.LinearLayoutCompat containerViewButtons2, androidx.appcompat.widget.LinearLayoutCompat containerViewButtons4, androidx.constraintlayout.widget.Guideline guidelineBottom, androidx.constraintlayout.widget.Guideline guidelineEnd, androidx.constraintlayout.widget.Guideline guidelineStart, androidx.constraintlayout.widget.Guideline guidelineTop, androidx.appcompat.widget.AppCompatImageView imageViewButton21, androidx.appcompat.widget.AppCompatImageView imageViewButton22, androidx.appcompat.widget.AppCompatImageView imageViewButton41, androidx.appcompat.widget.AppCompatImageView imageViewButton42, androidx.appcompat.widget.AppCompatImageView imageViewButton43, androidx.appcompat.widget.AppCompatImageView imageViewButton44, androidx.appcompat.widget.AppCompatImageView imageViewRadio, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerViewButtons2 = containerViewButtons2;
    this.containerViewButtons4 = containerViewButtons4;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageViewButton21 = imageViewButton21;
    this.imageViewButton22 = imageViewButton22;
    this.imageViewButton41 = imageViewButton41;
    this.imageViewButton42 = imageViewButton42;
    this.imageViewButton43 = imageViewButton43;
    this.imageViewButton44 = imageViewButton44;
    this.imageViewRadio = imageViewRadio;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static AddRtxRadioFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AddRtxRadioFragmentBinding>inflateInternal(inflater, R.layout.add_rtx_radio_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddRtxRadioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false hands back the root unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  public static AddRtxRadioFragmentBinding bind(@NonNull View view) {
    // The view must have been inflated from add_rtx_radio_fragment, whose id goes with it to the
    // lookup.
    return (AddRtxRadioFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.add_rtx_radio_fragment);
  }
}
