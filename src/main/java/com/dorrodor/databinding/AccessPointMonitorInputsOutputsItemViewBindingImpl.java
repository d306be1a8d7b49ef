/*
 * Fills one row from four values. value goes into textViewFunction, title into textViewName,
 * visibility shows or hides the root RelativeLayout, and enabled picks the text color of
 * textViewFunction. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock and computes the visibility constant
 * and color only when needed. It then applies each output whose own bit or the invalidate-all bit
 * is set.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrodor.R;

public class AccessPointMonitorInputsOutputsItemViewBindingImpl extends AccessPointMonitorInputsOutputsItemViewBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the inner layout is found by id, at slot 3; the root and both text views fill slots
        // 0 to 2 from markers in the layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_inner, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AccessPointMonitorInputsOutputsItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AccessPointMonitorInputsOutputsItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes textViewFunction and slot 1 becomes textViewName, in the order the base
        // constructor expects; swapping them would put the value and title in each other's views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[2]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewFunction.setTag(null);
        this.textViewName.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit (0x10), so the first pass applies all four outputs even if
        // no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x10, which is part of every mask tested in
                // executeBindings, so the next pass recomputes everything.
                mDirtyFlags = 0x10L;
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
        // Dispatches on the same ids the setters pass to notifyPropertyChanged; an unknown id
        // returns false, and a non-null value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (820 == variableId) {
            setValue((java.lang.String) variable);
        }
        else if (833 == variableId) {
            setVisibility((java.lang.Boolean) variable);
        }
        else if (782 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (271 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(@Nullable java.lang.String Value) {
        // Stores the value before setting bit 0x1, so the rebind it requests sees the new text;
        // the other three setters follow the same order.
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(820);
        super.requestRebind();
    }
    @Override
    public void setVisibility(@Nullable java.lang.Boolean Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(833);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(782);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so setter calls made during this pass set
        // fresh bits for a following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String value = mValue;
        java.lang.Boolean visibility = mVisibility;
        java.lang.String title = mTitle;
        java.lang.Boolean enabled = mEnabled;
        int enabledColor = 0;
        int visibilityViewVisibleViewGone = 0;

        // 0x12 is visibility or invalidate-all; a null visibility unboxes to false, so the whole
        // row becomes GONE.
        if ((dirtyFlags & 0x12L) != 0) {
                boolean androidxDatabindingViewDataBindingSafeUnboxVisible = ViewDataBinding.safeUnbox(visibility);
            if((dirtyFlags & 0x12L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                visibilityViewVisibleViewGone = ((androidxDatabindingViewDataBindingSafeUnboxVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // Example: enabled null or false gives scPrimaryDarkest, and true gives scGreen;
                // the color is read through textViewFunction, the same view it is applied to.
                boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x18L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEnabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                enabledColor = ((androidxDatabindingViewDataBindingSafeUnboxEnabled) ? (getColorFromResource(this.textViewFunction, R.color.scGreen)) : (getColorFromResource(this.textViewFunction, R.color.scPrimaryDarkest)));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView0.setVisibility(visibilityViewVisibleViewGone);
        }
        // 0x11 means only a value change or invalidate-all rewrites the value text; a title change
        // alone (0x4) leaves it untouched.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.textViewFunction, value);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.textViewFunction.setTextColor(enabledColor);
        }
        // 0x14 pairs the title bit with invalidate-all, so the name text is rewritten only for
        // those.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.textViewName, title);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with only
     * 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): value
        flag 1 (0x2L): visibility
        flag 2 (0x4L): title
        flag 3 (0x8L): enabled
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): visibility is false
        flag 6 (0x40L): visibility is true
        flag 7 (0x80L): enabled is false
        flag 8 (0x100L): enabled is true
    flag mapping end*/
}
