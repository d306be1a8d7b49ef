/*
 * Connects the views of the add-component layout (a list, a skip area and button, a barcode
 * scanner view, three edit fields, a search button and a message text) to the fields declared by
 * AccessPointAddComponentBinding. The public constructor has mapBindings fill an 11-slot array
 * from the inflated root, and the private constructor casts those slots into the superclass
 * fields. No variables are bound, so the dirty flag only records whether a first binding pass is
 * still pending.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AccessPointAddComponentBindingImpl extends AccessPointAddComponentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root
        // RelativeLayout. For example, edit_text_product_code goes to slot 7, which the
        // constructor passes as the product-code field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorrodor.R.id.recycler_view, 1);
        sViewsWithIds.put(com.dorrodor.R.id.layout_skip, 2);
        sViewsWithIds.put(com.dorrodor.R.id.button_skip, 3);
        sViewsWithIds.put(com.dorrodor.R.id.scanner_view, 4);
        sViewsWithIds.put(com.dorrodor.R.id.form_container, 5);
        sViewsWithIds.put(com.dorrodor.R.id.text_view_message, 6);
        sViewsWithIds.put(com.dorrodor.R.id.edit_text_product_code, 7);
        sViewsWithIds.put(com.dorrodor.R.id.button_search, 8);
        sViewsWithIds.put(com.dorrodor.R.id.edit_text_brand, 9);
        sViewsWithIds.put(com.dorrodor.R.id.edit_text_model, 10);
    }

    public AccessPointAddComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the ten id'd views at 1 to 10 plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AccessPointAddComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ScrollView argument is null because scroll_view has no slot in this id map, while
        // form_container's LinearLayout is taken from slot 5. The leading 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (com.dorrodor.common.view.components.FlatButton) bindings[8]
            , (com.dorrodor.common.view.components.NewFlatButton) bindings[3]
            , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[9]
            , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[10]
            , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[4]
            , (android.widget.ScrollView) null
            , (com.dorrodor.common.view.components.SCTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the root container's tag once it has been captured; setRootTag then attaches this
        // binding to root.
        this.viewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1 in place of the all-ones start value, so hasPendingBindings
                // reports true until the next pass.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flags, and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
