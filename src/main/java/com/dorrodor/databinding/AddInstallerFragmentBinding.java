/*
 * Declares the handle for add_installer_fragment, which exposes a user-search field and a warning
 * text view as final fields and holds an organization-side AddInstallerViewModel. The subclass
 * stores the model in mViewModel through setViewModel, and the getter returns it. The static
 * inflate and bind methods build the concrete binding through the default DataBindingComponent.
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
 * Binding for add_installer_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class AddInstallerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndAutoCompleted searchUserField;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewWarning;

  /**
   * The type is the AddInstallerViewModel under organization.details.installers, not the one under
   * users.viewmodel that a similarly named binding uses.
   */
  @Bindable
  protected com.dorrodor.organization.details.installers.add_installer.AddInstallerViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable slots the subclass may register, and the
   * implementation passes 1.
   */
  protected AddInstallerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndAutoCompleted searchUserField, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchUserField = searchUserField;
    this.textViewWarning = textViewWarning;
  }

  /**
   * Implementations register the model for change tracking and request a rebind as well as
   * assigning the field.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.organization.details.installers.add_installer.AddInstallerViewModel viewModel);

  @Nullable
  public com.dorrodor.organization.details.installers.add_installer.AddInstallerViewModel getViewModel() {
    // The value is null until setViewModel runs, and after it is given null.
    return mViewModel;
  }

  @NonNull
  public static AddInstallerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root, and the binding is returned in
    // both cases.
    return ViewDataBinding.<AddInstallerFragmentBinding>inflateInternal(inflater, R.layout.add_installer_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddInstallerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout parameters are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  public static AddInstallerFragmentBinding bind(@NonNull View view) {
    // The view must come from this layout, because the layout id picks the binding class.
    return (AddInstallerFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.add_installer_fragment);
  }
}
