/*
 * Declares the binding for the label wizard card layout. It exposes the card and its text view as
 * public fields and holds the view model that the generated subclass binds. The static inflate and
 * bind methods all route to the data binding library with layout
 * access_point_label_wizard_card_view, so callers get a working subclass instance without naming
 * it.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.installer.wizard.viewModel.AccessPointLabelWizardCardViewModel;

public abstract class AccessPointLabelWizardCardViewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardView;
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textView;
  // variables
  @Bindable
  protected AccessPointLabelWizardCardViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass tracks. The subclass
   * resolves both views through mapBindings and passes them in here.
   */
  protected AccessPointLabelWizardCardViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.cardview.widget.CardView cardView,
      com.dorrodor.common.view.components.SCTextViewNoLineSpacing textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.textView = textView;
  }

  /**
   * Implemented by the subclass, which registers the model for change events, marks it dirty and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable AccessPointLabelWizardCardViewModel viewModel);

  @Nullable
  public AccessPointLabelWizardCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointLabelWizardCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointLabelWizardCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointLabelWizardCardViewBinding>inflateInternal(inflater, R.layout.access_point_label_wizard_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointLabelWizardCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointLabelWizardCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<AccessPointLabelWizardCardViewBinding>inflateInternal(inflater, R.layout.access_point_label_wizard_card_view, null, false, component);
  }

  public static AccessPointLabelWizardCardViewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointLabelWizardCardViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the concrete binding from the layout id, and the cast fixes the return
    // type to this class.
    return (AccessPointLabelWizardCardViewBinding)bind(component, view, R.layout.access_point_label_wizard_card_view);
  }
}
