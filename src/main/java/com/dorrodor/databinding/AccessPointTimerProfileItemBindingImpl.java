/*
 * Copies values from an AccessPointTimerProfileItemViewModel into the item's views. setViewModel,
 * and any model notification with field id 0, set bit 0x1 of mDirtyFlags, while invalidateAll sets
 * bit 0x2. executeBindings rewrites every bound view whenever either bit is present, so there is
 * no update per property. The switch is found by id only and receives no value here.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointTimerProfileItemBindingImpl extends AccessPointTimerProfileItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The switch has an id but no binding tag, so mapBindings finds it through R.id.switch_btn
        // and stores it in slot 5, after the tagged views in slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_btn, 5);
    }

    public AccessPointTimerProfileItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AccessPointTimerProfileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the view model observer slot 0. The casts follow the slot
        // numbers taken from the layout tags and the id map.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[1]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[3]
            , (com.dorrodor.common.view.components.SCTextView) bindings[4]
            );
        // The tags of the tagged views are cleared; the switch, which was found by id, keeps its
        // tag.
        this.cardViewAccessPoint.setTag(null);
        this.errorView.setTag(null);
        this.textViewIdentifier.setTag(null);
        this.textViewName.setTag(null);
        this.textViewStatus.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first executeBindings fills every view even before a model is set.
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
        // There are no included layouts, so only this binding's own bits decide the answer.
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
        // Only id 831 is handled; any other id returns false.
        if (831 == variableId) {
            setViewModel((com.dorrodor.accesspoint.viewmodel.AccessPointTimerProfileItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.accesspoint.viewmodel.AccessPointTimerProfileItemViewModel ViewModel) {
        // Moves the slot-0 observer to the new model, so its notifications reach
        // onChangeViewModel.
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
                return onChangeViewModel((com.dorrodor.accesspoint.viewmodel.AccessPointTimerProfileItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.accesspoint.viewmodel.AccessPointTimerProfileItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field 0 is acted on. A notification with any other field id returns false and
            // causes no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        int viewModelGetErrorVisibility = 0;
        int viewModelIsStatusVisibleViewVISIBLEViewGONE = 0;
        int viewModelGetStatusColorGet = 0;
        java.lang.String viewModelGetIdentifier = null;
        java.lang.String viewModelGetName = null;
        com.dorrodor.utils.SCColor viewModelGetStatusColor = null;
        boolean viewModelIsStatusVisible = false;
        java.lang.String viewModelGetStatusLabelGetRootContext = null;
        com.dorrodor.accesspoint.viewmodel.AccessPointTimerProfileItemViewModel viewModel = mViewModel;

        // 0x3 is the model bit plus the full-refresh bit, so either one reloads every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // All six values are read together. With a null model the strings stay null, the
                // status text becomes GONE, the status colour is 0, and the error view gets
                // visibility 0, which is View.VISIBLE.
                if (viewModel != null) {
                    // read viewModel.getErrorVisibility()
                    viewModelGetErrorVisibility = viewModel.getErrorVisibility();
                    // read viewModel.getStatusColor()
                    viewModelGetStatusColor = viewModel.getStatusColor();
                    // read viewModel.isStatusVisible()
                    viewModelIsStatusVisible = viewModel.isStatusVisible();
                    // read viewModel.getIdentifier()
                    viewModelGetIdentifier = viewModel.getIdentifier();
                    // read viewModel.getName()
                    viewModelGetName = viewModel.getName();


                    // read viewModel.getStatusLabel(getRoot().getContext())
                    viewModelGetStatusLabelGetRootContext = viewModel.getStatusLabel(getRoot().getContext());
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsStatusVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.isStatusVisible() ? View.VISIBLE : View.GONE
                viewModelIsStatusVisibleViewVISIBLEViewGONE = ((viewModelIsStatusVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.getStatusColor().get(), 0 without a color
                viewModelGetStatusColorGet = ((viewModelGetStatusColor) != null ? (viewModelGetStatusColor.get()) : (0));
        }
        // Uses the same mask as the read block, so views are written only with values that were
        // just read.
        if ((dirtyFlags & 0x3L) != 0) {

            this.errorView.setVisibility(viewModelGetErrorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewIdentifier, viewModelGetIdentifier);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, viewModelGetName);
            this.textViewStatus.setVisibility(viewModelIsStatusVisibleViewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewStatus, viewModelGetStatusLabelGetRootContext);
            // With no SCColor the colour is 0, which as an ARGB int is fully transparent.
            this.textViewStatus.setTextColor(viewModelGetStatusColorGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
