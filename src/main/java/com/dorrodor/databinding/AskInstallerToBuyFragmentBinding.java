/*
 * Abstract binding for ask_installer_to_buy_fragment. It exposes the EmptyCollectionView
 * placeholder, the RecyclerView and the SwipeRefreshLayout so callers can work with them directly.
 * It also holds the AskInstallerForBuyViewModel. A subclass locates these views, keeps a
 * purchase-code text view private and implements setViewModel. getViewModel returns the last value
 * set, or null.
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
 * Binding for ask_installer_to_buy_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class AskInstallerToBuyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.EmptyCollectionView emptyCollection;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected com.dorrodor.digitalservices.viewmodel.wallet.askinstallerforbuy.AskInstallerForBuyViewModel mViewModel;

  /**
   * Takes the three views already located by a subclass, in the same order as the parameters.
   */
  protected AskInstallerToBuyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.EmptyCollectionView emptyCollection, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyCollection = emptyCollection;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.wallet.askinstallerforbuy.AskInstallerForBuyViewModel viewModel);

  @Nullable
  public com.dorrodor.digitalservices.viewmodel.wallet.askinstallerforbuy.AskInstallerForBuyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AskInstallerToBuyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates ask_installer_to_buy_fragment using the default binding component.
    return ViewDataBinding.<AskInstallerToBuyFragmentBinding>inflateInternal(inflater, R.layout.ask_installer_to_buy_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AskInstallerToBuyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the result is not attached and takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static AskInstallerToBuyFragmentBinding bind(@NonNull View view) {
    // Finds or creates the binding for a view inflated from ask_installer_to_buy_fragment. The
    // cast fails if the view came from another layout.
    return (AskInstallerToBuyFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ask_installer_to_buy_fragment);
  }
}
