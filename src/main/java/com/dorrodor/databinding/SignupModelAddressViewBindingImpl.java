/*
 * Concrete binding for the address layout: it observes the assigned ModelItemViewModel and pushes
 * its value into the autocomplete view as the selected item. Setting the model, or a notification
 * from it, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * the mask and reapplies the value. The constructor calls invalidateAll so a first pass runs even
 * before any model is set.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SignupModelAddressViewBindingImpl extends SignupModelAddressViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SignupModelAddressViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one bound view, stored at index 0 and handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SignupModelAddressViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot: slot 0 holds the observer that setViewModel registers on the view
        // model.
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[0]
            );
        this.autoCompleteAddress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; the executeBindings guard 0x7 contains it, so the
                // selected item is reapplied.
                mDirtyFlags = 0x4L;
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

    /**
     * Only id 831, the view model, is accepted; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (831 == variableId) {
            setViewModel((com.dorrodor.editmodel.ModelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.editmodel.ModelItemViewModel ViewModel) {
        // Puts a listener on the new model in slot 0, replacing any listener on the previous one,
        // so its property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.editmodel.ModelItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and reuses 0x1; 820 sets 0x2; any other property
     * returns false, so it causes no rebind.
     */
    private boolean onChangeViewModel(com.dorrodor.editmodel.ModelItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 820) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dorrodor.editmodel.ModelItemViewModel viewModel = mViewModel;
        java.lang.Object viewModelValue = null;

        // Any of the three bits forces a re-read, since the value feeds the only view update; with
        // a null model, null is passed as the selected item.
        if ((dirtyFlags & 0x7L) != 0) {
                if(viewModel != null) {
                        // read viewModel.value
                        viewModelValue = viewModel.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.dorrodor.common.view.components.HeaderAndAutoCompleted.setSelectedItem(this.autoCompleteAddress, viewModelValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
