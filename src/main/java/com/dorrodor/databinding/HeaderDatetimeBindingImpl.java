/*
 * Concrete binding for header_datetime that locates the root LinearLayout and five views with ids,
 * then hands those five to the abstract parent. It binds no variables or observed fields, so its
 * dirty-flag cycle tracks a single full-refresh bit. invalidateAll sets that bit and calls
 * requestRebind, and executeBindings clears the bit without writing to any view.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.FlatButton;
import com.dorrodor.common.view.components.SCTextView;

public class HeaderDatetimeBindingImpl extends HeaderDatetimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each resource id maps to a slot in the array that mapBindings fills; slot 0 is the root,
        // so the five ids take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_selected_date, 1);
        sViewsWithIds.put(R.id.input_time, 2);
        sViewsWithIds.put(R.id.icon_clear, 3);
        sViewsWithIds.put(R.id.icon_date_time, 4);
        sViewsWithIds.put(R.id.now_button, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public HeaderDatetimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root plus five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HeaderDatetimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable object is registered. Slots are matched by
        // position: for example, bindings[3] holds the view with id icon_clear, and it becomes
        // iconClear.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (SCTextView) bindings[2]
            , (FlatButton) bindings[5]
            , (CardView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping has finished with it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single refresh bit and
        // schedules the first pass.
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
            // Any nonzero value means a pass is still due, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Nothing is stored, and the method reports true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The switch has no cases, so every field change is reported as not needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock marks the binding as up to date; there are no
            // views to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
