/*
 * Binds one whitelist-user list item to a WhitelistUserItemViewModel, turning the model's flags,
 * texts, colour and device type into view visibility, text, text colour and an icon. setViewModel
 * registers the model as local field 0, so its property changes arrive in onFieldChange, which
 * maps each property id to one bit in mDirtyFlags. requestRebind later runs executeBindings, which
 * takes and clears those bits under the lock, recomputes only the values whose mask is hit, and
 * writes them to the views. Bit 0x1 (model replaced, or a whole-object change) is in every mask
 * that reads the model, and bit 0x800 (invalidateAll) is in every mask, so either one refreshes
 * all model-backed views.
 */
package com.dorrodor.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrodor.R;
import com.dorrodor.common.view.components.ReColorImageView;
import com.dorrodor.common.view.components.RoundedTextView;
import com.dorrodor.users.viewmodel.WhitelistUserItemViewModel;
import com.dorrodor.utils.SCColor;

public class UserWhiteListItemBindingSw600dpImpl extends UserWhiteListItemBinding  {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; mapBindings stores the mobile linear layout
     * at slot 12 and the card view at slot 13, and both are handed to the base constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linear_layout_mobile, 12);
        sViewsWithIds.put(R.id.card_view, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root and fills a 14-slot array (indices 0 to 13), using the view tags
     * and the sViewsWithIds table; the private constructor then unpacks that array.
     */
    public UserWhiteListItemBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its view type in the order the base class expects; the 1 tells the base
     * class to track one observable local field, the view model at index 0.
     */
    private UserWhiteListItemBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tags mapBindings used to find these views, so none of them keeps a leftover
        // binding tag.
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
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so the initial all-ones value collapses to the single
        // full-refresh bit 0x800. Every mask in executeBindings contains that bit, so the next
        // pass rebinds every view.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is still set, meaning a change arrived after the last
            // executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel id 831 is accepted; any other id changes nothing and returns false.
        boolean variableSet = true;
        // 831: id of the viewModel variable
        if (831 == variableId) {
            // A non-null object of another type fails this cast with a ClassCastException.
            setViewModel((WhitelistUserItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WhitelistUserItemViewModel ViewModel) {
        // Moves the observer registration at local field 0 from the old model to the new one, so
        // only the current model's property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask that reads the model, so setting a new model, or null,
            // refreshes all model-backed views.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that viewModel changed;
        // requestRebind schedules executeBindings instead of running it now.
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is registered, so any other field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((WhitelistUserItemViewModel) object, fieldId);
        }
        return false;
    }
    // Maps a changed view model property id to its dirty flag
    private boolean onChangeViewModel(WhitelistUserItemViewModel ViewModel, int fieldId) {
        // fieldId 0 is a whole-object change and sets 0x1, the same bit as replacing the model. It
        // is also the only property change that refreshes the description, sub-status text and
        // owner tag, because those values have no bit of their own. Unknown ids return false and
        // mark nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 111) {
            // browser
            synchronized(this) {
                    // Only mask 0x803 contains 0x2, so a browser change rebuilds just the avatar
                    // icon.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 538) {
            // name
            synchronized(this) {
                    // Only mask 0x805 contains 0x4. For example, a name change alone runs getName
                    // and mobileName.setText and touches no other view.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 204) {
            // deleteButtonVisible
            synchronized(this) {
                    // 0x8 feeds only mask 0x809, the delete button's visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 758) {
            // substatusLabelVisible
            synchronized(this) {
                    // Sub-status visibility (0x10) and colour (0x20) have separate bits, so each
                    // refreshes only its own aspect of substatusLabel.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 757) {
            // substatusLabelColor
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 459) {
            // linearLayoutButtonsVisible
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 118) {
            // buttonAuthorizeVisible
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 117) {
            // buttonAssignVisible
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 122) {
            // buttonRemoveVisible
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 123) {
            // buttonRenewVisible
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a change that arrives while the views are
        // being written sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once for the whole pass. With a null model every value keeps its default: false
        // flags give GONE (INVISIBLE for the delete button), texts are null, the colour is 0, and
        // isBrowser false selects the phone icon.
        WhitelistUserItemViewModel viewModel = mViewModel;
        String viewModelSubstatusLabel = null;
        String viewModelOwnerTagText = null;
        SpannableString viewModelDescriptionLabel = null;
        Drawable viewModelBrowserDrawable = null;
        int viewModelSubstatusLabelVisibleViewVISIBLEViewGONE = 0;
        int viewModelOwnerTagVisibleViewVISIBLEViewGONE = 0;
        int viewModelSubstatusLabelColorGet = 0;
        int viewModelButtonRenewVisibleViewVISIBLEViewGONE = 0;
        int viewModelButtonAuthorizeVisibleViewVISIBLEViewGONE = 0;
        int viewModelButtonAssignVisibleViewVISIBLEViewGONE = 0;
        int viewModelLinearLayoutButtonsVisibleViewVISIBLEViewGONE = 0;
        int viewModelButtonRemoveVisibleViewVISIBLEViewGONE = 0;
        int viewModelDeleteButtonVisibleViewVISIBLEViewINVISIBLE = 0;
        String viewModelName = null;

        // 0xfff is the union of bits 0x1 to 0x800, and every later mask lies inside it, so when
        // none of these bits is set the compute phase is skipped.
        if ((dirtyFlags & 0xfffL) != 0) {

                // 0x811 combines model (0x1), substatusLabelVisible (0x10) and full refresh
                // (0x800).
                if ((dirtyFlags & 0x811L) != 0) {
                        boolean viewModelIsSubstatusLabelVisible = false;
                        if (viewModel != null) {
                                // read viewModel.isSubstatusLabelVisible()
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
                        // read viewModel.isSubstatusLabelVisible() ? View.VISIBLE : View.GONE
                        viewModelSubstatusLabelVisibleViewVISIBLEViewGONE = (viewModelIsSubstatusLabelVisible) ? (View.VISIBLE) : (View.GONE);
                }

                // These four values take the root view's Context and are recomputed only on 0x1 or
                // 0x800. They are refreshed when the model is replaced, when a fieldId 0 change
                // arrives, or when invalidateAll runs.
                if ((dirtyFlags & 0x801L) != 0) {
                        boolean viewModelIsOwnerTagVisibleGetRootGetContext = false;
                        if (viewModel != null) {
                                // read viewModel.isOwnerTagVisible(getRoot().getContext())
                                viewModelIsOwnerTagVisibleGetRootGetContext = viewModel.isOwnerTagVisible(this.getRoot().getContext());
                                // read viewModel.getSubstatusLabel(getRoot().getContext())
                                viewModelSubstatusLabel = viewModel.getSubstatusLabel(this.getRoot().getContext());
                                // read viewModel.getOwnerTagText(getRoot().getContext())
                                viewModelOwnerTagText = viewModel.getOwnerTagText(this.getRoot().getContext());
                                // read viewModel.getDescriptionLabel(getRoot().getContext())
                                viewModelDescriptionLabel = viewModel.getDescriptionLabel(this.getRoot().getContext());
                        }
                    if((dirtyFlags & 0x801L) != 0) {
                        if(viewModelIsOwnerTagVisibleGetRootGetContext) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                        // read viewModel.isOwnerTagVisible(getRoot().getContext()) ? View.VISIBLE : View.GONE
                        viewModelOwnerTagVisibleViewVISIBLEViewGONE = (viewModelIsOwnerTagVisibleGetRootGetContext) ? (View.VISIBLE) : (View.GONE);
                }

                // A true isBrowser selects the laptop icon and false selects the phone icon; the
                // drawable is loaded with AppCompatResources from avatarImage's context.
                if ((dirtyFlags & 0x803L) != 0) {
                        boolean viewModelIsBrowser = false;
                        if (viewModel != null) {
                                // read viewModel.isBrowser()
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
                        // read viewModel.isBrowser() ? laptop icon : phone icon
                        viewModelBrowserDrawable = viewModelIsBrowser ? AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.ic_laptop_24px) : AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.ic_phone_iphone_24px);
                }

                if ((dirtyFlags & 0x821L) != 0) {
                        SCColor viewModelSubstatusLabelColor = null;
                        if (viewModel != null) {
                                // read viewModel.getSubstatusLabelColor()
                                viewModelSubstatusLabelColor = viewModel.getSubstatusLabelColor();
                        }
                        // A null SCColor leaves the colour at 0, and that 0 is still passed to
                        // setTextColor when 0x821 is hit.
                        if (viewModelSubstatusLabelColor != null) {
                                // read viewModel.getSubstatusLabelColor().get()
                                viewModelSubstatusLabelColorGet = viewModelSubstatusLabelColor.get();
                        }
                }

                if ((dirtyFlags & 0xc01L) != 0) {
                        boolean viewModelIsButtonRenewVisible = false;
                        if (viewModel != null) {
                                // read viewModel.isButtonRenewVisible()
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
                        // read viewModel.isButtonRenewVisible() ? View.VISIBLE : View.GONE
                        viewModelButtonRenewVisibleViewVISIBLEViewGONE = (viewModelIsButtonRenewVisible) ? (View.VISIBLE) : (View.GONE);
                }

                if ((dirtyFlags & 0x881L) != 0) {
                        boolean viewModelIsButtonAuthorizeVisible = false;
                        if (viewModel != null) {
                                // read viewModel.isButtonAuthorizeVisible()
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
                        // read viewModel.isButtonAuthorizeVisible() ? View.VISIBLE : View.GONE
                        viewModelButtonAuthorizeVisibleViewVISIBLEViewGONE = (viewModelIsButtonAuthorizeVisible) ? (View.VISIBLE) : (View.GONE);
                }

                if ((dirtyFlags & 0x901L) != 0) {
                        boolean viewModelIsButtonAssignVisible = false;
                        if (viewModel != null) {
                                // read viewModel.isButtonAssignVisible()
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
                        // read viewModel.isButtonAssignVisible() ? View.VISIBLE : View.GONE
                        viewModelButtonAssignVisibleViewVISIBLEViewGONE = (viewModelIsButtonAssignVisible) ? (View.VISIBLE) : (View.GONE);
                }

                if ((dirtyFlags & 0x841L) != 0) {
                        boolean viewModelIsLinearLayoutButtonsVisible = false;
                        if (viewModel != null) {
                                // read viewModel.isLinearLayoutButtonsVisible()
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
                        // read viewModel.isLinearLayoutButtonsVisible() ? View.VISIBLE : View.GONE
                        viewModelLinearLayoutButtonsVisibleViewVISIBLEViewGONE = (viewModelIsLinearLayoutButtonsVisible) ? (View.VISIBLE) : (View.GONE);
                }

                if ((dirtyFlags & 0xa01L) != 0) {
                        boolean viewModelIsButtonRemoveVisible = false;
                        if (viewModel != null) {
                                // read viewModel.isButtonRemoveVisible()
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
                        // read viewModel.isButtonRemoveVisible() ? View.VISIBLE : View.GONE
                        viewModelButtonRemoveVisibleViewVISIBLEViewGONE = ((viewModelIsButtonRemoveVisible) ? (View.VISIBLE) : (View.GONE));
                }

                // This is the only visibility here that uses INVISIBLE instead of GONE, so a
                // hidden delete button keeps its layout space.
                if ((dirtyFlags & 0x809L) != 0) {
                        boolean viewModelIsDeleteButtonVisible = false;
                        if (viewModel != null) {
                                // read viewModel.isDeleteButtonVisible()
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
                        // read viewModel.isDeleteButtonVisible() ? View.VISIBLE : View.INVISIBLE
                        viewModelDeleteButtonVisibleViewVISIBLEViewINVISIBLE = (viewModelIsDeleteButtonVisible) ? (View.VISIBLE) : (View.INVISIBLE);
                }

                if ((dirtyFlags & 0x805L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.getName()
                                viewModelName = viewModel.getName();
                        }
                }
        }
        // Apply phase: each block writes only the views whose mask was hit, using the values
        // computed above. For example, with only 0x4 set, just mobileName is updated.
        if ((dirtyFlags & 0x803L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.avatarImage, viewModelBrowserDrawable);
        }
        // Runs only on full refresh: the avatar tint and the tag's stroke and text colours come
        // from fixed SCColor constants, not from the model.
        if ((dirtyFlags & 0x800L) != 0) {
                ReColorImageView.setSrcAtopTintColor(this.avatarImage, SCColor.scPrimary.get());
                RoundedTextView.setStrokeColor(this.tagView, SCColor.scGreyDarker);
                RoundedTextView.setTextColor(this.tagView, SCColor.scDark);
        }
        if ((dirtyFlags & 0x901L) != 0) {
                this.buttonAssign.setVisibility(viewModelButtonAssignVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x881L) != 0) {
                this.buttonAuthorize.setVisibility(viewModelButtonAuthorizeVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x809L) != 0) {
                this.buttonDelete.setVisibility(viewModelDeleteButtonVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
                this.buttonRemove.setVisibility(viewModelButtonRemoveVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
                this.buttonRenew.setVisibility(viewModelButtonRenewVisibleViewVISIBLEViewGONE);
        }
        // Writes the four context-dependent values together, under the same 0x801 mask that
        // computed them.
        if ((dirtyFlags & 0x801L) != 0) {
                TextViewBindingAdapter.setText(this.labelDescription, viewModelDescriptionLabel);
                TextViewBindingAdapter.setText(this.substatusLabel, viewModelSubstatusLabel);
                this.tagView.setVisibility(viewModelOwnerTagVisibleViewVISIBLEViewGONE);
                this.tagView.setText(viewModelOwnerTagText);
        }
        if ((dirtyFlags & 0x841L) != 0) {
                this.linearLayoutButtons.setVisibility(viewModelLinearLayoutButtonsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x805L) != 0) {
                TextViewBindingAdapter.setText(this.mobileName, viewModelName);
        }
        if ((dirtyFlags & 0x811L) != 0) {
                this.substatusLabel.setVisibility(viewModelSubstatusLabelVisibleViewVISIBLEViewGONE);
        }
        // Receives 0 when the model or its colour is null.
        if ((dirtyFlags & 0x821L) != 0) {
                this.substatusLabel.setTextColor(viewModelSubstatusLabelColorGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
