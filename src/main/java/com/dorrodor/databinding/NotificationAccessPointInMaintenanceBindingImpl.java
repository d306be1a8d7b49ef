/*
 * Binds an observed AccessPointDetailsViewModel to the maintenance layout, setting visibility on
 * the root and on the continue, save and stop buttons, and the text of the message. setViewModel
 * registers the view model in slot 0 and sets bit 0x1. onChangeViewModel maps each of five field
 * ids to its own bit, and invalidateAll sets bit 0x40. executeBindings takes the bits under the
 * lock and, mask by mask, re-reads only the getters whose bits are set, so one property change
 * touches only the views depending on it. The layoutSave container is located by id and left
 * unbound.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class NotificationAccessPointInMaintenanceBindingImpl extends NotificationAccessPointInMaintenanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only layout_save is mapped by id, into slot 5. The other five slots come from binding
        // tags, and the constructor clears the tags on those.
        sViewsWithIds.put(R.id.layout_save, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NotificationAccessPointInMaintenanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the message at 1, the three buttons at 2 to 4, and layoutSave
        // at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NotificationAccessPointInMaintenanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 4 become the continue, save and stop buttons, in that order.
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.NewFlatButton) bindings[2]
            , (com.dorrodor.common.view.components.NewFlatButton) bindings[3]
            , (com.dorrodor.common.view.components.NewFlatButton) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[1]
            );
        this.buttonContinueMaintenance.setTag(null);
        this.buttonSave.setTag(null);
        this.buttonStop.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask used by executeBindings (0x43, 0x45, 0x49, 0x51,
                // 0x61), so a full invalidate refreshes all five bound views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (831 == variableId) {
            setViewModel((com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel ViewModel) {
        // Registering before the field is written moves the listener from the old view model to
        // the new one; passing null just drops the registration.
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
        // Only slot 0 is registered, so any other localFieldId returns false and asks for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel ViewModel, int fieldId) {
        // Each recognised field id sets one bit: 0 sets 0x1, the same bit as replacing the view
        // model, so every view is refreshed; 382 sets 0x2, 488 sets 0x4, 131 sets 0x8, 604 sets
        // 0x10 and 385 sets 0x20. An unknown id returns false and requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 382) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 488) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 604) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 385) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change arriving during the view
            // updates marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelParametersSaveNeeded = false;
        int viewModelInMaintenanceByMeVie = 0;
        com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel viewModel = mViewModel;
        boolean viewModelInMaintenance = false;
        int viewModelCanContinueMaintenanc = 0;
        boolean viewModelInMaintenanceByMe = false;
        boolean viewModelCanContinueMaintenance = false;
        int viewModelParametersSaveNee = 0;
        java.lang.String viewModelMaintenanceStatusLabel = null;
        int viewModelInMaintenanceViewVISI = 0;

        // 0x7f is the union of all seven input bits. Each branch below tests a narrower mask made
        // of one field bit plus 0x1 and 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: field 382 alone leaves dirty equal to 0x2, which matches only 0x43. So only
            // isInMaintenance is read, and only the root's visibility changes.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inMaintenance
                        viewModelInMaintenance = viewModel.isInMaintenance();
                    }
                if((dirtyFlags & 0x43L) != 0) {
                    if(viewModelInMaintenance) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.inMaintenance ? View.VISIBLE : View.GONE
                    viewModelInMaintenanceViewVISI = ((viewModelInMaintenance) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 0x4, from field 488, is the only field bit that reaches the label. With a null
            // view model the label stays null.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maintenanceStatusLabel
                        viewModelMaintenanceStatusLabel = viewModel.getMaintenanceStatusLabel();
                    }
            }
            // Bit 0x8, from field 131, drives the continue button's visibility.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canContinueMaintenance
                        viewModelCanContinueMaintenance = viewModel.isCanContinueMaintenance();
                    }
                if((dirtyFlags & 0x49L) != 0) {
                    if(viewModelCanContinueMaintenance) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.canContinueMaintenance ? View.VISIBLE : View.GONE
                    viewModelCanContinueMaintenanc = ((viewModelCanContinueMaintenance) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 0x20, from field 385, drives the stop button.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inMaintenanceByMe
                        viewModelInMaintenanceByMe = viewModel.isInMaintenanceByMe();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelInMaintenanceByMe) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.inMaintenanceByMe ? View.VISIBLE : View.GONE
                    viewModelInMaintenanceByMeVie = ((viewModelInMaintenanceByMe) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 0x10, from field 604, drives the save button only; layoutSave around it is never
            // changed here.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.parametersSaveNeeded
                        viewModelParametersSaveNeeded = viewModel.isParametersSaveNeeded();
                    }
                if((dirtyFlags & 0x51L) != 0) {
                    if(viewModelParametersSaveNeeded) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.parametersSaveNeeded ? View.VISIBLE : View.GONE
                    viewModelParametersSaveNee = ((viewModelParametersSaveNeeded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view update reuses the mask of its read, so a view is written only when its value
        // was recomputed in this pass.
        if ((dirtyFlags & 0x49L) != 0) {

            this.buttonContinueMaintenance.setVisibility(viewModelCanContinueMaintenanc);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.buttonSave.setVisibility(viewModelParametersSaveNee);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.buttonStop.setVisibility(viewModelInMaintenanceByMeVie);
        }
        // With a null view model every boolean stays false, so the root and all three buttons
        // become GONE.
        if ((dirtyFlags & 0x43L) != 0) {

            this.mboundView0.setVisibility(viewModelInMaintenanceViewVISI);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessage, viewModelMaintenanceStatusLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
