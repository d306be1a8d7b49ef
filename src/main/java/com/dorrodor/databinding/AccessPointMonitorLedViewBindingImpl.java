/*
 * Drives the LED layout's three views from the stored state: visibility shows or hides the outer
 * LinearLayout, enabled picks a green or grey circle drawable for the indicator view, and the
 * title fills the text view. Each setter stores its value, sets its own bit in mDirtyFlags,
 * notifies listeners and requests a rebind. executeBindings later reads and clears the bits and
 * updates only the views whose inputs changed. Bit 0x8 means a full refresh and is part of every
 * mask, so invalidateAll repaints all three views.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorrodor.R;

public class AccessPointMonitorLedViewBindingImpl extends AccessPointMonitorLedViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView mboundView2;

    public AccessPointMonitorLedViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for the three bound views under the root; the layout has no included
        // layouts and no extra views looked up by id, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AccessPointMonitorLedViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dorrodor.common.view.components.SCTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty only after all three views are assigned, so the first pass sets
        // visibility, background and text even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them, because 0x8 alone already
                // matches every mask in executeBindings.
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
        boolean variableSet = true;
        // Dispatches on the same ids that the setters pass to notifyPropertyChanged. An unknown id
        // returns false and leaves the state unchanged, while a value of the wrong type fails the
        // cast with ClassCastException.
        if (833 == variableId) {
            setVisibility((Boolean) variable);
        }
        else if (782 == variableId) {
            setTitle((String) variable);
        }
        else if (271 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisibility(@Nullable Boolean Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(833);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(782);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter called during this pass sets
            // a fresh bit and triggers another rebind instead of having its bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Visibility = mVisibility;
        java.lang.String Title = mTitle;
        java.lang.Boolean Enabled = mEnabled;
        int visibilityViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable mboundView1AndroidDrawableCircleGreenMboundView1AndroidDrawableCircleGrey = null;

        // 0x9 is the visibility bit 0x1 plus the full-refresh bit 0x8. safeUnbox turns a null
        // Boolean into false, so a null visibility hides the layout with GONE.
        if ((dirtyFlags & 0x9L) != 0) {
            boolean safeUnboxVisibility = ViewDataBinding.safeUnbox(Visibility);
            dirtyFlags |= safeUnboxVisibility ? 0x20L : 0x10L;

                    // read Visibility ? View.VISIBLE : View.GONE
                    visibilityViewVISIBLEViewGONE = ((safeUnboxVisibility) ? (android.view.View.VISIBLE)
                        : (android.view.View.GONE));
        }
        // 0xc combines enabled (0x4) with 0x8. For example, setEnabled(true) leaves 0x4 set, so
        // circle_green is loaded with the indicator view's context, while false or null gives
        // circle_grey.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean safeUnboxEnabled = ViewDataBinding.safeUnbox(Enabled);
            dirtyFlags |= safeUnboxEnabled ? 0x80L : 0x40L;

                    // read enabled ? @drawable/circle_green : @drawable/circle_grey
                    mboundView1AndroidDrawableCircleGreenMboundView1AndroidDrawableCircleGrey = ((safeUnboxEnabled) ? (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.circle_green)) : (
                        AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.circle_grey)));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView0.setVisibility(visibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, mboundView1AndroidDrawableCircleGreenMboundView1AndroidDrawableCircleGrey);
        }
        // 0xa is the title bit (0x2) plus 0x8, and a null title is passed to setText as it is.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, Title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visibility
        flag 1 (0x2L): title
        flag 2 (0x4L): enabled
        flag 3 (0x8L): null
    flag mapping end*/
}
