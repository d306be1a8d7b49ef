/*
 * Shows or hides an empty-state layout and fills its two text views from resource ids. Each id is
 * turned into text through JWLocalizer with the root view's context. Each setter stores its value,
 * sets one dirty bit and requests a rebind. executeBindings takes and clears the bits under the
 * lock and recomputes only the outputs whose own bit, or the invalidate-all bit, is set. Nothing
 * is observed, so values change only through the setters or setVariable.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivemex.common.utils.JWLocalizer;

public class AccessPointMonitorEmptyViewBindingImpl extends AccessPointMonitorEmptyViewBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views looked up by id; all three slots come from
        // views marked in the layout itself.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView mboundView1;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView mboundView2;

    public AccessPointMonitorEmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AccessPointMonitorEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding registers no observable objects, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dorrodor.common.view.components.SCTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dorrodor.common.view.components.SCTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first pass sets both texts and the visibility even
        // for values never assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Dispatches on the same ids the setters pass to notifyPropertyChanged; the int casts
        // unbox, so a null or non-Integer value for either resource id throws instead of returning
        // false.
        boolean variableSet = true;
        if (211 == variableId) {
            setDetailsResId((int) variable);
        }
        else if (786 == variableId) {
            setTitleResId((int) variable);
        }
        else if (834 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailsResId(int DetailsResId) {
        this.mDetailsResId = DetailsResId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }
    @Override
    public void setTitleResId(int TitleResId) {
        this.mTitleResId = TitleResId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(786);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(834);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits inside the lock, so setter calls made during this pass set
        // fresh bits for a following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int detailsResId = mDetailsResId;
        int titleResId = mTitleResId;
        java.lang.Boolean visible = mVisible;
        java.lang.String detailsText = null;
        java.lang.String titleText = null;
        int visibleViewVisibleViewGone = 0;

        // 0x9 is detailsResId or invalidate-all; for example, setTitleResId alone leaves only 0x2,
        // so only the title text is resolved and set.
        if ((dirtyFlags & 0x9L) != 0) {
            detailsText = JWLocalizer.get(detailsResId, getRoot().getContext(), new java.lang.Object[0]);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            titleText = JWLocalizer.get(titleResId, getRoot().getContext(), new java.lang.Object[0]);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // safeUnbox turns null into false, so an unset or null visible hides the layout
                // with GONE rather than INVISIBLE.
                boolean androidxDatabindingViewDataBindingSafeUnboxVisible = ViewDataBinding.safeUnbox(visible);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            visibleViewVisibleViewGone = androidxDatabindingViewDataBindingSafeUnboxVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Visibility is applied to the root LinearLayout, so the title and details are hidden
            // together.
            this.mboundView0.setVisibility(visibleViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, titleText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, detailsText);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with only 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailsResId
        flag 1 (0x2L): titleResId
        flag 2 (0x4L): visible
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): visible is false
        flag 5 (0x20L): visible is true
    flag mapping end*/
}
