/*
 * Exposes the two FrameLayouts of the access_rights_automation_view_navigation_fragment layout,
 * container and frameLayout, and has no bindable variables. Callers get an instance from inflate,
 * which uses the default data binding component, or attach one to an existing view with bind.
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
 * Binding for access_rights_automation_view_navigation_fragment: its views that the code reads.
 */
public abstract class AccessRightsAutomationViewNavigationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.FrameLayout frameLayout;

  /**
   * The subclass finds both views before this runs, so the fields are final and non-null.
   */
  protected AccessRightsAutomationViewNavigationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, android.widget.FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static AccessRightsAutomationViewNavigationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the new views.
    return ViewDataBinding.<AccessRightsAutomationViewNavigationFragmentBinding>inflateInternal(inflater, R.layout.access_rights_automation_view_navigation_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessRightsAutomationViewNavigationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree with no parent.
    return inflate(inflater, null, false);
  }

  public static AccessRightsAutomationViewNavigationFragmentBinding bind(@NonNull View view) {
    return (AccessRightsAutomationViewNavigationFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_rights_automation_view_navigation_fragment);
  }
}
