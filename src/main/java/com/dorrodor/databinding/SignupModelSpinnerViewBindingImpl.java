/*
 * Binds a ModelItemViewModel's label to the spinner layout's HeaderAndSpinnerView in one direction
 * only, from model to view. setViewModel, observed property changes and invalidateAll record which
 * input changed as bits in mDirtyFlags and request a rebind. executeBindings then swaps the flags
 * out under the lock and, if any bit is set, writes the label through HeaderView.setLabel.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SignupModelSpinnerViewBindingImpl extends SignupModelSpinnerViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 is set by a new model, 0x2 by field id 449, and 0x4 by invalidateAll. invalidateAll
     * in the constructor replaces the -1 start value.
     */
    private long mDirtyFlags = -1L;

    public SignupModelSpinnerViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SignupModelSpinnerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.HeaderAndSpinnerView) bindings[0]
            );
        // The tag was only needed for mapBindings to find the spinner and is cleared afterwards.
        this.viewSpinner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 831; returning false for any other id tells callers the variable does
        // not belong here.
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
        // Slot 0 is the only observed slot (the base was given a count of 1), so the view model's
        // changes arrive as localFieldId 0.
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
    private boolean onChangeViewModel(com.dorrodor.editmodel.ModelItemViewModel ViewModel, int fieldId) {
        // Field id 0 behaves like a model swap (0x1), and 449 sets 0x2. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 449) {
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
            // Taking and zeroing the flags together under the lock keeps a concurrent change from
            // being cleared before it is bound.
            mDirtyFlags = 0;
        }
        com.dorrodor.editmodel.ModelItemViewModel viewModel = mViewModel;
        java.lang.String viewModelLabel = null;
        // Mask 0x7 covers bits 0x1, 0x2 and 0x4, so any of them triggers a label read. A null
        // model yields a null label, which is still passed on to setLabel.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.dorrodor.common.view.components.HeaderView.setLabel(this.viewSpinner, viewModelLabel);
        }
    }
}
