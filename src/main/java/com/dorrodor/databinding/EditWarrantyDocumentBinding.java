/*
 * Exposes four views of edit_warranty_document and holds four bindable variables: a FiscalDocument
 * item, an editable flag and two int values. Each setter is abstract and left to the concrete
 * subclass, while each getter returns its field as last stored. The static factories inflate or
 * bind this layout with the default binding component, and the same class types the two documents
 * nested in EditWarrantyComponentsBinding.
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
 * Binding for edit_warranty_document: its views that the code reads and the variables that it sets.
 */
public abstract class EditWarrantyDocumentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndDateTimeView documentDate;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView documentNumber;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextView labelView;

  @NonNull
  public final android.widget.FrameLayout photoContainer;

  @Bindable
  protected com.dorrodor.business.model.accesspoint.FiscalDocument mItem;

  @Bindable
  protected boolean mEditable;

  @Bindable
  protected int mUploadLabel;

  @Bindable
  protected int mType;

  /**
   * The views are fixed at construction, while the bindable variables stay at their defaults until
   * set.
   */
  protected EditWarrantyDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndDateTimeView documentDate, com.dorrodor.common.view.components.HeaderAndEditTextView documentNumber, com.dorrodor.common.view.components.SCTextView labelView, android.widget.FrameLayout photoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentDate = documentDate;
    this.documentNumber = documentNumber;
    this.labelView = labelView;
    this.photoContainer = photoContainer;
  }

  public abstract void setItem(@Nullable com.dorrodor.business.model.accesspoint.FiscalDocument item);

  @Nullable
  public com.dorrodor.business.model.accesspoint.FiscalDocument getItem() {
    return mItem;
  }

  public abstract void setEditable(boolean editable);

  public boolean getEditable() {
    return mEditable;
  }

  public abstract void setUploadLabel(int uploadLabel);

  public int getUploadLabel() {
    return mUploadLabel;
  }

  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  @NonNull
  public static EditWarrantyDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditWarrantyDocumentBinding>inflateInternal(inflater, R.layout.edit_warranty_document, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditWarrantyDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached; the caller attaches it to a parent.
    return inflate(inflater, null, false);
  }

  public static EditWarrantyDocumentBinding bind(@NonNull View view) {
    return (EditWarrantyDocumentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_warranty_document);
  }
}
