/*
 * Declares the binding for the tag_item layout, holding a label string and a remove-click listener
 * as bindable fields. The static inflate and bind methods both resolve R.layout.tag_item through
 * ViewDataBinding with the default binding component, so callers get back a subclass instance
 * without naming it. New values go through the abstract setters, while the getters only return the
 * stored fields.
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
 * Binding for tag_item: its views that the code reads and the variables that it sets.
 */
public abstract class TagItemBinding extends ViewDataBinding {
  @Bindable
  protected android.view.View.OnClickListener mOnRemoveClickedListener;

  @Bindable
  protected java.lang.String mLabel;

  protected TagItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the subclass can mark the views dirty and schedule a rebind; assigning the
   * protected field directly would not update any view.
   */
  public abstract void setOnRemoveClickedListener(@Nullable android.view.View.OnClickListener onRemoveClickedListener);

  @Nullable
  public android.view.View.OnClickListener getOnRemoveClickedListener() {
    return mOnRemoveClickedListener;
  }

  public abstract void setLabel(@Nullable java.lang.String label);

  @Nullable
  public java.lang.String getLabel() {
    return mLabel;
  }

  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the new view takes its layout params from root but is not added to
    // it.
    return ViewDataBinding.<TagItemBinding>inflateInternal(inflater, R.layout.tag_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TagItemBinding bind(@NonNull View view) {
    return (TagItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tag_item);
  }
}
