/*
 * Gives typed access to three views of select_organization_and_role_fragment: a ListView, a
 * HeaderAndSwitchView and an SCTextViewNoLineSpacing. Each view is held in a final field that the
 * constructor sets once. The static inflate and bind methods create an instance, or attach one to
 * an existing view, through the data binding runtime and its default component.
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
 * Binding for select_organization_and_role_fragment: its views that the code reads.
 */
public abstract class SelectOrganizationAndRoleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ListView listView;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSwitchView switchSetDefault;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewWarning;

  /**
   * Subclasses pass views already cast from the mapped view array; the fields are final, so they
   * stay the same for the life of the binding.
   */
  protected SelectOrganizationAndRoleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ListView listView, com.dorrodor.common.view.components.HeaderAndSwitchView switchSetDefault, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.switchSetDefault = switchSetDefault;
    this.textViewWarning = textViewWarning;
  }

  /**
   * With attachToRoot true, the inflated root is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static SelectOrganizationAndRoleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SelectOrganizationAndRoleFragmentBinding>inflateInternal(inflater, R.layout.select_organization_and_role_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shortcut with no parent and no attachment.
   */
  @NonNull
  public static SelectOrganizationAndRoleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of this layout, because the result is cast without a check.
   */
  public static SelectOrganizationAndRoleFragmentBinding bind(@NonNull View view) {
    return (SelectOrganizationAndRoleFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.select_organization_and_role_fragment);
  }
}
