/*
 * Typed entry point for the contacts_list layout with no exposed views. Callers get a binding from
 * a fresh inflation or by attaching to an existing view, and the library picks the concrete
 * subclass from the layout.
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
 * Binding for contacts_list: its views that the code reads.
 */
public abstract class ContactsListBinding extends ViewDataBinding {
  protected ContactsListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContactsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The inflated root is attached to root only when attachToRoot is true; otherwise root just
    // supplies layout parameters.
    return ViewDataBinding.<ContactsListBinding>inflateInternal(inflater, R.layout.contacts_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContactsListBinding bind(@NonNull View view) {
    return (ContactsListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.contacts_list);
  }
}
