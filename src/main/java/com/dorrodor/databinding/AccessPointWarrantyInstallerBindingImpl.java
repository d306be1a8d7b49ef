/*
 * Binds the installer access-point view model to a card that holds a header icon and five included
 * shortcut-item layouts. It pushes each shortcut's title, subtitle, icon and colour, plus one
 * shortcut's light mode, from view-model getters, and routes taps back to view-model click
 * handlers. A single dirty-flag word records what changed: setViewModel, invalidateAll and
 * property notifications arriving through onFieldChange set bits in it. executeBindings takes a
 * snapshot of the flags and clears them, re-reads only the getters whose bits are set, and updates
 * the matching views. The included bindings receive the same invalidate, lifecycle-owner and
 * pending-binding calls, and they run after this binding's own setters.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the generated click Listener so that each shortcut's OnClickListener forwards its
 * numeric source id to _internalCallbackOnClick, which picks the view-model handler.
 */
public class AccessPointWarrantyInstallerBindingImpl extends AccessPointWarrantyInstallerBinding implements com.dorrodor.generated.callback.OnClickListener.Listener {

    /**
     * Describes how mapBindings fills the 10-slot bindings array: slot 2, the LinearLayout, holds
     * five included layouts placed in slots 3 to 7.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two views found by id to slots 8 (toggle button) and 9 (shortcuts layout); the
     * private constructor passes those slots to the superclass as CardViews.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // All five slots use the same shortcut_item layout, so every include is a
        // ShortcutItemBinding, and they are told apart only by slot index.
        sIncludes.setIncludes(2, 
            new String[] {"shortcut_item", "shortcut_item", "shortcut_item", "shortcut_item", "shortcut_item"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {com.dorrodor.R.layout.shortcut_item, com.dorrodor.R.layout.shortcut_item, com.dorrodor.R.layout.shortcut_item,
                com.dorrodor.R.layout.shortcut_item, com.dorrodor.R.layout.shortcut_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorrodor.R.id.button_toggle_shortcuts, 8);
        sViewsWithIds.put(com.dorrodor.R.id.layout_shortcuts, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.dorrodor.common.view.components.ReColorImageView headerIcon;
    @NonNull
    private final android.widget.LinearLayout shortcutsContainer;
    /**
     * Each included shortcut binding gets its text, icon and colour from its own group of
     * view-model getters and has its own click callback.
     */
    @NonNull
    private final com.dorrodor.databinding.ShortcutItemBinding shortcutItemReportMaintenance;
    @NonNull
    private final com.dorrodor.databinding.ShortcutItemBinding shortcutItemMaintenance;
    @NonNull
    private final com.dorrodor.databinding.ShortcutItemBinding shortcutItemNonSmartToSmart;
    @NonNull
    private final com.dorrodor.databinding.ShortcutItemBinding shortcutItemNextEvent;
    @NonNull
    private final com.dorrodor.databinding.ShortcutItemBinding shortcutItemWarranty;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Each listener carries a source id fixed in the constructor, which is not the number in its
     * name: mCallback11 is 1, mCallback18 is 2, mCallback12 is 3, mCallback16 is 4 and mCallback15
     * is 5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    /**
     * mapBindings walks the inflated view tree once and returns the 10-slot array, which the
     * private constructor unpacks by index.
     */
    public AccessPointWarrantyInstallerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AccessPointWarrantyInstallerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot, which setViewModel
        // registers for the view model as field 0; slots 8 and 9 become the superclass's card
        // views.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The tag mapBindings used to find each bound view is cleared after lookup; the header
        // icon and the container get the same treatment.
        this.rootLayout.setTag(null);
        this.headerIcon = (com.dorrodor.common.view.components.ReColorImageView) bindings[1];
        this.headerIcon.setTag(null);
        this.shortcutsContainer = (android.widget.LinearLayout) bindings[2];
        this.shortcutsContainer.setTag(null);
        this.shortcutItemReportMaintenance = (com.dorrodor.databinding.ShortcutItemBinding) bindings[3];
        // Links the included binding to this one as its containing binding; the other four
        // includes are linked the same way.
        setContainedBinding(this.shortcutItemReportMaintenance);
        this.shortcutItemMaintenance = (com.dorrodor.databinding.ShortcutItemBinding) bindings[4];
        setContainedBinding(this.shortcutItemMaintenance);
        this.shortcutItemNonSmartToSmart = (com.dorrodor.databinding.ShortcutItemBinding) bindings[5];
        setContainedBinding(this.shortcutItemNonSmartToSmart);
        this.shortcutItemNextEvent = (com.dorrodor.databinding.ShortcutItemBinding) bindings[6];
        setContainedBinding(this.shortcutItemNextEvent);
        this.shortcutItemWarranty = (com.dorrodor.databinding.ShortcutItemBinding) bindings[7];
        setContainedBinding(this.shortcutItemWarranty);
        // Associates the root view with this binding so that the binding can later be retrieved
        // from the view.
        setRootTag(root);
        // listeners
        mCallback18 = new com.dorrodor.generated.callback.OnClickListener(this, 2);
        // The second argument is the source id handed back to _internalCallbackOnClick. The
        // listeners are created once and reused on every rebind.
        mCallback11 = new com.dorrodor.generated.callback.OnClickListener(this, 1);
        mCallback15 = new com.dorrodor.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.dorrodor.generated.callback.OnClickListener(this, 3);
        mCallback16 = new com.dorrodor.generated.callback.OnClickListener(this, 4);
        // Marks everything dirty so that the first executeBindings reads every getter and sets all
        // fixed values; it comes after the listeners are created because that first bind attaches
        // them.
        invalidateAll();
    }

    /**
     * Assigns 0x400000 instead of ORing it in. That bit alone is enough, because every mask tested
     * in executeBindings includes it, and it is the only bit that triggers the fixed-value block
     * (header tint, tint and light-mode flags, click listeners). Then each include is invalidated
     * and one rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400000L;
        }
        shortcutItemReportMaintenance.invalidateAll();
        shortcutItemMaintenance.invalidateAll();
        shortcutItemNonSmartToSmart.invalidateAll();
        shortcutItemNextEvent.invalidateAll();
        shortcutItemWarranty.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or any of the five includes has pending work;
     * the checks stop at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shortcutItemReportMaintenance.hasPendingBindings()) {
            return true;
        }
        if (shortcutItemMaintenance.hasPendingBindings()) {
            return true;
        }
        if (shortcutItemNonSmartToSmart.hasPendingBindings()) {
            return true;
        }
        if (shortcutItemNextEvent.hasPendingBindings()) {
            return true;
        }
        if (shortcutItemWarranty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This generic setter accepts only variable id 831, the viewModel variable, and forwards it to
     * setViewModel. Any other id returns false and changes nothing. An object of the wrong type
     * for 831 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (831 == variableId) {
            setViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointDetailsForInstallerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The steps run in this order: observation of local field 0 moves to the new model, the model
     * is stored, and bit 0x1 is set. Every getter mask includes 0x1, so every property is re-read.
     * Observers of id 831 are then notified and a rebind is scheduled. A null model leaves every
     * read at its default on the next bind.
     */
    @Override
    public void setViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointDetailsForInstallerViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    /**
     * Passes the same owner on to each include so that the includes observe under the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        shortcutItemReportMaintenance.setLifecycleOwner(lifecycleOwner);
        shortcutItemMaintenance.setLifecycleOwner(lifecycleOwner);
        shortcutItemNonSmartToSmart.setLifecycleOwner(lifecycleOwner);
        shortcutItemNextEvent.setLifecycleOwner(lifecycleOwner);
        shortcutItemWarranty.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The base class calls this when an observed object changes. Only local field 0, the view
     * model, is registered, so any other id returns false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointDetailsForInstallerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a view-model property id into one dirty bit, ORed under the lock that executeBindings
     * uses, and returns true so that a rebind follows. Bit groups per shortcut: 0x2–0x10
     * report-maintenance colour, icon, subtitle, title; 0x20–0x200 maintenance colour, icon, light
     * mode, subtitle, title; 0x400–0x2000 non-smart-to-smart; 0x4000–0x20000 next event;
     * 0x40000–0x200000 warranty. An unlisted id returns false.
     */
    private boolean onChangeViewModel(com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointDetailsForInstallerViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // shortcutColorForReportMaintenanceService
        else if (fieldId == 688) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // shortcutIconForReportMaintenanceService
        else if (fieldId == 693) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // shortcutSubtitleForReportMaintenanceService
        else if (fieldId == 699) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // shortcutTitleForReportMaintenanceService
        else if (fieldId == 704) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // shortcutColorForMaintenance
        else if (fieldId == 685) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // shortcutIconForMaintenance
        else if (fieldId == 690) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // shortcutLightModeForMaintenance
        else if (fieldId == 695) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // shortcutSubtitleForMaintenance
        else if (fieldId == 696) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // shortcutTitleForMaintenance
        else if (fieldId == 701) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // shortcutColorForNonSmartToSmart
        else if (fieldId == 687) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // shortcutIconForNonSmartToSmart
        else if (fieldId == 692) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // shortcutSubtitleForNonSmartToSmart
        else if (fieldId == 698) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // shortcutTitleForNonSmartToSmart
        else if (fieldId == 703) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // shortcutColorForNextEvent
        else if (fieldId == 686) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // shortcutIconForNextEvent
        else if (fieldId == 691) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // shortcutSubtitleForNextEvent
        else if (fieldId == 697) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // shortcutTitleForNextEvent
        else if (fieldId == 702) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // shortcutColorForWarranty
        else if (fieldId == 689) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        // shortcutIconForWarranty
        else if (fieldId == 694) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        // shortcutSubtitleForWarranty
        else if (fieldId == 700) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        // shortcutTitleForWarranty
        else if (fieldId == 705) {
            // Example: a notification with id 705 sets 0x200000. In executeBindings, only mask
            // 0x600001 matches, so the only work is reading the warranty title and setting it on
            // its shortcut.
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a change that arrives mid-bind sets fresh
     * bits and is bound on the next pass instead of being lost. Each getter is read only when its
     * mask matches: its own bit, 0x1 for a model swap or all properties, or 0x400000 for a full
     * invalidate. The locals start as null, 0 or false, so a null model gives every shortcut null
     * text and icon, colour 0 and light mode false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shortcutSubtitleForMaintenanceViewModelGetShortcutSubtitleForMaintenance = null;
        java.lang.String shortcutTitleForNonSmartToSmartViewModelGetShortcutTitleForNonSmartToSmart = null;
        android.graphics.drawable.Drawable shortcutIconForNextEventViewModelGetShortcutIconForNextEvent = null;
        java.lang.String shortcutSubtitleForWarrantyViewModelGetShortcutSubtitleForWarranty = null;
        int shortcutColorForMaintenanceViewModelGetShortcutColorForMaintenance = 0;
        java.lang.String shortcutSubtitleForNonSmartToSmartViewModelGetShortcutSubtitleForNonSmartToSmart = null;
        java.lang.String shortcutTitleForReportMaintenanceServiceViewModelGetShortcutTitleForReportMaintenanceService = null;
        java.lang.String shortcutTitleForWarrantyViewModelGetShortcutTitleForWarranty = null;
        android.graphics.drawable.Drawable shortcutIconForWarrantyViewModelGetShortcutIconForWarranty = null;
        java.lang.String shortcutSubtitleForNextEventViewModelGetShortcutSubtitleForNextEvent = null;
        com.dorrodor.business.model.accesspoint.AccessPoint viewModelAccessPoint = null;
        android.graphics.drawable.Drawable shortcutIconForMaintenanceViewModelGetShortcutIconForMaintenance = null;
        int shortcutColorForReportMaintenanceServiceViewModelGetShortcutColorForReportMaintenanceService = 0;
        android.graphics.drawable.Drawable shortcutIconForNonSmartToSmartViewModelGetShortcutIconForNonSmartToSmart = null;
        int shortcutColorForWarrantyViewModelGetShortcutColorForWarranty = 0;
        java.lang.String shortcutTitleForNextEventViewModelGetShortcutTitleForNextEvent = null;
        int shortcutColorForNextEventViewModelGetShortcutColorForNextEvent = 0;
        java.lang.String shortcutTitleForMaintenanceViewModelGetShortcutTitleForMaintenance = null;
        boolean viewModelIsShortcutLightModeForMaintenance = false;
        java.lang.String shortcutSubtitleForReportMaintenanceServiceViewModelGetShortcutSubtitleForReportMaintenanceService = null;
        android.graphics.drawable.Drawable shortcutIconForReportMaintenanceServiceViewModelGetShortcutIconForReportMaintenanceService = null;
        int shortcutColorForNonSmartToSmartViewModelGetShortcutColorForNonSmartToSmart = 0;
        boolean viewModelAccessPointIsSmart = false;
        int viewModelAccessPointIsSmartViewVISIBLEViewGONE = 0;
        boolean notViewModelAccessPointIsSmart = false;
        int notViewModelAccessPointIsSmartViewVISIBLEViewGONE = 0;
        com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointDetailsForInstallerViewModel viewModel = mViewModel;

        // 0x7fffff covers all 23 stored bits, from 0x1 to 0x400000; when none is set, no getter is
        // called.
        if ((dirtyFlags & 0x7fffffL) != 0) {


            // Example: with only 0x200 (maintenance title) set, this block matches and no other
            // read block does, so only one getter is called.
            if ((dirtyFlags & 0x400201L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shortcutTitleForMaintenance
                        shortcutTitleForMaintenanceViewModelGetShortcutTitleForMaintenance = viewModel.getShortcutTitleForMaintenance();
                    }
            }
            if ((dirtyFlags & 0x440001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shortcutColorForWarranty
                        shortcutColorForWarrantyViewModelGetShortcutColorForWarranty = viewModel.getShortcutColorForWarranty();
                    }
            }
            if ((dirtyFlags & 0x500001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shortcutSubtitleForWarranty
                        shortcutSubtitleForWarrantyViewModelGetShortcutSubtitleForWarranty = viewModel.getShortcutSubtitleForWarranty();
                    }
            }
            if ((dirtyFlags & 0x480001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shortcutIconForWarranty
                        shortcutIconForWarrantyViewModelGetShortcutIconForWarranty = viewModel.getShortcutIconForWarranty();
                    }
            }
            if ((dirtyFlags & 0x402001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shortcutTitleForNonSmartToSmart
                        shortcutTitleForNonSmartToSmartViewModelGetShortcutTitleForNonSmartToSmart = viewModel.getShortcutTitleForNonSmartToSmart();
                    }
            }
            if ((dirtyFlags & 0x400011L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shortcutTitleForReportMaintenanceService
                        shortcutTitleForReportMaintenanceServiceViewModelGetShortcutTitleForReportMaintenanceService = viewModel.getShortcutTitleForReportMaintenanceService();
                    }
            }
            if ((dirtyFlags & 0x600001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shortcutTitleForWarranty
                        shortcutTitleForWarrantyViewModelGetShortcutTitleForWarranty = viewModel.getShortcutTitleForWarranty();
                    }
            }
            if ((dirtyFlags & 0x404001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shortcutColorForNextEvent
                        shortcutColorForNextEventViewModelGetShortcutColorForNextEvent = viewModel.getShortcutColorForNextEvent();
                    }
            }
            if ((dirtyFlags & 0x400021L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shortcutColorForMaintenance
                        shortcutColorForMaintenanceViewModelGetShortcutColorForMaintenance = viewModel.getShortcutColorForMaintenance();
                    }
            }
            if ((dirtyFlags & 0x400081L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shortcutLightModeForMaintenance
                        viewModelIsShortcutLightModeForMaintenance = viewModel.isShortcutLightModeForMaintenance();
                    }
            }
            if ((dirtyFlags & 0x400401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shortcutColorForNonSmartToSmart
                        shortcutColorForNonSmartToSmartViewModelGetShortcutColorForNonSmartToSmart = viewModel.getShortcutColorForNonSmartToSmart();
                    }
            }
            if ((dirtyFlags & 0x400009L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shortcutSubtitleForReportMaintenanceService
                        shortcutSubtitleForReportMaintenanceServiceViewModelGetShortcutSubtitleForReportMaintenanceService = viewModel.getShortcutSubtitleForReportMaintenanceService();
                    }
            }
            if ((dirtyFlags & 0x400101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shortcutSubtitleForMaintenance
                        shortcutSubtitleForMaintenanceViewModelGetShortcutSubtitleForMaintenance = viewModel.getShortcutSubtitleForMaintenance();
                    }
            }
            if ((dirtyFlags & 0x410001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shortcutSubtitleForNextEvent
                        shortcutSubtitleForNextEventViewModelGetShortcutSubtitleForNextEvent = viewModel.getShortcutSubtitleForNextEvent();
                    }
            }
            if ((dirtyFlags & 0x400041L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shortcutIconForMaintenance
                        shortcutIconForMaintenanceViewModelGetShortcutIconForMaintenance = viewModel.getShortcutIconForMaintenance();
                    }
            }
            if ((dirtyFlags & 0x400801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shortcutIconForNonSmartToSmart
                        shortcutIconForNonSmartToSmartViewModelGetShortcutIconForNonSmartToSmart = viewModel.getShortcutIconForNonSmartToSmart();
                    }
            }
            if ((dirtyFlags & 0x408001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shortcutIconForNextEvent
                        shortcutIconForNextEventViewModelGetShortcutIconForNextEvent = viewModel.getShortcutIconForNextEvent();
                    }
            }
            if ((dirtyFlags & 0x400003L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shortcutColorForReportMaintenanceService
                        shortcutColorForReportMaintenanceServiceViewModelGetShortcutColorForReportMaintenanceService = viewModel.getShortcutColorForReportMaintenanceService();
                    }
            }
            if ((dirtyFlags & 0x420001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shortcutTitleForNextEvent
                        shortcutTitleForNextEventViewModelGetShortcutTitleForNextEvent = viewModel.getShortcutTitleForNextEvent();
                    }
            }
            if ((dirtyFlags & 0x400005L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shortcutIconForReportMaintenanceService
                        shortcutIconForReportMaintenanceServiceViewModelGetShortcutIconForReportMaintenanceService = viewModel.getShortcutIconForReportMaintenanceService();
                    }
            }
            if ((dirtyFlags & 0x401001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shortcutSubtitleForNonSmartToSmart
                        shortcutSubtitleForNonSmartToSmartViewModelGetShortcutSubtitleForNonSmartToSmart = viewModel.getShortcutSubtitleForNonSmartToSmart();
                    }
            }
            // The access point is read only on a model swap, an all-properties change or a full
            // invalidate.
            if ((dirtyFlags & 0x400001L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.accessPoint
                        viewModelAccessPoint = viewModel.getAccessPoint();
                    }


                    // A null model or a null access point leaves isSmart false, which makes the
                    // maintenance shortcut GONE and the non-smart-to-smart shortcut VISIBLE.
                    // isSmart true reverses this, so exactly one of the two is shown.
                    if (viewModelAccessPoint != null) {
                        // read viewModel.accessPoint.isSmart
                        viewModelAccessPointIsSmart = viewModelAccessPoint.isSmart();
                    }
                if((dirtyFlags & 0x400001L) != 0) {
                    if(viewModelAccessPointIsSmart) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read !viewModel.accessPoint.isSmart
                    notViewModelAccessPointIsSmart = !viewModelAccessPointIsSmart;
                    // read viewModel.accessPoint.isSmart ? View.VISIBLE : View.GONE
                    viewModelAccessPointIsSmartViewVISIBLEViewGONE = ((viewModelAccessPointIsSmart) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x400001L) != 0) {
                    if(notViewModelAccessPointIsSmart) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read !viewModel.accessPoint.isSmart ? View.VISIBLE : View.GONE
                    notViewModelAccessPointIsSmartViewVISIBLEViewGONE = ((notViewModelAccessPointIsSmart) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Values that never come from the view model are set only on a full invalidate (the first
        // bind or invalidateAll), never on setViewModel alone. Non-smart-to-smart is the only
        // shortcut drawn without tint. Maintenance gets no fixed light mode here because its light
        // mode is bound from the view model below.
        if ((dirtyFlags & 0x400000L) != 0) {

            com.dorrodor.common.view.components.ReColorImageView.setSrcAtopTintColor(this.headerIcon, com.dorrodor.utils.SCColor.scPrimary.get());
            this.shortcutItemReportMaintenance.setLightMode(false);
            this.shortcutItemReportMaintenance.setApplyTint(true);
            this.shortcutItemReportMaintenance.setOnClick(mCallback11);
            this.shortcutItemMaintenance.setApplyTint(true);
            this.shortcutItemMaintenance.setOnClick(mCallback18);
            this.shortcutItemNonSmartToSmart.setLightMode(false);
            this.shortcutItemNonSmartToSmart.setApplyTint(false);
            this.shortcutItemNonSmartToSmart.setOnClick(mCallback12);
            this.shortcutItemNextEvent.setLightMode(false);
            this.shortcutItemNextEvent.setApplyTint(true);
            this.shortcutItemNextEvent.setOnClick(mCallback16);
            this.shortcutItemWarranty.setLightMode(false);
            this.shortcutItemWarranty.setApplyTint(true);
            this.shortcutItemWarranty.setOnClick(mCallback15);
        }
        // Each setter uses the same mask as the matching read above, so a view is touched only
        // when its value was re-read in this pass.
        if ((dirtyFlags & 0x400003L) != 0) {

            this.shortcutItemReportMaintenance.setBackgroundColor(shortcutColorForReportMaintenanceServiceViewModelGetShortcutColorForReportMaintenanceService);
        }
        if ((dirtyFlags & 0x400005L) != 0) {

            this.shortcutItemReportMaintenance.setIcon(shortcutIconForReportMaintenanceServiceViewModelGetShortcutIconForReportMaintenanceService);
        }
        if ((dirtyFlags & 0x400009L) != 0) {

            this.shortcutItemReportMaintenance.setSubtitle(shortcutSubtitleForReportMaintenanceServiceViewModelGetShortcutSubtitleForReportMaintenanceService);
        }
        if ((dirtyFlags & 0x400011L) != 0) {

            this.shortcutItemReportMaintenance.setTitle(shortcutTitleForReportMaintenanceServiceViewModelGetShortcutTitleForReportMaintenanceService);
        }
        // Sets the visibility of the two mutually exclusive shortcuts. accessPoint has no dirty
        // bit of its own, so visibility refreshes only with 0x1 or 0x400000.
        if ((dirtyFlags & 0x400001L) != 0) {

            this.shortcutItemMaintenance.getRoot().setVisibility(viewModelAccessPointIsSmartViewVISIBLEViewGONE);
            this.shortcutItemNonSmartToSmart.getRoot().setVisibility(notViewModelAccessPointIsSmartViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x400021L) != 0) {

            this.shortcutItemMaintenance.setBackgroundColor(shortcutColorForMaintenanceViewModelGetShortcutColorForMaintenance);
        }
        if ((dirtyFlags & 0x400041L) != 0) {

            this.shortcutItemMaintenance.setIcon(shortcutIconForMaintenanceViewModelGetShortcutIconForMaintenance);
        }
        if ((dirtyFlags & 0x400081L) != 0) {

            this.shortcutItemMaintenance.setLightMode(viewModelIsShortcutLightModeForMaintenance);
        }
        if ((dirtyFlags & 0x400101L) != 0) {

            this.shortcutItemMaintenance.setSubtitle(shortcutSubtitleForMaintenanceViewModelGetShortcutSubtitleForMaintenance);
        }
        if ((dirtyFlags & 0x400201L) != 0) {

            this.shortcutItemMaintenance.setTitle(shortcutTitleForMaintenanceViewModelGetShortcutTitleForMaintenance);
        }
        if ((dirtyFlags & 0x400401L) != 0) {

            this.shortcutItemNonSmartToSmart.setBackgroundColor(shortcutColorForNonSmartToSmartViewModelGetShortcutColorForNonSmartToSmart);
        }
        if ((dirtyFlags & 0x400801L) != 0) {

            this.shortcutItemNonSmartToSmart.setIcon(shortcutIconForNonSmartToSmartViewModelGetShortcutIconForNonSmartToSmart);
        }
        if ((dirtyFlags & 0x401001L) != 0) {

            this.shortcutItemNonSmartToSmart.setSubtitle(shortcutSubtitleForNonSmartToSmartViewModelGetShortcutSubtitleForNonSmartToSmart);
        }
        if ((dirtyFlags & 0x402001L) != 0) {

            this.shortcutItemNonSmartToSmart.setTitle(shortcutTitleForNonSmartToSmartViewModelGetShortcutTitleForNonSmartToSmart);
        }
        if ((dirtyFlags & 0x404001L) != 0) {

            this.shortcutItemNextEvent.setBackgroundColor(shortcutColorForNextEventViewModelGetShortcutColorForNextEvent);
        }
        if ((dirtyFlags & 0x408001L) != 0) {

            this.shortcutItemNextEvent.setIcon(shortcutIconForNextEventViewModelGetShortcutIconForNextEvent);
        }
        if ((dirtyFlags & 0x410001L) != 0) {

            this.shortcutItemNextEvent.setSubtitle(shortcutSubtitleForNextEventViewModelGetShortcutSubtitleForNextEvent);
        }
        if ((dirtyFlags & 0x420001L) != 0) {

            this.shortcutItemNextEvent.setTitle(shortcutTitleForNextEventViewModelGetShortcutTitleForNextEvent);
        }
        if ((dirtyFlags & 0x440001L) != 0) {

            this.shortcutItemWarranty.setBackgroundColor(shortcutColorForWarrantyViewModelGetShortcutColorForWarranty);
        }
        if ((dirtyFlags & 0x480001L) != 0) {

            this.shortcutItemWarranty.setIcon(shortcutIconForWarrantyViewModelGetShortcutIconForWarranty);
        }
        if ((dirtyFlags & 0x500001L) != 0) {

            this.shortcutItemWarranty.setSubtitle(shortcutSubtitleForWarrantyViewModelGetShortcutSubtitleForWarranty);
        }
        if ((dirtyFlags & 0x600001L) != 0) {

            this.shortcutItemWarranty.setTitle(shortcutTitleForWarrantyViewModelGetShortcutTitleForWarranty);
        }
        // Runs each include's pending bindings now, so the values just set on them reach their
        // views in the same pass.
        executeBindingsOn(shortcutItemReportMaintenance);
        executeBindingsOn(shortcutItemMaintenance);
        executeBindingsOn(shortcutItemNonSmartToSmart);
        executeBindingsOn(shortcutItemNextEvent);
        executeBindingsOn(shortcutItemWarranty);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the listener's source id: 1 is report-maintenance service, 2 maintenance,
        // 3 non-smart-to-smart, 4 next event and 5 warranty. Each case copies mViewModel into a
        // local once, so the null check and the call see the same object. A tap with no model set
        // does nothing, and an unknown id has no effect.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointDetailsForInstallerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onShortcutClickedForMaintenance();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointDetailsForInstallerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onShortcutClickedForReportMaintenanceService();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointDetailsForInstallerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onShortcutClickedForNonSmartToSmart();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointDetailsForInstallerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onShortcutClickedForWarranty();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointDetailsForInstallerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onShortcutClickedForNextEvent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
