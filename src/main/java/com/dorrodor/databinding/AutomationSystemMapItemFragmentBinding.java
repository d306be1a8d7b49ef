/*
 * Declares the map-item fragment binding: four views from automation_system_map_item_fragment in
 * final public fields and one bindable MapItemViewModel. Static entry points inflate the layout or
 * bind an existing view through the default binding component. Subclasses implement setViewModel,
 * and getViewModel returns whatever mViewModel holds.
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
 * Binding for automation_system_map_item_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class AutomationSystemMapItemFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final com.arlib.floatingsearchview.FloatingSearchView floatingSearchView;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton mapGpsBtn;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * getViewModel reads this field; it stays null until a subclass stores a model, and the wildcard
   * lets it hold a MapItemViewModel of any type argument.
   */
  @Bindable
  protected com.dorrodor.installer.automationsystems.mapview.common.MapItemViewModel<?> mViewModel;

  protected AutomationSystemMapItemFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cardView, com.arlib.floatingsearchview.FloatingSearchView floatingSearchView, com.google.android.material.floatingactionbutton.FloatingActionButton mapGpsBtn, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.floatingSearchView = floatingSearchView;
    this.mapGpsBtn = mapGpsBtn;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations accept a model of any type argument, or null.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.installer.automationsystems.mapview.common.MapItemViewModel<?> viewModel);

  @Nullable
  public com.dorrodor.installer.automationsystems.mapview.common.MapItemViewModel<?> getViewModel() {
    // Returns null when no model has been stored.
    return mViewModel;
  }

  @NonNull
  public static AutomationSystemMapItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates this layout with the default component; root and attachToRoot follow
    // LayoutInflater.
    return ViewDataBinding.<AutomationSystemMapItemFragmentBinding>inflateInternal(inflater, R.layout.automation_system_map_item_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AutomationSystemMapItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the root view.
    return inflate(inflater, null, false);
  }

  public static AutomationSystemMapItemFragmentBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, checked against its layout id.
    return (AutomationSystemMapItemFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.automation_system_map_item_fragment);
  }
}
