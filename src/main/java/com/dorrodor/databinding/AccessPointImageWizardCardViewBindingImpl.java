/*
 * Shows the localized label of an AccessPointImageWizardCardViewModel on the wizard's image card.
 * setViewModel registers this binding as a listener on the view model, sets bit 0x1 and requests a
 * rebind; a whole-object notification, field id 0, from the view model sets the same bit.
 * executeBindings copies and clears the flags, reads the label and sets it on the label text view.
 * The ImagePickerView is exposed to callers but never set here.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrodor.R;

public class AccessPointImageWizardCardViewBindingImpl extends AccessPointImageWizardCardViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The picker has only an id, so it takes slot 2, after the tagged root (0) and label (1).
        sViewsWithIds.put(R.id.image_view, 2);
    }
    // views
    @NonNull
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing localizedLabelView;

    public AccessPointImageWizardCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AccessPointImageWizardCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view model, registered at slot 0 in setViewModel.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.dorrodor.common.view.components.ImagePickerView) bindings[2]
            );
        this.cardView.setTag(null);
        this.localizedLabelView = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[1];
        this.localizedLabelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial flags with 0x2, which mask 0x3 matches, and
                // schedules the first bind.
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
        // Only variable id 831 is handled; any other id returns false, and a value of the wrong
        // type fails the cast.
        boolean variableSet = true;
        if (831 == variableId) {
            setViewModel((com.dorrodor.installer.wizard.viewModel.AccessPointImageWizardCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.installer.wizard.viewModel.AccessPointImageWizardCardViewModel ViewModel) {
        // Moves the change listener from any previous view model to this one under local field 0.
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
                return onChangeViewModel((com.dorrodor.installer.wizard.viewModel.AccessPointImageWizardCardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the label dirty; any specific property id returns false and leaves the
     * label as it is.
     */
    private boolean onChangeViewModel(com.dorrodor.installer.wizard.viewModel.AccessPointImageWizardCardViewModel ViewModel, int fieldId) {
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
        // Snapshots and clears the flags under the lock, so a change during binding schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLocalizedLabel = null;
        com.dorrodor.installer.wizard.viewModel.AccessPointImageWizardCardViewModel viewModel = mViewModel;

        // Either bit 0x1 or 0x2 triggers a read; with a null view model the label is set from
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.localizedLabel
                    viewModelLocalizedLabel = viewModel.getLocalizedLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.localizedLabelView, viewModelLocalizedLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
