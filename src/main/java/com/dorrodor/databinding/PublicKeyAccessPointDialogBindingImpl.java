/*
 * Binds the access-point dialog to one view model and mirrors its empty-collection visibility onto
 * the placeholder view. setViewModel, and onFieldChange once the model is registered, only OR a
 * bit into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and
 * updates the views. The placeholder's image, title and link to the list are set only on a full
 * invalidation, which the constructor triggers once. mDirtyFlags is read and written only inside
 * synchronized(this).
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class PublicKeyAccessPointDialogBindingImpl extends PublicKeyAccessPointDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions, keyed to their slot in the bindings
        // array: slots 2 and 3 here, while slot 0 holds the root container and slot 1 the
        // placeholder.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public PublicKeyAccessPointDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots cover the root, the placeholder and the two id-mapped views; mapBindings
        // walks the view tree under root to fill them before the private constructor casts each
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PublicKeyAccessPointDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.EmptyCollectionView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags on the two views the binding reads from directly, now that they are held
        // in fields.
        this.emptyCollection.setTag(null);
        this.viewContainer.setTag(null);
        setRootTag(root);
        // Schedules the first pass, in which every view, including the one-time placeholder setup,
        // is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing it leaves only the invalidate-all bit, and
                // every mask in executeBindings accepts that bit.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the variable id that setViewModel also announces is accepted; any other id returns
        // false so the caller can tell the value was not used.
        if (831 == variableId) {
            setViewModel((com.dorrodor.publickey.viewmodel.PublicKeyAccessPointsDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.dorrodor.publickey.viewmodel.PublicKeyAccessPointsDialogViewModel ViewModel) {
        // Slot 0 must match the case handled in onFieldChange, or property changes from the model
        // would be ignored.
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
                return onChangeViewModel((com.dorrodor.publickey.viewmodel.PublicKeyAccessPointsDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.publickey.viewmodel.PublicKeyAccessPointsDialogViewModel ViewModel, int fieldId) {
        // Id 0 means every property may have changed, so it is treated like a new view model; only
        // the visibility property's id sets its own bit, and any other id returns false and
        // requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 266) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelEmptyCollectionVisibility = 0;
        com.dorrodor.publickey.viewmodel.PublicKeyAccessPointsDialogViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves visibility at 0, which equals View.VISIBLE, so the
                // placeholder shows until a model arrives.
                if (viewModel != null) {
                    // read viewModel.emptyCollectionVisibility
                    viewModelEmptyCollectionVisibility = viewModel.getEmptyCollectionVisibility();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.emptyCollection.setVisibility(viewModelEmptyCollectionVisibility);
        }
        // Only an invalidate-all pass reaches this, so the placeholder's image, title and list
        // link are applied once and not redone when the view model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dorrodor.common.view.components.EmptyCollectionView.setImage(this.emptyCollection, R.drawable.ic_device);
            com.dorrodor.common.view.components.EmptyCollectionView.setEmptyTitle(this.emptyCollection, R.string.publicKey_noAccessPointsFound);
            com.dorrodor.common.view.components.EmptyCollectionView.showEmptyHolder(this.emptyCollection, 0, R.id.recycler_view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.emptyCollectionVisibility
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
