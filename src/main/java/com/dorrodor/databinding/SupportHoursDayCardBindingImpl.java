/*
 * Binds the hours day card by copying the view model's day and intervals strings into two text
 * views held alongside a card view. Changes are tracked in the bit mask mDirtyFlags. setViewModel
 * and a whole-object change notification from the observed model set bit 0x1, and invalidateAll
 * sets bit 0x2. requestRebind later leads to executeBindings, which takes and clears the mask
 * under the lock and rewrites both texts if either bit was set.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SupportHoursDayCardBindingImpl extends SupportHoursDayCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings locates the three views without included layouts or
        // an id table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing mboundView1;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing mboundView2;

    public SupportHoursDayCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views indexed by binding slot, and the private
        // constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SupportHoursDayCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is needed: slot 0, the view model registered in setViewModel.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starting from bit 0x2 forces a first executeBindings that writes both texts even before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, because executeBindings only tests
                // the combined mask 0x3, so any earlier bit adds nothing once 0x2 is present.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, means executeBindings has not
            // yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 831: variable id of viewModel
        if (831 == variableId) {
            // A variable of another type makes this cast throw ClassCastException instead of
            // returning false.
            setViewModel((com.dorrodor.support.SupportHoursDayCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.support.SupportHoursDayCardViewModel ViewModel) {
        // Slot 0 stops observing the previous model and starts observing this one, so its later
        // notifications reach onFieldChange. Passing null only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its viewModel variable changed, which is separate
        // from rebinding the views.
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists, so any other slot reports no change.
                return onChangeViewModel((com.dorrodor.support.SupportHoursDayCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.support.SupportHoursDayCardViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed, so both texts are rebound. Any other property
        // id returns false and leaves the views as they are.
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
            // Copying and then zeroing the mask under the lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIntervals = null;
        com.dorrodor.support.SupportHoursDayCardViewModel viewModel = mViewModel;
        java.lang.String viewModelDay = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model both strings stay null, so both text views are given null text.
                if (viewModel != null) {
                    // read viewModel.intervals
                    viewModelIntervals = viewModel.getIntervals();
                    // read viewModel.day
                    viewModelDay = viewModel.getDay();
                }
        }
        // For example, after setViewModel alone the mask is 0x1, and 0x1 & 0x3 is nonzero, so both
        // texts are written. A mask of 0 leaves the views untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelIntervals);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
