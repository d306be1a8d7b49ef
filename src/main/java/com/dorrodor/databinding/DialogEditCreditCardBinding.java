/*
 * Declares the switch and nickname fields of the edit-credit-card dialog and its view model
 * variable, plus static ways to get one: inflate builds dialog_edit_credit_card through
 * inflateInternal with the default component, and bind wraps an already inflated view of that
 * layout.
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
 * Binding for dialog_edit_credit_card: its views that the code reads and the variables that it sets.
 */
public abstract class DialogEditCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSwitchView makeDefaultSwitch;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView nicknameField;

  /**
   * Set through the abstract setViewModel in a subclass; getViewModel hands it back and is null
   * before any set.
   */
  @Bindable
  protected com.dorrodor.settings.viewmodel.EditCreditCardViewModel mViewModel;

  /**
   * The local field count is passed straight to the base class, which sizes its observer slots
   * from it.
   */
  protected DialogEditCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndSwitchView makeDefaultSwitch, com.dorrodor.common.view.components.HeaderAndEditTextView nicknameField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.makeDefaultSwitch = makeDefaultSwitch;
    this.nicknameField = nicknameField;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.settings.viewmodel.EditCreditCardViewModel viewModel);

  @Nullable
  public com.dorrodor.settings.viewmodel.EditCreditCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogEditCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogEditCreditCardBinding>inflateInternal(inflater, R.layout.dialog_edit_credit_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller adds the root later.
    return inflate(inflater, null, false);
  }

  public static DialogEditCreditCardBinding bind(@NonNull View view) {
    // The cast holds only for views inflated from dialog_edit_credit_card.
    return (DialogEditCreditCardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_edit_credit_card);
  }
}
