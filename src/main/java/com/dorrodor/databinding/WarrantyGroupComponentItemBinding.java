/*
 * Abstract binding for a warranty group block: it keeps six views from the layout (three
 * RaisedButtons, a header View, a header label and a RecyclerView) and declares no variables.
 * inflate builds the layout with the default binding component, and bind wraps a view already
 * inflated from it. The subclass fills the fields once in its constructor.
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
 * Binding for warranty_group_component_item: its views that the code reads.
 */
public abstract class WarrantyGroupComponentItemBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton addGroupButton;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton editButton;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final android.view.View groupHeader;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing headerLabelBuySell;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton showButton;

  /**
   * Arguments come in the order of slots 1 to 6 of the subclass's bindings array, with 0 observed
   * fields.
   */
  protected WarrantyGroupComponentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton addGroupButton, com.dorrodor.common.view.components.RaisedButton editButton, android.view.View groupHeader, com.dorrodor.common.view.components.SCTextViewNoLineSpacing headerLabelBuySell, androidx.recyclerview.widget.RecyclerView recyclerView, com.dorrodor.common.view.components.RaisedButton showButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addGroupButton = addGroupButton;
    this.editButton = editButton;
    this.groupHeader = groupHeader;
    this.headerLabelBuySell = headerLabelBuySell;
    this.recyclerView = recyclerView;
    this.showButton = showButton;
  }

  @NonNull
  public static WarrantyGroupComponentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<WarrantyGroupComponentItemBinding>inflateInternal(inflater, R.layout.warranty_group_component_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WarrantyGroupComponentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add the root view itself.
    return inflate(inflater, null, false);
  }

  public static WarrantyGroupComponentItemBinding bind(@NonNull View view) {
    // The cast holds when the view was inflated from warranty_group_component_item.
    return (WarrantyGroupComponentItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.warranty_group_component_item);
  }
}
