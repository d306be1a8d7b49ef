/*
 * Declares typed handles for the search button, the id text field and the barcode scanner view of
 * scan_simply_id_fragment, with static factories that inflate or bind that layout. No variables
 * are declared here, so after creation the binding only exposes these three views, which are
 * assigned once in the constructor.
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
 * Binding for scan_simply_id_fragment: its views that the code reads.
 */
public abstract class ScanSimplyIdFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonSearch;

  @NonNull
  public final android.widget.EditText editTextSimplyId;

  @NonNull
  public final com.journeyapps.barcodescanner.DecoratedBarcodeView scannerView;

  protected ScanSimplyIdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button buttonSearch, android.widget.EditText editTextSimplyId, com.journeyapps.barcodescanner.DecoratedBarcodeView scannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSearch = buttonSearch;
    this.editTextSimplyId = editTextSimplyId;
    this.scannerView = scannerView;
  }

  @NonNull
  public static ScanSimplyIdFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Creates the concrete binding through the default binding component. attachToRoot decides
    // whether the new root view is added to root.
    return ViewDataBinding.<ScanSimplyIdFragmentBinding>inflateInternal(inflater, R.layout.scan_simply_id_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanSimplyIdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add the returned root view.
    return inflate(inflater, null, false);
  }

  public static ScanSimplyIdFragmentBinding bind(@NonNull View view) {
    // For the cast to hold, the view must come from scan_simply_id_fragment.
    return (ScanSimplyIdFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.scan_simply_id_fragment);
  }
}
