/*
 * Holds the seven views of contact_fragment that callers use: two raised buttons, a ListView, a
 * Google Maps MapView and three text views, each a final field set once in the constructor. The
 * static inflate and bind methods create the binding either from a fresh inflation or from a view
 * already inflated from this layout.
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
 * Binding for contact_fragment: its views that the code reads.
 */
public abstract class ContactFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonCall;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonNavigate;

  @NonNull
  public final android.widget.ListView listView;

  /**
   * The binding only holds this MapView; lifecycle calls such as onCreate and onResume still have
   * to be forwarded to it by the code that owns the screen.
   */
  @NonNull
  public final com.google.android.gms.maps.MapView mapView;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewAddress;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewContactName;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewEmail;

  /**
   * Parameters follow the alphabetical order of the field names, and the subclass casts its
   * bindings array into them in that same order.
   */
  protected ContactFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonCall, com.dorrodor.common.view.components.RaisedButton buttonNavigate, android.widget.ListView listView, com.google.android.gms.maps.MapView mapView, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewAddress, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewContactName, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCall = buttonCall;
    this.buttonNavigate = buttonNavigate;
    this.listView = listView;
    this.mapView = mapView;
    this.textViewAddress = textViewAddress;
    this.textViewContactName = textViewContactName;
    this.textViewEmail = textViewEmail;
  }

  @NonNull
  public static ContactFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ContactFragmentBinding>inflateInternal(inflater, R.layout.contact_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContactFragmentBinding bind(@NonNull View view) {
    // The view must come from contact_fragment; the library picks the concrete class using the
    // layout id and the root's tag.
    return (ContactFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.contact_fragment);
  }
}
