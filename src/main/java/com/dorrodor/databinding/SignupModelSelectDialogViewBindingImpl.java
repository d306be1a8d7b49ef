/*
 * Drives the label of the dialog layout's HeaderAndSpinnerView from a ModelItemViewModel. A model
 * swap, an observed property change or a full invalidation each OR a bit into mDirtyFlags and ask
 * for a rebind. The rebind happens in executeBindings, which snapshots and resets the flags under
 * the lock and then hands the model's label to HeaderView.setLabel.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SignupModelSelectDialogViewBindingImpl extends SignupModelSelectDialogViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Uses three bits: 0x1 for a replaced model, 0x2 for a change reported under field id 449, and
     * 0x4 for a forced refresh. The -1 initial value is overwritten with 0x4 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SignupModelSelectDialogViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 1 passed here is the number of bindings to collect; the spinner ends up at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SignupModelSelectDialogViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.HeaderAndSpinnerView) bindings[0]
            );
        // mapBindings located the view through its tag; once the view is stored, the tag is no
        // longer needed.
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
        // Id 831 is the only variable this layout takes. For anything else the method returns
        // false and leaves the binding untouched.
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
        // Moves observation to the new model in slot 0, so its property changes come back through
        // onFieldChange with localFieldId 0.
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
        // Field id 0 marks 0x1 just like setViewModel does, and 449 marks 0x2. Unknown ids return
        // false so no rebind is scheduled.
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
            // Resetting inside the lock lets a change that arrives while views are being written
            // set its own bits for the following pass.
            mDirtyFlags = 0;
        }
        com.dorrodor.editmodel.ModelItemViewModel viewModel = mViewModel;
        java.lang.String viewModelLabel = null;
        // Mask 0x7 contains every bit, so any pending change rereads the label. A null model
        // leaves viewModelLabel null, and that null is still written to the view.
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
