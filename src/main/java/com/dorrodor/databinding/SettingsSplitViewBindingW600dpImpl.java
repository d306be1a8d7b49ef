/*
 * Binds the wide-screen settings split-view layout. A static table maps two view ids to slots in
 * the bindings array, and the constructor hands the list view and the offline-warning view to the
 * parent. Pending work is tracked in a dirty-flag bitmask guarded by the binding's own lock. The
 * constructor calls invalidateAll, which sets bit 0x2 and requests a rebind. A whole-model change
 * sets bit 0x1, and executeBindings only clears the bits.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SettingsSplitViewBindingW600dpImpl extends SettingsSplitViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: text_view_message_offline goes to slot 1 and
     * listView to slot 2, while slot 0 holds the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorrodor.R.id.text_view_message_offline, 1);
        sViewsWithIds.put(com.dorrodor.R.id.listView, 2);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    /**
     * All bits start set, so hasPendingBindings reports true until the constructor's invalidateAll
     * narrows the mask to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SettingsSplitViewBindingW600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 3-slot array (the root plus the two views with
        // ids) before the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingsSplitViewBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0 for the view model, and the null fills
        // the parent parameter that has no view in this layout.
        super(bindingComponent, root, 1
            , (android.widget.ListView) bindings[2]
            , null
            , (com.dorrodor.common.view.SCOfflineWarningView) bindings[1]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it drops any earlier bits and leaves only 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, for example 0x1 after onChangeViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 831: id of the viewModel variable
        if (831 == variableId) {
            // Id 831 is the only variable this binding accepts, and any other id returns false.
            setViewModel((com.dorrodor.settings.viewmodel.SettingsSplitViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.settings.viewmodel.SettingsSplitViewViewModel ViewModel) {
        // Only stores the reference, with no registration and no dirty bit, so calling this does
        // not by itself schedule a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled, and any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.settings.viewmodel.SettingsSplitViewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.settings.viewmodel.SettingsSplitViewViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed, so bit 0x1 is set and true asks the parent to
        // schedule a rebind; any other field id is ignored.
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
        synchronized(this) {
            // Resets every bit without writing to any view, so hasPendingBindings turns false
            // after the pass.
            mDirtyFlags = 0x0L;
        }
    }
}
