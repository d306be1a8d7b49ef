/*
 * Shows six text values of a configuration-details view model in six header-and-button views
 * inside a scroll view, next to a RecyclerView of parameters. setViewModel registers the model as
 * observable slot 0, stores it, sets dirty bit 0x1 and requests a rebind. Changes the model
 * reports reach onFieldChange, which sets the same bit, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock. When either bit is set it reads the
 * six values from the model and writes them into the six views.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationDetailsViewModel;

public class AccessPointConfigurationDetailsFragmentBindingImpl extends AccessPointConfigurationDetailsFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the RecyclerView has an id entry, at slot 7. Slots 0 to 6 hold the root and the six
        // value views, read from the array by index.
        sViewsWithIds.put(R.id.recycler_view_parameters, 7);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.dorrodor.common.view.components.HeaderAndButtonView mboundView1;
    @NonNull
    private final com.dorrodor.common.view.components.HeaderAndButtonView mboundView2;
    @NonNull
    private final com.dorrodor.common.view.components.HeaderAndButtonView mboundView3;
    @NonNull
    private final com.dorrodor.common.view.components.HeaderAndButtonView mboundView4;
    @NonNull
    private final com.dorrodor.common.view.components.HeaderAndButtonView mboundView5;
    @NonNull
    private final com.dorrodor.common.view.components.HeaderAndButtonView mboundView6;
    /**
     * 0x1 marks a view model change and 0x2 a full invalidation. The all-ones start is overwritten
     * by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AccessPointConfigurationDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the array for slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AccessPointConfigurationDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dorrodor.common.view.components.HeaderAndButtonView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dorrodor.common.view.components.HeaderAndButtonView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dorrodor.common.view.components.HeaderAndButtonView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dorrodor.common.view.components.HeaderAndButtonView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.dorrodor.common.view.components.HeaderAndButtonView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.dorrodor.common.view.components.HeaderAndButtonView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Runs last, so the first binding pass sees every view field assigned; it leaves only bit
        // 0x2 set.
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
        // Routes id 831 through setViewModel, so the model is registered and the views refresh;
        // any other id returns false.
        if (831 == variableId) {
            setViewModel((com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AccessPointConfigurationDetailsViewModel ViewModel) {
        // Registering under slot 0 makes later notifications from this model arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id 831 that setVariable accepts, then requests a rebind
        // that will see bit 0x1.
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationDetailsViewModel ViewModel, int fieldId) {
        // Only field id 0 sets the dirty bit. Any other field id returns false, so those
        // notifications trigger no refresh.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelAccessPointTypeViewModelName = null;
        String viewModelClientFullName = null;
        String viewModelAccessPointName = null;
        com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationDetailsViewModel viewModel = mViewModel;
        String viewModelLocalizerDateViewModelSource = null;
        String viewModelLocalizerDateViewModelName = null;
        String viewModelSiteName = null;

        synchronized(this) {
            // Snapshot and reset happen under the lock, so a change arriving during the reads sets
            // a fresh bit and causes another pass instead of being lost. Example: invalidateAll
            // then setViewModel leaves 0x3. The snapshot is 0x3, the field becomes 0, and 0x3 &
            // 0x3 is nonzero, so every value is read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all six locals stay null.
                if (viewModel != null) {
                    // read viewModel.accessPointType
                    viewModelAccessPointTypeViewModelName = viewModel.getAccessPointType(getRoot().getContext());
                    // read viewModel.clientFullName
                    viewModelClientFullName = viewModel.getClientFullName();
                    // read viewModel.accessPointName
                    viewModelAccessPointName = viewModel.getAccessPointName();
                    // read viewModel.localizerDate
                    viewModelLocalizerDateViewModelSource = viewModel.getLocalizerDate(getRoot().getContext());
                    // read viewModel.getName()
                    viewModelLocalizerDateViewModelName = viewModel.getName();
                    // read viewModel.siteName
                    viewModelSiteName = viewModel.getSiteName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever either bit is set, even with a null model, in which case each view
            // receives null. Views 1 to 6 get, in order: the name, the localizer date, the access
            // point name, the type, the site name and the client full name.
            com.dorrodor.common.view.components.HeaderAndButtonView.setValue(this.mboundView1, viewModelLocalizerDateViewModelName);
            com.dorrodor.common.view.components.HeaderAndButtonView.setValue(this.mboundView2, viewModelLocalizerDateViewModelSource);
            com.dorrodor.common.view.components.HeaderAndButtonView.setValue(this.mboundView3, viewModelAccessPointName);
            com.dorrodor.common.view.components.HeaderAndButtonView.setValue(this.mboundView4, viewModelAccessPointTypeViewModelName);
            com.dorrodor.common.view.components.HeaderAndButtonView.setValue(this.mboundView5, viewModelSiteName);
            com.dorrodor.common.view.components.HeaderAndButtonView.setValue(this.mboundView6, viewModelClientFullName);
        }
    }
}
