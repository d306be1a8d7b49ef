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
    return ViewDataBinding.<AutomationSystemMapItemFragmentBinding>inflateInternal(inflater, R.layout.automation_system_map_item_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AutomationSystemMapItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AutomationSystemMapItemFragmentBinding bind(@NonNull View view) {
    return (AutomationSystemMapItemFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.automation_system_map_item_fragment);
  }
}
