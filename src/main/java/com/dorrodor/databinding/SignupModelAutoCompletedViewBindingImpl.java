/*
 * Concrete binding for the client autocomplete layout: it observes a ModelItemViewModel and pushes
 * both its label and its value into one HeaderAndAutoCompleted view. Setting the model and
 * notifications from it set bits in mDirtyFlags and request a rebind. executeBindings then
 * snapshots and clears the mask and reapplies only the parts whose bits are set. The constructor
 * runs invalidateAll so the first pass fills both label and value.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SignupModelAutoCompletedViewBindingImpl extends SignupModelAutoCompletedViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SignupModelAutoCompletedViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One bound view is mapped at index 0 and passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SignupModelAutoCompletedViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[0]
            );
        this.autoCompleteClient.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the refresh bit; both view guards, 0xb and 0xd, contain it, so label and
                // value are both reapplied.
                mDirtyFlags = 0x8L;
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
     * Accepts only id 831, the view model; other ids return false.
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
        // Registers a listener on the new model in slot 0, replacing any listener on an earlier
        // one.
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
     * Maps notifications to bits: 0 (whole object) to 0x1, 449 to 0x2, 820 to 0x4; other ids
     * return false and trigger no rebind.
     */
    private boolean onChangeViewModel(com.dorrodor.editmodel.ModelItemViewModel ViewModel, int fieldId) {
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
        else if (fieldId == 820) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dorrodor.editmodel.ModelItemViewModel viewModel = mViewModel;
        java.lang.String viewModelLabel = null;
        java.lang.Object viewModelValue = null;

        // The label is read under 0xb (model, 449, refresh) and the value under 0xd (model, 820,
        // refresh). Example: a lone 449 notification leaves the mask at 0x2, which matches 0xb but
        // not 0xd, so only the label is re-read.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xbL) != 0) {

                        if(viewModel != null) {
                                // read viewModel.label
                                viewModelLabel = viewModel.getLabel();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if(viewModel != null) {
                                // read viewModel.value
                                viewModelValue = viewModel.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With a null model both locals stay null, and null is passed as label and as selected
            // item.
            com.dorrodor.common.view.components.HeaderView.setLabel(this.autoCompleteClient, viewModelLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.dorrodor.common.view.components.HeaderAndAutoCompleted.setSelectedItem(this.autoCompleteClient, viewModelValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
