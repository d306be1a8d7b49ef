/*
 * Gives typed access to the public_key_action_dialog layout: its set-default and delete containers
 * and the separator between them, with the action dialog's view model as the one bindable
 * variable. Inflate and bind overloads forward this layout id, plus the default binding component
 * when none is given, to ViewDataBinding. The subclass supplies the views through the constructor
 * and implements setViewModel.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.publickey.viewmodel.PublicKeyActionDialogViewModel;

public abstract class PublicKeyActionDialogBinding extends ViewDataBinding {
  /**
   * Only these three views are public; the message texts and buttons stay private fields of the
   * subclass.
   */
  public final LinearLayout containerDelete;

  public final LinearLayout containerSetDefault;

  public final View viewTabsSeparator;

  /**
   * Null until setViewModel runs; getViewModel simply returns it.
   */
  @Bindable
  protected PublicKeyActionDialogViewModel mViewModel;

  protected PublicKeyActionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerDelete, LinearLayout containerSetDefault,
      View viewTabsSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerDelete = containerDelete;
    this.containerSetDefault = containerSetDefault;
    this.viewTabsSeparator = viewTabsSeparator;
  }

  public abstract void setViewModel(PublicKeyActionDialogViewModel viewModel);

  public PublicKeyActionDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned view itself.
   */
  public static PublicKeyActionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PublicKeyActionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PublicKeyActionDialogBinding>inflateInternal(inflater, R.layout.public_key_action_dialog, root, attachToRoot, component);
  }

  public static PublicKeyActionDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PublicKeyActionDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PublicKeyActionDialogBinding>inflateInternal(inflater, R.layout.public_key_action_dialog, null, false, component);
  }

  /**
   * Binds views already inflated from this layout rather than creating new ones.
   */
  public static PublicKeyActionDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PublicKeyActionDialogBinding bind(View view,
      Object component) {
    return (PublicKeyActionDialogBinding)bind(component, view, R.layout.public_key_action_dialog);
  }
}
