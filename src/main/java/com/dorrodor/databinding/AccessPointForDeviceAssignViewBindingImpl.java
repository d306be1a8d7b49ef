/*
 * Implements the device-assign binding: it maps the layout into a four-slot view array, then fills
 * the name text and the status view from an AccessPointForDeviceAssignItemViewModel. setViewModel,
 * invalidateAll and change notices from the view model only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and applies every value in one pass.
 * Bit 0x1 marks a view model change and bit 0x2 a full invalidation; either one makes both views
 * refresh. The installation status is read from the view model's access point, not from the view
 * model itself.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrodor.R;

public class AccessPointForDeviceAssignViewBindingImpl extends AccessPointForDeviceAssignViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // view_separator has a fixed slot, 3, in the bindings array; no value is bound to it, but
        // the constructor exposes it as viewSeparator.
        sViewsWithIds.put(R.id.view_separator, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AccessPointForDeviceAssignViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: the root in slot 0, the status view in slot 1, the name
        // text in slot 2 and the separator in slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AccessPointForDeviceAssignViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the view model is observed in slot 0.
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.SCTextView) bindings[2]
            , (com.dorrodor.common.view.components.AccessPointStatusView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.accessPointNameTextView.setTag(null);
        this.accessPointStatusView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call sets 0x2, so the first executeBindings fills both views even if no view model
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 831 is routed to setViewModel; any other id returns false, and a value of the
        // wrong type fails the cast.
        if (831 == variableId) {
            setViewModel((com.dorrodor.digitalservices.viewmodel.wallet.assignesimtoenduser.AccessPointForDeviceAssignItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.wallet.assignesimtoenduser.AccessPointForDeviceAssignItemViewModel ViewModel) {
        // Observing the new view model as local field 0 routes its change notices through
        // onFieldChange, which sets bit 0x1.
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
                return onChangeViewModel((com.dorrodor.digitalservices.viewmodel.wallet.assignesimtoenduser.AccessPointForDeviceAssignItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.digitalservices.viewmodel.wallet.assignesimtoenduser.AccessPointForDeviceAssignItemViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the binding dirty; a notice for any other field id returns false
        // and triggers no update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing the flags under the lock lets changes made during this pass
        // set new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO.InstallationStatus viewModelAccessPointInstallationStatus = null;
        com.dorrodor.digitalservices.viewmodel.wallet.assignesimtoenduser.AccessPointForDeviceAssignItemViewModel viewModel = mViewModel;
        java.lang.String viewModelAccessPointName = null;
        com.dorrodor.business.model.accesspoint.AccessPoint viewModelAccessPoint = null;
        com.dorrodor.business.model.accesspoint.AccessPoint.RealTimeStatus viewModelRealTimeStatus = null;
        com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO.InstallationStatus viewModelAccessPointInstallationStatusNull = null;

        // Either the view model bit or the invalidate-all bit passes this mask; with neither set,
        // both views are left unchanged.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the name, the real-time status and the access point
                // null, so the name text is cleared.
                if (viewModel != null) {
                    // read viewModel.accessPointName
                    viewModelAccessPointName = viewModel.getAccessPointName();
                    // read viewModel.realTimeStatus
                    viewModelRealTimeStatus = viewModel.getRealTimeStatus();
                    // read viewModel.accessPoint
                    viewModelAccessPoint = viewModel.getAccessPoint();
                }


                // The installation status comes from the access point itself; a null access point
                // leaves it null.
                if (viewModelAccessPoint != null) {
                    // read viewModel.accessPoint.installationStatus
                    viewModelAccessPointInstallationStatus = viewModelAccessPoint.getInstallationStatus();
                }


                // read (viewModel.accessPoint != null) ? viewModel.accessPoint.installationStatus : (AccessPointInstallationStatusDTO.InstallationStatus) null
                viewModelAccessPointInstallationStatusNull = ((viewModelAccessPoint != null) ? (viewModelAccessPointInstallationStatus) : ((com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO.InstallationStatus) null));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accessPointNameTextView, viewModelAccessPointName);
            // Example: a view model whose access point is null passes null for both the access
            // point and the installation status, together with whatever real-time status the view
            // model reports.
            com.dorrodor.common.view.components.AccessPointStatusView.setTypeAndStatus(this.accessPointStatusView, viewModelAccessPoint, viewModelRealTimeStatus, viewModelAccessPointInstallationStatusNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
