/*
 * Binds users_fragment to a UsersViewModel: it hides the end-user pairing notification when
 * isOrganization() is true and passes the same model to both included notification bindings. It
 * observes three local fields, the two included bindings (0 and 1) and the model (2), and records
 * their changes as bits in mDirtyFlags. invalidateAll, hasPendingBindings and setLifecycleOwner
 * are forwarded to both included bindings. executeBindings always ends by running the included
 * bindings' own passes.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorrodor.R;
import com.dorrodor.users.viewmodel.UsersViewModel;

public class UsersFragmentBindingImpl extends UsersFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 5 slots; setIncludes(0, …) says both includes sit inside view 0,
        // the root LinearLayout, and their bindings are stored at slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"notification_not_paired_with_end_user", "notification_not_paired_with_installer"},
            new int[] {1, 2},
            new int[] {R.layout.notification_not_paired_with_end_user,
                R.layout.notification_not_paired_with_installer});
        // Views with an id but no expression, stored at slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_message_not_reachable, 3);
        sViewsWithIds.put(R.id.frame_layout_list, 4);
    }

    public UsersFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UsersFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields match the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[4]
            , (com.dorrodor.databinding.NotificationNotPairedWithEndUserBinding) bindings[1]
            , (com.dorrodor.databinding.NotificationNotPairedWithInstallerBinding) bindings[2]
            , (com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView) bindings[3]
            , (LinearLayout) bindings[0]
            );
        // setContainedBinding makes this binding the parent of each included binding, so their
        // rebind requests pass through it.
        setContainedBinding(this.notificationNotPairedWithEndUser);
        setContainedBinding(this.notificationNotPairedWithInstaller);
        this.viewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; together with the model bit 0x4 it forms mask 0xc
                // in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated too, so their views are rebound in the following
        // pass.
        notificationNotPairedWithEndUser.invalidateAll();
        notificationNotPairedWithInstaller.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either included binding still has changes.
        if (notificationNotPairedWithEndUser.hasPendingBindings()) {
            return true;
        }
        if (notificationNotPairedWithInstaller.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel id 831 is accepted; other ids return false.
        boolean variableSet = true;
        // 831: id of the viewModel variable
        if (831 == variableId) {
            setViewModel((UsersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UsersViewModel ViewModel) {
        // The model is observed as local field 2, matching case 2 in onFieldChange.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so both included bindings use the same lifecycle owner as this binding.
        notificationNotPairedWithEndUser.setLifecycleOwner(lifecycleOwner);
        notificationNotPairedWithInstaller.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationNotPairedWithEndUser((com.dorrodor.databinding.NotificationNotPairedWithEndUserBinding) object, fieldId);
            case 1 :
                return onChangeNotificationNotPairedWithInstaller((com.dorrodor.databinding.NotificationNotPairedWithInstallerBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((UsersViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotificationNotPairedWithEndUser(com.dorrodor.databinding.NotificationNotPairedWithEndUserBinding NotificationNotPairedWithEndUser, int fieldId) {
        // fieldId 0 is a whole-object change of the included binding; it sets 0x1 here, and the
        // installer binding sets 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotificationNotPairedWithInstaller(com.dorrodor.databinding.NotificationNotPairedWithInstallerBinding NotificationNotPairedWithInstaller, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(UsersViewModel ViewModel, int fieldId) {
        // A whole-object change sets 0x4, the same bit as replacing the model; other
        // UsersViewModel property ids return false.
        if (fieldId == 0) {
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
        // Snapshot and clear happen under the lock, so changes that arrive during the pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrodor.users.viewmodel.UsersViewModel viewModel = mViewModel;
        int viewModelIsOrganizationViewGONEViewVISIBLE = 0;

        // Runs on a new model (0x4) or a full refresh (0x8). For example, isOrganization true
        // gives GONE, while false or a null model gives VISIBLE for the end-user notification.
        if ((dirtyFlags & 0xcL) != 0) {
                boolean viewModelIsOrganization = false;
                if (viewModel != null) {
                    // read viewModel.isOrganization()
                    viewModelIsOrganization = viewModel.isOrganization();
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelIsOrganization) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read viewModel.isOrganization() ? View.GONE : View.VISIBLE
                viewModelIsOrganizationViewGONEViewVISIBLE = ((viewModelIsOrganization) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Both included bindings receive the model, but only the end-user notification's root
            // visibility is set here.
            this.notificationNotPairedWithEndUser.setViewModel(viewModel);
            this.notificationNotPairedWithEndUser.getRoot().setVisibility(viewModelIsOrganizationViewGONEViewVISIBLE);
            this.notificationNotPairedWithInstaller.setViewModel(viewModel);
        }
        // Called whatever the flags are, so each included binding flushes its own pending changes
        // after this binding has handed it the model.
        executeBindingsOn(notificationNotPairedWithEndUser);
        executeBindingsOn(notificationNotPairedWithInstaller);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
