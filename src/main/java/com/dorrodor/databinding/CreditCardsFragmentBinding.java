/*
 * Gives typed access to the credit_cards_fragment layout: the add button view, the included role
 * notification's own binding, the list and its pull-to-refresh container, plus a presenter
 * variable. Callers get an instance through inflate or bind and then pass a presenter to
 * setPresenter. The subclass stores that presenter in mPresenter, which getPresenter reads back
 * and which decides the add button's visibility.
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
 * Binding for credit_cards_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class CreditCardsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View addCreditCardFab;

  /**
   * The included layout is held as its own binding rather than as a view, so its pending work is
   * invalidated and executed together with this binding's.
   */
  @NonNull
  public final com.dorrodor.databinding.NotificationCurrentRoleBinding notificationCurrentRole;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected com.dorrodor.settings.presenter.CreditCardsPresenter mPresenter;

  protected CreditCardsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View addCreditCardFab, com.dorrodor.databinding.NotificationCurrentRoleBinding notificationCurrentRole, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCreditCardFab = addCreditCardFab;
    this.notificationCurrentRole = notificationCurrentRole;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * The subclass implements this by storing the presenter, observing it for property changes and
   * scheduling a rebind.
   */
  public abstract void setPresenter(@Nullable com.dorrodor.settings.presenter.CreditCardsPresenter presenter);

  @Nullable
  public com.dorrodor.settings.presenter.CreditCardsPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CreditCardsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CreditCardsFragmentBinding>inflateInternal(inflater, R.layout.credit_cards_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreditCardsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is returned detached.
    return inflate(inflater, null, false);
  }

  public static CreditCardsFragmentBinding bind(@NonNull View view) {
    // Expects a view whose tree was built from credit_cards_fragment.
    return (CreditCardsFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.credit_cards_fragment);
  }
}
