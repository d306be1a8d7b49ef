/*
 * Pushes the second LED layout's state into its three views: visibility shows or hides the outer
 * LinearLayout, the stored Drawable becomes the indicator view's background, and the title fills
 * the text view. The bit order differs from the first LED binding: title is 0x1, visibility 0x2
 * and background 0x4, with 0x8 again meaning refresh everything. Setters mark their bit under
 * synchronized(this) and request a rebind. executeBindings snapshots and clears the bits, then
 * updates only the views whose masks match.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class AccessPointMonitorLedViewV2BindingImpl extends AccessPointMonitorLedViewV2Binding  {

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
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing mboundView2;

    public AccessPointMonitorLedViewV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the three bound views, and no included layouts or id lookups are
        // needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AccessPointMonitorLedViewV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs after all views are assigned, so the first pass can write to each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies all three masks in executeBindings, so this repaints every
                // view.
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
        // Unknown ids return false, and a value of the wrong class throws ClassCastException at
        // the cast.
        if (782 == variableId) {
            setTitle((String) variable);
        }
        else if (833 == variableId) {
            setVisibility((Boolean) variable);
        }
        else if (71 == variableId) {
            setBackground((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(782);
        super.requestRebind();
    }
    @Override
    public void setVisibility(@Nullable Boolean Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(833);
        super.requestRebind();
    }
    @Override
    public void setBackground(@Nullable android.graphics.drawable.Drawable Background) {
        this.mBackground = Background;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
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
            // Snapshots and clears the flags under the lock, so bits that setters set during this
            // pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = mTitle;
        java.lang.Boolean Visibility = mVisibility;
        android.graphics.drawable.Drawable Background = mBackground;
        int visibilityViewVISIBLEViewGONE = 0;

        // 0xa is visibility (0x2) plus 0x8. With setVisibility(null), safeUnbox gives false and
        // the layout becomes GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean safeUnboxVisibility = ViewDataBinding.safeUnbox(Visibility);
            dirtyFlags |= safeUnboxVisibility ? 0x20L : 0x10L;

                    // read Visibility ? View.VISIBLE : View.GONE
                    visibilityViewVISIBLEViewGONE = ((safeUnboxVisibility) ? (android.view.View.VISIBLE)
                        : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setVisibility(visibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is background (0x4) plus 0x8. The stored drawable, possibly null, is applied
            // without any resource lookup.
            ViewBindingAdapter.setBackground(this.mboundView1, Background);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // 0x9 is the title bit (0x1) plus 0x8, so the text changes only on setTitle or a full
            // refresh.
            TextViewBindingAdapter.setText(this.mboundView2, Title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): visibility
        flag 2 (0x4L): background
        flag 3 (0x8L): null
    flag mapping end*/
}
