/*
 * Binds a post-installation date field to a HeaderAndDateTimeView in both directions. setViewModel
 * stores the field and sets bit 0x1. executeBindings passes the field's required flag to the view
 * and, on a full refresh, attaches mValueChangedCallback. Values coming back through
 * _internalCallbackOnValueChanged are written to whichever field is current at that moment.
 */
package com.dorrodor.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AccessPointPostInstallationFieldDateViewBindingImpl extends AccessPointPostInstallationFieldDateViewBinding implements com.dorrodor.generated.callback.HeaderListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final com.dorrodor.common.view.components.HeaderView.HeaderListener mValueChangedCallback;
    /**
     * Bits: 0x1 view model, 0x2 full refresh.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // There are no included layouts and no id lookups, because the root itself is the only
        // bound view.
        sViewsWithIds = null;
    }


    public AccessPointPostInstallationFieldDateViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private AccessPointPostInstallationFieldDateViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dorrodor.common.view.components.HeaderAndDateTimeView) bindings[0]
        );
        this.headerDateTimeView.setTag(null);
        setRootTag(root);
        // Created once per binding and assigned before invalidateAll schedules the first pass,
        // which attaches it to the view.
        mValueChangedCallback = new com.dorrodor.generated.callback.HeaderListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 also matches the 0x3 mask, so a full refresh sets both the required flag and the
            // listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (831 == variableId) {
            setViewModel((com.dorrodor.business.model.accesspoint.AccessPointPostInstallationField) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.business.model.accesspoint.AccessPointPostInstallationField ViewModel) {
        // The field is not registered for observation, so later changes inside it are not rebound
        // unless setViewModel is called again.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrodor.business.model.accesspoint.AccessPointPostInstallationField viewModel = mViewModel;
        boolean viewModelIsRequired = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {

                        // A null model leaves required false.
                        viewModelIsRequired = viewModel.isRequired();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dorrodor.common.view.components.HeaderView.setValueChangeListener(this.headerDateTimeView, viewModelIsRequired);
        }
        // This runs only on a full refresh. Replacing the model keeps the listener already
        // attached, and that listener reads mViewModel when it fires.
        if ((dirtyFlags & 0x2L) != 0) {

                com.dorrodor.common.view.components.HeaderAndDateTimeView.setValueChangeListener(this.headerDateTimeView, mValueChangedCallback);
        }
    }

    @Override
    public final void _internalCallbackOnValueChanged(int sourceId, java.lang.String callbackArg_0) {
        // The current model is read at callback time, so a swapped model gets later values. With
        // no model the value is dropped, and sourceId is not checked.
        com.dorrodor.business.model.accesspoint.AccessPointPostInstallationField viewModel = mViewModel;


        if (viewModel != null) {
            viewModel.setValue(callbackArg_0);
        }
    }
}
