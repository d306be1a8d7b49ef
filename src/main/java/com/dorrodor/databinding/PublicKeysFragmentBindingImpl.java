/*
 * Binds the public-keys screen to a PublicKeysViewModel. The visibility of the empty-collection
 * view comes from the view model, while its image, title and link to the recycler view are set
 * from constants. setViewModel and onChangeViewModel set bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes the mask, refreshes visibility on either bit, and writes the fixed content
 * only on 0x2.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.publickey.viewmodel.PublicKeysViewModel;

public class PublicKeysFragmentBindingImpl extends PublicKeysFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings fills 4 slots: 0 is the root container, 1 the empty-collection view, and 2
        // and 3 these two id-only views.
        sViewsWithIds.put(com.dorrodor.R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(com.dorrodor.R.id.recycler_view, 3);
    }
    /**
     * Pending-change mask guarded by this; starting at -1 keeps hasPendingBindings true until the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public PublicKeysFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PublicKeysFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.EmptyCollectionView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.emptyCollection.setTag(null);
        this.viewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets 0x2, which passes both the 0x3 and the 0x2 checks, so the
                // constructor's call writes the fixed empty-state content as well as the
                // visibility.
                mDirtyFlags = 0x2L;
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
        if (831 == variableId) {
            setViewModel((PublicKeysViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PublicKeysViewModel ViewModel) {
        // Slot 0 is re-registered first so notifications come from the new view model, not the old
        // one.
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
                return onChangeViewModel((PublicKeysViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PublicKeysViewModel ViewModel, int fieldId) {
        // Only field id 0, a notification for the whole view model, marks it dirty. Any other
        // property change returns false, so visibility refreshes only when the view model reports
        // such a change or is replaced.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PublicKeysViewModel viewModel = mViewModel;
        int viewModelEmptyCollectionVisibility = 0;

        // With a null view model the visibility stays 0, which is View.VISIBLE, so the empty view
        // is shown.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelEmptyCollectionVisibility = viewModel.getEmptyCollectionVisibility();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.emptyCollection.setVisibility(viewModelEmptyCollectionVisibility);
        }
        // Only bit 0x2 reaches this block, so replacing the view model does not rewrite the image,
        // title or holder. showEmptyHolder receives the recycler view's id, not the view itself.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dorrodor.common.view.components.EmptyCollectionView.setImage(this.emptyCollection, com.dorrodor.R.drawable.ic_device);
            com.dorrodor.common.view.components.EmptyCollectionView.setEmptyTitle(this.emptyCollection, com.dorrodor.R.string.common_label_mobileDevices_noItems);
            com.dorrodor.common.view.components.EmptyCollectionView.showEmptyHolder(this.emptyCollection, 0, com.dorrodor.R.id.recycler_view);
        }
    }
}
