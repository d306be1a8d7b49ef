/*
 * Concrete binding for the level 2 parameters layout. It locates the root and the three id views,
 * keeps a view model reference and tracks a dirty mask, but writes nothing to any view when
 * bindings run. The constructor maps the views, clears the root's tag and calls invalidateAll,
 * which sets bit 0x2 and schedules a pass that only clears the mask.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AccessPointSetupParametersLevel2FragmentBindingImpl extends AccessPointSetupParametersLevel2FragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The three views found by id take slots 1 to 3 and the
        // root takes slot 0, for four slots in all.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorrodor.R.id.tabs_container, 1);
        sViewsWithIds.put(com.dorrodor.R.id.tabs, 2);
        sViewsWithIds.put(com.dorrodor.R.id.view_pager, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AccessPointSetupParametersLevel2FragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AccessPointSetupParametersLevel2FragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0 for the view model, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.dorrodor.installer.parameters.view.DeactivatedViewPager) bindings[3]
            );
        // The root's layout tag is cleared once the view is stored, since it only served to locate
        // the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; assigning it replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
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
        if (831 == variableId) {
            setViewModel((com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) sets bit 0x1 and asks for a rebind; any other
     * property id returns false.
     */
    private boolean onChangeViewModel(com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared under the lock and no view is written, so hasPendingBindings reports
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
