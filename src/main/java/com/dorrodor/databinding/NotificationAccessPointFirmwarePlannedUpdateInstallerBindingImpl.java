/*
 * Keeps a notification row in step with an AccessPointAvailableFirmwaresViewModel: the row is
 * shown only while the view model returns a non-null label from
 * getUpdatePendingApprovalOrPlannedLabel, and that label becomes its text. Setting the view model,
 * or a change of that label field inside it, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later copies and clears those bits under the lock, reads the label once, and
 * writes both the root's visibility and the text. Bit 0x1 is the view model, 0x2 the label field
 * and 0x4 a full invalidation, so the 0x7 mask covers every reason to rebind.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NotificationAccessPointFirmwarePlannedUpdateInstallerBindingImpl extends NotificationAccessPointFirmwarePlannedUpdateInstallerBinding {

    /**
     * Both stay null, so mapBindings finds the views only through their binding tags, with no
     * included layouts and no lookup by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Root container; its visibility follows whether a label exists.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Text view that shows the label, or null text when there is none.
     */
    @NonNull
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing mboundView1;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from the start; the
     * constructor's invalidateAll then replaces it with the single full-refresh bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public NotificationAccessPointFirmwarePlannedUpdateInstallerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of two views: index 0 is the root layout
        // and index 1 the text view, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NotificationAccessPointFirmwarePlannedUpdateInstallerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots: only the view model, which setViewModel registers
        // in slot 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The tags that mapBindings used to find the views are cleared here; setRootTag then links
        // the root view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every view before any variable is set; with a null view
        // model the row ends up GONE with null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough here, because 0x4 alone passes the 0x7 test
            // in executeBindings and rewrites both views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left since the last executeBindings means the views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view model's id is accepted; every other id returns false so the caller can
        // tell the variable does not belong to this layout.
        boolean variableSet = true;
        // viewModel
        if (831 == variableId) {
            setViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel ViewModel) {
        // Moves the change listener in slot 0 from the previous view model to this one, so
        // onChangeViewModel hears field changes only from the current view model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about the new view model before the rebind is scheduled; the views
        // themselves change only when executeBindings runs.
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel viewModel, int fieldId) {
        // whole view model changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        // updatePendingApprovalOrPlannedLabel changed
        } else if (fieldId == 810) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change that arrives during binding sets fresh
        // bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String updatePendingApprovalOrPlannedLabelAccessPointAvailableFirmwaresViewModel = null;
        com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel viewModel = mViewModel;
        boolean viewModelUpdatePendingApprovalOrPlannedLabelNotNull = false;
        java.lang.String updatePendingApprovalOrPlannedLabelViewModel = null;
        int viewModelUpdatePendingApprovalOrPlannedLabelNotNullViewVISIBLEViewGONE = 0;

        // Every dirty reason leads to the same work: read the label once and derive both outputs
        // from it.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel.updatePendingApprovalOrPlannedLabel
                    updatePendingApprovalOrPlannedLabelViewModel = null;
                if (viewModel != null) {
                    // read viewModel.getUpdatePendingApprovalOrPlannedLabel()
                    updatePendingApprovalOrPlannedLabelViewModel = viewModel.getUpdatePendingApprovalOrPlannedLabel();
                }
                updatePendingApprovalOrPlannedLabelAccessPointAvailableFirmwaresViewModel = updatePendingApprovalOrPlannedLabelViewModel;

                // read viewModel.updatePendingApprovalOrPlannedLabel != null
                viewModelUpdatePendingApprovalOrPlannedLabelNotNull = updatePendingApprovalOrPlannedLabelViewModel != null;
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelUpdatePendingApprovalOrPlannedLabelNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                    // read (viewModel.updatePendingApprovalOrPlannedLabel != null) ? View.VISIBLE : View.GONE
                    viewModelUpdatePendingApprovalOrPlannedLabelNotNullViewVISIBLEViewGONE = ((viewModelUpdatePendingApprovalOrPlannedLabelNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a label of "Planned" gives VISIBLE with that text; a null label or a null
            // view model gives GONE and clears the text to null.
            this.mboundView0.setVisibility(viewModelUpdatePendingApprovalOrPlannedLabelNotNullViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView1, updatePendingApprovalOrPlannedLabelAccessPointAvailableFirmwaresViewModel);
        }
    }
}
