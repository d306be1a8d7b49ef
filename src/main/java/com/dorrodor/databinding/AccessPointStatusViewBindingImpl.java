/*
 * Binds an AccessPointDetailsViewModel to the status layout. Two image views get their visibility
 * and tint from the model, and the model is handed down to the two included layouts. Changes
 * arrive through onFieldChange, which sets bits in mDirtyFlags; requestRebind later runs
 * executeBindings, which copies and clears those bits and updates only the views they select. Bit
 * 0x4 means the model itself changed, 0x8, 0x10 and 0x20 mark single properties, and 0x40 means
 * refresh everything. The included bindings are invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorrodor.R;
import com.dorrodor.common.view.components.ReColorImageView;

public class AccessPointStatusViewBindingImpl extends AccessPointStatusViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root view. The two included layouts fill binding slots 3 and 4, which the
        // private constructor casts to the installer-status and connection-buttons bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"access_point_details_installer_status", "access_point_details_connection_buttons"},
            new int[] {3, 4},
            new int[] {R.layout.access_point_details_installer_status,
                R.layout.access_point_details_connection_buttons});
        // No view is looked up by id, so mapBindings finds every bound view through its layout
        // tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public AccessPointStatusViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an array of 5 entries: the root, the two
        // image views and the two included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AccessPointStatusViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 gives the observer slots 0, 1 and 2 that the three cases of
        // onFieldChange handle.
        super(bindingComponent, root, 3
            , (com.dorrodor.databinding.AccessPointDetailsConnectionButtonsBinding) bindings[4]
            , (com.dorrodor.databinding.AccessPointDetailsInstallerStatusBinding) bindings[3]
            );
        // Registers the included binding as a child of this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.accessPointConnectionButtons);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.viewStatusInstaller);
        // Stores this binding on the root view, so the bind methods can return it for that view
        // later.
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-refresh bit, so the first
        // executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so setting it alone forces every
                // update, including the fixed tint that no other bit triggers.
                mDirtyFlags = 0x40L;
        }
        viewStatusInstaller.invalidateAll();
        accessPointConnectionButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own dirty bits are checked first; the included bindings are asked
            // only when none are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewStatusInstaller.hasPendingBindings()) {
            return true;
        }
        if (accessPointConnectionButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 831 is accepted. Any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (831 == variableId) {
            setViewModel((com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel ViewModel) {
        // Moves the observer in slot 2 from the old model to the new one, so later notifications
        // from the new model reach case 2 of onFieldChange.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of every view mask, so a new model refreshes all model-driven views
            // and is passed on to the included bindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(831);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewStatusInstaller.setLifecycleOwner(lifecycleOwner);
        accessPointConnectionButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the library schedule a rebind; returning false means the change is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeAccessPointConnectionButtons((com.dorrodor.databinding.AccessPointDetailsConnectionButtonsBinding) object, fieldId);
            case 1 :
                return onChangeViewStatusInstaller((com.dorrodor.databinding.AccessPointDetailsInstallerStatusBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccessPointConnectionButtons(com.dorrodor.databinding.AccessPointDetailsConnectionButtonsBinding AccessPointConnectionButtons, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewStatusInstaller(com.dorrodor.databinding.AccessPointDetailsInstallerStatusBinding ViewStatusInstaller, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel ViewModel, int fieldId) {
        // Field 0 means the whole model changed and sets the same bit as setViewModel. Fields 777,
        // 776 and 493 each set their own bit, and any other field id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 777: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 776: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 493: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A change that arrives while the
            // views are being updated therefore sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsTimerProfileIconVisibleViewVISIBLEViewGONE = 0;
        int viewModelTimerProfileIconColorGet = 0;
        int viewModelIsManagerViewVISIBLEViewGONE = 0;
        boolean viewModelIsTimerProfileIconVisible = false;
        boolean viewModelIsManager = false;
        com.dorrodor.utils.SCColor viewModelTimerProfileIconColor = null;
        // With a null model the reads below are skipped. The booleans stay false, so both image
        // views become GONE, and the tint colour stays 0.
        com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel viewModel = mViewModel;

        // 0x7c is 0x4, 0x8, 0x10, 0x20 and 0x40 combined, which is every bit that needs a value
        // read from the model.
        if ((dirtyFlags & 0x7cL) != 0) {


            // 0x64 combines the model bit, the field-493 bit and the full-refresh bit. For
            // example, if only field 777 fired, dirtyFlags is 0x8, and 0x8 & 0x64 is 0, so
            // isManager is not read.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isManager
                        viewModelIsManager = viewModel.isManager();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelIsManager) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.isManager() ? View.VISIBLE : View.GONE
                    viewModelIsManagerViewVISIBLEViewGONE = ((viewModelIsManager) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x54 covers field 776, which feeds the tint of the first image view. A null SCColor
            // leaves the tint colour at 0.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timerProfileIconColor
                        viewModelTimerProfileIconColor = viewModel.getTimerProfileIconColor();
                    }


                    // read viewModel.timerProfileIconColor.get(), 0 without a color
                    if (viewModelTimerProfileIconColor != null) {
                        viewModelTimerProfileIconColorGet = viewModelTimerProfileIconColor.get();
                    }
            }
            // 0x4c covers field 777. In the example with dirtyFlags 0x8, 0x8 & 0x4c is nonzero, so
            // only the first image view's visibility is recomputed and applied.
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTimerProfileIconVisible
                        viewModelIsTimerProfileIconVisible = viewModel.isTimerProfileIconVisible();
                    }
                if((dirtyFlags & 0x4cL) != 0) {
                    if(viewModelIsTimerProfileIconVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isTimerProfileIconVisible() ? View.VISIBLE : View.GONE
                    viewModelIsTimerProfileIconVisibleViewVISIBLEViewGONE = ((viewModelIsTimerProfileIconVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only a new model or a full refresh passes the model on, so a single property change
        // leaves the included bindings holding the model they already have.
        if ((dirtyFlags & 0x44L) != 0) {

            this.accessPointConnectionButtons.setViewModel(viewModel);
            this.viewStatusInstaller.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            this.mboundView1.setVisibility(viewModelIsTimerProfileIconVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            ReColorImageView.setSrcAtopTintColor(this.mboundView1, viewModelTimerProfileIconColorGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView2.setVisibility(viewModelIsManagerViewVISIBLEViewGONE);
        }
        // The second image view's tint comes from SCColor.scDark rather than from the model, so it
        // is applied only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {
            int viewModelTimerProfileIconColorScDark = 0;

            viewModelTimerProfileIconColorScDark = com.dorrodor.utils.SCColor.scDark.get();
            ReColorImageView.setSrcAtopTintColor(this.mboundView2, viewModelTimerProfileIconColorScDark);
        }
        // The included bindings run their own pending updates on every pass, even when none of
        // this binding's bits selected them.
        executeBindingsOn(viewStatusInstaller);
        executeBindingsOn(accessPointConnectionButtons);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
