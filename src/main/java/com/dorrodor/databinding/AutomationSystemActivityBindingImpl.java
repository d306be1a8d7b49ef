/*
 * Binds the automation-system activity layout, which has no data variables. Construction maps the
 * root LinearLayout and sixteen views with ids into a 17-slot array. It then passes slots 1 to 16,
 * cast to their widget types, to the superclass constructor. The dirty flag word is the only
 * state: invalidateAll sets its single flag and schedules a rebind, and executeBindings only takes
 * and clears it because no view here has an expression. setVariable rejects every id, so callers
 * reach the views only through the superclass fields.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AutomationSystemActivityBindingImpl extends AutomationSystemActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each entry pairs a view id with its slot in the bindings array; slot 0 is kept for the root,
    // so these slots run from 1 to 16.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.drawer_layout, 1);
    sViewsWithIds.put(R.id.expandableListView, 2);
    sViewsWithIds.put(R.id.fab_add_automation, 3);
    sViewsWithIds.put(R.id.fab_container, 4);
    sViewsWithIds.put(R.id.frame_container, 5);
    sViewsWithIds.put(R.id.left_drawer, 6);
    sViewsWithIds.put(R.id.main, 7);
    sViewsWithIds.put(R.id.map_container, 8);
    sViewsWithIds.put(R.id.overlay, 9);
    sViewsWithIds.put(R.id.sliding_horizontal, 10);
    sViewsWithIds.put(R.id.support_speed_dial, 11);
    sViewsWithIds.put(R.id.tabs, 12);
    sViewsWithIds.put(R.id.tabs_container, 13);
    sViewsWithIds.put(R.id.toolbar, 14);
    sViewsWithIds.put(R.id.toolbar_shadow, 15);
    sViewsWithIds.put(R.id.view_pager, 16);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AutomationSystemActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the size of the bindings array: the root at slot 0 plus the sixteen slots listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private AutomationSystemActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observable local fields; nothing here is observed, so onFieldChange
    // never has a field to handle.
    super(bindingComponent, root, 0
      , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
      , (com.dorrodor.menu.AnimatedExpandableListView) bindings[2]
      , (com.leinardi.android.speeddial.SpeedDialView) bindings[3]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.FrameLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.RelativeLayout) bindings[7]
      , (android.widget.FrameLayout) bindings[8]
      , (com.leinardi.android.speeddial.SpeedDialOverlayLayout) bindings[9]
      , (com.wunderlist.slidinglayer.SlidingLayer) bindings[10]
      , (com.leinardi.android.speeddial.SpeedDialView) bindings[11]
      , (com.google.android.material.tabs.TabLayout) bindings[12]
      , (android.widget.LinearLayout) bindings[13]
      , (androidx.appcompat.widget.Toolbar) bindings[14]
      , (android.view.View) bindings[15]
      , (androidx.viewpager.widget.ViewPager) bindings[16]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that a later bind of the same view can find it.
    setRootTag(root);
    // Marks the binding dirty at construction so the first rebind pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags rather than OR-ing into them, since 0x1 is the only flag this layout
      // has.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // No variable id is accepted here, so the method always returns false.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing the flags in one lock means a flag set after this point schedules its
      // own later pass; with no expressions, nothing else runs.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): null
  flag mapping end*/
  //end
}
