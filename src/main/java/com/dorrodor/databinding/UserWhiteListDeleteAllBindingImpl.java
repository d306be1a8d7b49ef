/*
 * Concrete binding for the delete-all row: the public constructor maps the view tree into three
 * slots, passes the name view and separator to the base class and keeps the root layout itself.
 * setViewModel only stores the model, and executeBindings writes nothing to the views. The dirty
 * flags therefore only report pending work until a bind clears them.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class UserWhiteListDeleteAllBindingImpl extends UserWhiteListDeleteAllBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 come from these ids and slot 0 is the tagged root, giving the 3 slots
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_view_name, 1);
        sViewsWithIds.put(R.id.view_separator, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public UserWhiteListDeleteAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserWhiteListDeleteAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, the one onFieldChange handles as
        // 0.
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.SCTextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, replacing the all-ones initial value, and then schedules a bind.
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
        // Accepts only variable id 831; any other id returns false.
        if (831 == variableId) {
            setViewModel((com.dorrodor.users.viewmodel.WhitelistUserItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.users.viewmodel.WhitelistUserItemViewModel ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, so the views are
        // not touched.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.users.viewmodel.WhitelistUserItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.users.viewmodel.WhitelistUserItemViewModel ViewModel, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the whole bind, so hasPendingBindings returns false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
