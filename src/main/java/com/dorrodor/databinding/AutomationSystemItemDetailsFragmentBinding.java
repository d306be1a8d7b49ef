/*
 * Declares the item-details fragment binding: eight views from
 * automation_system_item_details_fragment, held in final public fields that a subclass fills once
 * through the constructor. Static entry points either inflate the layout or bind an existing view
 * through the default binding component. There are no data variables, so callers work with the
 * views directly.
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
 * Binding for automation_system_item_details_fragment: its views that the code reads.
 */
public abstract class AutomationSystemItemDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewBack;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing itemName;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing itemType;

  @NonNull
  public final android.view.View locationBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView more;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayoutContainer;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Subclasses pass the views they mapped from the layout; the local field count goes straight to
   * ViewDataBinding.
   */
  protected AutomationSystemItemDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imageViewBack, com.dorrodor.common.view.components.SCTextViewNoLineSpacing itemName, com.dorrodor.common.view.components.SCTextViewNoLineSpacing itemType, android.view.View locationBar, androidx.appcompat.widget.AppCompatImageView more, com.google.android.material.tabs.TabLayout tabLayout, com.google.android.material.tabs.TabLayout tabLayoutContainer, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBack = imageViewBack;
    this.itemName = itemName;
    this.itemType = itemType;
    this.locationBar = locationBar;
    this.more = more;
    this.tabLayout = tabLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.viewPager = viewPager;
  }

  @NonNull
  public static AutomationSystemItemDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates automation_system_item_details_fragment with the default component; root and
    // attachToRoot keep their LayoutInflater meaning, so a given root supplies layout parameters
    // even when the view is not attached.
    return ViewDataBinding.<AutomationSystemItemDetailsFragmentBinding>inflateInternal(inflater, R.layout.automation_system_item_details_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AutomationSystemItemDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, null, false);
  }

  public static AutomationSystemItemDetailsFragmentBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout; the layout id lets the base class pick the
    // matching binding class.
    return (AutomationSystemItemDetailsFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.automation_system_item_details_fragment);
  }
}
