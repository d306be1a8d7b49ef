/*
 * Binds a scrolling filter form to a FilterPopupViewModel in both directions. Each labelled input
 * is shown or hidden by one of the view model's field-visible flags, and the text inputs, date
 * labels, auto-complete listeners and full-memory switch are filled from its values. User edits go
 * back through numbered callback wrappers into the model's setters. A dirty bit mask records what
 * is stale: setViewModel and the model's property notifications set bits, and executeBindings
 * takes and clears the mask, re-reads only the affected values and pushes them to the views. The
 * constructor must map the views, build the callbacks and call invalidateAll before the first
 * bind.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The four Listener interfaces let each callback wrapper built in the constructor call back into
 * this instance with its own source id; the _internalCallback methods below switch on that id to
 * pick the view-model call.
 */
public class AccessPointConfigurationsArchiveAdvencedFiltersFragmentBindingImpl extends AccessPointConfigurationsArchiveAdvencedFiltersFragmentBinding implements com.dorrodor.generated.callback.HeaderListener.Listener, com.dorrodor.generated.callback.HeaderAndSwitchListener.Listener, com.dorrodor.generated.callback.HeaderAndDateTimeViewListener.Listener, com.dorrodor.generated.callback.HeaderAndSpinnerListener.Listener {

    /**
     * Stays null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the views that need a field but are found by resource id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the form container is found this way, and it lands in slot 17 of the bindings
        // array, which the private constructor casts to the LinearLayout argument.
        sViewsWithIds.put(com.dorrodor.R.id.layout_form, 17);
    }
    /**
     * Bit 0x1 marks the view model as replaced or wholly changed, bits 0x2 through 0x10000 stand
     * for one visibility property each (see onChangeViewModel), and 0x20000 forces a full rebind.
     * It starts with every bit set and the constructor's invalidateAll narrows it to 0x20000.
     * Every read and write holds the lock on this.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final com.dorrodor.common.view.components.HeaderView.HeaderListener mCallback39;
    /**
     * Each callback field holds one wrapper, created once in the constructor and never replaced;
     * its source id is its number minus 32, so mCallback35 has id 3 and mCallback43 has id 11.
     */
    @Nullable
    private final com.dorrodor.common.view.components.HeaderAndSwitchView.HeaderAndSwitchListener mCallback35;
    @Nullable
    private final com.dorrodor.common.view.components.HeaderAndSwitchView.HeaderAndSwitchListener mCallback43;
    @Nullable
    private final com.dorrodor.common.view.components.HeaderView.HeaderListener mCallback42;
    @Nullable
    private final com.dorrodor.common.view.components.HeaderAndDateTimeView.HeaderAndDateTimeViewListener mCallback36;
    @Nullable
    private final com.dorrodor.common.view.components.HeaderAndDateTimeView.HeaderAndDateTimeViewListener mCallback37;
    @Nullable
    private final com.dorrodor.common.view.components.HeaderAndSpinnerView.HeaderAndSpinnerListener mCallback33;
    @Nullable
    private final com.dorrodor.common.view.components.HeaderView.HeaderListener mCallback40;
    @Nullable
    private final com.dorrodor.common.view.components.HeaderView.HeaderListener mCallback38;
    @Nullable
    private final com.dorrodor.common.view.components.HeaderAndDateTimeView.HeaderAndDateTimeViewListener mCallback34;
    @Nullable
    private final com.dorrodor.common.view.components.HeaderAndSpinnerView.HeaderAndSpinnerListener mCallback41;

