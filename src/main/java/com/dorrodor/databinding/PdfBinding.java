/*
 * Abstract binding for the pdf layout, whose only exposed view is a PDF viewer widget. A subclass
 * supplies that widget from the inflated tree, and the static helpers inflate or bind the layout
 * through the default binding component.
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
 * Binding for pdf: its views that the code reads.
 */
public abstract class PdfBinding extends ViewDataBinding {
  @NonNull
  public final com.github.barteksc.pdfviewer.PDFView pdfView;

  /**
   * The PDF view arrives already located in the tree. The concrete class passes 0 as the local
   * field count.
   */
  protected PdfBinding(Object _bindingComponent, View _root, int _localFieldCount, com.github.barteksc.pdfviewer.PDFView pdfView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfView = pdfView;
  }

  @NonNull
  public static PdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates R.layout.pdf and returns the binding attached to its root view.
    return ViewDataBinding.<PdfBinding>inflateInternal(inflater, R.layout.pdf, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static PdfBinding bind(@NonNull View view) {
    // Binds an existing view. It must come from the pdf layout for the cast to succeed.
    return (PdfBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pdf);
  }
}
