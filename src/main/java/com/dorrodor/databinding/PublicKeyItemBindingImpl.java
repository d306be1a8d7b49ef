/*
 * Binds one public-key list row to a PublicKeyItemViewModel: its name, a laptop or phone avatar,
 * and three badge icons shown or hidden by isGoogleHome, isAlexaSmartHome and getIsDefault.
 * Setting or changing the view model ORs bits into mDirtyFlags under a lock and asks for a rebind.
 * executeBindings then takes and clears that mask, reads only the values whose bits are set, and
 * writes them into the views. A change to the whole view model touches every view, while a single
 * field id touches only the view that depends on it.
 */
package com.dorrodor.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.SCTextView;
import com.dorrodor.publickey.viewmodel.PublicKeyItemViewModel;

public class PublicKeyItemBindingImpl extends PublicKeyItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrodor.R.id.mainContainerPublicItem, 6);
        sViewsWithIds.put(com.dorrodor.R.id.view_separator, 7);
    }
    @NonNull
    private final LinearLayout rootContainer;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView googleHomeIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView alexaIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView defaultIcon;
    /**
     * Pending-change mask guarded by this: 0x1 means the view model was replaced or fully changed,
     * 0x2 to 0x10 one field each (see onChangeViewModel), and 0x20 a full invalidation. Starting
     * at -1 makes hasPendingBindings true until the constructor's invalidateAll narrows the mask
     * to 0x20.
     */
    private long mDirtyFlags = -1L;

    public PublicKeyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an 8-slot array: 0 is the root, 1 to 5 are the
        // bound views, and 6 and 7 are the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PublicKeyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots; slot 0 holds the view model registered in
        // setViewModel. These array indices must line up with the slots mapBindings filled.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[6]
            , (SCTextView) bindings[2]
            , (View) bindings[7]
            );
        this.avatarImage.setTag(null);
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.googleHomeIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.googleHomeIcon.setTag(null);
        this.alexaIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.alexaIcon.setTag(null);
        this.defaultIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.defaultIcon.setTag(null);
        this.textViewName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, so it forces each view to
                // be recomputed. Assigning instead of OR-ing is enough because a full rebind
                // covers any earlier bits.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 831 is the only variable id this binding accepts; any other id is ignored and reported
        // by returning false.
        if (831 == variableId) {
            setViewModel((PublicKeyItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PublicKeyItemViewModel ViewModel) {
        // Registering slot 0 before storing the field moves the change listener from the old view
        // model to the new one, so later notifications from it reach onFieldChange.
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PublicKeyItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PublicKeyItemViewModel ViewModel, int fieldId) {
        // Each field id maps to one bit: 0 (the whole object) to 0x1, 110 to 0x2, 350 to 0x4, 53
        // to 0x8 and 414 to 0x10. For example, id 350 sets 0x4, which only the 0x25 mask contains,
        // so the next pass recomputes just the Google Home icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 350) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 414) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a change that arrives while
            // binding runs lands in a fresh mask and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local. If it is null, every flag stays false and the
        // name stays null, so all three icons are GONE and the avatar is the phone drawable.
        PublicKeyItemViewModel viewModel = mViewModel;
        int viewModelIsGoogleHomeViewGONEViewVISIBLE = 0;
        boolean viewModelIsBroswer = false;
        Drawable avatarImageAndroidDrawableIcLaptop24pxAvatarImageAndroidDrawableIcPhoneIphone24px = null;
        boolean isAlexaSmartHome = false;
        SpannableString viewModelName = null;
        boolean viewModelIsGoogleHome = false;
        int viewModelIsAlexaSmartHomeViewGONEViewVISIBLE = 0;
        int viewModelIsDefaultViewGONEViewVISIBLE = 0;
        boolean isDefault = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Each mask is 0x20 | 0x1 plus the one field bit its value depends on: 0x4 here, none
            // for the name (0x21), 0x8 for Alexa (0x29), 0x10 for default (0x31) and 0x2 for the
            // avatar (0x23).
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    viewModelIsGoogleHome = viewModel.isGoogleHome();
                }
                dirtyFlags |= (viewModelIsGoogleHome) ? 0x2000L : 0x1000L;
                viewModelIsGoogleHomeViewGONEViewVISIBLE = (viewModelIsGoogleHome) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    isAlexaSmartHome = viewModel.isAlexaSmartHome();
                }
                dirtyFlags |= (isAlexaSmartHome) ? 0x80L : 0x40L;
                viewModelIsAlexaSmartHomeViewGONEViewVISIBLE = (isAlexaSmartHome) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    isDefault = viewModel.getIsDefault();
                }
                dirtyFlags |= (isDefault) ? 0x800L : 0x400L;
                viewModelIsDefaultViewGONEViewVISIBLE = (isDefault) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    viewModelIsBroswer = viewModel.isBroswer();
                }


                dirtyFlags |= (viewModelIsBroswer) ? 0x200L : 0x100L;
                        // browser keys show a laptop, others a phone
                        avatarImageAndroidDrawableIcLaptop24pxAvatarImageAndroidDrawableIcPhoneIphone24px = ((viewModelIsBroswer) ? (AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.ic_laptop_24px)) : (AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.ic_phone_iphone_24px)));
            }
        }
        // Each view is written only under the same mask used to compute its value, so a view whose
        // inputs did not change keeps what it already shows.
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatarImage, avatarImageAndroidDrawableIcLaptop24pxAvatarImageAndroidDrawableIcPhoneIphone24px);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.googleHomeIcon.setVisibility(viewModelIsGoogleHomeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.alexaIcon.setVisibility(viewModelIsAlexaSmartHomeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.defaultIcon.setVisibility(viewModelIsDefaultViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, viewModelName);
        }

    }
}
