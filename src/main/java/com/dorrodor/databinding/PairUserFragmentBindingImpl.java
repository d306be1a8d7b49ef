/*
 * Binds the pair user screen to a PairUserViewModel. Setting the model registers it as observable
 * slot 0, so its property events set dirty bits that executeBindings turns into view updates: the
 * pair button's enabled state and the selected user type in the spinner. Two callback objects,
 * created once in the constructor, forward spinner selections back to the model and attach a no-op
 * click handler to the end-of-operation layout. Listeners are attached only on a full refresh, so
 * they are set once per invalidateAll.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrodor.R;

/**
 * Implementing both listener interfaces lets the callback objects forward events to the two
 * _internalCallback methods below.
 */
public class PairUserFragmentBindingImpl extends PairUserFragmentBinding implements com.dorrodor.generated.callback.OnClickListener.Listener, com.dorrodor.generated.callback.HeaderAndSpinnerListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 12 come from ids; slots 1 to 3 are the bound views found through their layout
        // tags.
        sViewsWithIds.put(R.id.view_loader, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.layout_pair, 6);
        sViewsWithIds.put(R.id.text_view_message_pair, 7);
        sViewsWithIds.put(R.id.layout_email, 8);
        sViewsWithIds.put(R.id.edit_text_email, 9);
        sViewsWithIds.put(R.id.button_add, 10);
        sViewsWithIds.put(R.id.recycler_view_emails, 11);
        sViewsWithIds.put(R.id.text_view_message, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Click callback created with source id 2; the target method ignores the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    /**
     * Spinner callback created with source id 1, forwarding selections to
     * _internalCallbackOnItemSelected.
     */
    @Nullable
    private final com.dorrodor.common.view.components.HeaderAndSpinnerView.HeaderAndSpinnerListener mCallback95;

    public PairUserFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root, three tagged views and nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PairUserFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.FlatButton) bindings[10]
            , (com.dorrodor.common.view.components.RaisedButton) bindings[2]
            , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ScrollView) bindings[5]
            , (com.dorrodor.common.view.components.HeaderAndSpinnerView) bindings[1]
            , (com.dorrodor.common.view.components.SCTextView) bindings[12]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[7]
            , (android.view.View) bindings[4]
            );
        // Only the tagged views have their tags cleared; id-mapped views keep their tags.
        this.buttonPair.setTag(null);
        this.layoutEndOperation.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinnerUserTypes.setTag(null);
        setRootTag(root);
        // Callbacks must exist before invalidateAll, because the first full pass attaches them.
        mCallback96 = new com.dorrodor.generated.callback.OnClickListener(this, 2);
        mCallback95 = new com.dorrodor.generated.callback.HeaderAndSpinnerListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and the only bit that reattaches listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (831 == variableId) {
            setViewModel((com.dorrodor.users.viewmodel.PairUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.users.viewmodel.PairUserViewModel ViewModel) {
        // Subscribes to the new model as local field 0, dropping any previous subscription, so its
        // events reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 refreshes everything that reads the model: enabled state and spinner value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.users.viewmodel.PairUserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.users.viewmodel.PairUserViewModel ViewModel, int fieldId) {
        // Field id 0 is the all-properties event and marks the whole model dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 599) {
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
        synchronized(this) {
            // Reading and clearing together under the lock keeps events arriving mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelUserTypeSelected = null;
        boolean viewModelPairEnabled = false;
        com.dorrodor.users.viewmodel.PairUserViewModel viewModel = mViewModel;

        // A null model leaves the selection null and the enabled state false, and both are still
        // applied.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getUserTypeSelected()
                    viewModelUserTypeSelected = viewModel.getUserTypeSelected();
                }
            }
            if (viewModel != null) {
                // read viewModel.isPairEnabled()
                viewModelPairEnabled = viewModel.isPairEnabled();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Pair button enablement follows any of the three bits.
            this.buttonPair.setEnabled(viewModelPairEnabled);
        }
        // Listener attachment happens only on a full refresh, not on model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.layoutEndOperation.setOnClickListener(mCallback96);
            com.dorrodor.common.view.components.HeaderAndSpinnerView.setValueChangeListener(this.spinnerUserTypes, mCallback95);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Pushes the model's selected index, possibly null, into the spinner.
            com.dorrodor.common.view.components.HeaderAndSpinnerView.setValue(this.spinnerUserTypes, viewModelUserTypeSelected);
        }
    }
    /**
     * Reads the field once so a concurrent setViewModel can't swap the model between the null
     * check and the call; the selected position, callbackArg_2, becomes the user type, and a null
     * model drops the selection.
     */
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.view.View callbackArg_0, android.view.View callbackArg_1, int callbackArg_2) {
        // localize variables for thread safety
        com.dorrodor.users.viewmodel.PairUserViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.setUserType(callbackArg_2);
        }
    }
    /**
     * The attached listener reaches here on each click but performs nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clicks on layoutEndOperation have no action bound
    }
    /**
     * All bits set until the constructor's invalidateAll resets it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
