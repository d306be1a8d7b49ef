/*
 * Gives typed access to one row of the public_key_item layout: its avatar image, name text,
 * container and separator, along with the row's item view model. All inflate and bind overloads
 * pass the public_key_item layout id to ViewDataBinding. When none is passed, they use the default
 * binding component. A subclass provides the views through the protected constructor and
 * implements setViewModel.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.SCTextView;
import com.dorrodor.publickey.viewmodel.PublicKeyItemViewModel;

public abstract class PublicKeyItemBinding extends ViewDataBinding {
  /**
   * Final references filled once by the constructor from the views the subclass maps.
   */
  public final AppCompatImageView avatarImage;

  public final LinearLayout mainContainerPublicItem;

  public final SCTextView textViewName;

  public final View viewSeparator;

  /**
   * Null until setViewModel runs, so getViewModel can return null for a freshly inflated row.
   */
  @Bindable
  protected PublicKeyItemViewModel mViewModel;

  protected PublicKeyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarImage, LinearLayout mainContainerPublicItem,
      SCTextView textViewName, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.mainContainerPublicItem = mainContainerPublicItem;
    this.textViewName = textViewName;
    this.viewSeparator = viewSeparator;
  }

  public abstract void setViewModel(PublicKeyItemViewModel viewModel);

  public PublicKeyItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the returned view is not
   * added to it.
   */
  public static PublicKeyItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PublicKeyItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PublicKeyItemBinding>inflateInternal(inflater, R.layout.public_key_item, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view gets no layout parameters from one; the call goes through the
   * two-argument form with the default component.
   */
  public static PublicKeyItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PublicKeyItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PublicKeyItemBinding>inflateInternal(inflater, R.layout.public_key_item, null, false, component);
  }

  /**
   * Wraps views already inflated from this layout without inflating new ones.
   */
  public static PublicKeyItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PublicKeyItemBinding bind(View view, Object component) {
    return (PublicKeyItemBinding)bind(component, view, R.layout.public_key_item);
  }
}
