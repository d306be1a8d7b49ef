/*
 * Abstract binding for the access_point_components_replaced_fragment layout that holds ten of its
 * views and a bindable AdvancedAccessPointEditItemViewModel. The views are two NewFlatButton
 * buttons, four LinearLayout sections, three text views and a RelativeLayout. A concrete subclass
 * passes the looked-up views to the protected constructor, which keeps them in final fields, and
 * implements setViewModel; getViewModel reads the stored field back. The static inflate and bind
 * methods build the binding through the default binding component.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

/**
 * Binding for access_point_components_replaced_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointComponentsReplacedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.NewFlatButton buttonDraft;

  @NonNull
  public final com.dorrodor.common.view.components.NewFlatButton buttonFirmwareMismatch;

  @NonNull
  public final android.widget.LinearLayout layoutDraft;

  @NonNull
  public final android.widget.LinearLayout layoutFirmwareMismatch;

  @NonNull
  public final android.widget.LinearLayout layoutOnlyDraft;

  @NonNull
  public final android.widget.LinearLayout layoutProgram;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewFirmwareMismatchMessage;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextView textViewProgram;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewProgramMessage;

  @NonNull
  public final android.widget.RelativeLayout viewLoader;

  @Bindable
  protected com.dorrodor.installer.accesspointdetails.viewmodel.AdvancedAccessPointEditItemViewModel mViewModel;

  /**
   * The views arrive already looked up and are only stored here; _localFieldCount tells the base
   * class how many observable objects the subclass tracks.
   */
  protected AccessPointComponentsReplacedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.NewFlatButton buttonDraft, com.dorrodor.common.view.components.NewFlatButton buttonFirmwareMismatch, android.widget.LinearLayout layoutDraft, android.widget.LinearLayout layoutFirmwareMismatch, android.widget.LinearLayout layoutOnlyDraft, android.widget.LinearLayout layoutProgram, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewFirmwareMismatchMessage, com.dorrodor.common.view.components.SCTextView textViewProgram, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewProgramMessage, android.widget.RelativeLayout viewLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDraft = buttonDraft;
    this.buttonFirmwareMismatch = buttonFirmwareMismatch;
    this.layoutDraft = layoutDraft;
    this.layoutFirmwareMismatch = layoutFirmwareMismatch;
    this.layoutOnlyDraft = layoutOnlyDraft;
    this.layoutProgram = layoutProgram;
    this.textViewFirmwareMismatchMessage = textViewFirmwareMismatchMessage;
    this.textViewProgram = textViewProgram;
    this.textViewProgramMessage = textViewProgramMessage;
    this.viewLoader = viewLoader;
  }

  /**
   * Left abstract so the concrete binding decides how to record the value and when to rebind.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.AdvancedAccessPointEditItemViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.accesspointdetails.viewmodel.AdvancedAccessPointEditItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointComponentsReplacedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is false, root only supplies layout
    // params.
    return ViewDataBinding.<AccessPointComponentsReplacedFragmentBinding>inflateInternal(inflater, R.layout.access_point_components_replaced_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointComponentsReplacedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must place the returned root view
    // itself.
    return inflate(inflater, null, false);
  }

  public static AccessPointComponentsReplacedFragmentBinding bind(@NonNull View view) {
    // The cast assumes view was inflated from access_point_components_replaced_fragment.
    return (AccessPointComponentsReplacedFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_components_replaced_fragment);
  }
}
