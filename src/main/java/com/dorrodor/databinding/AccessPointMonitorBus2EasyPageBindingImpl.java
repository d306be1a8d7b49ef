/*
 * Binds a page holding a RecyclerView and two copies of one empty-state layout to an
 * AccessPointMonitorViewModel. The first empty view is shown when the view model reports Bus2Easy
 * as unavailable, and the second when it reports it as not enabled. Setting the view model, or a
 * change event from it, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the object lock and pushes only the affected values to the two child
 * bindings. It runs their pending bindings at the end of the same pass.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrodor.R;

public class AccessPointMonitorBus2EasyPageBindingImpl extends AccessPointMonitorBus2EasyPageBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root, 1 and 2 are the two includes of the empty-view layout
        // inside the root, and 3 is the RecyclerView found by id, matching the casts in the
        // private constructor.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"access_point_monitor_empty_view", "access_point_monitor_empty_view"},
            new int[] {1, 2},
            new int[] {R.layout.access_point_monitor_empty_view, R.layout.access_point_monitor_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_bus_2_easy, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final com.dorrodor.databinding.AccessPointMonitorEmptyViewBinding mboundView1;
    @Nullable
    private final com.dorrodor.databinding.AccessPointMonitorEmptyViewBinding mboundView2;

    public AccessPointMonitorBus2EasyPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array filled by mapBindings; the 1 passed to super is the number of observed
     * local fields, and setViewModel uses that single slot as local field 0.
     */
    private AccessPointMonitorBus2EasyPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView1 = (com.dorrodor.databinding.AccessPointMonitorEmptyViewBinding) bindings[1];
        // Registering each child as contained routes its rebind requests through this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.dorrodor.databinding.AccessPointMonitorEmptyViewBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first pass sets the fixed string ids and both
        // visibilities even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the bits rather than OR-ing them; invalidate-all (0x8) is part of every mask
        // tested in executeBindings, so the next pass recomputes everything. Both children are
        // invalidated as well.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either child still has dirty bits; the lock
        // covers only the read of this binding's own field.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the id that setViewModel also announces through notifyPropertyChanged; any
        // other id returns false and changes nothing, and a non-null value of another type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (831 == variableId) {
            setViewModel((com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel ViewModel) {
        // Registers the view model as observed local field 0, replacing any earlier registration
        // in that slot, so its change events reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; events for any other local id are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel ViewModel, int fieldId) {
        // Returning true makes the base class request a rebind; field id 0 marks the whole view
        // model dirty, and any unlisted field id returns false because no view here depends on it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // bus2EasyAvailable
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // bus2EasyEnabled
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits inside the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel viewModel = mViewModel;
        boolean viewModelBus2EasyAvailableInvert = false;
        boolean viewModelBus2EasyEnabledInvert = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb combines the view model, bus2EasyAvailable and invalidate-all bits; a change
            // event for bus2EasyEnabled alone (0x4) skips this block and leaves the first empty
            // view untouched.
            if ((dirtyFlags & 0xbL) != 0) {
                boolean viewModelBus2EasyAvailable = false;
                // With no view model both flags stay false, so both inverted values become true
                // and both empty views are shown.
                if (viewModel != null) {
                    viewModelBus2EasyAvailable = viewModel.isBus2EasyAvailable();
                }
                viewModelBus2EasyAvailableInvert = !viewModelBus2EasyAvailable;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                boolean viewModelBus2EasyEnabled = false;
                if (viewModel != null) {
                    viewModelBus2EasyEnabled = viewModel.isBus2EasyEnabled();
                }
                viewModelBus2EasyEnabledInvert = !viewModelBus2EasyEnabled;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.mboundView1.setVisible(viewModelBus2EasyAvailableInvert);
        }
        // The string ids never change, so they are set only under invalidate-all, which the
        // constructor triggers once.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setTitleResId(R.string.common_label_monitor_bus2EasyNotAvailable_title);
            this.mboundView1.setDetailsResId(R.string.common_label_monitor_bus2EasyNotAvailable_details);
            this.mboundView2.setTitleResId(R.string.common_label_monitor_bus2EasyNotEnabled_title);
            this.mboundView2.setDetailsResId(R.string.common_label_monitor_bus2EasyNotEnabled_details);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // 0xd pairs the view model and bus2EasyEnabled bits with invalidate-all; visible is
            // true when Bus2Easy is not enabled.
            this.mboundView2.setVisible(viewModelBus2EasyEnabledInvert);
        }
        // Runs the children's pending bindings now, so the values just set on them reach their
        // views in this same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces this with only
     * the invalidate-all bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.bus2EasyAvailable
        flag 2 (0x4L): viewModel.bus2EasyEnabled
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
