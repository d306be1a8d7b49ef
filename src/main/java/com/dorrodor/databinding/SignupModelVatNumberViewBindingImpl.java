/*
 * Keeps one HeaderAndVatNumberView in step with a ModelItemViewModel using four dirty bits: new
 * model 0x1, label 0x2, value 0x4, and listener 0x8. Setters and field changes only set bits under
 * the lock and request a rebind. executeBindings reads only the properties whose bits are set and
 * writes them through static setters on HeaderView and HeaderAndVatNumberView. Typed text returns
 * through mCallback80 to _internalCallbackOnValueChanged, which stores it with viewModel.setValue.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SignupModelVatNumberViewBindingImpl extends SignupModelVatNumberViewBinding implements com.dorrodor.generated.callback.HeaderListener.Listener {

    /**
     * Both null: no included layouts and no id-only views, so mapBindings needs one slot.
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
     * Value-change listener with source id 1. It is attached only on passes with bit 0x8.
     */
    @Nullable
    private final com.dorrodor.common.view.components.HeaderView.HeaderListener mCallback80;

    public SignupModelVatNumberViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SignupModelVatNumberViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.HeaderAndVatNumberView) bindings[0]
            );
        // Clears the tag mapBindings used to locate the view before setRootTag records the binding
        // on the root.
        this.editText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback80 = new com.dorrodor.generated.callback.HeaderListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only 0x8, which matches 0xb, 0x9, 0xd and 0x8, so everything is rebound
                // and the listener attached.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 831 is the only accepted variable id; others return false.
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
        // Points observation slot 0 at the new model. Bit 0x1 matches 0xb, 0x9 and 0xd but not
        // 0x8, so all model properties are reread while the listener stays as it is.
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
        // fieldId 0 marks the whole model, 449 marks the label (0x2) and 820 marks the value
        // (0x4). For 820, 0x4 & 0xd = 0x4 while 0x4 & 0xb and 0x4 & 0x9 are 0, so only setValue
        // runs. Unknown ids return false and cause no rebind.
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
        // Copy and clear together under the lock, so concurrent changes are deferred to the next
        // pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when viewModel is null, which clears label, value and validation listener
        // and sets required to false.
        java.lang.String viewModelLabel = null;
        boolean viewModelRequired = false;
        java.lang.Object viewModelValue = null;
        com.dorrodor.editmodel.ModelItemViewModel viewModel = mViewModel;
        com.dorrodor.common.view.components.HeaderAndEditTextView.ValidationListener viewModelValidationListener = null;

        // Each inner mask is its property bit plus 0x1 and 0x8. Mask 0x9 has no property bit, so
        // required and the validation listener change only with a new model or an invalidation.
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
            com.dorrodor.common.view.components.HeaderAndVatNumberView.setValidationListener(this.editText, viewModelValidationListener);
        }
        // Only invalidateAll sets 0x8, so ordinary model changes never reattach the listener.
        if ((dirtyFlags & 0x8L) != 0) {

            com.dorrodor.common.view.components.HeaderAndVatNumberView.setValueChangeListener(this.editText, (com.dorrodor.common.view.components.HeaderView.HeaderListener)mCallback80);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.dorrodor.common.view.components.HeaderAndVatNumberView.setValue(this.editText, viewModelValue);
        }
    }
    @Override
    public final void _internalCallbackOnValueChanged(int sourceId , java.lang.String callbackArg_0) {
        com.dorrodor.editmodel.ModelItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A null view model means the edit is discarded. sourceId is unused because only id 1
        // exists.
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
