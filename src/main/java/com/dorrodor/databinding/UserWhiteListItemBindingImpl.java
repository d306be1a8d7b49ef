/*
 * Keeps the views of a whitelist user list item in step with a WhitelistUserItemViewModel by
 * recording what changed as bits in mDirtyFlags and later applying only the affected updates.
 * setViewModel, and change callbacks from the observed model routed through onFieldChange to
 * onChangeViewModel, OR bits into mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits, reads from the model only the values whose masks match, and writes them to
 * the views. Bit 0x800, set by invalidateAll, belongs to every mask, so a full invalidation
 * refreshes every view and also applies the fixed theme colors. After construction every read and
 * write of mDirtyFlags happens inside synchronized(this), so a bit set on another thread is not
 * lost between the read and the clear.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.utils.SCColor;

public class UserWhiteListItemBindingImpl extends UserWhiteListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linear_layout_mobile, 12);
        sViewsWithIds.put(R.id.card_view, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public UserWhiteListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array (slots 0 to 13), one slot per view that is bound or
        // has an id listed in sViewsWithIds; the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private UserWhiteListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, registered as local
        // field 0 in setViewModel. The casts tie slots to fields, for example slot 1 to
        // avatarImage, slot 3 to tagView and slot 4 to buttonDelete; slot 0, the root
        // ConstraintLayout, goes to mboundView0 below.
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.ReColorImageView) bindings[1]
            , (com.dorrodor.common.view.components.RaisedButton) bindings[9]
            , (com.dorrodor.common.view.components.RaisedButton) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.dorrodor.common.view.components.RaisedButton) bindings[10]
            , (com.dorrodor.common.view.components.RaisedButton) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[2]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[5]
            , (com.dorrodor.common.view.components.RoundedTextView) bindings[3]
            );
        // Resets the tag on each view that binding expressions write to; cardView and
        // linearLayoutMobile, found by id, keep theirs.
        this.avatarImage.setTag(null);
        this.buttonAssign.setTag(null);
        this.buttonAuthorize.setTag(null);
        this.buttonDelete.setTag(null);
        this.buttonRemove.setTag(null);
        this.buttonRenew.setTag(null);
        this.labelDescription.setTag(null);
        this.linearLayoutButtons.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileName.setTag(null);
        this.substatusLabel.setTag(null);
        this.tagView.setTag(null);
        // Attaches this binding to the root view so the library can find it again from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x800 and schedules the first
        // executeBindings, so every view gets filled once even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x800 is in every mask of executeBindings, so any finer
                // bits still pending would add nothing.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x800 from invalidateAll, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is recognised; any other id leaves the binding unchanged
        // and returns false, so the caller can tell the value was not applied. The same id is sent
        // by notifyPropertyChanged in setViewModel.
        if (831 == variableId) {
            setViewModel((com.dorrodor.users.viewmodel.WhitelistUserItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.users.viewmodel.WhitelistUserItemViewModel ViewModel) {
        // Moves the change listener from the previous model to this one as local field 0, so later
        // property changes on the model arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask of executeBindings, so a new model, or null, refreshes all
            // model-driven views but not the fixed theme colors, which need 0x800.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered; for any other id nothing is marked and false
        // tells the caller no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.users.viewmodel.WhitelistUserItemViewModel) object, fieldId);
        }
        return false;
    }
    // Maps the changed property id of the view model to its dirty flag bit.
    private boolean onChangeViewModel(com.dorrodor.users.viewmodel.WhitelistUserItemViewModel ViewModel, int fieldId) {
        // Field id 0 stands for a change to the whole model, so it sets 0x1 and every model-driven
        // read and write reruns on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 111) {
            // Each recognised property id sets exactly one bit from 0x2 to 0x400; the flag mapping
            // at the end of the class names the property each bit tracks. Returning true asks for
            // a rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 538) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 204) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 758) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 757) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 459) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Property ids not listed here affect nothing shown, so returning false avoids a needless
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change reported while this pass
        // runs sets fresh bits for the next pass instead of being wiped by the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when the model is null: null text, false for each visibility test,
        // so views end up GONE (buttonDelete INVISIBLE), and 0 for the substatus color.
        android.text.SpannableString viewModelDescriptionLabel = null;
        // Reads mViewModel once, so the whole pass works with one model even if setViewModel runs
        // meanwhile.
        com.dorrodor.users.viewmodel.WhitelistUserItemViewModel viewModel = mViewModel;
        java.lang.String viewModelOwnerTagText = null;
        int viewModelSubstatusLabelColorGet = 0;
        java.lang.String viewModelName = null;
        int viewModelIsSubstatusLabelVisibleViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable androidxAppCompatContentResResourcesGetDrawableAvatarImageContextViewModelIsBrowserRConstantDrawableIcLaptop24pxAndroidxAppCompatContentResResourcesGetDrawableAvatarImageContextViewModelIsBrowserRConstantDrawableIcPhoneIphone24px = null;
        boolean viewModelIsOwnerTagVisible = false;
        int viewModelIsButtonRenewVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsDeleteButtonVisibleViewVISIBLEViewINVISIBLE = 0;
        int viewModelIsLinearLayoutButtonsVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsButtonAssignVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSubstatusLabel = null;
        int viewModelIsButtonAuthorizeVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelIsBrowser = false;
        int viewModelIsOwnerTagVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelIsButtonRenewVisible = false;
        boolean viewModelIsSubstatusLabelVisible = false;
        boolean viewModelIsButtonAuthorizeVisible = false;
        boolean viewModelIsDeleteButtonVisible = false;
        int viewModelIsButtonRemoveVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelIsButtonRemoveVisible = false;
        com.dorrodor.utils.SCColor viewModelSubstatusLabelColor = null;
        boolean viewModelIsLinearLayoutButtonsVisible = false;
        boolean viewModelIsButtonAssignVisible = false;

        // 0xfff spans bits 0x1 to 0x800; when none is set nothing is read, and nothing is written
        // below either, because every write mask lies within that span.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0x801 fires only when the model was replaced or everything was invalidated. The
            // values that need a Context (description, owner tag text and visibility, substatus
            // text) have no property bit of their own, so a single property change never refreshes
            // them.
            if ((dirtyFlags & 0x801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionLabel
                        viewModelDescriptionLabel = viewModel.getDescriptionLabel(getRoot().getContext());
                    }
            }
            // Example: if only substatusLabelColor changes, dirtyFlags is 0x20; 0x20 & 0x821 is
            // nonzero, so the color is re-read and later applied, while 0x20 & 0x801 is 0, so the
            // substatus text stays as it is.
            if ((dirtyFlags & 0x821L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.substatusLabelColor
                        viewModelSubstatusLabelColor = viewModel.getSubstatusLabelColor();
                    }


                    // A null SCColor, like a null model, leaves the color at 0, which setTextColor
                    // treats as fully transparent.
                    if (viewModelSubstatusLabelColor != null) {
                        // read viewModel.substatusLabelColor.get()
                        viewModelSubstatusLabelColorGet = viewModelSubstatusLabelColor.get();
                    }
            }
            if ((dirtyFlags & 0x801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ownerTagText
                        viewModelOwnerTagText = viewModel.getOwnerTagText(getRoot().getContext());
                    }
            }
            if ((dirtyFlags & 0x801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.substatusLabel
                        viewModelSubstatusLabel = viewModel.getSubstatusLabel(getRoot().getContext());
                    }
            }
            // Example: with isSubstatusLabelVisible false the label becomes GONE, so it takes no
            // space; true makes it VISIBLE.
            if ((dirtyFlags & 0x811L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSubstatusLabelVisible
                        viewModelIsSubstatusLabelVisible = viewModel.isSubstatusLabelVisible();
                    }
                if((dirtyFlags & 0x811L) != 0) {
                    if(viewModelIsSubstatusLabelVisible) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.isSubstatusLabelVisible ? View.VISIBLE : View.GONE
                    viewModelIsSubstatusLabelVisibleViewVISIBLEViewGONE = ((viewModelIsSubstatusLabelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x881L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isButtonAuthorizeVisible
                        viewModelIsButtonAuthorizeVisible = viewModel.isButtonAuthorizeVisible();
                    }
                if((dirtyFlags & 0x881L) != 0) {
                    if(viewModelIsButtonAuthorizeVisible) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewModel.isButtonAuthorizeVisible ? View.VISIBLE : View.GONE
                    viewModelIsButtonAuthorizeVisibleViewVISIBLEViewGONE = ((viewModelIsButtonAuthorizeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Unlike the other buttons, the delete button becomes INVISIBLE rather than GONE when
            // hidden, so it keeps its place in the layout.
            if ((dirtyFlags & 0x809L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDeleteButtonVisible
                        viewModelIsDeleteButtonVisible = viewModel.isDeleteButtonVisible();
                    }
                if((dirtyFlags & 0x809L) != 0) {
                    if(viewModelIsDeleteButtonVisible) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read viewModel.isDeleteButtonVisible ? View.VISIBLE : View.INVISIBLE
                    viewModelIsDeleteButtonVisibleViewVISIBLEViewINVISIBLE = ((viewModelIsDeleteButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0xc01 is 0x800 | 0x400 | 0x1: full invalidation, a new model, or a change to
            // isButtonRenewVisible.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isButtonRenewVisible
                        viewModelIsButtonRenewVisible = viewModel.isButtonRenewVisible();
                    }
                if((dirtyFlags & 0xc01L) != 0) {
                    if(viewModelIsButtonRenewVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.isButtonRenewVisible ? View.VISIBLE : View.GONE
                    viewModelIsButtonRenewVisibleViewVISIBLEViewGONE = ((viewModelIsButtonRenewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xa01 is 0x800 | 0x200 | 0x1, the bit for isButtonRemoveVisible added to the two
            // shared ones.
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isButtonRemoveVisible
                        viewModelIsButtonRemoveVisible = viewModel.isButtonRemoveVisible();
                    }
                if((dirtyFlags & 0xa01L) != 0) {
                    if(viewModelIsButtonRemoveVisible) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read viewModel.isButtonRemoveVisible ? View.VISIBLE : View.GONE
                    viewModelIsButtonRemoveVisibleViewVISIBLEViewGONE = ((viewModelIsButtonRemoveVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // When hidden, the whole button row becomes GONE, whatever each button's own
            // visibility is.
            if ((dirtyFlags & 0x841L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLinearLayoutButtonsVisible
                        viewModelIsLinearLayoutButtonsVisible = viewModel.isLinearLayoutButtonsVisible();
                    }
                if((dirtyFlags & 0x841L) != 0) {
                    if(viewModelIsLinearLayoutButtonsVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.isLinearLayoutButtonsVisible ? View.VISIBLE : View.GONE
                    viewModelIsLinearLayoutButtonsVisibleViewVISIBLEViewGONE = ((viewModelIsLinearLayoutButtonsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Owner tag visibility takes a Context, so like the other Context reads it refreshes
            // only under 0x801.
            if ((dirtyFlags & 0x801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOwnerTagVisible
                        viewModelIsOwnerTagVisible = viewModel.isOwnerTagVisible(getRoot().getContext());
                    }
                if((dirtyFlags & 0x801L) != 0) {
                    if(viewModelIsOwnerTagVisible) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read viewModel.isOwnerTagVisible ? View.VISIBLE : View.GONE
                    viewModelIsOwnerTagVisibleViewVISIBLEViewGONE = ((viewModelIsOwnerTagVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x901 is 0x800 | 0x100 | 0x1, the bit for isButtonAssignVisible added to the two
            // shared ones.
            if ((dirtyFlags & 0x901L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isButtonAssignVisible
                        viewModelIsButtonAssignVisible = viewModel.isButtonAssignVisible();
                    }
                if((dirtyFlags & 0x901L) != 0) {
                    if(viewModelIsButtonAssignVisible) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.isButtonAssignVisible ? View.VISIBLE : View.GONE
                    viewModelIsButtonAssignVisibleViewVISIBLEViewGONE = ((viewModelIsButtonAssignVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x805 adds the name bit 0x4, so a name change refreshes mobileName alone.
            if ((dirtyFlags & 0x805L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
            }
            // Example: isBrowser true gives the avatar ic_laptop_24px, false (also when the model
            // is null) gives ic_phone_iphone_24px; both load through AppCompatResources with
            // avatarImage's context.
            if ((dirtyFlags & 0x803L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBrowser
                        viewModelIsBrowser = viewModel.isBrowser();
                    }
                if((dirtyFlags & 0x803L) != 0) {
                    if(viewModelIsBrowser) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read viewModel.isBrowser ? @drawable/ic_laptop_24px : @drawable/ic_phone_iphone_24px
                    androidxAppCompatContentResResourcesGetDrawableAvatarImageContextViewModelIsBrowserRConstantDrawableIcLaptop24pxAndroidxAppCompatContentResResourcesGetDrawableAvatarImageContextViewModelIsBrowserRConstantDrawableIcPhoneIphone24px = ((viewModelIsBrowser) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage.getContext(), com.dorrodor.R.drawable.ic_laptop_24px)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage.getContext(), com.dorrodor.R.drawable.ic_phone_iphone_24px)));
            }
        }
        // Writes use the same masks as the reads above, so a view is set only when the value it
        // shows was recomputed in this pass.
        if ((dirtyFlags & 0x901L) != 0) {

            this.buttonAssign.setVisibility(viewModelIsButtonAssignVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            this.buttonAuthorize.setVisibility(viewModelIsButtonAuthorizeVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            this.buttonDelete.setVisibility(viewModelIsDeleteButtonVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            this.buttonRemove.setVisibility(viewModelIsButtonRemoveVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.buttonRenew.setVisibility(viewModelIsButtonRenewVisibleViewVISIBLEViewGONE);
        }
        // The SpannableString goes through TextViewBindingAdapter.setText, keeping its spans on
        // the label.
        if ((dirtyFlags & 0x801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelDescription, viewModelDescriptionLabel);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            this.linearLayoutButtons.setVisibility(viewModelIsLinearLayoutButtonsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatarImage, androidxAppCompatContentResResourcesGetDrawableAvatarImageContextViewModelIsBrowserRConstantDrawableIcLaptop24pxAndroidxAppCompatContentResResourcesGetDrawableAvatarImageContextViewModelIsBrowserRConstantDrawableIcPhoneIphone24px);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileName, viewModelName);
        }
        // Visibility and text color of substatusLabel use separate masks, so a color-only change
        // does not reapply visibility.
        if ((dirtyFlags & 0x811L) != 0) {

            this.substatusLabel.setVisibility(viewModelIsSubstatusLabelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            this.substatusLabel.setTextColor(viewModelSubstatusLabelColorGet);
        }
        // Substatus text and both tag values share 0x801 because all three were read only under
        // that mask.
        if ((dirtyFlags & 0x801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.substatusLabel, viewModelSubstatusLabel);
            this.tagView.setVisibility(viewModelIsOwnerTagVisibleViewVISIBLEViewGONE);
            this.tagView.setText(viewModelOwnerTagText);
        }
        // Runs only under 0x800, on the first bind or after invalidateAll, not after setViewModel,
        // since these colors come from SCColor constants rather than from the model.
        if ((dirtyFlags & 0x800L) != 0) {

            com.dorrodor.common.view.components.ReColorImageView.setSrcAtopTintColor(this.avatarImage, SCColor.scPrimary.get());
            com.dorrodor.common.view.components.RoundedTextView.setStrokeColor(this.tagView, SCColor.scGreyDarker);
            com.dorrodor.common.view.components.RoundedTextView.setTextColor(this.tagView, SCColor.scDark);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isBrowser
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel.isDeleteButtonVisible
        flag 4 (0x10L): viewModel.isSubstatusLabelVisible
        flag 5 (0x20L): viewModel.substatusLabelColor
        flag 6 (0x40L): viewModel.isLinearLayoutButtonsVisible
        flag 7 (0x80L): viewModel.isButtonAuthorizeVisible
        flag 8 (0x100L): viewModel.isButtonAssignVisible
        flag 9 (0x200L): viewModel.isButtonRemoveVisible
        flag 10 (0x400L): viewModel.isButtonRenewVisible
        flag 11 (0x800L): null
    flag mapping end*/
}
