/*
 * Declares the typed handle for the automation-system activity layout. It exposes sixteen views,
 * among them a drawer, a tab bar with a view pager, two speed-dial buttons with their overlay, and
 * a sliding layer. It has no bindable variable, so callers only read the view fields. inflate
 * builds the handle from the layout resource, and bind wraps an already inflated view from that
 * layout; both use the default binding component.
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
 * Binding for automation_system_activity: its views that the code reads.
 */
public abstract class AutomationSystemActivityBinding extends ViewDataBinding {
  /**
   * Every view field here is final, non-null by annotation, and set once by the constructor.
   */
  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  @NonNull
  public final com.dorrodor.menu.AnimatedExpandableListView expandableListView;

  /**
   * One of two SpeedDialView fields; the other is supportSpeedDial, so code must choose by field
   * name, not by type.
   */
  @NonNull
  public final com.leinardi.android.speeddial.SpeedDialView fabAddAutomation;

  /**
   * fabContainer, leftDrawer and tabsContainer are all LinearLayouts.
   */
  @NonNull
  public final android.widget.LinearLayout fabContainer;

  /**
   * frameContainer and mapContainer are both FrameLayouts.
   */
  @NonNull
  public final android.widget.FrameLayout frameContainer;

  @NonNull
  public final android.widget.LinearLayout leftDrawer;

  @NonNull
  public final android.widget.RelativeLayout main;

  @NonNull
  public final android.widget.FrameLayout mapContainer;

  /**
   * Held alongside the two SpeedDialView fields.
   */
  @NonNull
  public final com.leinardi.android.speeddial.SpeedDialOverlayLayout overlay;

  @NonNull
  public final com.wunderlist.slidinglayer.SlidingLayer slidingHorizontal;

  @NonNull
  public final com.leinardi.android.speeddial.SpeedDialView supportSpeedDial;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabs;

  @NonNull
  public final android.widget.LinearLayout tabsContainer;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.view.View toolbarShadow;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * The sixteen views are stored by parameter position. Because several share a type (three
   * LinearLayouts, two FrameLayouts, two SpeedDialViews), a caller that swaps them still compiles
   * but leaves fields pointing at the wrong views.
   */
  protected AutomationSystemActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.drawerlayout.widget.DrawerLayout drawerLayout, com.dorrodor.menu.AnimatedExpandableListView expandableListView, com.leinardi.android.speeddial.SpeedDialView fabAddAutomation, android.widget.LinearLayout fabContainer, android.widget.FrameLayout frameContainer, android.widget.LinearLayout leftDrawer, android.widget.RelativeLayout main, android.widget.FrameLayout mapContainer, com.leinardi.android.speeddial.SpeedDialOverlayLayout overlay, com.wunderlist.slidinglayer.SlidingLayer slidingHorizontal, com.leinardi.android.speeddial.SpeedDialView supportSpeedDial, com.google.android.material.tabs.TabLayout tabs, android.widget.LinearLayout tabsContainer, androidx.appcompat.widget.Toolbar toolbar, android.view.View toolbarShadow, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.expandableListView = expandableListView;
    this.fabAddAutomation = fabAddAutomation;
    this.fabContainer = fabContainer;
    this.frameContainer = frameContainer;
    this.leftDrawer = leftDrawer;
    this.main = main;
    this.mapContainer = mapContainer;
    this.overlay = overlay;
    this.slidingHorizontal = slidingHorizontal;
    this.supportSpeedDial = supportSpeedDial;
    this.tabs = tabs;
    this.tabsContainer = tabsContainer;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
    this.viewPager = viewPager;
  }

  @NonNull
  public static AutomationSystemActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated
    // hierarchy is added to it.
    return ViewDataBinding.<AutomationSystemActivityBinding>inflateInternal(inflater, R.layout.automation_system_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AutomationSystemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  public static AutomationSystemActivityBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from automation_system_activity.
    return (AutomationSystemActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.automation_system_activity);
  }
}
