/*
 * Concrete binding for the pair device screen. The constructor locates nine views, eight through a
 * static id-to-slot table, passes them to the parent and requests a full bind. An InstallViewModel
 * can be stored and its change events set a dirty bit, but executeBindings only clears the flags
 * and writes to no view.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrodor.R;

public class PairDeviceFragmentBindingImpl extends PairDeviceFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions are located through this table; their slots 1
        // to 8 line up with the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_success, 1);
        sViewsWithIds.put(R.id.text_view_success_message, 2);
        sViewsWithIds.put(R.id.recycler_view_access_points, 3);
        sViewsWithIds.put(R.id.button_continue, 4);
        sViewsWithIds.put(R.id.layout_ask_user_role, 5);
        sViewsWithIds.put(R.id.text_view_ask_user_role, 6);
        sViewsWithIds.put(R.id.button_user_manager, 7);
        sViewsWithIds.put(R.id.button_standard_user, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PairDeviceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PairDeviceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is declared, for the view model at local field 0.
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.RaisedButton) bindings[4]
            , (com.dorrodor.common.view.components.FlatButton) bindings[8]
            , (com.dorrodor.common.view.components.RaisedButton) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[6]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit here; 0x1 is the model bit.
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
        // Id 831 is the only variable accepted; any other id returns false.
        if (831 == variableId) {
            setViewModel((com.dorrodor.addaccesspoint.viewmodel.InstallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.addaccesspoint.viewmodel.InstallViewModel ViewModel) {
        // Only stores the reference: no observable registration, no dirty bit and no rebind
        // request follow from this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only tracked slot; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.addaccesspoint.viewmodel.InstallViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.addaccesspoint.viewmodel.InstallViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole observable changed; any other field id is ignored and returns
        // false.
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
        // Clears all pending bits; with no view expressions, hasPendingBindings turns false after
        // this pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
