/*
 * Declares typed handles for the 19 views of the rtx_automation_search_result layout and the
 * SearchRTXAutomationResultViewModel bound to them. Static factories inflate or bind that layout.
 * The short inflate and bind overloads pass DataBindingUtil's default component to the deprecated
 * ones, which work through inflateInternal or the base class's bind. A subclass passes the located
 * views to the constructor and implements setViewModel.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.AccessPointStatusView;
import com.dorrodor.common.view.components.SCTextView;
import com.dorrodor.radiotransmitters.searchRTX.viewmodel.SearchRTXAutomationResultViewModel;

public abstract class RtxAutomationSearchResultBinding extends ViewDataBinding {
  /**
   * Each view field is final and annotated non-null: it is assigned once in the constructor and
   * keeps that view for the life of the binding.
   */
  @NonNull
  public final AccessPointStatusView accessPointStatusView;

  @NonNull
  public final LinearLayoutCompat automationInfoContent;

  @NonNull
  public final SCTextView clientEmail;

  @NonNull
  public final LinearLayoutCompat containerViewButtons2;

  @NonNull
  public final LinearLayoutCompat containerViewButtons4;

  @NonNull
  public final LinearLayoutCompat containerViewRadioAndLabel;

  /**
   * The two guidelines are layout helpers rather than drawn views, but they are exposed the same
   * way as the other views.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final LinearLayoutCompat headingContent;

  @NonNull
  public final AppCompatImageView imageViewButton21;

  @NonNull
  public final AppCompatImageView imageViewButton22;

  @NonNull
  public final AppCompatImageView imageViewButton41;

  @NonNull
  public final AppCompatImageView imageViewButton42;

  @NonNull
  public final AppCompatImageView imageViewButton43;

  @NonNull
  public final AppCompatImageView imageViewButton44;

  @NonNull
  public final AppCompatImageView imageViewRadio;

  @NonNull
  public final SCTextView tvButtons;

  @NonNull
  public final SCTextView tvSubtitleValue;

  @NonNull
  public final SCTextView tvTitleValue;

  /**
   * Stored by the subclass's setViewModel and returned by getViewModel; it is null until a view
   * model is set.
   */
  @Bindable
  protected SearchRTXAutomationResultViewModel mViewModel;

  /**
   * Parameters come in alphabetical order of field name and are stored one to one. Passing them in
   * another order would swap views of the same type without any error, for example two of the
   * seven AppCompatImageView arguments.
   */
  protected RtxAutomationSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AccessPointStatusView accessPointStatusView,
      LinearLayoutCompat automationInfoContent, SCTextView clientEmail,
      LinearLayoutCompat containerViewButtons2, LinearLayoutCompat containerViewButtons4,
      LinearLayoutCompat containerViewRadioAndLabel, Guideline guidelineBottom,
      Guideline guidelineTop, LinearLayoutCompat headingContent, AppCompatImageView imageViewButton21,
      AppCompatImageView imageViewButton22, AppCompatImageView imageViewButton41,
      AppCompatImageView imageViewButton42, AppCompatImageView imageViewButton43,
      AppCompatImageView imageViewButton44, AppCompatImageView imageViewRadio, SCTextView tvButtons,
      SCTextView tvSubtitleValue, SCTextView tvTitleValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessPointStatusView = accessPointStatusView;
    this.automationInfoContent = automationInfoContent;
    this.clientEmail = clientEmail;
    this.containerViewButtons2 = containerViewButtons2;
    this.containerViewButtons4 = containerViewButtons4;
    this.containerViewRadioAndLabel = containerViewRadioAndLabel;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.headingContent = headingContent;
    this.imageViewButton21 = imageViewButton21;
    this.imageViewButton22 = imageViewButton22;
    this.imageViewButton41 = imageViewButton41;
    this.imageViewButton42 = imageViewButton42;
    this.imageViewButton43 = imageViewButton43;
    this.imageViewButton44 = imageViewButton44;
    this.imageViewRadio = imageViewRadio;
    this.tvButtons = tvButtons;
    this.tvSubtitleValue = tvSubtitleValue;
    this.tvTitleValue = tvTitleValue;
  }

  /**
   * Implemented by the subclass, which decides how the bound views react to the new view model.
   */
  public abstract void setViewModel(@Nullable SearchRTXAutomationResultViewModel viewModel);

  @Nullable
  public SearchRTXAutomationResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RtxAutomationSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the result is the same as calling the four-argument overload
    // with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtxAutomationSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding for that layout.
    return ViewDataBinding.<RtxAutomationSearchResultBinding>inflateInternal(inflater, R.layout.rtx_automation_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static RtxAutomationSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtxAutomationSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller adds the root view to a container
    // later.
    return ViewDataBinding.<RtxAutomationSearchResultBinding>inflateInternal(inflater, R.layout.rtx_automation_search_result, null, false, component);
  }

  public static RtxAutomationSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtxAutomationSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an rtx_automation_search_result layout.
    return (RtxAutomationSearchResultBinding)bind(component, view, R.layout.rtx_automation_search_result);
  }
}
