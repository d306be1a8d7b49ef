/*
 * Holds typed references to the views of the rtx_form_fragment layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Both inflate and
 * bind go through ViewDataBinding with DataBindingUtil's default component, and
 * RtxFormFragmentBindingImpl is the subclass shown that fills every final field through the
 * protected constructor. The fields are public and final, so callers read the views directly once
 * the binding exists and cannot replace them. The binding declares no variables, so it carries
 * views only and no data.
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
 * Binding for rtx_form_fragment: its views that the code reads.
 */
public abstract class RtxFormFragmentBinding extends ViewDataBinding {
  /**
   * Every view field is assigned once in the constructor and marked NonNull, so callers depend on
   * the layout containing each of the views listed here.
   */
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonReplaceEu;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonVerifyEu;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndAutoCompleted headerAutocompleteCommand;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndAutoCompleted headerAutocompleteTimeband;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView headerEditTextName;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView headerEditTextNote;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSwitchView headerSwitchActive;

  @NonNull
  public final android.widget.LinearLayout linearLayoutButtonNumber;

  @NonNull
  public final android.widget.LinearLayout linearLayoutHeader;

  @NonNull
  public final android.widget.LinearLayout linearLayoutIdTx;

  @NonNull
  public final android.widget.LinearLayout linearLayoutIdx;

  @NonNull
  public final android.widget.LinearLayout linearLayoutSimplyId;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewButtonNumber;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewIdTx;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewIdx;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewSimplyId;

  /**
   * Takes the views in the order the subclass's slot array supplies them (slots 1 to 16) and
   * stores each in its field. _localFieldCount tells the base class how many observable objects to
   * track, and RtxFormFragmentBindingImpl passes 0.
   */
  protected RtxFormFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonReplaceEu, com.dorrodor.common.view.components.RaisedButton buttonVerifyEu, com.dorrodor.common.view.components.HeaderAndAutoCompleted headerAutocompleteCommand, com.dorrodor.common.view.components.HeaderAndAutoCompleted headerAutocompleteTimeband, com.dorrodor.common.view.components.HeaderAndEditTextView headerEditTextName, com.dorrodor.common.view.components.HeaderAndEditTextView headerEditTextNote, com.dorrodor.common.view.components.HeaderAndSwitchView headerSwitchActive, android.widget.LinearLayout linearLayoutButtonNumber, android.widget.LinearLayout linearLayoutHeader, android.widget.LinearLayout linearLayoutIdTx, android.widget.LinearLayout linearLayoutIdx, android.widget.LinearLayout linearLayoutSimplyId, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewButtonNumber, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewIdTx, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewIdx, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewSimplyId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonReplaceEu = buttonReplaceEu;
    this.buttonVerifyEu = buttonVerifyEu;
    this.headerAutocompleteCommand = headerAutocompleteCommand;
    this.headerAutocompleteTimeband = headerAutocompleteTimeband;
    this.headerEditTextName = headerEditTextName;
    this.headerEditTextNote = headerEditTextNote;
    this.headerSwitchActive = headerSwitchActive;
    this.linearLayoutButtonNumber = linearLayoutButtonNumber;
    this.linearLayoutHeader = linearLayoutHeader;
    this.linearLayoutIdTx = linearLayoutIdTx;
    this.linearLayoutIdx = linearLayoutIdx;
    this.linearLayoutSimplyId = linearLayoutSimplyId;
    this.textViewButtonNumber = textViewButtonNumber;
    this.textViewIdTx = textViewIdTx;
    this.textViewIdx = textViewIdx;
    this.textViewSimplyId = textViewSimplyId;
  }

  @NonNull
  public static RtxFormFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates R.layout.rtx_form_fragment against root. When attachToRoot is false, root only
    // supplies layout parameters, and the caller must add getRoot() to the hierarchy itself.
    return ViewDataBinding.<RtxFormFragmentBinding>inflateInternal(inflater, R.layout.rtx_form_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RtxFormFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root view has no layout parameters from a
    // container until the caller places it.
    return inflate(inflater, null, false);
  }

  public static RtxFormFragmentBinding bind(@NonNull View view) {
    // Looks up the binding for an existing view by the rtx_form_fragment layout id. The cast
    // assumes the view was inflated from that layout.
    return (RtxFormFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rtx_form_fragment);
  }
}
