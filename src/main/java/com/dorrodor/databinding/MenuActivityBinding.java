/*
 * Wraps the menu_activity layout, which exposes no views or variables, and offers static factories
 * that inflate it or bind an already inflated root view through DataBindingUtil's default
 * component.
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
 * Binding for menu_activity: its views that the code reads.
 */
public abstract class MenuActivityBinding extends ViewDataBinding {
  protected MenuActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MenuActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; the caller must add the
    // returned root.
    return ViewDataBinding.<MenuActivityBinding>inflateInternal(inflater, R.layout.menu_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static MenuActivityBinding bind(@NonNull View view) {
    // view must be the root of an inflated menu_activity layout, or the cast fails.
    return (MenuActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.menu_activity);
  }
}
