/*
 * Gives typed access to the views of the public_key_access_point_dialog layout (an
 * empty-collection placeholder, a list, a swipe-refresh wrapper and the root container) and to the
 * dialog view model that drives them. The static inflate and bind overloads all pass this layout
 * id on to ViewDataBinding.inflateInternal or bind. When the caller supplies no binding component,
 * they use the default one. A concrete subclass supplies the views through the protected
 * constructor and implements setViewModel, which stores into mViewModel; getViewModel only reads
 * that field back.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrodor.R;
import com.dorrodor.common.view.components.EmptyCollectionView;
import com.dorrodor.publickey.viewmodel.PublicKeyAccessPointsDialogViewModel;

public abstract class PublicKeyAccessPointDialogBinding extends ViewDataBinding {
  /**
   * View references are final and assigned once by the constructor, so they stay the same for the
   * life of the binding.
   */
  public final EmptyCollectionView emptyCollection;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final LinearLayout viewContainer;

  /**
   * Written only by the subclass's setViewModel; it stays null until a view model is set, so
   * getViewModel may return null.
   */
  @Bindable
  protected PublicKeyAccessPointsDialogViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected PublicKeyAccessPointDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyCollectionView emptyCollection, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, LinearLayout viewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyCollection = emptyCollection;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewContainer = viewContainer;
  }

  public abstract void setViewModel(PublicKeyAccessPointsDialogViewModel viewModel);

  public PublicKeyAccessPointsDialogViewModel getViewModel() {
    return mViewModel;
  }

  public static PublicKeyAccessPointDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PublicKeyAccessPointDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PublicKeyAccessPointDialogBinding>inflateInternal(inflater, R.layout.public_key_access_point_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the call chain ends in inflateInternal with a null root and
   * attachToRoot false.
   */
  public static PublicKeyAccessPointDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PublicKeyAccessPointDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PublicKeyAccessPointDialogBinding>inflateInternal(inflater, R.layout.public_key_access_point_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static PublicKeyAccessPointDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PublicKeyAccessPointDialogBinding bind(View view,
      Object component) {
    return (PublicKeyAccessPointDialogBinding)bind(component, view, R.layout.public_key_access_point_dialog);
  }
}
