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
 * Binding for terms_condition_agreements: its views that the code reads.
 */
public abstract class TermsConditionAgreementsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameLegalContainer;

  protected TermsConditionAgreementsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout frameLegalContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLegalContainer = frameLegalContainer;
  }

  @NonNull
  public static TermsConditionAgreementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsConditionAgreementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TermsConditionAgreementsBinding>inflateInternal(inflater, R.layout.terms_condition_agreements, root, attachToRoot, component);
  }

  @NonNull
  public static TermsConditionAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsConditionAgreementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TermsConditionAgreementsBinding>inflateInternal(inflater, R.layout.terms_condition_agreements, null, false, component);
  }

  public static TermsConditionAgreementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TermsConditionAgreementsBinding bind(@NonNull View view, @Nullable Object component) {
    return (TermsConditionAgreementsBinding)bind(component, view, R.layout.terms_condition_agreements);
  }
}
