/*
 * Binding for the document_card layout that exposes no views and no variables; it offers only the
 * static inflate and bind entry points of the data binding library, all using the default
 * component. The one-argument inflate passes no parent and does not attach.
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
 * Binding for document_card: its views that the code reads.
 */
public abstract class DocumentCardBinding extends ViewDataBinding {
  protected DocumentCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DocumentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DocumentCardBinding>inflateInternal(inflater, R.layout.document_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DocumentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Meant for a view inflated from document_card, whose root tag ties the view to its binding.
   */
  public static DocumentCardBinding bind(@NonNull View view) {
    return (DocumentCardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.document_card);
  }
}
