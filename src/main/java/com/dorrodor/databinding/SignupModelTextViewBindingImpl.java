/*
 * Keeps one HeaderAndEditTextView in step with a ModelItemViewModel by recording what changed as
 * bits in mDirtyFlags. setViewModel, invalidateAll and onFieldChange only set bits under the
 * object lock and ask for a rebind. executeBindings later takes and clears the bits, reads just
 * the view-model properties those bits cover, and pushes them into the view through static setters
 * on HeaderView and HeaderAndEditTextView. Edits flow the other way through mCallback115, which
 * ends in _internalCallbackOnValueChanged and writes the typed string into the view model.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SignupModelTextViewBindingImpl extends SignupModelTextViewBinding implements com.dorrodor.generated.callback.HeaderListener.Listener {

    /**
     * Both tables are null because this layout has no included layouts and no views found only by
     * id, so mapBindings fills a single slot.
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
     * Listener handed to the view. It is built once with source id 1 and attached only on a pass
     * where bit 0x8 is set.
     */
    @Nullable
    private final com.dorrodor.common.view.components.HeaderView.HeaderListener mCallback115;

    public SignupModelTextViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the one tagged view and returns it in bindings[0], which the private
        // constructor casts to HeaderAndEditTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SignupModelTextViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[0]
            );
        // Clears the tag that mapBindings used to find the view. This happens before setRootTag,
        // so if the two are the same view, the binding reference stored by setRootTag is not
        // wiped.
        this.editText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback115 = new com.dorrodor.generated.callback.HeaderListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, leaving only 0x8. 0x8 matches every mask in executeBindings
        // (0xb, 0x9, 0xd and 0x8), so the next pass rereads every property and reattaches the
        // listener.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock so bits set on another thread are seen. There are no included
        // bindings to ask, so only this object's own flags count.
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
        // 831 is the only variable this layout accepts. Any other id returns false and changes
        // nothing.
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
        // Moves observation slot 0 to the new model, so its property changes reach onFieldChange.
        // Bit 0x1 passes masks 0xb, 0x9 and 0xd but not 0x8, so label, required, validation
        // listener and value are reread while the value-change listener stays attached.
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
        // Only slot 0 is registered, by updateRegistration in setViewModel. Any other slot returns
        // false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.editmodel.ModelItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.editmodel.ModelItemViewModel ViewModel, int fieldId) {
        // fieldId 0 is a change to the whole object and sets the same bit as a new view model. 449
        // sets 0x2 and 820 sets 0x4. For 449, 0x2 & 0xb = 0x2 while 0x2 & 0x9 and 0x2 & 0xd are 0,
        // so the next pass calls only setLabel.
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
        // Copying and clearing in one locked step means bits set while this pass runs are kept for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the setters receive when viewModel is null, so unbinding the
        // model clears the label, value and validation listener and sets required to false.
        java.lang.String viewModelLabel = null;
        boolean viewModelRequired = false;
        java.lang.Object viewModelValue = null;
        // Reads mViewModel once so every getter and setter in this pass uses the same instance,
        // even if setViewModel runs meanwhile.
        com.dorrodor.editmodel.ModelItemViewModel viewModel = mViewModel;
        com.dorrodor.common.view.components.HeaderAndEditTextView.ValidationListener viewModelValidationListener = null;

        // 0xf is the union of all four bits. Each inner mask joins 0x1 (new model) and 0x8 (full
        // invalidation) with its own property bit: label 0x2, value 0x4. Mask 0x9 has no property
        // bit, so required and the validation listener refresh only on a new model or
        // invalidation.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {

                if (viewModel != null) {
                    // read viewModel.validationListener
                    viewModelValidationListener = viewModel.getValidationListener();
                    // read viewModel.required
                    viewModelRequired = viewModel.isRequired();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.value
                    viewModelValue = viewModel.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.dorrodor.common.view.components.HeaderView.setLabel(this.editText, viewModelLabel);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.dorrodor.common.view.components.HeaderView.setValueChangeListener(this.editText, viewModelRequired);
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValidationListener(this.editText, viewModelValidationListener);
        }
        // Only invalidateAll sets 0x8, so the listener is attached after construction or
        // invalidation and not on ordinary changes.
        if ((dirtyFlags & 0x8L) != 0) {

            com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.editText, (com.dorrodor.common.view.components.HeaderView.HeaderListener)mCallback115);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.dorrodor.common.view.components.HeaderAndEditTextView.setValue(this.editText, viewModelValue);
        }
    }
    @Override
    public final void _internalCallbackOnValueChanged(int sourceId , java.lang.String callbackArg_0) {
        com.dorrodor.editmodel.ModelItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // If no view model is set yet, the typed text is dropped. sourceId is not checked, since 1
        // is the only callback id this binding creates.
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
        flag 2 (0x4L): viewModel.value
        flag 3 (0x8L): null
    flag mapping end*/
}
