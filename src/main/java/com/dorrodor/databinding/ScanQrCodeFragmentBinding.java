/*
 * Declares the typed view handles and the showEmailInfo variable of the scan_qr_code_fragment
 * layout, with static factories that inflate that layout or bind it to an existing view. The
 * inflate and bind methods pass the work to ViewDataBinding and return whichever concrete subclass
 * the default binding component creates. That subclass implements setShowEmailInfo and applies the
 * stored value to the views.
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
 * Binding for scan_qr_code_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class ScanQrCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.journeyapps.barcodescanner.DecoratedBarcodeView scannerView;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewCheckMail;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewMessage;

  /**
   * Holds the last value given to setShowEmailInfo. The subclass writes it and reads it back
   * during each binding pass.
   */
  @Bindable
  protected boolean mShowEmailInfo;

  protected ScanQrCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.journeyapps.barcodescanner.DecoratedBarcodeView scannerView, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewCheckMail, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scannerView = scannerView;
    this.textViewCheckMail = textViewCheckMail;
    this.textViewMessage = textViewMessage;
  }

  public abstract void setShowEmailInfo(boolean showEmailInfo);

  /**
   * Returns the stored value at once, even if the pass that applies it to textViewCheckMail has
   * not run yet.
   */
  public boolean getShowEmailInfo() {
    return mShowEmailInfo;
  }

  @NonNull
  public static ScanQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates R.layout.scan_qr_code_fragment and creates its binding. root only supplies layout
    // parameters unless attachToRoot is true.
    return ViewDataBinding.<ScanQrCodeFragmentBinding>inflateInternal(inflater, R.layout.scan_qr_code_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root view is attached nowhere and the caller
    // must add it.
    return inflate(inflater, null, false);
  }

  public static ScanQrCodeFragmentBinding bind(@NonNull View view) {
    // The view must have been inflated from scan_qr_code_fragment for this cast to hold.
    return (ScanQrCodeFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.scan_qr_code_fragment);
  }
}
