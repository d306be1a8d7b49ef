/*
 * Concrete binding for header_input. It looks up the root LinearLayout and six views with ids,
 * then passes the six to the abstract parent in its constructor order. The layout binds no
 * variables and observes nothing. Its dirty flags therefore carry only one refresh bit, which
 * invalidateAll sets and executeBindings clears without touching any view.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.CustomEditTextSelection;
import com.dorrodor.common.view.components.HeaderAndAutoCompleted;

public class HeaderInputBindingImpl extends HeaderInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so these six ids fill slots 1 to 6 of a 7-entry array.
        sViewsWithIds.put(R.id.containerPrefix, 1);
        sViewsWithIds.put(R.id.auto_complete_prefix, 2);
        sViewsWithIds.put(R.id.edit_text, 3);
        sViewsWithIds.put(R.id.validation_rule_edit_text, 4);
        sViewsWithIds.put(R.id.showPsw, 5);
        sViewsWithIds.put(R.id.hidePsw, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public HeaderInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HeaderInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from the slot order. For example, bindings[6] holds
        // the view with id hidePsw and bindings[5] holds showPsw, so the slots are cast and passed
        // out of sequence.
        super(bindingComponent, root, 0
            , (HeaderAndAutoCompleted) bindings[2]
            , (LinearLayout) bindings[1]
            , (CustomEditTextSelection) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageButton) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting flags to 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pass is pending while any bit is set, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // No variable is stored, and true is returned for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // There are no cases, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags under the lock ends the pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
