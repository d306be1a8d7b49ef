/*
 * Binding for contact_item that exposes no view fields; it only provides the static inflate and
 * bind entry points, which return the concrete subclass through the library's layout lookup.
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
 * Binding for contact_item: its views that the code reads.
 */
public abstract class ContactItemBinding extends ViewDataBinding {
  protected ContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ContactItemBinding>inflateInternal(inflater, R.layout.contact_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes are not applied as layout
    // parameters.
    return inflate(inflater, null, false);
  }

  public static ContactItemBinding bind(@NonNull View view) {
    // Expects a view inflated from contact_item; no child views are looked up.
    return (ContactItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.contact_item);
  }
}
