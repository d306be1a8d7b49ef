/*
 * Binds one HeaderAndEditTextView for a phone number to a ModelItemViewModel with three dirty
 * bits: new model 0x1, label 0x2, and listener 0x4. setViewModel and onFieldChange set bits under
 * the lock and request a rebind. executeBindings then pushes label, required and the validation
 * listener into the view, and attaches mCallback131 once after invalidation. No value is pushed
 * into the view; typed text only flows out, through _internalCallbackOnValueChanged into
 * viewModel.setValue.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SignupModelTextViewPhoneNumberBindingImpl extends SignupModelTextViewPhoneNumberBinding implements com.dorrodor.generated.callback.HeaderListener.Listener {

    /**
     * Null because the layout has no included layouts and no views found only by id; mapBindings
     * fills one slot.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Built once with source id 1 and attached only when bit 0x4 is set.
     */
    @Nullable
    private final com.dorrodor.common.view.components.HeaderView.HeaderListener mCallback131;

    public SignupModelTextViewPhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SignupModelTextViewPhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[0]
            );
        // Clears the tag mapBindings used, before setRootTag stores the binding on the root.
        this.textViewPhoneNumber.setTag(null);
        setRootTag(root);
        // listeners
        mCallback131 = new com.dorrodor.generated.callback.HeaderListener(this, 1);
        // Must follow the mCallback131 assignment, because the first pass attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites with 0x4 alone. 0x4 matches masks 0x7, 0x5 and 0x4, so every binding
                // is reapplied, including the listener.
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
        // Accepts only id 831; other ids return false with no effect.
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
        // Re-homes observation slot 0 onto the new model. Bit 0x1 matches 0x7 and 0x5 but not 0x4,
        // so label, required and validation listener are refreshed without reattaching the
        // listener.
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
        // Only fieldId 0 (whole object) and 449 (label, bit 0x2) mark work. Other ids return
        // false, so no rebind is requested. For 449, 0x2 & 0x7 is nonzero but 0x2 & 0x5 is 0, so
        // only the label is reapplied.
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
        // Copies and clears in one locked step, so bits raised during this pass wait for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLabel = null;
        boolean viewModelRequired = false;
        // Snapshot of the model for the whole pass. If it is null, the null label, false required
        // and null listener are still applied.
        com.dorrodor.editmodel.ModelItemViewModel viewModel = mViewModel;
        com.dorrodor.common.view.components.HeaderAndEditTextView.ValidationListener viewModelValidationListener = null;

        // The label is read whenever any bit is set, since 0x7 covers all three.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                }
            // 0x5 is new model or invalidation. Required and the validation listener have no bit
            // of their own here.
            if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.validationListener
                    viewModelValidationListener = viewModel.getValidationListener();
                    // read viewModel.required
                    viewModelRequired = viewModel.isRequired();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.dorrodor.common.view.components.HeaderView.setLabel(this.textViewPhoneNumber, viewModelLabel);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.dorrodor.common.view.components.HeaderView.setValueChangeListener(this.textViewPhoneNumber, viewModelRequired);
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValidationListener(this.textViewPhoneNumber, viewModelValidationListener);
        }
        // Set only by invalidateAll, so the listener is attached once per invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.textViewPhoneNumber, (com.dorrodor.common.view.components.HeaderView.HeaderListener)mCallback131);
        }
    }
    @Override
    public final void _internalCallbackOnValueChanged(int sourceId , java.lang.String callbackArg_0) {
        com.dorrodor.editmodel.ModelItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Drops the edit when no view model is set. sourceId is ignored because 1 is the only id
        // in use.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.setValue(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.label
        flag 2 (0x4L): null
    flag mapping end*/
}
