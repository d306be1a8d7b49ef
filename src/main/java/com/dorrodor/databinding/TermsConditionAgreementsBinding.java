/*
 * Declares the binding for the terms_condition_agreements layout. It exposes the accept button,
 * the legal container frame and the title text view as final fields set once by the constructor,
 * and keeps a TermsConditionAgreementViewModel as its only bindable variable. Static inflate and
 * bind resolve the layout through ViewDataBinding with the default component. The view model is
 * set through the abstract setViewModel, so the subclass can start observing it.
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
 * Binding for terms_condition_agreements: its views that the code reads and the variable that it sets.
 */
public abstract class TermsConditionAgreementsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button acceptBtn;

  @NonNull
  public final android.widget.FrameLayout frameLegalContainer;

  @NonNull
  public final android.widget.TextView textViewTitleAgreement;

  /**
   * Read by getViewModel; assign it only through setViewModel, which also registers for change
   * notifications and schedules a rebind.
   */
  @Bindable
  protected com.dorrodor.termsAgreement.viewmodel.TermsConditionAgreementViewModel mViewModel;

  protected TermsConditionAgreementsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button acceptBtn, android.widget.FrameLayout frameLegalContainer, android.widget.TextView textViewTitleAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptBtn = acceptBtn;
    this.frameLegalContainer = frameLegalContainer;
    this.textViewTitleAgreement = textViewTitleAgreement;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.termsAgreement.viewmodel.TermsConditionAgreementViewModel viewModel);

  @Nullable
  public com.dorrodor.termsAgreement.viewmodel.TermsConditionAgreementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TermsConditionAgreementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TermsConditionAgreementsBinding>inflateInternal(inflater, R.layout.terms_condition_agreements, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TermsConditionAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null root and no attach, so the returned view has no parent yet.
    return inflate(inflater, null, false);
  }

  public static TermsConditionAgreementsBinding bind(@NonNull View view) {
    return (TermsConditionAgreementsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.terms_condition_agreements);
  }
}
