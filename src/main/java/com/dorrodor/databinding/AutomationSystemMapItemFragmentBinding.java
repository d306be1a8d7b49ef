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
 * Binding for automation_system_map_item_fragment: its views that the code reads.
 */
public abstract class AutomationSystemMapItemFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final com.arlib.floatingsearchview.FloatingSearchView floatingSearchView;

  protected AutomationSystemMapItemFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cardView, com.arlib.floatingsearchview.FloatingSearchView floatingSearchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.floatingSearchView = floatingSearchView;
  }

  @NonNull
  public static AutomationSystemMapItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutomationSystemMapItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AutomationSystemMapItemFragmentBinding>inflateInternal(inflater, R.layout.automation_system_map_item_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AutomationSystemMapItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutomationSystemMapItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AutomationSystemMapItemFragmentBinding>inflateInternal(inflater, R.layout.automation_system_map_item_fragment, null, false, component);
  }

  public static AutomationSystemMapItemFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutomationSystemMapItemFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AutomationSystemMapItemFragmentBinding)bind(component, view, R.layout.automation_system_map_item_fragment);
  }
}