    /**
     * mapBindings walks the root view and fills an array of 18 slots, indices 0 to 17, using the
     * view tags plus sViewsWithIds; the private constructor then casts the slots into typed
     * fields.
     */
    public AccessPointConfigurationsArchiveAdvencedFiltersFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AccessPointConfigurationsArchiveAdvencedFiltersFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the view model only, at local id 0. The
        // casts are passed in the superclass constructor's parameter order, so a view's slot index
        // and its argument position have to change together.
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[15]
            , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[3]
            , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[2]
            , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[12]
            , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[1]
            , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[11]
            , (com.dorrodor.common.view.components.HeaderAndDateTimeView) bindings[5]
            , (com.dorrodor.common.view.components.HeaderAndDateTimeView) bindings[8]
            , (com.dorrodor.common.view.components.HeaderAndDateTimeView) bindings[7]
            , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[9]
            , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[10]
            , (com.dorrodor.common.view.components.HeaderAndSwitchView) bindings[6]
            , (com.dorrodor.common.view.components.HeaderAndSpinnerView) bindings[14]
            , (com.dorrodor.common.view.components.HeaderAndSpinnerView) bindings[4]
            , (com.dorrodor.common.view.components.HeaderAndSwitchView) bindings[16]
            );
        // Clears the tags mapBindings used to find each view, once the views are held in fields.
        this.address.setTag(null);
        this.autoCompleteAccessPoint.setTag(null);
        this.autoCompleteClient.setTag(null);
        this.autoCompleteCommand.setTag(null);
        this.autoCompleteSite.setTag(null);
        this.autoCompleteTimerProfile.setTag(null);
        this.buttonDate.setTag(null);
        this.buttonEndDate.setTag(null);
        this.buttonStartDate.setTag(null);
        this.email.setTag(null);
        this.idx.setTag(null);
        // The root ScrollView has no field in the superclass, so it is kept here only so its tag
        // can be cleared.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.onlyManagerSwitch.setTag(null);
        this.spinnerRtxStatuses.setTag(null);
        this.spinnerTypes.setTag(null);
        this.warningSwitch.setTag(null);
        // Ties this binding to the root view so the binding can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.dorrodor.generated.callback.HeaderListener(this, 7);
        // The source ids route each view's events to one view-model call: 1 spinnerTypes to
        // onStatusSelected, 2 buttonDate to setSelectedDate, 3 onlyManagerSwitch to
        // setOnlyManager, 4 and 5 the start and end date buttons, 6 email, 7 name, 8 idx, 9
        // spinnerRtxStatuses to onRTXStatusSelected, 10 address, and 11 warningSwitch to
        // setFullMemoryOnly.
        mCallback35 = new com.dorrodor.generated.callback.HeaderAndSwitchListener(this, 3);
        mCallback43 = new com.dorrodor.generated.callback.HeaderAndSwitchListener(this, 11);
        mCallback42 = new com.dorrodor.generated.callback.HeaderListener(this, 10);
        mCallback36 = new com.dorrodor.generated.callback.HeaderAndDateTimeViewListener(this, 4);
        mCallback37 = new com.dorrodor.generated.callback.HeaderAndDateTimeViewListener(this, 5);
        mCallback33 = new com.dorrodor.generated.callback.HeaderAndSpinnerListener(this, 1);
        mCallback40 = new com.dorrodor.generated.callback.HeaderListener(this, 8);
        mCallback38 = new com.dorrodor.generated.callback.HeaderListener(this, 6);
        mCallback34 = new com.dorrodor.generated.callback.HeaderAndDateTimeViewListener(this, 2);
        mCallback41 = new com.dorrodor.generated.callback.HeaderAndSpinnerListener(this, 9);
        // Runs last so that the first executeBindings finds every view and wrapper in place,
        // attaches the listeners and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask in executeBindings contains 0x20000, so this
                // bit alone already selects every block, and any finer bits still pending add
                // nothing.
                mDirtyFlags = 0x20000L;
        }
        // Schedules executeBindings rather than running it here, so several invalidations before
        // the next frame cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value before the constructor has
            // run invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the id it recognises, so a caller setting variables generically
        // can tell which ones this layout accepts.
        boolean variableSet = true;
        // viewModel
        if (831 == variableId) {
            // 831 is the id the existing comment names viewModel. An object of another type makes
            // this cast throw ClassCastException.
            setViewModel((com.dorrodor.installer.configurationsarchive.viewmodel.FilterPopupViewModel) variable);
        }
        else {
            // Any other id is ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.installer.configurationsarchive.viewmodel.FilterPopupViewModel ViewModel) {
        // Moves the observer registration on local field 0 to the new model, dropping the old one,
        // so only the current model's notifications reach onFieldChange. A null model leaves
        // nothing observed.
        updateRegistration(0, ViewModel);
        // Assigned after registration and before the dirty bit is set, so the rebind triggered
        // below already sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a swap re-reads texts,
            // listeners and every visibility flag.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's own viewModel property learn of the swap.
        notifyPropertyChanged(831);
        // Schedules the pass that applies the new model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the view model, is the only observed field; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                // The cast relies on updateRegistration having been called with a
                // FilterPopupViewModel for local id 0.
                return onChangeViewModel((com.dorrodor.installer.configurationsarchive.viewmodel.FilterPopupViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a view-model property id to one dirty bit and returns true so that a rebind is
     * scheduled; an unknown id returns false and changes nothing. fieldId 0 means all properties
     * changed and sets 0x1, the same bit as a model swap. Only the visibility flags have their own
     * bits, so a notification for selectedName or another text value alone re-reads nothing; those
     * values refresh only on fieldId 0, a swap or invalidateAll.
     */
    private boolean onChangeViewModel(com.dorrodor.installer.configurationsarchive.viewmodel.FilterPopupViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // fieldSiteVisible
        else if (fieldId == 317) {
            synchronized(this) {
                    // 0x2 feeds only the 0x20003 masks, so this refreshes autoCompleteSite's
                    // visibility and nothing else.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // fieldClientVisible
        else if (fieldId == 307) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // fieldAccessPointVisible
        else if (fieldId == 305) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // fieldStatusVisible
        else if (fieldId == 319) {
            synchronized(this) {
                    // 0x10 is fieldStatusVisible, which drives spinnerTypes rather than a view
                    // named after status.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // fieldDateVisible
        else if (fieldId == 309) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // fieldOnlyManagerVisible
        else if (fieldId == 315) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // fieldStartDateVisible
        else if (fieldId == 318) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // fieldEndDateVisible
        else if (fieldId == 311) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // fieldEmailVisible
        else if (fieldId == 310) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // fieldNameVisible
        else if (fieldId == 314) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // fieldTimerProfileVisible
        else if (fieldId == 320) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // fieldCommandVisible
        else if (fieldId == 308) {
            synchronized(this) {
                    mDirtyFlags |= 0X1000L;
            }
            return true;
        }
        // fieldIdxVisible
        else if (fieldId == 313) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // fieldRTXStatusVisible
        else if (fieldId == 316) {
            synchronized(this) {
                    // 0x4000 drives spinnerRtxStatuses through the 0x24001 masks.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // fieldAddressVisible
        else if (fieldId == 306) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // fieldFullMemoryVisible
        else if (fieldId == 312) {
            synchronized(this) {
                    // 0x10000 controls only warningSwitch's visibility; its checked state follows
                    // fullMemoryOnly, which has no bit of its own.
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the binding's scheduled pass. It snapshots the mask, reads from the model only the
     * values whose bits are set, and then writes only the views whose masks match. Reads and
     * writes use the same masks, so a view is never written with a default it was not meant to
     * get.
     */
    @Override
    protected void executeBindings() {
        // Works on a local copy so the lock is not held while calling into the model and views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change that arrives during this pass sets fresh
            // bits and gets its own pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Read once so every value in this pass comes from the same model, even if setViewModel
        // runs in the middle.
        com.dorrodor.installer.configurationsarchive.viewmodel.FilterPopupViewModel viewModel = mViewModel;
        // These defaults apply when the model is null or the value's block is skipped: strings and
        // listeners stay null, each flag false and so each matching view GONE, and the boxed
        // fullMemoryOnly unboxes to false.
        java.lang.String viewModelStartDateLabel = null;
        java.lang.String viewModelEndDateLabel = null;
        java.lang.String viewModelSelectedIdx = null;
        java.lang.String viewModelSelectedEmail = null;
        java.lang.String viewModelSelectedName = null;
        java.lang.String viewModelSelectedAddress = null;
        java.lang.Boolean viewModelFullMemoryOnly = null;
        boolean viewModelFullMemoryOnlyUnboxed = false;
        com.dorrodor.common.view.components.HeaderAndAutoCompleted.OnItemSelectedListener viewModelOnTimerProfileSelectedListener = null;
        com.dorrodor.common.view.components.HeaderAndAutoCompleted.OnItemSelectedListener viewModelOnClientSelectedListener = null;
        com.dorrodor.common.view.components.HeaderAndAutoCompleted.OnItemSelectedListener viewModelOnAccessPointSelectedListener = null;
        com.dorrodor.common.view.components.HeaderAndAutoCompleted.OnItemSelectedListener viewModelOnSiteSelectedListener = null;
        com.dorrodor.common.view.components.HeaderAndAutoCompleted.OnItemSelectedListener viewModelOnCommandSelectedListener = null;
        boolean viewModelFieldClientVisible = false;
        boolean viewModelFieldAccessPointVisible = false;
        boolean viewModelFieldStatusVisible = false;
        boolean viewModelFieldRTXStatusVisible = false;
        boolean viewModelFieldSiteVisible = false;
        boolean viewModelFieldDateVisible = false;
        boolean viewModelFieldFullMemoryVisible = false;
        boolean viewModelFieldIdxVisible = false;
        boolean viewModelFieldEmailVisible = false;
        boolean viewModelFieldAddressVisible = false;
        boolean viewModelFieldOnlyManagerVisible = false;
        boolean viewModelFieldStartDateVisible = false;
        boolean viewModelFieldCommandVisible = false;
        boolean viewModelFieldNameVisible = false;
        boolean viewModelFieldEndDateVisible = false;
        boolean viewModelFieldTimerProfileVisible = false;
        int viewModelFieldClientVisibleViewGONEViewVISIBLE = 0;
        int viewModelFieldAccessPointVisibleViewGONEViewVISIBLE = 0;
        int viewModelFieldStatusVisibleViewGONEViewVISIBLE = 0;
        int viewModelFieldRTXStatusVisibleViewGONEViewVISIBLE = 0;
        int viewModelFieldSiteVisibleViewGONEViewVISIBLE = 0;
        int viewModelFieldDateVisibleViewGONEViewVISIBLE = 0;
        int viewModelFieldFullMemoryVisibleViewGONEViewVISIBLE = 0;
        int viewModelFieldIdxVisibleViewGONEViewVISIBLE = 0;
        int viewModelFieldEmailVisibleViewGONEViewVISIBLE = 0;
        int viewModelFieldAddressVisibleViewGONEViewVISIBLE = 0;
        int viewModelFieldOnlyManagerVisibleViewGONEViewVISIBLE = 0;
        int viewModelFieldStartDateVisibleViewGONEViewVISIBLE = 0;
        int viewModelFieldCommandVisibleViewGONEViewVISIBLE = 0;
        int viewModelFieldNameVisibleViewGONEViewVISIBLE = 0;
        int viewModelFieldEndDateVisibleViewGONEViewVISIBLE = 0;
        int viewModelFieldTimerProfileVisibleViewGONEViewVISIBLE = 0;

        // 0x3ffff covers bits 0 to 17, which is the union of every mask below, so no model getter
        // runs when only higher bits are set.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // 0x20001 is full rebind or model swap; the text values, date labels and auto-complete
            // listeners have no per-property bits, so only these two causes re-read them.
            if ((dirtyFlags & 0x20001L) != 0) {

                    // With a null model the getters are skipped and the null defaults flow into
                    // the setters below.
                    if (viewModel != null) {
                        // read viewModel.startDateLabel
                        viewModelStartDateLabel = viewModel.getStartDateLabel(getRoot().getContext());
                        // read viewModel.onTimerProfileSelectedListener
                        viewModelOnTimerProfileSelectedListener = viewModel.getOnTimerProfileSelectedListener();
                        // read viewModel.onClientSelectedListener
                        viewModelOnClientSelectedListener = viewModel.getOnClientSelectedListener();
                        // read viewModel.selectedIdx
                        viewModelSelectedIdx = viewModel.getSelectedIdx();
                        // read viewModel.onAccessPointSelectedListener
                        viewModelOnAccessPointSelectedListener = viewModel.getOnAccessPointSelectedListener();
                        // read viewModel.onSiteSelectedListener
                        viewModelOnSiteSelectedListener = viewModel.getOnSiteSelectedListener();
                        // read viewModel.fullMemoryOnly
                        viewModelFullMemoryOnly = viewModel.getFullMemoryOnly();
                        // read viewModel.selectedEmail
                        viewModelSelectedEmail = viewModel.getSelectedEmail();
                        // read viewModel.onCommandSelectedListener
                        viewModelOnCommandSelectedListener = viewModel.getOnCommandSelectedListener();
                        // read viewModel.selectedName
                        viewModelSelectedName = viewModel.getSelectedName();
                        // read viewModel.selectedAddress
                        viewModelSelectedAddress = viewModel.getSelectedAddress();
                        // read viewModel.endDateLabel
                        viewModelEndDateLabel = viewModel.getEndDateLabel(getRoot().getContext());
                    }


                // null is treated as false
                viewModelFullMemoryOnlyUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFullMemoryOnly);
            }
            // Example: a fieldClientVisible notification sets 0x4 only. 0x4 & 0x20005 is nonzero,
            // so this block reads isFieldClientVisible, while 0x4 & 0x20001 is zero, so the text
            // values above are not re-read, and later only autoCompleteClient's visibility is set.
            if ((dirtyFlags & 0x20005L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldClientVisible
                        viewModelFieldClientVisible = viewModel.isFieldClientVisible();
                    }
                if((dirtyFlags & 0x20005L) != 0) {
                    if(viewModelFieldClientVisible) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }


                    // read ViewModelFieldClientVisible ? View.VISIBLE : View.GONE
                    viewModelFieldClientVisibleViewGONEViewVISIBLE = ((viewModelFieldClientVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x20009 is 0x20000 | 0x8 | 0x1, with 0x8 for fieldAccessPointVisible.
            if ((dirtyFlags & 0x20009L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldAccessPointVisible
                        viewModelFieldAccessPointVisible = viewModel.isFieldAccessPointVisible();
                    }
                if((dirtyFlags & 0x20009L) != 0) {
                    if(viewModelFieldAccessPointVisible) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read ViewModelFieldAccessPointVisible ? View.VISIBLE : View.GONE
                    viewModelFieldAccessPointVisibleViewGONEViewVISIBLE = ((viewModelFieldAccessPointVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x10 is fieldStatusVisible, and its result is applied to spinnerTypes further down.
            if ((dirtyFlags & 0x20011L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldStatusVisible
                        viewModelFieldStatusVisible = viewModel.isFieldStatusVisible();
                    }
                if((dirtyFlags & 0x20011L) != 0) {
                    if(viewModelFieldStatusVisible) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read ViewModelFieldStatusVisible ? View.VISIBLE : View.GONE
                    viewModelFieldStatusVisibleViewGONEViewVISIBLE = ((viewModelFieldStatusVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x4000 is fieldRTXStatusVisible; the result goes to spinnerRtxStatuses.
            if ((dirtyFlags & 0x24001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldRTXStatusVisible
                        viewModelFieldRTXStatusVisible = viewModel.isFieldRTXStatusVisible();
                    }
                if((dirtyFlags & 0x24001L) != 0) {
                    if(viewModelFieldRTXStatusVisible) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // read ViewModelFieldRTXStatusVisible ? View.VISIBLE : View.GONE
                    viewModelFieldRTXStatusVisibleViewGONEViewVISIBLE = ((viewModelFieldRTXStatusVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20003L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldSiteVisible
                        viewModelFieldSiteVisible = viewModel.isFieldSiteVisible();
                    }
                if((dirtyFlags & 0x20003L) != 0) {
                    if(viewModelFieldSiteVisible) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read ViewModelFieldSiteVisible ? View.VISIBLE : View.GONE
                    viewModelFieldSiteVisibleViewGONEViewVISIBLE = ((viewModelFieldSiteVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x20 is fieldDateVisible, applied to buttonDate, the one date view whose label is
            // not bound.
            if ((dirtyFlags & 0x20021L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldDateVisible
                        viewModelFieldDateVisible = viewModel.isFieldDateVisible();
                    }
                if((dirtyFlags & 0x20021L) != 0) {
                    if(viewModelFieldDateVisible) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read ViewModelFieldDateVisible ? View.VISIBLE : View.GONE
                    viewModelFieldDateVisibleViewGONEViewVISIBLE = ((viewModelFieldDateVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x10000 is fieldFullMemoryVisible; this sets warningSwitch's visibility only.
            if ((dirtyFlags & 0x30001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldFullMemoryVisible
                        viewModelFieldFullMemoryVisible = viewModel.isFieldFullMemoryVisible();
                    }
                if((dirtyFlags & 0x30001L) != 0) {
                    if(viewModelFieldFullMemoryVisible) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    // read ViewModelFieldFullMemoryVisible ? View.VISIBLE : View.GONE
                    viewModelFieldFullMemoryVisibleViewGONEViewVISIBLE = ((viewModelFieldFullMemoryVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x22001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldIdxVisible
                        viewModelFieldIdxVisible = viewModel.isFieldIdxVisible();
                    }
                if((dirtyFlags & 0x22001L) != 0) {
                    if(viewModelFieldIdxVisible) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }


                    // read ViewModelFieldIdxVisible ? View.VISIBLE : View.GONE
                    viewModelFieldIdxVisibleViewGONEViewVISIBLE = ((viewModelFieldIdxVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20201L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldEmailVisible
                        viewModelFieldEmailVisible = viewModel.isFieldEmailVisible();
                    }
                if((dirtyFlags & 0x20201L) != 0) {
                    if(viewModelFieldEmailVisible) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read ViewModelFieldEmailVisible ? View.VISIBLE : View.GONE
                    viewModelFieldEmailVisibleViewGONEViewVISIBLE = ((viewModelFieldEmailVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x28001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldAddressVisible
                        viewModelFieldAddressVisible = viewModel.isFieldAddressVisible();
                    }
                if((dirtyFlags & 0x28001L) != 0) {
                    if(viewModelFieldAddressVisible) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read ViewModelFieldAddressVisible ? View.VISIBLE : View.GONE
                    viewModelFieldAddressVisibleViewGONEViewVISIBLE = ((viewModelFieldAddressVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x40 is fieldOnlyManagerVisible. Only visibility is bound for onlyManagerSwitch; its
            // checked state is not set from the model and only travels out through callback 3.
            if ((dirtyFlags & 0x20041L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldOnlyManagerVisible
                        viewModelFieldOnlyManagerVisible = viewModel.isFieldOnlyManagerVisible();
                    }
                if((dirtyFlags & 0x20041L) != 0) {
                    if(viewModelFieldOnlyManagerVisible) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }


                    // read ViewModelFieldOnlyManagerVisible ? View.VISIBLE : View.GONE
                    viewModelFieldOnlyManagerVisibleViewGONEViewVISIBLE = ((viewModelFieldOnlyManagerVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x80 and 0x100 below are independent, so the start and end date buttons can be shown
            // or hidden separately from each other and from buttonDate.
            if ((dirtyFlags & 0x20081L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldStartDateVisible
                        viewModelFieldStartDateVisible = viewModel.isFieldStartDateVisible();
                    }
                if((dirtyFlags & 0x20081L) != 0) {
                    if(viewModelFieldStartDateVisible) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }


                    // read ViewModelFieldStartDateVisible ? View.VISIBLE : View.GONE
                    viewModelFieldStartDateVisibleViewGONEViewVISIBLE = ((viewModelFieldStartDateVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x21001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldCommandVisible
                        viewModelFieldCommandVisible = viewModel.isFieldCommandVisible();
                    }
                if((dirtyFlags & 0x21001L) != 0) {
                    if(viewModelFieldCommandVisible) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }


                    // read ViewModelFieldCommandVisible ? View.VISIBLE : View.GONE
                    viewModelFieldCommandVisibleViewGONEViewVISIBLE = ((viewModelFieldCommandVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldNameVisible
                        viewModelFieldNameVisible = viewModel.isFieldNameVisible();
                    }
                if((dirtyFlags & 0x20401L) != 0) {
                    if(viewModelFieldNameVisible) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read ViewModelFieldNameVisible ? View.VISIBLE : View.GONE
                    viewModelFieldNameVisibleViewGONEViewVISIBLE = ((viewModelFieldNameVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldEndDateVisible
                        viewModelFieldEndDateVisible = viewModel.isFieldEndDateVisible();
                    }
                if((dirtyFlags & 0x20101L) != 0) {
                    if(viewModelFieldEndDateVisible) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }


                    // read ViewModelFieldEndDateVisible ? View.VISIBLE : View.GONE
                    viewModelFieldEndDateVisibleViewGONEViewVISIBLE = ((viewModelFieldEndDateVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldTimerProfileVisible
                        viewModelFieldTimerProfileVisible = viewModel.isFieldTimerProfileVisible();
                    }
                if((dirtyFlags & 0x20801L) != 0) {
                    if(viewModelFieldTimerProfileVisible) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read ViewModelFieldTimerProfileVisible ? View.VISIBLE : View.GONE
                    viewModelFieldTimerProfileVisibleViewGONEViewVISIBLE = ((viewModelFieldTimerProfileVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // From here on each view is written only when its mask matches. With a null model, for
        // example, a 0x1 pass sets every field to GONE.
        if ((dirtyFlags & 0x28001L) != 0) {

            this.address.setVisibility(viewModelFieldAddressVisibleViewGONEViewVISIBLE);
        }
        // Attaches the wrappers only on a full rebind. The wrappers are final and each one reads
        // mViewModel when fired, so a model swap (0x1) does not need them attached again.
        if ((dirtyFlags & 0x20000L) != 0) {

            com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.address, mCallback42);
            // The three date buttons share one listener type but get separate wrappers, ids 2, 5
            // and 4, so their events reach different setters.
            com.dorrodor.common.view.components.HeaderAndDateTimeView.setDateValueChangeListener(this.buttonDate, mCallback34);
            com.dorrodor.common.view.components.HeaderAndDateTimeView.setDateValueChangeListener(this.buttonEndDate, mCallback37);
            com.dorrodor.common.view.components.HeaderAndDateTimeView.setDateValueChangeListener(this.buttonStartDate, mCallback36);
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.email, mCallback38);
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.idx, mCallback40);
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.name, mCallback39);
            com.dorrodor.common.view.components.HeaderAndSwitchView.setValueChangeListener(this.onlyManagerSwitch, mCallback35);
            com.dorrodor.common.view.components.HeaderAndSpinnerView.setValueChangeListener(this.spinnerRtxStatuses, mCallback41);
            com.dorrodor.common.view.components.HeaderAndSpinnerView.setValueChangeListener(this.spinnerTypes, mCallback33);
            com.dorrodor.common.view.components.HeaderAndSwitchView.setValueChangeListener(this.warningSwitch, mCallback43);
        }
        // The auto-complete listeners are the model's own objects rather than wrappers, so they
        // are replaced on each swap and set to null when the model is null.
        if ((dirtyFlags & 0x20001L) != 0) {

            com.dorrodor.common.view.components.HeaderAndEditTextView.setValue(this.address, viewModelSelectedAddress);
            com.dorrodor.common.view.components.HeaderAndAutoCompleted.setOnItemSelectedListener(this.autoCompleteAccessPoint, viewModelOnAccessPointSelectedListener);
            com.dorrodor.common.view.components.HeaderAndAutoCompleted.setOnItemSelectedListener(this.autoCompleteClient, viewModelOnClientSelectedListener);
            com.dorrodor.common.view.components.HeaderAndAutoCompleted.setOnItemSelectedListener(this.autoCompleteCommand, viewModelOnCommandSelectedListener);
            com.dorrodor.common.view.components.HeaderAndAutoCompleted.setOnItemSelectedListener(this.autoCompleteSite, viewModelOnSiteSelectedListener);
            com.dorrodor.common.view.components.HeaderAndAutoCompleted.setOnItemSelectedListener(this.autoCompleteTimerProfile, viewModelOnTimerProfileSelectedListener);
            // The labels come from the model's Context-taking getters, read with the root view's
            // context in the block above.
            com.dorrodor.common.view.components.HeaderView.setLabel(this.buttonEndDate, viewModelEndDateLabel);
            com.dorrodor.common.view.components.HeaderView.setLabel(this.buttonStartDate, viewModelStartDateLabel);
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValue(this.email, viewModelSelectedEmail);
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValue(this.idx, viewModelSelectedIdx);
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValue(this.name, viewModelSelectedName);
            // The unboxed value is used, so a null fullMemoryOnly shows the switch as off rather
            // than failing.
            com.dorrodor.common.view.components.HeaderAndSwitchView.setValue(this.warningSwitch, viewModelFullMemoryOnlyUnboxed);
        }
        // Same mask as the read block, so the visibility is written in exactly the passes where it
        // was recomputed.
        if ((dirtyFlags & 0x20009L) != 0) {

            this.autoCompleteAccessPoint.setVisibility(viewModelFieldAccessPointVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x20005L) != 0) {

            this.autoCompleteClient.setVisibility(viewModelFieldClientVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x21001L) != 0) {

            this.autoCompleteCommand.setVisibility(viewModelFieldCommandVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x20003L) != 0) {

            this.autoCompleteSite.setVisibility(viewModelFieldSiteVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x20801L) != 0) {

            this.autoCompleteTimerProfile.setVisibility(viewModelFieldTimerProfileVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x20021L) != 0) {

            this.buttonDate.setVisibility(viewModelFieldDateVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x20101L) != 0) {

            this.buttonEndDate.setVisibility(viewModelFieldEndDateVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x20081L) != 0) {

            this.buttonStartDate.setVisibility(viewModelFieldStartDateVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x20201L) != 0) {

            this.email.setVisibility(viewModelFieldEmailVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x22001L) != 0) {

            this.idx.setVisibility(viewModelFieldIdxVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x20401L) != 0) {

            this.name.setVisibility(viewModelFieldNameVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x20041L) != 0) {

            this.onlyManagerSwitch.setVisibility(viewModelFieldOnlyManagerVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x24001L) != 0) {

            this.spinnerRtxStatuses.setVisibility(viewModelFieldRTXStatusVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x20011L) != 0) {

            // spinnerTypes follows fieldStatusVisible, matching the 0x20011 read block.
            this.spinnerTypes.setVisibility(viewModelFieldStatusVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            // 0x30001 uses fieldFullMemoryVisible; the switch's on state was written above under
            // 0x20001.
            this.warningSwitch.setVisibility(viewModelFieldFullMemoryVisibleViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnValueChanged(int sourceId , java.lang.String callbackArg_0) {
        // viewModel
        com.dorrodor.installer.configurationsarchive.viewmodel.FilterPopupViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Ids 6, 7, 8 and 10 come from the email, name, idx and address edit texts; any other id
        // falls through and does nothing. The text is passed to the setter as received.
        switch(sourceId) {
            case 6: {
                // viewModel
                viewModel = mViewModel;

                // mViewModel is read at event time, so events after setViewModel(null) are dropped
                // and events after a swap reach the new model.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The value only goes to the model; the field is written back only when the
                    // text values are next re-read.
                    viewModel.setSelectedEmail(callbackArg_0);
                }
                break;
            }
            case 7: {
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setSelectedName(callbackArg_0);
                }
                break;
            }
            case 8: {
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setSelectedIdx(callbackArg_0);
                }
                break;
            }
            case 10: {
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setSelectedAddress(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Handles the two spinners; only the selected position is forwarded and the two View arguments
     * are ignored.
     */
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.view.View callbackArg_0, android.view.View callbackArg_1, int callbackArg_2) {
        // position
        int position = 0;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dorrodor.installer.configurationsarchive.viewmodel.FilterPopupViewModel viewModel = mViewModel;



        switch(sourceId) {
            // Id 1 is spinnerTypes, whose position goes to onStatusSelected.
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // position
                position = callbackArg_2;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onStatusSelected(position);
                }
                break;
            }
            // Id 9 is spinnerRtxStatuses, whose position goes to onRTXStatusSelected.
            case 9: {
                // viewModel
                viewModel = mViewModel;
                // position
                position = callbackArg_2;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRTXStatusSelected(position);
                }
                break;
            }
        }
    }
    /**
     * Handles the two switches, ids 3 and 11, and forwards the checked state unchanged.
     */
    @Override
    public final void _internalCallbackOnChecked(int sourceId , boolean callbackArg_0) {
        // viewModel
        com.dorrodor.installer.configurationsarchive.viewmodel.FilterPopupViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 3: {
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // onlyManagerSwitch only writes to the model; nothing in executeBindings sets
                    // its checked state.
                    viewModel.setOnlyManager(callbackArg_0);
                }
                break;
            }
            case 11: {
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // warningSwitch writes fullMemoryOnly. The switch is set from that value only
                    // when a 0x1 or full pass re-reads it, because the value has no dirty bit of
                    // its own.
                    viewModel.setFullMemoryOnly(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Handles the three date buttons and passes the DateTime to the matching setter unchanged.
     */
    @Override
    public final void _internalCallbackOnDateValueChanged(int sourceId , org.joda.time.DateTime value) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dorrodor.installer.configurationsarchive.viewmodel.FilterPopupViewModel viewModel = mViewModel;

        switch(sourceId) {
            // Id 2 is buttonDate.
            case 2: {
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setSelectedDate(value);
                }
                break;
            }
            // Id 4 is buttonStartDate. Its label is read from getStartDateLabel only on a 0x1 or
            // full pass, so this setter alone does not refresh the label.
            case 4: {
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setSelectedStartDate(value);
                }
                break;
            }
            // Id 5 is buttonEndDate, handled the same way as the start date with getEndDateLabel.
            case 5: {
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setSelectedEndDate(value);
                }
                break;
            }
        }
    }
}
