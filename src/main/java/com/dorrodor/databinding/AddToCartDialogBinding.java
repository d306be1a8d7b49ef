/*
 * Abstract binding for the add_to_cart_dialog layout. It gives callers direct access to the
 * layout's RecyclerView and holds the dialog's AddToCartDialogViewModel. Subclasses locate the
 * views and implement setViewModel. Callers get an instance from inflate or bind and then set the
 * view model. getViewModel returns whatever was last set, or null before anything is set.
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
 * Binding for add_to_cart_dialog: its views that the code reads and the variables that it sets.
 */
public abstract class AddToCartDialogBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected com.dorrodor.digitalservices.viewmodel.addtocart.AddToCartDialogViewModel mViewModel;

  /**
   * Receives the RecyclerView that a subclass has already located. The local field count tells the
   * base class how many observable slots the subclass will register.
   */
  protected AddToCartDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.addtocart.AddToCartDialogViewModel viewModel);

  @Nullable
  public com.dorrodor.digitalservices.viewmodel.addtocart.AddToCartDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddToCartDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates add_to_cart_dialog with the default binding component. attachToRoot only has an
    // effect when root is non-null.
    return ViewDataBinding.<AddToCartDialogBinding>inflateInternal(inflater, R.layout.add_to_cart_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddToCartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new view is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static AddToCartDialogBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from add_to_cart_dialog. The cast assumes
    // the view really came from that layout.
    return (AddToCartDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.add_to_cart_dialog);
  }
}
