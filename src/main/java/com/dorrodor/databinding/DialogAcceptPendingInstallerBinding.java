/*
 * Declares the binding for the dialog that handles a pending installer. It holds three
 * auto-complete fields, four buttons, two header-and-edit fields, three scroll views, two message
 * texts and one plain view, plus one bindable boolean for enterprise admin. Each view is exposed
 * to callers as a public final field, and the concrete subclass implements setIsEnterpriseAdmin.
 * inflate and bind create or attach an instance for this layout using the default binding
 * component.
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
 * Binding for dialog_accept_pending_installer: its views that the code reads and the variables that it sets.
 */
public abstract class DialogAcceptPendingInstallerBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteAutomation;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteInstaller;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteSite;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonAccept;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonDelegate;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonDelegatedInstallers;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonRefuse;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView clientName;

  /**
   * The three scroll views are exposed separately, and this class does not set their visibility.
   */
  @NonNull
  public final android.widget.ScrollView scrollViewAccept;

  @NonNull
  public final android.widget.ScrollView scrollViewDelegate;

  @NonNull
  public final android.widget.ScrollView scrollViewSelectSite;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView siteAddress;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewMessage;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewOrganizationMessage;

  /**
   * Typed as a plain View rather than a widget subclass, so only generic view calls apply to it.
   */
  @NonNull
  public final android.view.View viewDelegatedInstallers;

  /**
   * Defaults to false until setIsEnterpriseAdmin runs; getIsEnterpriseAdmin returns the stored
   * value.
   */
  @Bindable
  protected boolean mIsEnterpriseAdmin;

  /**
   * All fifteen views arrive already resolved by the subclass and are stored unchanged.
   * _localFieldCount is passed to the base class for observed objects.
   */
  protected DialogAcceptPendingInstallerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteAutomation, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteInstaller, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteSite, com.dorrodor.common.view.components.RaisedButton buttonAccept, com.dorrodor.common.view.components.RaisedButton buttonDelegate, com.dorrodor.common.view.components.RaisedButton buttonDelegatedInstallers, com.dorrodor.common.view.components.RaisedButton buttonRefuse, com.dorrodor.common.view.components.HeaderAndEditTextView clientName, android.widget.ScrollView scrollViewAccept, android.widget.ScrollView scrollViewDelegate, android.widget.ScrollView scrollViewSelectSite, com.dorrodor.common.view.components.HeaderAndEditTextView siteAddress, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewMessage, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewOrganizationMessage, android.view.View viewDelegatedInstallers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteAutomation = autoCompleteAutomation;
    this.autoCompleteInstaller = autoCompleteInstaller;
    this.autoCompleteSite = autoCompleteSite;
    this.buttonAccept = buttonAccept;
    this.buttonDelegate = buttonDelegate;
    this.buttonDelegatedInstallers = buttonDelegatedInstallers;
    this.buttonRefuse = buttonRefuse;
    this.clientName = clientName;
    this.scrollViewAccept = scrollViewAccept;
    this.scrollViewDelegate = scrollViewDelegate;
    this.scrollViewSelectSite = scrollViewSelectSite;
    this.siteAddress = siteAddress;
    this.textViewMessage = textViewMessage;
    this.textViewOrganizationMessage = textViewOrganizationMessage;
    this.viewDelegatedInstallers = viewDelegatedInstallers;
  }

  /**
   * Abstract here; the flag is read back through getIsEnterpriseAdmin.
   */
  public abstract void setIsEnterpriseAdmin(boolean isEnterpriseAdmin);

  public boolean getIsEnterpriseAdmin() {
    return mIsEnterpriseAdmin;
  }

  @NonNull
  public static DialogAcceptPendingInstallerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates dialog_accept_pending_installer. root supplies layout parameters and becomes the
    // parent only when attachToRoot is true.
    return ViewDataBinding.<DialogAcceptPendingInstallerBinding>inflateInternal(inflater, R.layout.dialog_accept_pending_installer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAcceptPendingInstallerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view's XML layout parameters are not applied until
    // the caller adds it to one.
    return inflate(inflater, null, false);
  }

  public static DialogAcceptPendingInstallerBinding bind(@NonNull View view) {
    // Attaches to a view inflated from this layout instead of inflating a new one.
    return (DialogAcceptPendingInstallerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_accept_pending_installer);
  }
}
