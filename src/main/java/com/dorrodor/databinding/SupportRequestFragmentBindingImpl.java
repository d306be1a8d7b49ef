/*
 * Binds the support request screen to SupportRequestViewModel by switching two groups of views on
 * its isWaitingForAssistance flag. The request button, the hours list and the request text show
 * when the flag is false, and two inner LinearLayouts show when it is true. mapBindings collects
 * 11 views, and the static table maps five view ids to slots 6 to 10. Bit 0x1 comes from
 * setViewModel, 0x2 from a flag notification and 0x4 from invalidateAll. executeBindings applies
 * both visibility values when any of these bits is set.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class SupportRequestFragmentBindingImpl extends SupportRequestFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array that mapBindings fills. The five
        // views listed here are exposed as fields but never written by executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_notification_start, 6);
        sViewsWithIds.put(R.id.button_stop, 7);
        sViewsWithIds.put(R.id.text_title_waiting, 8);
        sViewsWithIds.put(R.id.text_waiting, 9);
        sViewsWithIds.put(R.id.text_freeText, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public SupportRequestFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: slots 0 to 5 hold the bound views and slots 6 to 10 the id-only
        // ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SupportRequestFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments pick slots in the superclass field order rather than slot order. For
        // example, buttonStop is slot 7, hoursAvailable is slot 5 and textFreeText is slot 10.
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.RaisedButton) bindings[3]
            , (com.dorrodor.common.view.components.NewFlatButton) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[10]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[6]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[2]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[8]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[9]
            );
        // Tags are cleared on the six views that executeBindings writes, but not on the five
        // id-only views.
        this.buttonRequest.setTag(null);
        this.hoursAvailable.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.textRequest.setTag(null);
        setRootTag(root);
        // Starting from 0x4 makes the first pass set every visibility even with no model, in which
        // case the flag counts as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit inside the 0x7 mask that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, counts as a pending rebind.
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
            // Another type of variable makes this cast throw instead of returning false.
            setViewModel((com.dorrodor.support.SupportRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.support.SupportRequestViewModel ViewModel) {
        // Slot 0 switches its observation from the previous model to this one, so flag
        // notifications arrive through onFieldChange.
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
                return onChangeViewModel((com.dorrodor.support.SupportRequestViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.support.SupportRequestViewModel ViewModel, int fieldId) {
        // Id 0 means the whole model changed and sets the same bit as setViewModel. Ids other than
        // 0 and the flag return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 446: field id of isWaitingForAssistance
        else if (fieldId == 446) {
            // A change to the flag alone sets 0x2, which the 0x7 test in executeBindings also
            // covers.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under the lock keeps changes that arrive mid-pass for
            // the next rebind.
            mDirtyFlags = 0;
        }
        boolean viewModelIsWaitingForAssistance = false;
        int viewModelIsWaitingForAssistanceViewGONEViewVISIBLE = 0;
        int viewModelIsWaitingForAssistanceViewVISIBLEViewGONE = 0;
        com.dorrodor.support.SupportRequestViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                // Without a model the flag keeps its default of false, so the request views are
                // shown and the waiting containers are hidden.
                if (viewModel != null) {
                    // read viewModel.isWaitingForAssistance
                    viewModelIsWaitingForAssistance = viewModel.getIsWaitingForAssistance();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsWaitingForAssistance) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }
                // read viewModel.isWaitingForAssistance ? View.GONE : View.VISIBLE
                viewModelIsWaitingForAssistanceViewGONEViewVISIBLE = ((viewModelIsWaitingForAssistance) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isWaitingForAssistance ? View.VISIBLE : View.GONE
                viewModelIsWaitingForAssistanceViewVISIBLEViewGONE = ((viewModelIsWaitingForAssistance) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, with the flag true, buttonRequest, hoursAvailable and textRequest get GONE
        // while mboundView1 and mboundView4 get VISIBLE; false swaps the two. All five views are
        // rewritten whenever any bit of 0x7 is set.
        if ((dirtyFlags & 0x7L) != 0) {

            this.buttonRequest.setVisibility(viewModelIsWaitingForAssistanceViewGONEViewVISIBLE);
            this.hoursAvailable.setVisibility(viewModelIsWaitingForAssistanceViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(viewModelIsWaitingForAssistanceViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelIsWaitingForAssistanceViewVISIBLEViewGONE);
            this.textRequest.setVisibility(viewModelIsWaitingForAssistanceViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
