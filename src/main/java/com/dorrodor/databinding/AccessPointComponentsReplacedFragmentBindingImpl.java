/*
 * Holds the views of a fragment layout with draft, firmware-mismatch, draft-only and program
 * sections, and keeps a view model reference. mapBindings uses the id table to fill an eleven-slot
 * array. The private constructor passes slots 1 to 10 to the superclass, keeps slot 0 as the root
 * and clears tags. invalidateAll and onFieldChange set bits in one dirty-flag word under the
 * object lock, and executeBindings consumes it. Here executeBindings writes no values into views;
 * it only resets the flags.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointComponentsReplacedFragmentBindingImpl extends AccessPointComponentsReplacedFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array. Slots 0 and 1 have no entry here and
     * are read from the array by index only.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_draft, 2);
        sViewsWithIds.put(R.id.button_draft, 3);
        sViewsWithIds.put(R.id.layout_firmware_mismatch, 4);
        sViewsWithIds.put(R.id.text_view_firmware_mismatch_message, 5);
        sViewsWithIds.put(R.id.button_firmware_mismatch, 6);
        sViewsWithIds.put(R.id.layout_only_draft, 7);
        sViewsWithIds.put(R.id.layout_program, 8);
        sViewsWithIds.put(R.id.text_view_program, 9);
        sViewsWithIds.put(R.id.text_view_program_message, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bit 0x1 marks a view model change and bit 0x2 a full invalidation. The all-ones start means
     * work is pending until the constructor's invalidateAll replaces the word with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AccessPointComponentsReplacedFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 sizes the array for slots 0 through 10, one past the highest slot in the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AccessPointComponentsReplacedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, which matches onFieldChange handling only
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.NewFlatButton) bindings[3]
            , (com.dorrodor.common.view.components.NewFlatButton) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[5]
            , (com.dorrodor.common.view.components.SCTextView) bindings[9]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // viewLoader is the inherited field filled from slot 1, the last view handed to the
        // superclass.
        this.viewLoader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the word rather than ORing into it, so an earlier 0x1 bit is
                // replaced. 0x2 alone still makes hasPendingBindings true.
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
        // Only id 831 is accepted. Any other id returns false, telling the caller this binding has
        // no such variable.
        if (831 == variableId) {
            setViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.AdvancedAccessPointEditItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.AdvancedAccessPointEditItemViewModel ViewModel) {
        // Only stores the reference: it sets no dirty bit, registers nothing and requests no
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot other than 0 returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.AdvancedAccessPointEditItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.installer.accesspointdetails.viewmodel.AdvancedAccessPointEditItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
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
        synchronized(this) {
            // Clears every pending bit without reading the view model, so hasPendingBindings
            // returns false until a new change sets a bit.
            mDirtyFlags = 0;
        }
    }
}
