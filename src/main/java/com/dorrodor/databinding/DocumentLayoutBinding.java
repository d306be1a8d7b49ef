/*
 * Exposes the offline warning view of the document_layout layout, set once by the constructor as a
 * final field. inflate creates the layout together with its binding and bind wraps an already
 * inflated view, both through the data binding library's default component.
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
 * Binding for document_layout: its views that the code reads.
 */
public abstract class DocumentLayoutBinding extends ViewDataBinding {
  /**
   * The offline warning view, found by the id text_view_message_offline and never null once the
   * binding exists.
   */
  @NonNull
  public final com.dorrodor.common.view.SCOfflineWarningView textViewMessageOffline;

  protected DocumentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.SCOfflineWarningView textViewMessageOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewMessageOffline = textViewMessageOffline;
  }

  /**
   * attachToRoot true adds the new view to root; false uses root only for layout parameters, and a
   * null root gives neither.
   */
  @NonNull
  public static DocumentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DocumentLayoutBinding>inflateInternal(inflater, R.layout.document_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DocumentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DocumentLayoutBinding bind(@NonNull View view) {
    return (DocumentLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.document_layout);
  }
}
