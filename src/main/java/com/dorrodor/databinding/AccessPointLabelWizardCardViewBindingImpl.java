/*
 * Binds the view model's localized label into the card's text view and keeps it current.
 * setViewModel registers the model as observable slot 0, so its change notifications reach
 * onFieldChange and onChangeViewModel, which set the model dirty bit. requestRebind later runs
 * executeBindings, which snapshots and clears the flags under the lock and pushes
 * getLocalizedLabel() into the text view, or null when no model is set.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AccessPointLabelWizardCardViewBindingImpl extends AccessPointLabelWizardCardViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AccessPointLabelWizardCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: the card at index 0 and the text view at index 1. No views are looked
        // up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AccessPointLabelWizardCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the observed view model.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0], (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[1]
            );
        this.cardView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full rebind and 0x1 marks a new or changed model. executeBindings
                // reacts to either bit through mask 0x3.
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
        // 831 is the only variable id this layout accepts. Other ids return false, and a value of
        // the wrong type throws ClassCastException.
        if (831 == variableId) {
            setViewModel((com.dorrodor.installer.wizard.viewModel.AccessPointLabelWizardCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.installer.wizard.viewModel.AccessPointLabelWizardCardViewModel ViewModel) {
        // Registering before storing moves the listener from any previous model to the new one, so
        // changes on the old model no longer reach this binding. Passing null simply drops the
        // registration.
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
                return onChangeViewModel((com.dorrodor.installer.wizard.viewModel.AccessPointLabelWizardCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.installer.wizard.viewModel.AccessPointLabelWizardCardViewModel viewModel, int fieldId) {
        // Only field id 0 marks the text dirty. Any other property id returns false, and no rebind
        // follows.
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
        com.dorrodor.installer.wizard.viewModel.AccessPointLabelWizardCardViewModel viewModel = mViewModel;
        java.lang.String viewModelLocalizedLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.localizedLabel
                    viewModelLocalizedLabel = viewModel.getLocalizedLabel();
                }
        }
        // An empty or null label clears the text view. The adapter skips the write when the text
        // is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelLocalizedLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
