/*
 * Binds a loading screen layout to a SCLoadingActivityViewModel, pushing its message, description,
 * close-button listener and close-button visibility into views. Setting the model, or receiving a
 * property callback from it, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later snapshots and clears those bits and updates only the views whose masks overlap them.
 * invalidateAll sets a bit that every view mask includes, so the constructor's call to it makes
 * the first pass write every bound view. The methods guard mDirtyFlags by synchronizing on the
 * binding itself.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrodor.R;

public class LoadingActivityBindingImpl extends LoadingActivityBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 5 to 8 of the bindings array; the lower slots 0 to 4 hold the other
        // bound views, and the constructor's casts rely on this numbering.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loader_view, 5);
        sViewsWithIds.put(R.id.image_view_result, 6);
        sViewsWithIds.put(R.id.button_resend, 7);
        sViewsWithIds.put(R.id.button_ok, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.dorrodor.common.view.components.ReColorImageView mboundView4;

    public LoadingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 9-slot array, covering the indices 0 to 8 used below, and hands
        // it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoadingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and slot 0 is the view model registered in
        // setLoadingViewModel. Each cast must match the view type actually in that slot, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.RaisedButton) bindings[8]
            , (com.dorrodor.common.view.components.FlatButton) bindings[7]
            , (com.dorrodor.common.view.components.DoubleReColorImageView) bindings[6]
            , (android.view.View) bindings[5]
            , (com.dorrodor.common.view.components.SCTextView) bindings[3]
            , (com.dorrodor.common.view.components.SCTextView) bindings[2]
            );
        // Keeps the views that only this class updates; each bound view's tag is cleared once the
        // view has been mapped.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (com.dorrodor.common.view.components.ReColorImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.textViewDescription.setTag(null);
        this.textViewMessage.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then marks everything
        // dirty so the first pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x10 rather than ORing into them; every mask tested in
        // executeBindings includes 0x10.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the invalidate-all bit, means a binding pass is still owed.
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
        // Only this id is accepted; any other id returns false, so the caller learns this layout
        // has no such variable.
        if (464 == variableId) {
            setLoadingViewModel((com.dorrodor.common.view.SCLoadingActivity.SCLoadingActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoadingViewModel(@Nullable com.dorrodor.common.view.SCLoadingActivity.SCLoadingActivityViewModel LoadingViewModel) {
        // Registers for change callbacks from the new model in local field slot 0, replacing any
        // registration for the previous model; onFieldChange routes slot 0 back to
        // onChangeLoadingViewModel. Bit 0x1 is in every mask, so a new or null model refreshes all
        // four bindings.
        updateRegistration(0, LoadingViewModel);
        this.mLoadingViewModel = LoadingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(464);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingViewModel((com.dorrodor.common.view.SCLoadingActivity.SCLoadingActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property-change id into its dirty bit. Id 0 sets 0x1, just like a new model; 501,
     * 207 and 147 set the message, description and close-button-visible bits named in the flag
     * mapping below. Returning false for any other id tells the caller nothing here depends on
     * that property.
     */
    private boolean onChangeLoadingViewModel(com.dorrodor.common.view.SCLoadingActivity.SCLoadingActivityViewModel LoadingViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 501) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 207) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the model is null, the branches below write null text, a null listener and
        // View.GONE from these starting values.
        java.lang.String loadingViewModelDescription = null;
        com.dorrodor.common.view.SCLoadingActivity.SCLoadingActivityViewModel loadingViewModel = mLoadingViewModel;
        int loadingViewModelCloseButtonVisibleViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener loadingViewModelCloseButtonListener = null;
        java.lang.String loadingViewModelMessage = null;
        boolean loadingViewModelCloseButtonVisible = false;
        boolean loadingViewModelCloseButtonVisibleViewVISIBLEViewGONELoadingViewModelCloseButtonVisible = false;

        // 0x1f is the union of flag bits 0 to 4. For example, a message-only change leaves
        // dirtyFlags at 0x2; that passes this test and then only the 0x13 test, so only
        // textViewMessage is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 combines the model, description and invalidate-all bits.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (loadingViewModel != null) {
                        // read loadingViewModel.description
                        loadingViewModelDescription = loadingViewModel.getDescription();
                    }
            }
            // The listener has no bit of its own, so it is re-read only when the model is replaced
            // or everything is invalidated (0x11).
            if ((dirtyFlags & 0x11L) != 0) {
                    if (loadingViewModel != null) {
                        // read loadingViewModel.closeButtonListener
                        loadingViewModelCloseButtonListener = loadingViewModel.closeButtonListener;
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                    if (loadingViewModel != null) {
                        // read loadingViewModel.message
                        loadingViewModelMessage = loadingViewModel.getMessage();
                    }
            }
            // 0x19 joins the model, close-button-visible and invalidate-all bits; true maps to
            // View.VISIBLE and false to View.GONE.
            if (((dirtyFlags & 0x19L) != 0)) {




                        if (loadingViewModel != null) {
                            // read loadingViewModel.closeButtonVisible
                            loadingViewModelCloseButtonVisible = loadingViewModel.isCloseButtonVisible();
                        }

                        if((dirtyFlags & 0x19L) != 0) {
                            if(loadingViewModelCloseButtonVisible) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }

                        loadingViewModelCloseButtonVisibleViewVISIBLEViewGONELoadingViewModelCloseButtonVisible = loadingViewModelCloseButtonVisible;
                    // read loadingViewModel.closeButtonVisible ? View.VISIBLE : View.GONE
                    loadingViewModelCloseButtonVisibleViewVISIBLEViewGONE = ((loadingViewModelCloseButtonVisibleViewVISIBLEViewGONELoadingViewModelCloseButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The write phase repeats the read masks, so a view is touched only when a value it shows
        // was re-read above.
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView4.setOnClickListener(loadingViewModelCloseButtonListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView4.setVisibility(loadingViewModelCloseButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDescription, loadingViewModelDescription);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessage, loadingViewModelMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingViewModel
        flag 1 (0x2L): loadingViewModel.message
        flag 2 (0x4L): loadingViewModel.description
        flag 3 (0x8L): loadingViewModel.closeButtonVisible
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): loadingViewModel.closeButtonVisible ? View.VISIBLE : View.GONE
        flag 6 (0x40L): loadingViewModel.closeButtonVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
