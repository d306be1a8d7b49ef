/*
 * Concrete binding for the whitelist fragment: it maps the view tree into four slots, registers
 * the model as observable field 0, and on each rebind copies the model's empty-collection
 * visibility onto the empty-state view. setViewModel and change callbacks from the model set bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings copies and clears these bits; bit 0x2 alone
 * also sets the empty view's fixed image, title and holder. Every access to the flags is
 * synchronized on the binding.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class UserWhiteListFragmentBindingImpl extends UserWhiteListFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 3 come from these ids, while slot 0 (the root container) and slot 1 (the
        // empty view) are found by binding tag, giving 4 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public UserWhiteListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserWhiteListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the view model.
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.EmptyCollectionView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Only the two views located by tag have their tag cleared.
        this.emptyCollection.setTag(null);
        this.viewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1 without loss, because 0x2 passes the same 0x3
                // check and also reapplies the fixed setup.
                mDirtyFlags = 0x2L;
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
        // Accepts only variable id 831; any other id returns false.
        if (831 == variableId) {
            setViewModel((com.dorrodor.users.viewmodel.WhitelistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.users.viewmodel.WhitelistViewModel ViewModel) {
        // Registers first so that the new model, not the old one, reports changes to
        // onFieldChange; passing null unregisters slot 0.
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
                return onChangeViewModel((com.dorrodor.users.viewmodel.WhitelistViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.users.viewmodel.WhitelistViewModel ViewModel, int fieldId) {
        // Only fieldId 0 sets bit 0x1; returning true makes the base class schedule a rebind, and
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes that arrive during the bind set
        // new bits and trigger another bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelEmptyCollectionVisibility = 0;
        com.dorrodor.users.viewmodel.WhitelistViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the visibility at 0, which is View.VISIBLE, so the empty
                // view shows.
                if (viewModel != null) {
                    // read viewModel.emptyCollectionVisibility
                    viewModelEmptyCollectionVisibility = viewModel.getEmptyCollectionVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.emptyCollection.setVisibility(viewModelEmptyCollectionVisibility);
        }
        // The empty view's fixed image, title and holder are set only on full invalidation, not
        // when the model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dorrodor.common.view.components.EmptyCollectionView.setImage(this.emptyCollection, R.drawable.ic_device);
            com.dorrodor.common.view.components.EmptyCollectionView.setEmptyTitle(this.emptyCollection, R.string.trustedDevices_noItems);
            com.dorrodor.common.view.components.EmptyCollectionView.showEmptyHolder(this.emptyCollection, 0, R.id.recycler_view);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
