/*
 * Implements the single-message binding for the empty_list_holder layout: setMessage stores an
 * int, marks bit 0x1 dirty and requests a rebind, and executeBindings turns the int into text
 * through JWLocalizer and sets it on the message view. The constructor clears the view tags and
 * calls invalidateAll so the text is written on the first pass.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EmptyListHolderBindingImpl extends EmptyListHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because every view this binding needs carries a tag that mapBindings can locate.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public EmptyListHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root container and 1 for the message text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EmptyListHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorrodor.common.view.components.SCTextView) bindings[1]
            );
        // The root container is kept only so its tag can be cleared.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit; it is part of the 0x3 mask, so the first pass
                // sets the message text.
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
        // Any other id returns false; a null value for this id throws when the cast unboxes it.
        if (501 == variableId) {
            setMessage((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(int Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(501);
        super.requestRebind();
    }

    /**
     * Always returns false because the binding tracks no observable fields, as the local field
     * count of 0 passed to the base constructor shows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        int message = mMessage;
        java.lang.String messageText = null;

        // 0x3 matches either the message bit or the full-rebind bit; example: after setMessage
        // only, the flags are 0x1 and the text is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
                messageText = com.brivemex.common.utils.JWLocalizer.get(message, getRoot().getContext(), (java.lang.Object[])new java.lang.Object[]{});
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, messageText);
        }
    }
    /**
     * Starts all ones until the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: message
        0x2L: full rebind
    */
}
