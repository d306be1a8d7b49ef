/*
 * Binds the access point setup parameters screen to an AccessPointSetupParametersViewModel using
 * the androidx data binding runtime. It builds a 21-slot view array from the inflated root, wires
 * in eight included child bindings, and keeps a bitmask in mDirtyFlags that records which inputs
 * changed. Change callbacks from the view model and the children arrive through onFieldChange and
 * only set bits. executeBindings later snapshots and clears that mask, calls only the view-model
 * getters the set bits require, writes the save button's text and visibility, the changes label
 * and the changes container's visibility, hands the model to seven included layouts, and then runs
 * each child's pending bindings. A click on one button is routed back through
 * _internalCallbackOnClick to the view model.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements Listener so the click stub created with source id 1 can call back into
 * _internalCallbackOnClick.
 */
public class AccessPointSetupParametersFragmentBindingImpl extends AccessPointSetupParametersFragmentBinding implements com.dorrodor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count 21 must match the size passed to mapBindings: slots 0 to 6 are tagged
        // views, 7 to 14 are included layouts and 15 to 20 are plain id views, as the tables below
        // assign them.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // Layouts included directly under the root (slot 0) go to slots 7 to 11. The name, slot
        // and layout arrays are parallel, so their entries must stay in the same order.
        sIncludes.setIncludes(0, 
            new String[] {"notification_access_point_board_replacement_needed", "notification_access_point_missing_device", "notification_access_point_removed", "notification_access_point_not_paired", "notification_access_point_in_maintenance"},
            new int[] {7, 8, 9, 10, 11},
            new int[] {com.dorrodor.R.layout.notification_access_point_board_replacement_needed,
                com.dorrodor.R.layout.notification_access_point_missing_device,
                com.dorrodor.R.layout.notification_access_point_removed,
                com.dorrodor.R.layout.notification_access_point_not_paired,
                com.dorrodor.R.layout.notification_access_point_in_maintenance});
        // The two status layouts included inside the view at slot 5 go to slots 12 and 13.
        sIncludes.setIncludes(5, 
            new String[] {"access_point_setup_parameters_status_expanded", "access_point_setup_parameters_status_not_expanded"},
            new int[] {12, 13},
            new int[] {com.dorrodor.R.layout.access_point_setup_parameters_status_expanded,
                com.dorrodor.R.layout.access_point_setup_parameters_status_not_expanded});
        // The quick start layout sits inside the view at slot 6 and lands in slot 14.
        sIncludes.setIncludes(6, 
            new String[] {"access_point_setup_parameters_quick_start_view"},
            new int[] {14},
            new int[] {com.dorrodor.R.layout.access_point_setup_parameters_quick_start_view});
        // Views that carry only an id and no binding expression are looked up by id and stored in
        // slots 15 to 20, which the constructor hands to the base class as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorrodor.R.id.text_view_message_not_reachable, 15);
        sViewsWithIds.put(com.dorrodor.R.id.view_container, 16);
        sViewsWithIds.put(com.dorrodor.R.id.view_menu, 17);
        sViewsWithIds.put(com.dorrodor.R.id.recycler_view_level_1, 18);
        sViewsWithIds.put(com.dorrodor.R.id.frame_layout_level_2, 19);
        sViewsWithIds.put(com.dorrodor.R.id.frame_layout_level_floor, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing mboundView2;
    @NonNull
    private final com.dorrodor.common.view.components.NewFlatButton mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    /**
     * Click stub for mboundView3. It is created once in the constructor and attached only on a
     * full rebind (bit 0x2000).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback111;

    public AccessPointSetupParametersFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array that the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AccessPointSetupParametersFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local field ids this binding observes: 0 to 7 for the included
        // bindings and 8 for the view model, matching the switch in onFieldChange.
        super(bindingComponent, root, 9
            , (com.dorrodor.common.view.components.NewFlatButton) bindings[4]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            , (com.dorrodor.databinding.NotificationAccessPointBoardReplacementNeededBinding) bindings[7]
            , (com.dorrodor.databinding.NotificationAccessPointInMaintenanceBinding) bindings[11]
            , (com.dorrodor.databinding.NotificationAccessPointMissingDeviceBinding) bindings[8]
            , (com.dorrodor.databinding.NotificationAccessPointNotPairedBinding) bindings[10]
            , (com.dorrodor.databinding.NotificationAccessPointRemovedBinding) bindings[9]
            , (com.dorrodor.databinding.AccessPointSetupParametersStatusExpandedBinding) bindings[12]
            , (com.dorrodor.databinding.AccessPointSetupParametersStatusNotExpandedBinding) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.dorrodor.databinding.AccessPointSetupParametersQuickStartViewBinding) bindings[14]
            );
        // Each tagged view has its layout tag cleared once it is stored, since the tag only served
        // to locate it during mapBindings.
        this.buttonSend.setTag(null);
        // setContainedBinding links each included binding to this one as its container, so a
        // rebind request from a child is forwarded to this binding.
        setContainedBinding(this.layoutAccessPointBoardReplacementNeeded);
        setContainedBinding(this.layoutAccessPointInMaintenance);
        setContainedBinding(this.layoutAccessPointMissingDevice);
        setContainedBinding(this.layoutAccessPointNotPaired);
        setContainedBinding(this.layoutAccessPointRemoved);
        setContainedBinding(this.layoutInfoExpanded);
        setContainedBinding(this.layoutInfoNotExpanded);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dorrodor.common.view.components.NewFlatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.viewChanges.setTag(null);
        this.viewMenuHeader.setTag(null);
        // The quick start binding is contained as well, although executeBindings never hands it
        // the view model.
        setContainedBinding(this.viewQuickStart);
        // setRootTag stores this binding on the root view so DataBindingUtil can find it again
        // from that view.
        setRootTag(root);
        // listeners
        mCallback111 = new com.dorrodor.generated.callback.OnClickListener(this, 1);
        // The field initializer left every bit set. invalidateAll replaces that with 0x2000 so the
        // first pass binds everything, including the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x2000 alone is enough because every mask
                // tested in executeBindings includes it.
                mDirtyFlags = 0x2000L;
        }
        // The children are invalidated too, so their own bindings are recomputed when
        // executeBindingsOn runs them at the end of the next pass.
        layoutAccessPointBoardReplacementNeeded.invalidateAll();
        layoutAccessPointMissingDevice.invalidateAll();
        layoutAccessPointRemoved.invalidateAll();
        layoutAccessPointNotPaired.invalidateAll();
        layoutAccessPointInMaintenance.invalidateAll();
        layoutInfoExpanded.invalidateAll();
        layoutInfoNotExpanded.invalidateAll();
        viewQuickStart.invalidateAll();
        // requestRebind only schedules the pass; nothing is written to views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked first under the lock. The children are then polled
        // one by one, and the first one with pending work ends the scan with true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutAccessPointBoardReplacementNeeded.hasPendingBindings()) {
            return true;
        }
        if (layoutAccessPointMissingDevice.hasPendingBindings()) {
            return true;
        }
        if (layoutAccessPointRemoved.hasPendingBindings()) {
            return true;
        }
        if (layoutAccessPointNotPaired.hasPendingBindings()) {
            return true;
        }
        if (layoutAccessPointInMaintenance.hasPendingBindings()) {
            return true;
        }
        if (layoutInfoExpanded.hasPendingBindings()) {
            return true;
        }
        if (layoutInfoNotExpanded.hasPendingBindings()) {
            return true;
        }
        if (viewQuickStart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 831 is the variable id this binding accepts for the view model. Any other id returns
        // false so the caller knows the variable was not taken.
        if (831 == variableId) {
            setViewModel((com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel ViewModel) {
        // Registering under local id 8 makes property changes on the new model arrive at
        // onFieldChange case 8 and drops the registration on a previous model. A null model leaves
        // nothing registered.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 marks the model reference itself as changed. Every view-model mask in
            // executeBindings includes it, so all model-derived values are read again.
            mDirtyFlags |= 0x100L;
        }
        // notifyPropertyChanged lets observers of this binding's own viewModel property hear of
        // the swap.
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to every included binding so each of them observes with the same
        // lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        layoutAccessPointBoardReplacementNeeded.setLifecycleOwner(lifecycleOwner);
        layoutAccessPointMissingDevice.setLifecycleOwner(lifecycleOwner);
        layoutAccessPointRemoved.setLifecycleOwner(lifecycleOwner);
        layoutAccessPointNotPaired.setLifecycleOwner(lifecycleOwner);
        layoutAccessPointInMaintenance.setLifecycleOwner(lifecycleOwner);
        layoutInfoExpanded.setLifecycleOwner(lifecycleOwner);
        layoutInfoNotExpanded.setLifecycleOwner(lifecycleOwner);
        viewQuickStart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which observed object changed, and the returned boolean tells the
        // runtime whether a rebind is needed. Any id outside 0 to 8 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAccessPointMissingDevice((com.dorrodor.databinding.NotificationAccessPointMissingDeviceBinding) object, fieldId);
            case 1 :
                return onChangeLayoutAccessPointBoardReplacementNeeded((com.dorrodor.databinding.NotificationAccessPointBoardReplacementNeededBinding) object, fieldId);
            case 2 :
                return onChangeLayoutAccessPointRemoved((com.dorrodor.databinding.NotificationAccessPointRemovedBinding) object, fieldId);
            case 3 :
                return onChangeLayoutInfoExpanded((com.dorrodor.databinding.AccessPointSetupParametersStatusExpandedBinding) object, fieldId);
            case 4 :
                return onChangeLayoutAccessPointNotPaired((com.dorrodor.databinding.NotificationAccessPointNotPairedBinding) object, fieldId);
            case 5 :
                return onChangeLayoutInfoNotExpanded((com.dorrodor.databinding.AccessPointSetupParametersStatusNotExpandedBinding) object, fieldId);
            case 6 :
                return onChangeViewQuickStart((com.dorrodor.databinding.AccessPointSetupParametersQuickStartViewBinding) object, fieldId);
            case 7 :
                return onChangeLayoutAccessPointInMaintenance((com.dorrodor.databinding.NotificationAccessPointInMaintenanceBinding) object, fieldId);
            case 8 :
                return onChangeViewModel((com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change of the whole observed object, counts. Each child handler below
     * follows the same pattern with its own bit, from 0x2 up to 0x80.
     */
    private boolean onChangeLayoutAccessPointMissingDevice(com.dorrodor.databinding.NotificationAccessPointMissingDeviceBinding LayoutAccessPointMissingDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAccessPointBoardReplacementNeeded(com.dorrodor.databinding.NotificationAccessPointBoardReplacementNeededBinding LayoutAccessPointBoardReplacementNeeded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAccessPointRemoved(com.dorrodor.databinding.NotificationAccessPointRemovedBinding LayoutAccessPointRemoved, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutInfoExpanded(com.dorrodor.databinding.AccessPointSetupParametersStatusExpandedBinding LayoutInfoExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAccessPointNotPaired(com.dorrodor.databinding.NotificationAccessPointNotPairedBinding LayoutAccessPointNotPaired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutInfoNotExpanded(com.dorrodor.databinding.AccessPointSetupParametersStatusNotExpandedBinding LayoutInfoNotExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewQuickStart(com.dorrodor.databinding.AccessPointSetupParametersQuickStartViewBinding ViewQuickStart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAccessPointInMaintenance(com.dorrodor.databinding.NotificationAccessPointInMaintenanceBinding LayoutAccessPointInMaintenance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property ids map to bits: 0 (the whole model) to 0x100, 256 to 0x200, 257 to 0x400, 384 to
     * 0x800 and 659 to 0x1000. Bit 0x400 is in the changes-label mask 0x2500, 0x1000 is in the
     * save-text mask 0x3100, 0x200 and 0x800 are in the visibility mask 0x2b00, and 0x200 is also
     * in the viewChanges mask 0x2300.
     */
    private boolean onChangeViewModel(com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 256) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 257) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 384) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 659) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Unknown property ids return false, so changes to properties that no view shows cause no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // dirtyFlags is a local copy. Clearing mDirtyFlags inside the lock lets changes that
        // arrive during this pass set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int buttonSendVisibility = 0;
        java.lang.String viewModelEditedParametersLabelResId = null;
        boolean inMaintenanceButPending = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNotPendingMaintenance = false;
        java.lang.String viewModelSaveButtonLabel = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEditedParametersCount = 0;
        // The model is read once into a local so the whole pass works against one reference even
        // if setViewModel runs meanwhile.
        com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEditedParametersCountGt0 = false;
        int viewChangesAndroidVisibilityVISIBLEViewGONE = 0;

        // 0x3f00 covers the full-rebind bit and every view-model bit, so no getter is called when
        // only a child changed.
        if ((dirtyFlags & 0x3f00) != 0) {


            if ((dirtyFlags & 0x2500) != 0) {

                    // With a null model the defaults declared above stand: a null label, null
                    // button text and a count of 0.
                    if (viewModel != null) {
                        // read viewModel.editedParametersLabelResId
                        viewModelEditedParametersLabelResId = viewModel.getEditedParametersLabelResId();
                    }
            }
            if ((dirtyFlags & 0x3100) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveButtonLabel
                        viewModelSaveButtonLabel = viewModel.getSaveButtonLabel();
                    }
            }
            // The count is needed both for viewChanges and for the save button's visibility.
            if ((dirtyFlags & 0x2b00) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editedParametersCount
                        androidxDatabindingViewDataBindingSafeUnboxViewModelEditedParametersCount = viewModel.getEditedParametersCount();
                    }


                    // read viewModel.editedParametersCount > 0
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEditedParametersCountGt0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelEditedParametersCount) > (0);
            // Bits from 0x4000 upward exist only in this local copy. They record which branch of a
            // conditional was taken, so later steps read only what that branch needs.
            if((dirtyFlags & 0x2300) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelEditedParametersCountGt0) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // Bit 0x80000 (count above zero) is what later causes inMaintenanceButPending to be
            // read. With a count of 0 that flag is never fetched.
            if((dirtyFlags & 0x2b00) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelEditedParametersCountGt0) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                    // read viewModel.editedParametersCount > 0 ? View.VISIBLE : View.GONE
                    viewChangesAndroidVisibilityVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEditedParametersCountGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x80000L) != 0) {
            // Reached only when the count is above zero. A null model here leaves
            // inMaintenanceButPending false, so the not-pending result is true.
            if(viewModel != null) {
                // read viewModel.inMaintenanceButPending
                inMaintenanceButPending = viewModel.isInMaintenanceButPending();
            }

            // read !viewModel.inMaintenanceButPending
            androidxDatabindingViewDataBindingSafeUnboxViewModelNotPendingMaintenance = !(inMaintenanceButPending);
        }

        // Example: a count of 3 and not pending gives true, bit 0x8000 and VISIBLE. A count of 3
        // and pending gives false. A count of 0 gives false without reading the maintenance flag,
        // so the button is GONE.
        if ((dirtyFlags & 0x2b00) != 0) {

                    // read viewModel.editedParametersCount > 0 ? !viewModel.inMaintenanceButPending : false
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNotPendingMaintenance = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEditedParametersCountGt0) ? (androidxDatabindingViewDataBindingSafeUnboxViewModelNotPendingMaintenance) : (false));
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelNotPendingMaintenance) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                    // the save button is shown only with edited parameters and no pending maintenance
                    buttonSendVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNotPendingMaintenance) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Text, visibility and label are each written only when their own mask matched, so
        // unrelated changes leave these views untouched.
        if ((dirtyFlags & 0x3100) != 0) {

                this.buttonSend.setText(viewModelSaveButtonLabel);
        }
        if ((dirtyFlags & 0x2b00) != 0) {

                this.buttonSend.setVisibility(buttonSendVisibility);
        }
        // Seven included layouts receive the model when its reference changes or on a full rebind;
        // the quick start layout is not among them.
        if ((dirtyFlags & 0x2100) != 0) {

                this.layoutAccessPointBoardReplacementNeeded.setViewModel(viewModel);
                this.layoutAccessPointInMaintenance.setViewModel(viewModel);
                this.layoutAccessPointMissingDevice.setViewModel(viewModel);
                this.layoutAccessPointNotPaired.setViewModel(viewModel);
                this.layoutAccessPointRemoved.setViewModel(viewModel);
                this.layoutInfoExpanded.setViewModel(viewModel);
                this.layoutInfoNotExpanded.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x2500) != 0) {

                this.mboundView2.setText(viewModelEditedParametersLabelResId);
        }
        // The click listener is attached only on a full rebind because it does not depend on any
        // model state.
        if ((dirtyFlags & 0x2000) != 0) {

            this.mboundView3.setOnClickListener(mCallback111);
        }
        // viewChanges shows for any positive count, independent of the maintenance flag that also
        // gates the save button.
        if ((dirtyFlags & 0x2300) != 0) {

            this.viewChanges.setVisibility(viewChangesAndroidVisibilityVISIBLEViewGONE);
        }
        // The children run after the model has been handed to them above, so their pass sees the
        // new reference.
        executeBindingsOn(layoutAccessPointBoardReplacementNeeded);
        executeBindingsOn(layoutAccessPointMissingDevice);
        executeBindingsOn(layoutAccessPointRemoved);
        executeBindingsOn(layoutAccessPointNotPaired);
        executeBindingsOn(layoutAccessPointInMaintenance);
        executeBindingsOn(layoutInfoExpanded);
        executeBindingsOn(layoutInfoNotExpanded);
        executeBindingsOn(viewQuickStart);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked here. With a null model the click does nothing; otherwise it is
        // forwarded to askToResetChangesAndParametersToSync.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.askToResetChangesAndParametersToSync();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
