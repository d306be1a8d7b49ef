/*
 * Binds a paginated-list view model to a layout made of a header, a list, an empty-state view, an
 * add button and a speed dial. setViewModel and property notifications set one bit per changed
 * property in mDirtyFlags. executeBindings takes and clears those bits, reads only the properties
 * whose masks match, derives the header visibility and the list's bottom padding, and then applies
 * each value to its view. Taps on the add button return through _internalCallbackOnClick to the
 * view model's addBtnClickEvent.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivemex.common.utils.JWLocalizer;
import com.dorrodor.generated.callback.OnClickListener;

public class AutomationSystemSwipeItemsListBindingImpl extends AutomationSystemSwipeItemsListBinding implements com.dorrodor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views are found by id in slots 6 to 9. Slots 0 to 5 hold, in order, the root
        // layout, header, empty view, list, add button and speed dial.
        sViewsWithIds.put(com.dorrodor.R.id.text_view_message_offline, 6);
        sViewsWithIds.put(com.dorrodor.R.id.recycler_view_container, 7);
        sViewsWithIds.put(com.dorrodor.R.id.swipe_refresh_layout, 8);
        sViewsWithIds.put(com.dorrodor.R.id.overlay, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private final View.OnClickListener mCallback162;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AutomationSystemSwipeItemsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills ten slots, which the private constructor hands to the base class by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AutomationSystemSwipeItemsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed object: the list view model in slot 0.
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.RaisedButton) bindings[4]
            , (com.dorrodor.common.view.components.EmptyCollectionView) bindings[2]
            , (com.leinardi.android.speeddial.SpeedDialOverlayLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.leinardi.android.speeddial.SpeedDialView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (com.dorrodor.common.view.SCOfflineWarningView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            );
        // The views in slots 0 to 5 have their tags cleared, while those found by id in slots 6 to
        // 9 keep theirs.
        this.addButton.setTag(null);
        this.emptyCollection.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.speedDial.setTag(null);
        this.viewHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback162 = new OnClickListener(this, 1);
        // invalidateAll sets 0x1000, which is included in every mask in executeBindings, so the
        // first pass fills every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment rather than an OR, which is enough because 0x1000 alone matches
                // every refresh mask.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 831 is accepted, and any other id returns false.
        if (831 == variableId) {
            setViewModel((com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel ViewModel) {
        // Switches the slot-0 observation to the new view model, or drops it when null, so its
        // property changes arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in every refresh mask, so a new or null view model refreshes all
            // bound views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel ViewModel, int fieldId) {
        // Each known field id sets one bit from 0x1 to 0x800, and executeBindings pairs that bit
        // with the views reading that property. For example, id 303 sets 0x800, which only mask
        // 0x1801 tests, so only the speed dial visibility is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 265) {
            // Ids 265 and 339 set 0x2 and 0x4. Only mask 0x1007 tests those bits, so both just
            // recompute the header visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 339) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 266) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 560) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 561) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 562) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 396) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 450) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 303) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Unknown field ids return false and leave the flags untouched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock keeps any bits set during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelForceVisibileHeaderIfEmpty = false;
        boolean viewModelIsEmpty = false;
        com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel viewModel = mViewModel;
        int viewModelNoItemsImage = 0;
        int viewModelEmptyCollectionVisibility = 0;
        int viewModelViewHeaderVisibilityViewGONEViewVISIBLE = 0;
        float recyclerViewAndroidXDatabindingAdapterViewBindingAdapterGetFloatViewInstallerDimenMarginBigBigRecyclerViewAndroidXDatabindingAdapterViewBindingAdapterGetFloat = 0;
        int viewModelFabButtonVisibility = 0;
        int viewModelAddButtonVisibility = 0;
        int viewModelDescriptionNoItemsVisiblity = 0;
        int viewModelNoItemsDetails = 0;
        boolean viewModelInstaller = false;
        int viewModelLabelAddButton = 0;
        java.lang.String viewModelLabelAddButtonToStringComDorrodorDorroDorCompanionGetInstance = null;
        boolean viewModelForceVisibileHeaderIfEmpty = false;
        int viewModelNoItemsTitle = 0;

        // The header visibility needs isEmpty when bits 0x1, 0x2 or 0x4 are set or after a full
        // invalidation. The local flags then gain 0x20000 for an empty list or 0x40000 otherwise.
        // These bits live only in this pass and are never written back to mDirtyFlags.
        if ((dirtyFlags & 0x1007L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEmpty()
                    viewModelIsEmpty = viewModel.isEmpty();
                }
            if((dirtyFlags & 0x1007L) != 0) {
                if(viewModelIsEmpty) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }


                // read !viewModel.isEmpty()
                androidxDatabindingViewDataBindingSafeUnboxViewModelForceVisibileHeaderIfEmpty = !viewModelIsEmpty;
        }
        // forceVisibileHeaderIfEmpty is read only when the list is empty, because a non-empty list
        // already makes the header visible.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.forceVisibileHeaderIfEmpty
                    viewModelForceVisibileHeaderIfEmpty = viewModel.getForceVisibileHeaderIfEmpty();
                }
        }
        // For example, isEmpty true with force false gives GONE, while isEmpty false gives VISIBLE
        // without reading force. With a null view model, isEmpty stays false, so the header is
        // shown.
        if ((dirtyFlags & 0x1007L) != 0) {
            if((dirtyFlags & 0x1007L) != 0) {
                if((androidxDatabindingViewDataBindingSafeUnboxViewModelForceVisibileHeaderIfEmpty) || (viewModelForceVisibileHeaderIfEmpty)) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }

                // read !viewModel.isEmpty() || viewModel.forceVisibileHeaderIfEmpty ? View.VISIBLE : View.GONE
                viewModelViewHeaderVisibilityViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelForceVisibileHeaderIfEmpty) || (viewModelForceVisibileHeaderIfEmpty)) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The list's bottom padding is margin_big_big when isInstaller is true, and margin
        // otherwise, including when the view model is null. Both values are read from the list's
        // own resources as pixel dimensions.
        if ((dirtyFlags & 0x1101L) != 0) {

                if (viewModel != null) {
                    // read viewModel.installer
                    viewModelInstaller = viewModel.isInstaller();
                }
            if((dirtyFlags & 0x1101L) != 0) {
                if(viewModelInstaller) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }


                // read viewModel.installer ? @dimen/margin_big_big : @dimen/margin
                recyclerViewAndroidXDatabindingAdapterViewBindingAdapterGetFloatViewInstallerDimenMarginBigBigRecyclerViewAndroidXDatabindingAdapterViewBindingAdapterGetFloat = ((viewModelInstaller) ? (recyclerView.getResources().getDimension(com.dorrodor.R.dimen.margin_big_big)) : (recyclerView.getResources().getDimension(com.dorrodor.R.dimen.margin)));
        }
        // Each remaining block reads one property when its own bit, 0x1 or 0x1000 is set. With a
        // null view model each int stays 0, and for visibility values 0 equals View.VISIBLE, so
        // the add button, empty view and speed dial are then shown.
        if ((dirtyFlags & 0x1041L) != 0) {

                if (viewModel != null) {
                    // read viewModel.noItemsImage
                    viewModelNoItemsImage = viewModel.getNoItemsImage();
                }
        }
        if ((dirtyFlags & 0x1009L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emptyCollectionVisibility
                    viewModelEmptyCollectionVisibility = viewModel.getEmptyCollectionVisibility();
                }
        }
        if ((dirtyFlags & 0x1201L) != 0) {

                if (viewModel != null) {
                    // read viewModel.addButtonVisibility
                    viewModelAddButtonVisibility = viewModel.getAddButtonVisibility();
                }
        }
        // The int label is passed to JWLocalizer.get with an empty argument array. This call
        // repeats on every pass that matches 0x1401, even when the label did not change but the
        // view model was replaced.
        if ((dirtyFlags & 0x1401L) != 0) {

                if (viewModel != null) {
                    // read viewModel.labelAddButton
                    viewModelLabelAddButton = viewModel.getLabelAddButton();
                }


                // localize viewModel.labelAddButton with the root view's context
                viewModelLabelAddButtonToStringComDorrodorDorroDorCompanionGetInstance = JWLocalizer.get(viewModelLabelAddButton, getRoot().getContext(), new Object[0]);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

                if (viewModel != null) {
                    // read viewModel.noItemsTitle
                    viewModelNoItemsTitle = viewModel.getNoItemsTitle();
                }
        }
        if ((dirtyFlags & 0x1021L) != 0) {

                if (viewModel != null) {
                    // read viewModel.noItemsDetails
                    viewModelNoItemsDetails = viewModel.getNoItemsDetails();
                }
        }
        if ((dirtyFlags & 0x1011L) != 0) {

                if (viewModel != null) {
                    // read viewModel.descriptionNoItemsVisiblity
                    viewModelDescriptionNoItemsVisiblity = viewModel.getDescriptionNoItemsVisiblity();
                }
        }
        if ((dirtyFlags & 0x1801L) != 0) {

                if (viewModel != null) {
                    // read viewModel.fabButtonVisibility
                    viewModelFabButtonVisibility = viewModel.getFabButtonVisibility();
                }
        }
        // Only a full invalidation attaches the add-button listener and calls showEmptyHolder with
        // 0 and null. These therefore run after construction and after invalidateAll, not on
        // view-model changes.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.addButton.setOnClickListener(mCallback162);
            com.dorrodor.common.view.components.EmptyCollectionView.showEmptyHolder(this.emptyCollection, 0, null);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            this.addButton.setVisibility(viewModelAddButtonVisibility);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addButton, viewModelLabelAddButtonToStringComDorrodorDorroDorCompanionGetInstance);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            this.emptyCollection.setVisibility(viewModelEmptyCollectionVisibility);
        }
        // The EmptyCollectionView static setters apply each empty-state value separately, so a
        // change to one property (for example noItemsTitle, bit 0x80) touches only its own setter.
        if ((dirtyFlags & 0x1011L) != 0) {

            com.dorrodor.common.view.components.EmptyCollectionView.isDescriptionVisible(this.emptyCollection, viewModelDescriptionNoItemsVisiblity);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            com.dorrodor.common.view.components.EmptyCollectionView.setEmptyDetails(this.emptyCollection, viewModelNoItemsDetails);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            com.dorrodor.common.view.components.EmptyCollectionView.setImage(this.emptyCollection, viewModelNoItemsImage);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            com.dorrodor.common.view.components.EmptyCollectionView.setEmptyTitle(this.emptyCollection, viewModelNoItemsTitle);
        }
        // Applies the float chosen in the installer block above, as a margin_big_big or margin
        // dimension.
        if ((dirtyFlags & 0x1101L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.recyclerView, recyclerViewAndroidXDatabindingAdapterViewBindingAdapterGetFloatViewInstallerDimenMarginBigBigRecyclerViewAndroidXDatabindingAdapterViewBindingAdapterGetFloat);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.speedDial.setVisibility(viewModelFabButtonVisibility);
        }
        // Uses the visibility derived from isEmpty and forceVisibileHeaderIfEmpty.
        if ((dirtyFlags & 0x1007L) != 0) {

            this.viewHeader.setVisibility(viewModelViewHeaderVisibilityViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // mCallback162 is the only listener, attached only to the add button, so sourceId is not
        // consulted here.
        com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Does nothing while no view model is set.
        if (viewModelJavaLangObjectNull) {

            viewModel.addBtnClickEvent();
        }
    }
}
