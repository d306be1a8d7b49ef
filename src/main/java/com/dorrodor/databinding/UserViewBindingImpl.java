/*
 * Binds one whitelist user row: it maps the inflated view tree into eighteen slots, keeps the
 * row's view model, and on each rebind copies the model's texts, icons, colours and visibility
 * flags into the views. setViewModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later copies and clears those bits, reads the model only when bit 0x1 or
 * 0x2 is set, and writes every derived value in one pass. Bit 0x2 also applies the fixed tag
 * colours, which never depend on the model. Every access to mDirtyFlags is synchronized on the
 * binding.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivemex.common.utils.JWLocalizer;
import com.dorrodor.R;

public class UserViewBindingImpl extends UserViewBinding  {

    /**
     * No included layouts, so mapBindings resolves only views from this one layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Layout ids mapped to binding slots 12 to 17; slots 0 to 11 are found by binding tag instead,
     * giving the 18 slots passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar_image, 12);
        sViewsWithIds.put(R.id.linear_layout_labels, 13);
        sViewsWithIds.put(R.id.text_view_name, 14);
        sViewsWithIds.put(R.id.timer_profile_view, 15);
        sViewsWithIds.put(R.id.text_view_timer_profile, 16);
        sViewsWithIds.put(R.id.view_separator, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The private views below are reached only through this class, because the base constructor
     * receives just the ten views it publishes.
     */
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView subTitleView;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing authorizedMobilesView;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing authorizedBrowsersView;
    @NonNull
    private final android.widget.ImageView managerIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView permissionIcon;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView permissionLabelView;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing accessRightView;

    /**
     * mapBindings walks root once and returns an array of 18 slots, which the private constructor
     * unpacks by index.
     */
    public UserViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the ten published slots to super and keeps the rest privately; a local field count of
     * 0 means no observable fields are registered, so onFieldChange has nothing to handle.
     */
    private UserViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (com.dorrodor.common.view.components.RoundedTextView) bindings[2]
            , (com.dorrodor.common.view.components.SCTextView) bindings[14]
            , (com.dorrodor.common.view.components.SCTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[17]
            );
        // Views located by binding tag have their tag cleared once mapped; the slot 12 to 17
        // views, found by id, are left as they are.
        this.authorizedDevicesContainer.setTag(null);
        this.cardView.setTag(null);
        this.linearLayoutPermissions.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subTitleView = (com.dorrodor.common.view.components.SCTextView) bindings[1];
        this.subTitleView.setTag(null);
        this.authorizedMobilesView = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[10];
        this.authorizedMobilesView.setTag(null);
        this.authorizedBrowsersView = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[11];
        this.authorizedBrowsersView.setTag(null);
        this.managerIcon = (android.widget.ImageView) bindings[4];
        this.managerIcon.setTag(null);
        this.permissionIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.permissionIcon.setTag(null);
        this.permissionLabelView = (com.dorrodor.common.view.components.SCTextView) bindings[6];
        this.permissionLabelView.setTag(null);
        this.accessRightView = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[8];
        this.accessRightView.setTag(null);
        this.tagView.setTag(null);
        // Records this binding on the root view, then invalidateAll sets bit 0x2 and schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: bit 0x2 alone passes every 0x3 check in executeBindings and
        // also triggers the tag colours, so dropping a pending 0x1 bit loses nothing.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 831 is accepted, and it is routed to setViewModel; any other id returns
        // false so the caller knows this binding has no such variable, and a value of the wrong
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (831 == variableId) {
            setViewModel((com.dorrodor.users.viewmodel.UsersListViewModel.WhitelistItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.users.viewmodel.UsersListViewModel.WhitelistItem ViewModel) {
        // The model is stored before bit 0x1 is set, so executeBindings, which reads mViewModel
        // after taking the flags, sees the new model. It is not registered as an observable, so
        // later changes inside it reach the views only through another setViewModel or
        // invalidateAll.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local fields are observed and no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setViewModel arriving mid-bind sets
        // fresh bits and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, 0 or false and keep those values when viewModel is null.
        java.lang.String viewModelAuthorizedBrowsersString = null;
        com.dorrodor.users.viewmodel.UsersListViewModel.WhitelistItem viewModel = mViewModel;
        boolean viewModelIsInstallerManager = false;
        java.lang.String viewModelSubTitle = null;
        com.dorrodor.utils.SCColor viewModelAccessRightColor = null;
        int accessRightTextColor = 0;
        java.lang.String viewModelAuthorizedMobilesString = null;
        boolean viewModelIsAuthorizedDevicesInfoVisible = false;
        java.lang.String permissionLabelString = null;
        int viewModelPermissionDrawableResId = 0;
        boolean viewModelIsPermissionsVisible = false;
        boolean viewModelIsAccessRightVisible = false;
        boolean viewModelIsEndUserManager = false;
        android.text.SpannableString viewModelAccessRightSpannableString = null;
        int viewModelPermissionLabelResId = 0;
        android.graphics.drawable.Drawable permissionDrawable = null;
        int accessRightVisibility = 0;
        int authorizedDevicesVisibility = 0;
        int permissionsVisibility = 0;
        boolean viewModelSubTitleNull = false;
        int subTitleVisibility = 0;
        boolean managerIconVisible = false;
        int managerIconVisibility = 0;

        // Either bit 0x1 (new model) or bit 0x2 (full invalidation) triggers reading every model
        // property at once; there is no per-property dirty bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the reads are skipped and the locals keep their defaults.
                if (viewModel != null) {
                    // read viewModel.permissionLabelResId
                    viewModelPermissionLabelResId = viewModel.getPermissionLabelResId();
                    // read viewModel.accessRightVisible
                    viewModelIsAccessRightVisible = viewModel.isAccessRightVisible();
                    // read viewModel.permissionDrawableResId
                    viewModelPermissionDrawableResId = viewModel.getPermissionDrawableResId();
                    // read viewModel.authorizedDevicesInfoVisible
                    viewModelIsAuthorizedDevicesInfoVisible = viewModel.isAuthorizedDevicesInfoVisible();
                    // read viewModel.isEndUserManager()
                    viewModelIsEndUserManager = viewModel.isEndUserManager();
                    // read viewModel.subTitle
                    viewModelSubTitle = viewModel.getSubTitle();
                    // read viewModel.accessRightColor
                    viewModelAccessRightColor = viewModel.getAccessRightColor();
                    // read viewModel.permissionsVisible
                    viewModelIsPermissionsVisible = viewModel.isPermissionsVisible();
                    // read viewModel.authorizedBrowsersString
                    viewModelAuthorizedBrowsersString = viewModel.getAuthorizedBrowsersString();
                    // read viewModel.authorizedMobilesString
                    viewModelAuthorizedMobilesString = viewModel.getAuthorizedMobilesString();
                    // read viewModel.getAccessRightSpannableString(getRoot().getContext())
                    viewModelAccessRightSpannableString = viewModel.getAccessRightSpannableString(getRoot().getContext());
                }
                    // Each pair of bits records which branch a boolean took, for example a visible
                    // access right sets 0x20 and a hidden one sets 0x10; of these bits only 0x400
                    // is tested later.
                    if((dirtyFlags & 0x3L) != 0) {
                        if(viewModelIsAccessRightVisible) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    if((dirtyFlags & 0x3L) != 0) {
                        if(viewModelIsAuthorizedDevicesInfoVisible) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // A row that is not an end-user manager sets 0x400, which is what later allows
                    // isInstallerManager to be read.
                    if((dirtyFlags & 0x3L) != 0) {
                        if(viewModelIsEndUserManager) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // After this last branch bit, the permission label is looked up with
                    // JWLocalizer.get using the label resource id and an empty argument array, the
                    // permission icon is loaded from the root view's context, and each boolean
                    // maps true to VISIBLE (0) and false to GONE (8).
                    if((dirtyFlags & 0x3L) != 0) {
                        if(viewModelIsPermissionsVisible) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                        // read JWLocalizer.get(viewModelPermissionLabelResId, getRoot().getContext())
                        permissionLabelString = JWLocalizer.get(viewModelPermissionLabelResId, getRoot().getContext(), new Object[0]);
                    // read viewModelIsAccessRightVisible ? View.VISIBLE : View.GONE
                    accessRightVisibility = viewModelIsAccessRightVisible ? 0x0 : 0x8;
                        // read getRoot().getContext().getDrawable(viewModelPermissionDrawableResId)
                        permissionDrawable = getRoot().getContext().getDrawable(viewModelPermissionDrawableResId);
                    // read viewModelIsAuthorizedDevicesInfoVisible ? View.VISIBLE : View.GONE
                    authorizedDevicesVisibility = viewModelIsAuthorizedDevicesInfoVisible ? 0x0 : 0x8;
                    // read viewModel.subTitle == null
                    viewModelSubTitleNull = viewModelSubTitle == null;
                    // read viewModelIsPermissionsVisible ? View.VISIBLE : View.GONE
                    permissionsVisibility = viewModelIsPermissionsVisible ? 0x0 : 0x8;

                    // A null subtitle sets 0x200 and, a few lines down, makes the subtitle view
                    // GONE (8), while a non-null subtitle keeps it VISIBLE (0); a null
                    // accessRightColor yields text colour 0.
                    if((dirtyFlags & 0x3L) != 0) {
                        if(viewModelSubTitleNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // read viewModel.accessRightColor.get()
                    accessRightTextColor = viewModelAccessRightColor != null ? viewModelAccessRightColor.get() : 0;
                        // read viewModel.subTitle == null ? View.GONE : View.VISIBLE
                        subTitleVisibility = viewModelSubTitleNull ? 0x8 : 0x0;
        }
        // the installer flag is only needed when the item is not an end user manager
        if ((dirtyFlags & 0x400L) != 0) {

                // Reached only when the row is not an end-user manager, so isInstallerManager is
                // never called for end-user managers.
                if (viewModel != null) {
                    // read viewModel.isInstallerManager()
                    viewModelIsInstallerManager = viewModel.isInstallerManager();
                }
        }

        // The manager icon shows for either kind of manager: if isEndUserManager is true the icon
        // is VISIBLE without reading the installer flag, otherwise it follows isInstallerManager,
        // so false there gives GONE (8).
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewModel.isEndUserManager() ? true : viewModel.isInstallerManager()
                managerIconVisible = viewModelIsEndUserManager ? true : viewModelIsInstallerManager;
                if((dirtyFlags & 0x3L) != 0) {
                    if(managerIconVisible) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                managerIconVisibility = managerIconVisible ? 0x0 : 0x8;
        }
        // All model-derived values are written in one pass from the same read of the model.
        if ((dirtyFlags & 0x3L) != 0) {
            this.authorizedDevicesContainer.setVisibility(authorizedDevicesVisibility);
            this.cardView.setVisibility(accessRightVisibility);
            this.linearLayoutPermissions.setVisibility(permissionsVisibility);
            // Text goes through TextViewBindingAdapter.setText, which leaves the view untouched
            // when the new text equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleView, viewModelSubTitle);
            this.subTitleView.setVisibility(subTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorizedMobilesView, viewModelAuthorizedMobilesString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorizedBrowsersView, viewModelAuthorizedBrowsersString);
            this.managerIcon.setVisibility(managerIconVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.permissionIcon, permissionDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.permissionLabelView, permissionLabelString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accessRightView, viewModelAccessRightSpannableString);
            this.accessRightView.setTextColor(accessRightTextColor);
        }
        // Only a full invalidation (bit 0x2) restyles the tag view with fixed colours; setting a
        // new model (bit 0x1) leaves them as they were.
        if ((dirtyFlags & 0x2L) != 0) {
            com.dorrodor.common.view.components.RoundedTextView.setStrokeColor(this.tagView, com.dorrodor.utils.SCColor.scGreyDarker);
            com.dorrodor.common.view.components.RoundedTextView.setTextColor(this.tagView, com.dorrodor.utils.SCColor.scDark);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
