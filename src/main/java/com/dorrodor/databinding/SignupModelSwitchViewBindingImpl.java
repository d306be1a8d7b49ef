/*
 * Binds a ModelItemViewModel to the root HeaderAndSwitchView in both directions. The label,
 * isRequired and value flow from the model to the view, and toggling the switch writes the new
 * state back through _internalCallbackOnChecked. Four dirty bits drive executeBindings, which
 * tests combined masks so each view update runs only when one of its inputs changed. The listener
 * object is built once in the constructor and is attached only on a full refresh.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SignupModelSwitchViewBindingImpl extends SignupModelSwitchViewBinding implements com.dorrodor.generated.callback.HeaderAndSwitchListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.dorrodor.common.view.components.HeaderAndSwitchView mboundView0;
    @Nullable
    private final com.dorrodor.common.view.components.HeaderAndSwitchView.HeaderAndSwitchListener mCallback58;
    /**
     * Bit 0x1 means a new model, 0x2 field id 449, 0x4 field id 820, and 0x8 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public SignupModelSwitchViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SignupModelSwitchViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (com.dorrodor.common.view.components.HeaderAndSwitchView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener already exists when the first full refresh
        // (bit 0x8) attaches it.
        mCallback58 = new com.dorrodor.generated.callback.HeaderAndSwitchListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x8, so a full refresh reruns all
                // updates.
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
        // Only id 831 is taken; other ids return false.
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
        // Observes the new model in slot 0, so field changes arrive through onFieldChange with
        // localFieldId 0.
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
        // Ids 449 and 820 get separate bits, so a change to one reruns only the updates whose
        // masks contain that bit. Other ids return false.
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
            // Zeroing inside the lock keeps a change made during this pass for the next one.
            mDirtyFlags = 0;
        }
        com.dorrodor.editmodel.ModelItemViewModel viewModel = mViewModel;
        java.lang.String viewModelLabel = null;
        boolean viewModelIsRequired = false;
        java.lang.Object viewModelValue = null;
        // 0xf is the union of all masks below; with no bits set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb = 0x8|0x2|0x1, so the label is reread on a full refresh, a new model or field
            // 449, but not on field 820.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                }
            }
            // 0x9 = 0x8|0x1. isRequired has no field-change bit, so it is reread only on a new
            // model or a full refresh.
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isRequired
                    viewModelIsRequired = viewModel.isRequired();
                }
            }
            // 0xd = 0x8|0x4|0x1. For example, if only field 820 changes, the flags are 0x4. Then
            // 0x4 & 0xd is nonzero while 0x4 & 0xb and 0x4 & 0x9 are zero, so only the value is
            // read and written.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.value
                    viewModelValue = viewModel.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.dorrodor.common.view.components.HeaderView.setLabel(this.mboundView0, viewModelLabel);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Passes the isRequired result to this setter as its argument.
            com.dorrodor.common.view.components.HeaderView.setValueChangeListener(this.mboundView0, viewModelIsRequired);
        }
        // Not reattached on a model swap, because the callback reads mViewModel at toggle time.
        if ((dirtyFlags & 0x8L) != 0) {

            com.dorrodor.common.view.components.HeaderAndSwitchView.setValueChangeListener(this.mboundView0, (com.dorrodor.common.view.components.HeaderAndSwitchView.HeaderAndSwitchListener)mCallback58);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Boolean.TRUE.equals yields false for a null or non-Boolean value, so with no model
            // false is passed.
            com.dorrodor.common.view.components.HeaderAndSwitchView.setValue(this.mboundView0, Boolean.TRUE.equals(viewModelValue));
        }
    }
    @Override
    public final void _internalCallbackOnChecked(int sourceId , boolean isChecked) {
        // localize variables for thread safety
        com.dorrodor.editmodel.ModelItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model bound, the toggle is dropped and nothing is written.
        if (viewModelJavaLangObjectNull) {

            // The ternary evaluates to isChecked itself, so the model receives exactly the
            // switch's new state.
            viewModel.setValue((isChecked) ? (true) : (false));
        }
    }
}
