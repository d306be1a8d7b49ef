/*
 * Binds an AccessPointCardViewModel to the installer access-point card. The binding holds the
 * fifteen views that mapBindings finds in the layout and observes the model through local field
 * slot 0. setViewModel and onChangeViewModel never touch views; they only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the instance lock.
 * It then calls only the getters whose masks intersect the bits and writes only the views whose
 * masks intersect them. Every mask in the file is built from the bit layout in the flag mapping at
 * the end, so a property's bit and every mask that reads it must change together.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AccessPointCardViewHorizontalInstallerBindingImpl extends AccessPointCardViewHorizontalInstallerBinding {

    /**
     * Both are passed to mapBindings as null, so it maps no included layouts and no extra id-only
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView14;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView mboundView5;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView mboundView6;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView mboundView7;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView mboundView9;

    /**
     * mapBindings walks root and returns an array of 15 views indexed by binding position, and the
     * private constructor picks its fields from that array.
     */
    public AccessPointCardViewHorizontalInstallerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AccessPointCardViewHorizontalInstallerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves a single observable slot, which setViewModel uses for the
        // model. Index 0 is the root card, 1 the status view, 2 to 4 the badges, 8 peopleCount and
        // 13 viewTag.
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.AccessPointStatusView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.dorrodor.common.view.components.SCTextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.dorrodor.common.view.components.RoundedTextView) bindings[13]
            );
        // Clears the marker tag that each bound view carried from inflation, which leaves View
        // tags free for other code.
        this.accessPointStatusView.setTag(null);
        this.cardViewAccessPoint.setTag(null);
        this.firstBadge.setTag(null);
        // The bound views that have no public field are kept privately as mboundViewN, where N is
        // their index in bindings.
        this.mboundView10 = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView5 = (com.dorrodor.common.view.components.SCTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.dorrodor.common.view.components.SCTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.dorrodor.common.view.components.SCTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.dorrodor.common.view.components.SCTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.peopleCount.setTag(null);
        this.secondBadge.setTag(null);
        this.thirdBadge.setTag(null);
        this.viewTag.setTag(null);
        // Stores this binding on the root view, so a later lookup on the same view finds this
        // instance.
        setRootTag(root);
        // Runs last so the first full bind is scheduled only after every field is assigned. It
        // replaces the all-ones initial mDirtyFlags with 0x80000 alone.
        invalidateAll();
    }

    /**
     * Sets only flag 19 (0x80000) and discards any other pending bits. Every mask in
     * executeBindings includes 0x80000, so the next pass recomputes and rewrites all views,
     * including the fixed tint block that no other bit triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment any setter or change notification sets a bit until
     * executeBindings takes the bits and clears the field.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 831 is the only variable id this layout accepts. Any other id returns false and leaves the
     * state unchanged. A value for 831 that is not an AccessPointCardViewModel throws
     * ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 831: viewModel
        if (831 == variableId) {
            setViewModel((com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves slot 0's property listener from the previous model to this one
     * before the field is stored, and null simply leaves the slot unobserved. Bit 0x1 appears in
     * every dynamic mask, so the next pass calls every getter; only the fixed tint block is
     * skipped. requestRebind schedules executeBindings rather than running it here.
     */
    @Override
    public void setViewModel(@Nullable com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointCardViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that was given to updateRegistration. Only slot 0 exists, and any
     * other id returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointCardViewModel) object, fieldId);
        }
        return false;
    }
    // each observed property id marks its own dirty flag (see flag mapping)
    private boolean onChangeViewModel(com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointCardViewModel ViewModel, int fieldId) {
        // fieldId 0 is the all-properties notification. It sets the same bit as replacing the
        // model, so the next pass reruns every block that depends on the model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 642) {
            // Each remaining fieldId sets one bit. For example, 642 sets 0x2, which the mapping
            // lists as realTimeStatus. Only the status-view mask 0x80003 contains 0x2, so that
            // notification rebinds accessPointStatusView and nothing else.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 538) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 207) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 609) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 451) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 401) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 813) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 164) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 777) {
            // 777 sets 0x2000. Only mask 0x82001 contains that bit, so the notification recomputes
            // and reapplies just mboundView12's visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 776) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 749) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 753) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 743) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 493) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        // An unlisted property id sets no bit and returns false, so the view is not rebound.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and reset under the lock. A change that arrives during this pass sets
        // bits in the fresh field and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when viewModel is null or a block is skipped: false booleans become
        // GONE, texts and drawables null, and the timer tint 0.
        int peopleCountVisibleViewVISIBLEViewGONE = 0;
        boolean isUsableWithBluetooth = false;
        int isUsableWithBluetoothViewVISIBLEViewGONE = 0;
        java.lang.String viewModelGetPeopleCountRootGetContext = null;
        int statusVisibleViewVISIBLEViewGONE = 0;
        boolean statusVisible = false;
        android.graphics.drawable.Drawable viewModelBadgeDrawableFirstBadgeJavaLangObjectNull = null;
        android.graphics.drawable.Drawable viewModelBadgeDrawableSecondBadgeJavaLangObjectNull = null;
        int installerRemovedOrComponentMissingVisibleViewVISIBLEViewGONE = 0;
        boolean installerRemovedOrComponentMissingVisible = false;
        int timerProfileIconColor = 0;
        com.dorrodor.utils.SCColor viewModelTimerProfileIconColor = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelStatusLabel = null;
        com.dorrodor.utils.SCColor viewModelStatusColor = null;
        boolean isManager = false;  // from getter
        int isManagerViewVISIBLEViewGONE = 0;
        java.lang.String viewModelAddress = null;
        java.lang.String viewModelLabelInstallerRemovedOrComponentMissing = null;
        android.graphics.drawable.Drawable viewModelBadgeDrawableThirdBadgeJavaLangObjectNull = null;
        boolean peopleCountVisible = false;  // from getter
        int connectedWithBluetoothViewVISIBLEViewGONE = 0;
        boolean connectedWithBluetooth = false;  // from getter
        com.dorrodor.business.model.accesspoint.AccessPoint viewModelAccessPoint = null;
        com.dorrodor.business.model.accesspoint.AccessPoint.RealTimeStatus viewModelRealTimeStatus = null;
        com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO.InstallationStatus accessPointInstallationStatus = null;
        // The model is read once into a local, so every getter in this pass uses the same instance
        // even if setViewModel runs meanwhile.
        com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointCardViewModel viewModel = mViewModel;
        int timerProfileIconVisibleViewVISIBLEViewGONE = 0;
        boolean timerProfileIconVisible = false;
        java.lang.String viewModelName = null;

        // 0xfffff covers flags 0 to 19. A pass with none of them set skips all getter calls, and
        // each later view write is still guarded by its own mask.
        if ((dirtyFlags & 0xfffffL) != 0) {


            // 0x80101 combines flag 19 (full refresh), flag 8 (peopleCountVisible) and flag 0 (the
            // model itself). A 609 notification sets 0x100, so this block recomputes the
            // visibility and the write guarded by the same mask applies it.
            if ((dirtyFlags & 0x80101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPeopleCountVisible()
                        peopleCountVisible = viewModel.isPeopleCountVisible();
                    }
                if((dirtyFlags & 0x80101L) != 0) {
                    if(peopleCountVisible) {
                            dirtyFlags |= 0x80000000L;
                        // 2147483648
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                        // 1073741824
                    }
                }


                    // read viewModel.isPeopleCountVisible() ? View.VISIBLE : View.GONE
                    peopleCountVisibleViewVISIBLEViewGONE = ((peopleCountVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // statusVisible has bit 0x10000. The resulting GONE or VISIBLE is applied to viewTag,
            // not to accessPointStatusView.
            if ((dirtyFlags & 0x90001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isStatusVisible()
                        statusVisible = viewModel.isStatusVisible();
                    }
                if((dirtyFlags & 0x90001L) != 0) {
                    if(statusVisible) {
                            dirtyFlags |= 0x200000000L;
                        // 8589934592
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                        // 4294967296
                    }
                }


                    // read viewModel.isStatusVisible() ? View.VISIBLE : View.GONE
                    statusVisibleViewVISIBLEViewGONE = ((statusVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // realTimeStatus, the access point and its installation status are read together. The
            // access point has no bit of its own, so a change to it alone is picked up only
            // through flag 0, flag 1 or a new model. The installation status stays null when
            // getAccessPoint returns null.
            if ((dirtyFlags & 0x80003L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRealTimeStatus()
                        viewModelRealTimeStatus = viewModel.getRealTimeStatus();
                        // read viewModel.getAccessPoint()
                        viewModelAccessPoint = viewModel.getAccessPoint();
                    }


                    if (viewModelAccessPoint != null) {
                        // read viewModel.getAccessPoint().getInstallationStatus()
                        accessPointInstallationStatus = viewModelAccessPoint.getInstallationStatus();
                    }
            }
            // Flag 18 (0x40000, manager) controls whether mboundView14 is shown.
            if ((dirtyFlags & 0xc0001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isManager()
                        isManager = viewModel.isManager();
                    }
                if((dirtyFlags & 0xc0001L) != 0) {
                    if(isManager) {
                            dirtyFlags |= 0x20000000L;
                        // 536870912
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                        // 268435456
                    }
                }


                    // read (isManager) ? (View.VISIBLE) : (View.GONE)
                    isManagerViewVISIBLEViewGONE = ((isManager) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Each badge has its own bit: 0x4 first, 0x8 second, 0x10 third. A badge notification
            // reapplies only that badge's background, and a null model yields a null background.
            if ((dirtyFlags & 0x80011L) != 0) {


                // read viewModel.getBadgeDrawableThirdBadge()
                viewModelBadgeDrawableThirdBadgeJavaLangObjectNull = ((viewModel != null) ? viewModel.getBadgeDrawableThirdBadge() : null);
            }
            // Bluetooth connection state has bit 0x1000 and drives mboundView11's visibility;
            // usability at 602 has bit 0x800 and drives mboundView10.
            if ((dirtyFlags & 0x81001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isConnectedWithBluetooth()
                        connectedWithBluetooth = viewModel.isConnectedWithBluetooth();
                    }
                if((dirtyFlags & 0x81001L) != 0) {
                    if(connectedWithBluetooth) {
                            dirtyFlags |= 0x2000000L;
                        // 33554432
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                        // 16777216
                    }
                }


                    // read connectedWithBluetooth ? View.VISIBLE : View.GONE
                    connectedWithBluetoothViewVISIBLEViewGONE = ((connectedWithBluetooth) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x82001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTimerProfileIconVisible()
                        timerProfileIconVisible = viewModel.isTimerProfileIconVisible();
                    }
                if((dirtyFlags & 0x82001L) != 0) {
                    if(timerProfileIconVisible) {
                            dirtyFlags |= 0x8000000L;
                        // 134217728
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                        // 67108864
                    }
                }


                    // read viewModel.isTimerProfileIconVisible() ? View.VISIBLE : View.GONE
                    timerProfileIconVisibleViewVISIBLEViewGONE = ((timerProfileIconVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x80005L) != 0) {


                // read viewModel.getBadgeDrawableFirstBadge()
                viewModelBadgeDrawableFirstBadgeJavaLangObjectNull = ((viewModel != null) ? viewModel.getBadgeDrawableFirstBadge() : null);
            }
            // Bit 0x400 controls visibility of mboundView9. That view's text has a separate bit,
            // 0x200, at 576, so text and visibility refresh independently.
            if ((dirtyFlags & 0x80401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInstallerRemovedOrComponentMissingVisible()
                        installerRemovedOrComponentMissingVisible = viewModel.isInstallerRemovedOrComponentMissingVisible();
                    }
                if((dirtyFlags & 0x80401L) != 0) {
                    if(installerRemovedOrComponentMissingVisible) {
                            dirtyFlags |= 0x200000L;
                        // 2097152
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                        // 1048576
                    }
                }


                    // read viewModel.isInstallerRemovedOrComponentMissingVisible() ? View.VISIBLE : View.GONE
                    installerRemovedOrComponentMissingVisibleViewVISIBLEViewGONE = ((installerRemovedOrComponentMissingVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x80041L) != 0) {


                // read viewModel.getDescription()
                viewModelDescription = ((viewModel != null) ? viewModel.getDescription() : null);
            }
            if ((dirtyFlags & 0xa0001L) != 0) {


                // read viewModel.getStatusColor()
                viewModelStatusColor = ((viewModel != null) ? viewModel.getStatusColor() : null);
            }
            // The people-count text has no bit of its own. It is reread only on a full refresh, a
            // new model or a fieldId 0 notification. The model formats it with the root view's
            // context.
            if ((dirtyFlags & 0x80001L) != 0) {


                // read viewModel.getPeopleCount(root.context)
                viewModelGetPeopleCountRootGetContext = ((viewModel != null) ? viewModel.getPeopleCount(getRoot().getContext()) : null);
            }
            if ((dirtyFlags & 0x80009L) != 0) {


                // read viewModel.getBadgeDrawableSecondBadge()
                viewModelBadgeDrawableSecondBadgeJavaLangObjectNull = ((viewModel != null) ? viewModel.getBadgeDrawableSecondBadge() : null);
            }
            if ((dirtyFlags & 0x80081L) != 0) {


                // read viewModel.getAddress()
                viewModelAddress = ((viewModel != null) ? viewModel.getAddress() : null);
            }
            if ((dirtyFlags & 0x80201L) != 0) {


                // read viewModel.getLabelInstallerRemovedOrComponentMissing()
                viewModelLabelInstallerRemovedOrComponentMissing = ((viewModel != null) ? viewModel.getLabelInstallerRemovedOrComponentMissing() : null);
            }
            if ((dirtyFlags & 0x80021L) != 0) {


                // read viewModel.getName()
                viewModelName = ((viewModel != null) ? viewModel.getName() : null);
            }
            if ((dirtyFlags & 0x88001L) != 0) {


                // read viewModel.getStatusLabel()
                viewModelStatusLabel = ((viewModel != null) ? viewModel.getStatusLabel() : null);
            }
            // A null SCColor yields 0, which is then passed as the tint for mboundView12 at 652.
            if ((dirtyFlags & 0x84001L) != 0) {


                // read viewModel.getTimerProfileIconColor()
                viewModelTimerProfileIconColor = ((viewModel != null) ? viewModel.getTimerProfileIconColor() : null);
                // read viewModel.getTimerProfileIconColor()?.get()
                timerProfileIconColor = ((viewModelTimerProfileIconColor) != null) ? (viewModelTimerProfileIconColor.get()) : (0);
            }
            if ((dirtyFlags & 0x80801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isUsableWithBluetooth()
                        isUsableWithBluetooth = viewModel.isUsableWithBluetooth();
                    }
                if((dirtyFlags & 0x80801L) != 0) {
                    if(isUsableWithBluetooth) {
                            dirtyFlags |= 0x800000L;
                        // 8388608
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                        // 4194304
                    }
                }


                    // read viewModel.isUsableWithBluetooth() ? View.VISIBLE : View.GONE
                    isUsableWithBluetoothViewVISIBLEViewGONE = ((isUsableWithBluetooth) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each write below uses exactly the mask of the block that computed its value, so a view
        // is written only in a pass that also recomputed that value.
        if ((dirtyFlags & 0x80003L) != 0) {

            com.dorrodor.common.view.components.AccessPointStatusView.setTypeAndStatus(this.accessPointStatusView, viewModelAccessPoint, viewModelRealTimeStatus, accessPointInstallationStatus);
        }
        if ((dirtyFlags & 0x80005L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.firstBadge, viewModelBadgeDrawableFirstBadgeJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x80801L) != 0) {

            this.mboundView10.setVisibility(isUsableWithBluetoothViewVISIBLEViewGONE);
        }
        // The fixed dark tint is applied only on flag 19, which only invalidateAll sets, so
        // setViewModel never reapplies it. mboundView12 is not tinted here because its tint comes
        // from the model at 652.
        if ((dirtyFlags & 0x80000L) != 0) {

            com.dorrodor.common.view.components.ReColorImageView.setSrcAtopTintColor(this.mboundView10, com.dorrodor.utils.SCColor.scDark.get());
            com.dorrodor.common.view.components.ReColorImageView.setSrcAtopTintColor(this.mboundView11, com.dorrodor.utils.SCColor.scDark.get());
            com.dorrodor.common.view.components.ReColorImageView.setSrcAtopTintColor(this.mboundView14, com.dorrodor.utils.SCColor.scDark.get());
        }
        if ((dirtyFlags & 0x81001L) != 0) {

            this.mboundView11.setVisibility(connectedWithBluetoothViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x82001L) != 0) {

            this.mboundView12.setVisibility(timerProfileIconVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x84001L) != 0) {

            com.dorrodor.common.view.components.ReColorImageView.setSrcAtopTintColor(this.mboundView12, timerProfileIconColor);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {

            this.mboundView14.setVisibility(isManagerViewVISIBLEViewGONE);
        }
        // Name, description and address each have their own bit (0x20, 0x40, 0x80), so each text
        // view is rewritten only for its own property.
        if ((dirtyFlags & 0x80021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelName);
        }
        if ((dirtyFlags & 0x80041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDescription);
        }
        if ((dirtyFlags & 0x80081L) != 0) {

            this.mboundView7.setText(viewModelAddress);
        }
        if ((dirtyFlags & 0x80201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelLabelInstallerRemovedOrComponentMissing);
        }
        if ((dirtyFlags & 0x80401L) != 0) {

            this.mboundView9.setVisibility(installerRemovedOrComponentMissingVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.peopleCount, viewModelGetPeopleCountRootGetContext);
        }
        if ((dirtyFlags & 0x80101L) != 0) {

            this.peopleCount.setVisibility(peopleCountVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80009L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.secondBadge, viewModelBadgeDrawableSecondBadgeJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x80011L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.thirdBadge, viewModelBadgeDrawableThirdBadgeJavaLangObjectNull);
        }
        // viewTag's text, visibility and background use three separate bits (0x8000, 0x10000,
        // 0x20000), so a change to one leaves the other two untouched.
        if ((dirtyFlags & 0x88001L) != 0) {

            this.viewTag.setText(viewModelStatusLabel);
        }
        if ((dirtyFlags & 0x90001L) != 0) {

            this.viewTag.setVisibility(statusVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa0001L) != 0) {

            com.dorrodor.common.view.components.RoundedTextView.setBackgroundColor(this.viewTag, viewModelStatusColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.realTimeStatus
        flag 2 (0x4L): viewModel.badgeDrawableFirstBadge
        flag 3 (0x8L): viewModel.badgeDrawableSecondBadge
        flag 4 (0x10L): viewModel.badgeDrawableThirdBadge
        flag 5 (0x20L): viewModel.name
        flag 6 (0x40L): viewModel.description
        flag 7 (0x80L): viewModel.address
        flag 8 (0x100L): viewModel.peopleCountVisible
        flag 9 (0x200L): viewModel.labelInstallerRemovedOrComponentMissing
        flag 10 (0x400L): viewModel.installerRemovedOrComponentMissingVisible
        flag 11 (0x800L): viewModel.usableWithBluetooth
        flag 12 (0x1000L): viewModel.connectedWithBluetooth
        flag 13 (0x2000L): viewModel.timerProfileIconVisible
        flag 14 (0x4000L): viewModel.timerProfileIconColor
        flag 15 (0x8000L): viewModel.statusLabel
        flag 16 (0x10000L): viewModel.statusVisible
        flag 17 (0x20000L): viewModel.statusColor
        flag 18 (0x40000L): viewModel.manager
        flag 19 (0x80000L): null
    flag mapping end*/
}
