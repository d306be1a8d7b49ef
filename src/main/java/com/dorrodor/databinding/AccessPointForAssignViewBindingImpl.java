/*
 * Implements the assign-view binding: it maps the inflated layout into an array of views, keeps
 * the views that have no public field as private fields, and copies values read from an
 * AccessPointForAssignViewModel into all of them. setViewModel, invalidateAll and change notices
 * from the view model only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, then pushes the name, colour, drawables, statuses and visibilities
 * to the views. Bit 0x1 marks a view model change and bit 0x2 a full invalidation, and either bit
 * makes executeBindings refresh every bound view.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrodor.R;

public class AccessPointForAssignViewBindingImpl extends AccessPointForAssignViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only container_labels gets a fixed slot, 7, in the bindings array; no value is bound to
        // it, and the constructor hands bindings[7] over as containerLabels.
        sViewsWithIds.put(R.id.container_labels, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing mboundView5;

    public AccessPointForAssignViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array (indices 0 to 7) with the root and the layout's views,
        // and the private constructor then picks each view out by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AccessPointForAssignViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the view model, which setViewModel
        // registers in slot 0. Slot 1 becomes accessPointStatusView and slot 6 becomes
        // imageViewOwner.
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.AccessPointStatusView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        // Each mapped view, including those kept only as private fields below, has its tag reset
        // to null once it has been found.
        this.accessPointStatusView.setTag(null);
        this.imageViewOwner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.dorrodor.common.view.components.SCTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Setting 0x2 here makes the first executeBindings refresh every view even before any view
        // model is set; it also replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of or-ing drops a pending 0x1 bit, but 0x2 alone still passes
                // the 0x3 mask in executeBindings, so no update is missed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from the moment any bit is set until executeBindings has
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 831 is the only variable id this binding accepts. Any other id returns false and leaves
        // the binding untouched, and a value of the wrong type fails the cast with a
        // ClassCastException.
        if (831 == variableId) {
            setViewModel((com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.AccessPointForAssignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.AccessPointForAssignViewModel ViewModel) {
        // Registers the new view model as observed local field 0 before storing it, so that its
        // change notices reach onFieldChange; passing null leaves slot 0 observing nothing.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 831 changed, and then a rebind is
        // requested so that executeBindings runs later.
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the view model, is the only one observed; any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.AccessPointForAssignViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.AccessPointForAssignViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the binding dirty and returns true; a notice for any other field id
        // is ignored and causes no refresh.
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
        // Taking and clearing the flags under the lock means a change that arrives while the views
        // are being updated sets fresh bits and leads to another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccessPointName = null;
        com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.AccessPointForAssignViewModel viewModel = mViewModel;
        int isOwner = 0;
        com.dorrodor.utils.SCColor viewModelTextColor = null;
        boolean viewModelIsOwner = false;
        int viewModelTextColorGetInt = 0;
        android.graphics.drawable.Drawable viewModelPlaceIconDrawableAndroidContentContext = null;
        com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO.InstallationStatus viewModelInstallationStatus = null;
        com.dorrodor.business.model.accesspoint.AccessPoint.RealTimeStatus viewModelRealTimeStatus = null;
        android.graphics.drawable.Drawable viewModelDrawableBorderAndroidContentContext = null;
        com.dorrodor.business.model.accesspoint.AccessPoint viewModelAccessPoint = null;
        java.lang.String viewModelNamePlace = null;
        boolean viewModelNamePlaceVisible = false;
        int viewModelNamePlaceVisibleViewVISIBLEViewGONE = 0;
        // The 0x3 mask covers both the view model bit and the invalidate-all bit, so either one
        // refreshes everything; with neither bit set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, every local keeps its default: both texts become null,
                // the colour 0, both drawables null, and both visibilities GONE.
                if (viewModel != null) {
                    // read viewModel.accessPointName
                    viewModelAccessPointName = viewModel.getAccessPointName();
                    // read viewModel.placeIconDrawable
                    viewModelPlaceIconDrawableAndroidContentContext = viewModel.getPlaceIconDrawable(getRoot().getContext());
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.getTextColor();
                    // read viewModel.installationStatus
                    viewModelInstallationStatus = viewModel.getInstallationStatus();
                    // read viewModel.owner
                    viewModelIsOwner = viewModel.isOwner();
                    // read viewModel.realTimeStatus
                    viewModelRealTimeStatus = viewModel.getRealTimeStatus();
                    // read viewModel.drawableBorder
                    viewModelDrawableBorderAndroidContentContext = viewModel.getDrawableBorder(getRoot().getContext());
                    // read viewModel.accessPoint
                    viewModelAccessPoint = viewModel.getAccessPoint();
                    // read viewModel.namePlace
                    viewModelNamePlace = viewModel.getNamePlace();
                    // read viewModel.namePlaceVisible
                    viewModelNamePlaceVisible = viewModel.isNamePlaceVisible();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    // These bits record which branch of isOwner and of namePlaceVisible was taken,
                    // and they are added only to the local copy of the flags.
                    dirtyFlags |= ((viewModelIsOwner) ? (0x8L) : (0x4L));
                }
                if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= ((viewModelNamePlaceVisible) ? (0x20L) : (0x10L));
                }


                // A null SCColor leaves the colour at 0, and that value is still applied to both
                // text views.
                if (viewModelTextColor != null) {
                    // read viewModel.textColor.get()
                    viewModelTextColorGetInt = viewModelTextColor.get();
                }
                // read viewModel.namePlaceVisible ? View.VISIBLE : View.GONE
                viewModelNamePlaceVisibleViewVISIBLEViewGONE = ((viewModelNamePlaceVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isOwner() ? View.VISIBLE : View.GONE
                isOwner = ((viewModelIsOwner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a view model with isOwner true and namePlaceVisible false shows imageViewOwner
        // and hides mboundView3, while mboundView4 and mboundView5 still receive their icon and
        // place name.
        if ((dirtyFlags & 0x3L) != 0) {
            // The status view receives the access point together with its real-time status and
            // installation status, all three read from the view model, through the static
            // setTypeAndStatus.
            com.dorrodor.common.view.components.AccessPointStatusView.setTypeAndStatus(this.accessPointStatusView, viewModelAccessPoint, viewModelRealTimeStatus, viewModelInstallationStatus);
            this.imageViewOwner.setVisibility(isOwner);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAccessPointName);
            this.mboundView2.setTextColor(viewModelTextColorGetInt);
            // The border drawable comes from the view model's getDrawableBorder, which is given
            // the root view's context.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, viewModelDrawableBorderAndroidContentContext);
            this.mboundView3.setVisibility(viewModelNamePlaceVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, viewModelPlaceIconDrawableAndroidContentContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelNamePlace);
            // mboundView2 and mboundView5 get the same colour, so changing the view model's
            // textColor recolours both texts.
            this.mboundView5.setTextColor(viewModelTextColorGetInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
