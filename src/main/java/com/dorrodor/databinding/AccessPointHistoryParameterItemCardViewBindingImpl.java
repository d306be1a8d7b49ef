/*
 * Fills the history card with a message and a timestamp taken from an
 * AccessPointHistoryParameterItemCardViewModel. setViewModel stores the view model, sets dirty bit
 * 0x1 and requests a rebind; executeBindings then reads both strings and sets them on the two text
 * views. No listener is registered on the view model and onFieldChange always returns false. Later
 * changes inside the same view model object therefore show only after setViewModel or
 * invalidateAll runs again.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AccessPointHistoryParameterItemCardViewBindingImpl extends AccessPointHistoryParameterItemCardViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView messageView;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView timestampView;

    public AccessPointHistoryParameterItemCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id-only views, mapBindings fills a 3-slot array from the layout tags: slot 0 is
        // the card root, 1 the message text and 2 the timestamp text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AccessPointHistoryParameterItemCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing on the view model is observed.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.cardViewAccessPoint.setTag(null);
        this.messageView = (com.dorrodor.common.view.components.SCTextView) bindings[1];
        this.messageView.setTag(null);
        this.timestampView = (com.dorrodor.common.view.components.SCTextView) bindings[2];
        this.timestampView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 831 is handled; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (831 == variableId) {
            setViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointHistoryParameterItemCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointHistoryParameterItemCardViewModel ViewModel) {
        // Stores the view model without registering for its changes; only reassigning it or
        // invalidating refreshes the texts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. Both 0x1 (new view model) and 0x2
        // (invalidate all) fall in mask 0x3, so either one makes both texts be read and set. With
        // a null view model both texts are set from null.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageLabel = null;
        java.lang.String viewModelTimestamp = null;
        com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointHistoryParameterItemCardViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.messageLabel
                    viewModelMessageLabel = viewModel.getMessageLabel();
                    // read viewModel.timestamp
                    viewModelTimestamp = viewModel.getTimestamp();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.messageView.setText(viewModelMessageLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampView, viewModelTimestamp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
