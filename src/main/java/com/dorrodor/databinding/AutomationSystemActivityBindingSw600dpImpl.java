/*
 * Binds the wide-screen variant of the automation system activity layout, which exposes fifteen
 * views and no data variables. The public constructor has mapBindings walk the inflated tree into
 * a fifteen-slot array, and the private constructor hands each slot to the base class as a typed
 * view. Because the layout has no expressions, the dirty-flag methods only record whether a rebind
 * was requested, and executeBindings just clears that record.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AutomationSystemActivityBindingSw600dpImpl extends AutomationSystemActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tabs_container, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.frame_container, 6);
        sViewsWithIds.put(R.id.sliding_horizontal, 7);
        sViewsWithIds.put(R.id.map_container, 8);
        sViewsWithIds.put(R.id.overlay, 9);
        sViewsWithIds.put(R.id.fab_container, 10);
        sViewsWithIds.put(R.id.support_speed_dial, 11);
        sViewsWithIds.put(R.id.fab_add_automation, 12);
        sViewsWithIds.put(R.id.left_drawer, 13);
        sViewsWithIds.put(R.id.expandableListView, 14);
    }

    public AutomationSystemActivityBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order here must match the base constructor's parameter order. The base receives
     * null for the one view that has no slot in this variant.
     */
    private AutomationSystemActivityBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.dorrodor.menu.AnimatedExpandableListView) bindings[14]
            , (com.leinardi.android.speeddial.SpeedDialView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (com.leinardi.android.speeddial.SpeedDialOverlayLayout) bindings[9]
            , (com.wunderlist.slidinglayer.SlidingLayer) bindings[7]
            , (com.leinardi.android.speeddial.SpeedDialView) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , null
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Drops the tag that mapBindings used to find the root view, before setRootTag attaches
        // this binding to it.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, the single bit 0x1 stands for "rebind requested".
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind only clears the pending bit, and
        // hasPendingBindings returns false again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
