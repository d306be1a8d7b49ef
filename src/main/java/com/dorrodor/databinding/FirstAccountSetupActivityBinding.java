/*
 * Exposes the first_account_setup_activity layout through a binding that holds the welcome text
 * view and its container LinearLayout as public final fields. There are no variables to set. A
 * binding comes from inflating the layout or from binding a view already inflated from it, in both
 * cases with the default binding component.
 */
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
 * Binding for first_account_setup_activity: its views that the code reads.
 */
public abstract class FirstAccountSetupActivityBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing welcomeMessage;

  @NonNull
  public final android.widget.LinearLayout welcomeMessageContainer;

  /**
   * Only copies the two views it is given, already cast to their field types; _localFieldCount is
   * 0 in FirstAccountSetupActivityBindingImpl, since nothing is observed.
   */
  protected FirstAccountSetupActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing welcomeMessage, android.widget.LinearLayout welcomeMessageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.welcomeMessage = welcomeMessage;
    this.welcomeMessageContainer = welcomeMessageContainer;
  }

  @NonNull
  public static FirstAccountSetupActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates first_account_setup_activity; root gives layout parameters and is the parent only
    // when attachToRoot is true.
    return ViewDataBinding.<FirstAccountSetupActivityBinding>inflateInternal(inflater, R.layout.first_account_setup_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FirstAccountSetupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  public static FirstAccountSetupActivityBinding bind(@NonNull View view) {
    // Valid only for a view inflated from first_account_setup_activity, as the cast requires.
    return (FirstAccountSetupActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.first_account_setup_activity);
  }
}
