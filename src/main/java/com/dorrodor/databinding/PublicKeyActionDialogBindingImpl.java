/*
 * Copies the action dialog view model's messages, visibility states, enable states, click
 * listeners and delete-button text onto two text views and two buttons. setViewModel and
 * onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings snapshots those
 * bits and rereads just the getters whose masks match. It then writes only the views those masks
 * cover. Every mask includes the new-model bit 0x1 and the invalidate-all bit 0x100, so either one
 * refreshes everything. mDirtyFlags is touched only inside synchronized(this).
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class PublicKeyActionDialogBindingImpl extends PublicKeyActionDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-mapped containers and separator fill slots 5 to 7; slot 0 is the scroll view root
        // and slots 1 to 4 hold the private message and button views.
        sViewsWithIds.put(R.id.containerSetDefault, 5);
        sViewsWithIds.put(R.id.view_tabs_separator, 6);
        sViewsWithIds.put(R.id.containerDelete, 7);
    }
    private final android.widget.ScrollView boundScrollView;
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing boundPublicKeyDefaultMessage;
    private final com.dorrodor.common.view.components.RaisedButton boundSetDefaultPublicKeyRaisedButton;
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing boundDeletePublicKeyMessage;
    private final com.dorrodor.common.view.components.RaisedButton boundDeletePublicKeyRaisedButton;

    public PublicKeyActionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots cover the root, four bound views and three id-mapped views; the private
        // constructor casts each slot and hands slots 7, 5 and 6 to the superclass in its
        // parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PublicKeyActionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.boundScrollView = (android.widget.ScrollView) bindings[0];
        // Each bound view has its tag cleared once it is held in a field.
        this.boundScrollView.setTag(null);
        this.boundPublicKeyDefaultMessage = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[1];
        this.boundPublicKeyDefaultMessage.setTag(null);
        this.boundSetDefaultPublicKeyRaisedButton = (com.dorrodor.common.view.components.RaisedButton) bindings[2];
        this.boundSetDefaultPublicKeyRaisedButton.setTag(null);
        this.boundDeletePublicKeyMessage = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[3];
        this.boundDeletePublicKeyMessage.setTag(null);
        this.boundDeletePublicKeyRaisedButton = (com.dorrodor.common.view.components.RaisedButton) bindings[4];
        this.boundDeletePublicKeyRaisedButton.setTag(null);
        setRootTag(root);
        // Starts the first full pass over every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x100, which every mask in executeBindings includes, so
                // the next pass rereads and rewrites everything.
                mDirtyFlags = 0x100L;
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
        // Accepts only the id that setViewModel announces; other ids leave the binding unchanged
        // and return false.
        if (831 == variableId) {
            setViewModel((com.dorrodor.publickey.viewmodel.PublicKeyActionDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.dorrodor.publickey.viewmodel.PublicKeyActionDialogViewModel ViewModel) {
        // Registers the new model in observable slot 0, the only slot onFieldChange handles.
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
                return onChangeViewModel((com.dorrodor.publickey.viewmodel.PublicKeyActionDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.publickey.viewmodel.PublicKeyActionDialogViewModel ViewModel, int fieldId) {
        // Id 0 means all properties changed and is treated as a new view model; each other
        // recognized id sets the single bit that the flag mapping below gives that property, and
        // unknown ids return false without a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 415) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 684) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 436) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 430) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 416) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 206) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 203) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change made during this pass sets fresh bits
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrodor.publickey.viewmodel.PublicKeyActionDialogViewModel viewModel = mViewModel;
        java.lang.String viewModelSetDefaultPublicKeyMessage = null;
        android.view.View.OnClickListener viewModelOnSetAsDefaultPublicKey = null;
        java.lang.String viewModelDeleteButtonText = null;
        java.lang.String viewModelDeletePublicKeyMessage = null;
        android.view.View.OnClickListener viewModelOnRemovePublicKey = null;
        boolean viewModelIsPublicKeyDefaultNot = false;
        int viewModelIsDefaultPublicKeyMessageVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsDeletePublicKeyMessageVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelGetDeleteButtonEnable = false;
        boolean viewModelIsMobilePublicKey = false;

        // 0x1ff spans bits 0 to 8, every bit that the setters and onFieldChange can set; higher
        // bits are only ever set on the local copy within this pass.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x105 matches a new model, the message-text bit 0x4, or invalidate all.
            if ((dirtyFlags & 0x105L) != 0) {

                if (viewModel != null) {
                    // read viewModel.setDefaultPublicKeyMessage
                    viewModelSetDefaultPublicKeyMessage = viewModel.getSetDefaultPublicKeyMessage();
                }
            }
            // 0x119 adds the isPublicKeyDefault and isMobilePublicKey bits because both feed the
            // set-default button's enabled state; the branch bit set here (0x1000 when the key is
            // not default) decides below whether isMobilePublicKey is read at all.
            if ((dirtyFlags & 0x119L) != 0) {
                boolean viewModelIsPublicKeyDefault = false;

                if (viewModel != null) {
                    // read viewModel.isPublicKeyDefault
                    viewModelIsPublicKeyDefault = viewModel.getIsPublicKeyDefault();
                }
                viewModelIsPublicKeyDefaultNot = !viewModelIsPublicKeyDefault;
                if (viewModelIsPublicKeyDefaultNot) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Mask 0x101 has no property bit, so the delete button text (built with the root
            // view's context) and both listeners are reread only for a new view model or a full
            // invalidation, not on a property change.
            if ((dirtyFlags & 0x101L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getDeleteButtonText(root context)
                    viewModelDeleteButtonText = viewModel.getDeleteButtonText(getRoot().getContext());
                    // read viewModel.onSetAsDefaultPublicKey
                    viewModelOnSetAsDefaultPublicKey = viewModel.getOnSetAsDefaultPublicKey();
                    // read viewModel.onRemovePublicKey
                    viewModelOnRemovePublicKey = viewModel.getOnRemovePublicKey();
                }
            }
            // True maps to View.VISIBLE and false to View.GONE, so a hidden message takes no
            // space; a null model counts as false.
            if ((dirtyFlags & 0x103L) != 0) {
                boolean viewModelIsDefaultPublicKeyMessageVisible = false;

                if (viewModel != null) {
                    // read viewModel.isDefaultPublicKeyMessageVisible
                    viewModelIsDefaultPublicKeyMessageVisible = viewModel.getIsDefaultPublicKeyMessageVisible();
                }
                if (viewModelIsDefaultPublicKeyMessageVisible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                viewModelIsDefaultPublicKeyMessageVisibleViewVISIBLEViewGONE = viewModelIsDefaultPublicKeyMessageVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Same derivation for the delete message, driven by its property bit 0x20.
            if ((dirtyFlags & 0x121L) != 0) {
                boolean viewModelIsDeletePublicKeyMessageVisible = false;

                if (viewModel != null) {
                    // read viewModel.isDeletePublicKeyMessageVisible
                    viewModelIsDeletePublicKeyMessageVisible = viewModel.getIsDeletePublicKeyMessageVisible();
                }
                if (viewModelIsDeletePublicKeyMessageVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                viewModelIsDeletePublicKeyMessageVisibleViewVISIBLEViewGONE = viewModelIsDeletePublicKeyMessageVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // With a null model the flag stays false, so the delete button ends up disabled.
            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deleteButtonEnable
                    viewModelGetDeleteButtonEnable = viewModel.getDeleteButtonEnable();
                }
            }
            // With a null model the message stays null and the text view is set to null.
            if ((dirtyFlags & 0x141L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deletePublicKeyMessage
                    viewModelDeletePublicKeyMessage = viewModel.getDeletePublicKeyMessage();
                }
            }
        }
        // Reached only when the key is not the default. Example: default false and mobile true
        // enable the set-default button; default true disables it without reading mobile. A null
        // model gives default false, so this runs, but mobile stays false and the button is
        // disabled.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isMobilePublicKey
                    viewModelIsMobilePublicKey = viewModel.getIsMobilePublicKey();
                }
        }
        // !viewModel.isPublicKeyDefault ? viewModel.isMobilePublicKey : false
        boolean viewModelSetDefaultButtonEnabled = ((dirtyFlags & 0x119L) != 0) && viewModelIsPublicKeyDefaultNot ? viewModelIsMobilePublicKey : false;
        // Writes come only after all reads, each guarded by the same mask as its read, so a view
        // is touched only when one of its inputs may have changed.
        if ((dirtyFlags & 0x103L) != 0) {

            this.boundPublicKeyDefaultMessage.setVisibility(viewModelIsDefaultPublicKeyMessageVisibleViewVISIBLEViewGONE);
        }
        // The binding adapter is used instead of a direct setText so unchanged text is not set
        // again.
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundPublicKeyDefaultMessage, viewModelSetDefaultPublicKeyMessage);
        }
        if ((dirtyFlags & 0x119L) != 0) {

            this.boundSetDefaultPublicKeyRaisedButton.setEnabled(viewModelSetDefaultButtonEnabled);
        }
        // A null model passes null to both setOnClickListener calls, which clears the two
        // listeners.
        if ((dirtyFlags & 0x101L) != 0) {

            this.boundSetDefaultPublicKeyRaisedButton.setOnClickListener(viewModelOnSetAsDefaultPublicKey);
            this.boundDeletePublicKeyRaisedButton.setOnClickListener(viewModelOnRemovePublicKey);
            this.boundDeletePublicKeyRaisedButton.setText(viewModelDeleteButtonText);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.boundDeletePublicKeyMessage.setVisibility(viewModelIsDeletePublicKeyMessageVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundDeletePublicKeyMessage, viewModelDeletePublicKeyMessage);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.boundDeletePublicKeyRaisedButton.setEnabled(viewModelGetDeleteButtonEnable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isDefaultPublicKeyMessageVisible
        flag 2 (0x4L): viewModel.setDefaultPublicKeyMessage
        flag 3 (0x8L): viewModel.isPublicKeyDefault
        flag 4 (0x10L): viewModel.isMobilePublicKey
        flag 5 (0x20L): viewModel.isDeletePublicKeyMessageVisible
        flag 6 (0x40L): viewModel.deletePublicKeyMessage
        flag 7 (0x80L): viewModel.deleteButtonEnable
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): viewModel.isDeletePublicKeyMessageVisible ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isDeletePublicKeyMessageVisible ? View.VISIBLE : View.GONE
        flag 11 (0x800L): !viewModel.isPublicKeyDefault ? viewModel.isMobilePublicKey : false
        flag 12 (0x1000L): !viewModel.isPublicKeyDefault ? viewModel.isMobilePublicKey : false
        flag 13 (0x2000L): viewModel.isDefaultPublicKeyMessageVisible ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.isDefaultPublicKeyMessageVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
