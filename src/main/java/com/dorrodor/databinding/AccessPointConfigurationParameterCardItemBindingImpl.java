/*
 * Implements the card item binding. mapBindings fills three slots, the root container at 0 and the
 * name and value text views at 1 and 2, and the constructor hands all three to the superclass. The
 * dirty-flag word starts with all bits set and becomes 0x2 in the constructor. A field-0 change
 * from the view model ORs in 0x1, and executeBindings clears the word without writing any value
 * into the views.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointConfigurationParameterCardItemBindingImpl extends AccessPointConfigurationParameterCardItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 has no entry because the root container is read by index; only the two text views
        // are looked up by id.
        sViewsWithIds.put(R.id.text_view_name, 1);
        sViewsWithIds.put(R.id.text_view_value, 2);
    }
    /**
     * 0x1 marks a view model change and 0x2 a full invalidation; the constructor replaces this
     * start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AccessPointConfigurationParameterCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the array for slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AccessPointConfigurationParameterCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (com.dorrodor.common.view.components.SCTextView) bindings[1]
            , (com.dorrodor.common.view.components.SCTextView) bindings[2]
            );
        // Only the root container's tag is cleared; the two text views keep theirs.
        this.layoutContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 831 is handled; any other id returns false.
        if (831 == variableId) {
            setViewModel((com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationCardViewModel ViewModel) {
        // Only stores the reference: it sets no dirty bit, registers nothing and requests no
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationCardViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the only one that marks the binding dirty.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets all pending bits, so hasPendingBindings returns false until a new change sets
            // one.
            mDirtyFlags = 0;
        }
    }
}
