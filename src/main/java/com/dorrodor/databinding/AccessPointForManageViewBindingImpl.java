/*
 * Keeps the views of an access-point management item in step with an
 * AccessPointManageItemViewModel. setViewModel, or a property-change callback from the view model,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the object lock. It reads only the view-model values whose guard masks intersect
 * those bits, then pushes them into the status view, owner icon, expiration card, place border and
 * text views. Bit 0x100 is part of every guard mask, so invalidateAll, which the constructor calls
 * last, makes the first pass refresh every view.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrodor.R;

public class AccessPointForManageViewBindingImpl extends AccessPointForManageViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that carry only an id get the slots after the tagged ones: the access point
        // container takes slot 11 and the labels container slot 12, so the 13-slot array passed to
        // mapBindings covers indices 0 to 12.
        sViewsWithIds.put(R.id.access_point_container, 11);
        sViewsWithIds.put(R.id.container_labels, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing expirationMessageView;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing accessPointNameView;
    @NonNull
    private final android.widget.LinearLayout placeBorderLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView placeIconView;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing namePlaceView;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing expirationLabelView;

    /**
     * Collects the layout's views into a 13-entry array indexed by binding slot, then hands it to
     * the private constructor.
     */
    public AccessPointForManageViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AccessPointForManageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the view model registered in
        // setViewModel. The casts must match the slots: 11 is the ConstraintLayout container, 1
        // the AccessPointStatusView, 8 the CardView, 12 the labels LinearLayoutCompat, 6 the image
        // view and 7 the access-rights text.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.dorrodor.common.view.components.AccessPointStatusView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[7]
            );
        // Clears the tag each bound view carried from the layout, now that mapBindings has used it
        // to place the view in its slot.
        this.accessPointStatusView.setTag(null);
        this.cardView.setTag(null);
        this.imageViewOwner.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.expirationMessageView = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[10];
        this.expirationMessageView.setTag(null);
        this.accessPointNameView = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[2];
        this.accessPointNameView.setTag(null);
        this.placeBorderLayout = (android.widget.LinearLayout) bindings[3];
        this.placeBorderLayout.setTag(null);
        this.placeIconView = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.placeIconView.setTag(null);
        this.namePlaceView = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[5];
        this.namePlaceView.setTag(null);
        this.expirationLabelView = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[9];
        this.expirationLabelView.setTag(null);
        this.textViewAccessRights.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial value with the invalidate-all bit and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 alone is enough, because every guard mask in
                // executeBindings contains it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from any invalidation or change until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 831 is accepted and routed to setViewModel. Any other id leaves the
        // state untouched and returns false, telling the caller the variable is not part of this
        // layout. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (831 == variableId) {
            setViewModel((com.dorrodor.digitalservices.viewmodel.activeservices.enduser.AccessPointManageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.activeservices.enduser.AccessPointManageItemViewModel ViewModel) {
        // Registers this binding as a listener on the new view model under local field 0 and drops
        // the registration on any previous one, so the view model's property notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every guard mask, so a new view model refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered field; any other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.digitalservices.viewmodel.activeservices.enduser.AccessPointManageItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id reported by the view model into one dirty bit and returns true, so the
     * caller requests a rebind. Unknown ids return false and nothing is refreshed.
     */
    private boolean onChangeViewModel(com.dorrodor.digitalservices.viewmodel.activeservices.enduser.AccessPointManageItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            // Field id 0 sets the same bit as assigning a new view model, so every view is
            // recomputed.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            // Ids 2, 390 and 642 set bits 0x2, 0x4 and 0x8. Among the guard masks only 0x10f
            // contains these bits, so any of them refreshes just the status view, re-reading the
            // access point, real-time status and installation status together.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 390) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 642) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 541) {
            synchronized(this) {
                    // Id 541 gives 0x10, which only mask 0x111 contains. For example, a change of
                    // 541 makes executeBindings recompute name-place visibility and set
                    // placeBorderLayout's visibility; since 0x10 & 0x101 is 0, the texts and
                    // drawables stay as they are.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 540) {
            synchronized(this) {
                    // Id 540 gives 0x20, matched only by mask 0x121, so only the place name text
                    // is set again.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 288) {
            synchronized(this) {
                    // Id 288 gives 0x40 for mask 0x141 (expiration card visibility); id 289 gives
                    // 0x80 for mask 0x181 (expiration label text color).
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 289) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives while views are
        // being set marks new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0; when the view model is null these defaults are what
        // the views receive for every refreshed group.
        java.lang.String viewModelGetAccessPointName = null;
        boolean viewModelIsOwner = false;
        com.dorrodor.digitalservices.viewmodel.activeservices.enduser.AccessPointManageItemViewModel viewModel = mViewModel;
        com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO.InstallationStatus viewModelInstallationStatus = null;
        java.lang.String viewModelNamePlace = null;
        boolean viewModelIsNamePlaceVisible = false;
        com.dorrodor.business.model.accesspoint.AccessPoint viewModelAccessPoint = null;
        android.graphics.drawable.Drawable viewModelPlaceIconDrawable = null;
        java.lang.String viewModelGetExpirationLabel = null;
        android.text.SpannableString viewModelGetAccessRightLinkedLabel = null;
        android.graphics.drawable.Drawable viewModelGetDrawableBorder = null;
        android.text.SpannableString viewModelGetExpirationMessageLabel = null;
        com.dorrodor.business.model.accesspoint.AccessPoint.RealTimeStatus viewModelRealTimeStatus = null;
        int viewModelGetExpirationLabelTextColor = 0;
        com.dorrodor.utils.SCColor viewModelGetExpirationLabelTextColor1 = null;
        java.lang.Boolean viewModelIsOwner1 = null;
        boolean viewModelIsExpirationCardVisible = false;
        int viewModelIsNamePlaceVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsExpirationCardVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsOwnerViewVISIBLEViewGONE = 0;

        // 0x1ff covers bits 0x1 through 0x100, so every guarded group; if none of them is set,
        // nothing is read from the view model.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // The owner icon, text and drawable group is refreshed only on a new view model or a
            // full invalidation, because no property id maps into mask 0x101. Each getter that
            // takes a Context receives the root view's context.
            if ((dirtyFlags & 0x101L) != 0) {
                if (viewModel != null) {
                    viewModelPlaceIconDrawable = viewModel.getPlaceIconDrawable(getRoot().getContext());
                    viewModelGetAccessRightLinkedLabel = viewModel.getAccessRightLinkedLabel(getRoot().getContext());
                    viewModelGetAccessPointName = viewModel.getAccessPointName(getRoot().getContext());
                    viewModelIsOwner1 = viewModel.isOwner();
                    viewModelGetExpirationMessageLabel = viewModel.getExpirationMessageLabel(getRoot().getContext());
                    viewModelGetDrawableBorder = viewModel.getDrawableBorder(getRoot().getContext());
                    viewModelGetExpirationLabel = viewModel.getExpirationLabel(getRoot().getContext());
                }

                // A null Boolean from isOwner, or a null view model, unboxes to false, which hides
                // the owner icon.
                viewModelIsOwner = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOwner1);
                if((dirtyFlags & 0x101L) != 0) {
                    if(viewModelIsOwner) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    viewModelIsOwnerViewVISIBLEViewGONE = ((viewModelIsOwner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The three status values are read together because setTypeAndStatus takes all three
            // in one call.
            if ((dirtyFlags & 0x10fL) != 0) {
                if (viewModel != null) {
                    viewModelRealTimeStatus = viewModel.getRealTimeStatus();
                    viewModelInstallationStatus = viewModel.getInstallationStatus();
                    viewModelAccessPoint = viewModel.getAccessPoint();
                }
            }

            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    viewModelGetExpirationLabelTextColor1 = viewModel.getExpirationLabelTextColor();
                }

                // When the color holder is null the int stays 0, which as an ARGB color is fully
                // transparent.
                if (viewModelGetExpirationLabelTextColor1 != null) {
                    viewModelGetExpirationLabelTextColor = viewModelGetExpirationLabelTextColor1.get();
                }
            }

            if ((dirtyFlags & 0x121L) != 0) {
                if (viewModel != null) {
                    viewModelNamePlace = viewModel.getNamePlace();
                }
            }

            if ((dirtyFlags & 0x111L) != 0) {
                if (viewModel != null) {
                    viewModelIsNamePlaceVisible = viewModel.isNamePlaceVisible();
                }
                if((dirtyFlags & 0x111L) != 0) {
                    if(viewModelIsNamePlaceVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // VISIBLE when true; GONE, taking no layout space, when false or when the view
                    // model is null.
                    viewModelIsNamePlaceVisibleViewVISIBLEViewGONE = ((viewModelIsNamePlaceVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x141L) != 0) {
                if (viewModel != null) {
                    viewModelIsExpirationCardVisible = viewModel.isExpirationCardVisible();
                }
                if((dirtyFlags & 0x141L) != 0) {
                    if(viewModelIsExpirationCardVisible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    viewModelIsExpirationCardVisibleViewVISIBLEViewGONE = ((viewModelIsExpirationCardVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // This second phase applies the values computed above. Each view is touched only when its
        // own group's mask matches, so views outside the changed groups keep their current state.
        if ((dirtyFlags & 0x10fL) != 0) {

            com.dorrodor.common.view.components.AccessPointStatusView.setTypeAndStatus(this.accessPointStatusView, viewModelAccessPoint, viewModelRealTimeStatus, viewModelInstallationStatus);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.cardView.setVisibility(viewModelIsExpirationCardVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            this.imageViewOwner.setVisibility(viewModelIsOwnerViewVISIBLEViewGONE);
            this.expirationMessageView.setText(viewModelGetExpirationMessageLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accessPointNameView, viewModelGetAccessPointName);
            // The border drawable and place icon are refreshed with the texts under 0x101, while
            // placeBorderLayout's visibility follows the separate 0x111 group below.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.placeBorderLayout, viewModelGetDrawableBorder);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.placeIconView, viewModelPlaceIconDrawable);
            this.expirationLabelView.setText(viewModelGetExpirationLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAccessRights, viewModelGetAccessRightLinkedLabel);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.placeBorderLayout.setVisibility(viewModelIsNamePlaceVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.namePlaceView, viewModelNamePlace);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Applies the resolved int color; see the null case above.
            this.expirationLabelView.setTextColor(viewModelGetExpirationLabelTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L, 0x4L, 0x8L: viewModel access point, installation and real-time status
        0x10L: viewModel.namePlaceVisible
        0x20L: viewModel.namePlace
        0x40L: viewModel.expirationCardVisible
        0x80L: viewModel.expirationLabelTextColor
        0x100L: invalidate all
        0x200L / 0x400L: viewModel.owner false / true
        0x800L / 0x1000L: viewModel.expirationCardVisible false / true
        0x2000L / 0x4000L: viewModel.namePlaceVisible false / true
    flag mapping end*/
}
