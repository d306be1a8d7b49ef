/*
 * Applies the same dirty-bit scheme as AutomationSystemsCounterBindingImpl to a layout with the
 * same three views: a root LinearLayout, mboundView1, and the onlineCount view held by the base
 * class. Five setters record a count, count label, background, badge color and nullable title
 * color, each setting its own bit and requesting a rebind. executeBindings consumes the bits and
 * updates only the affected views. invalidateAll sets the single bit 0x20 that every update mask
 * includes, forcing a complete pass.
 */
package com.dorrodor.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorrodor.R;
import com.dorrodor.common.view.components.SCTextView;
import com.dorrodor.utils.SCUtils;

public class AutomationSystemsCounterBindingLandImpl extends AutomationSystemsCounterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SCTextView mboundView1;
    /**
     * Holds 0x1 for count, 0x2 for title color, 0x4 for background, 0x8 for badge color, 0x10 for
     * count label and 0x20 for a full bind. The -1L start is overwritten by the invalidateAll call
     * in the constructor.
     */
    private long mDirtyFlags = -1L;

    public AutomationSystemsCounterBindingLandImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapping step finds three bound views. No includes and no id-only views exist, so the
        // two static tables stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AutomationSystemsCounterBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes no observable local fields, since nothing here registers for change callbacks.
        // The view at bindings[2] becomes the base class's onlineCount.
        super(bindingComponent, root, 0
                , (SCTextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SCTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.onlineCount.setTag(null);
        setRootTag(root);
        // Requests the first complete bind, so initial field values reach the views without any
        // setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work as long as any dirty bit remains. executeBindings is what sets the
        // flags back to zero.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by variable id. Each id equals the one its setter later sends to
        // notifyPropertyChanged. An unmatched id returns false and leaves every field unchanged.
        if (175 == variableId) {
            setCount((String) variable);
        } else if (787 == variableId) {
            setTitleTextColor((Integer) variable);
        } else if (71 == variableId) {
            setBackground((Drawable) variable);
        } else if (81 == variableId) {
            setBadgeTextColor((Integer) variable);
        } else if (176 == variableId) {
            setCountLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(@Nullable String Count) {
        this.mCount = Count;
        synchronized (this) {
            // The bit is added rather than assigned, so other pending changes survive. The same
            // lock guards the read-and-reset in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    public void setTitleTextColor(@Nullable Integer TitleTextColor) {
        this.mTitleTextColor = TitleTextColor;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(787);
        super.requestRebind();
    }

    @Override
    public void setBackground(@Nullable Drawable Background) {
        this.mBackground = Background;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setBadgeTextColor(int BadgeTextColor) {
        this.mBadgeTextColor = BadgeTextColor;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setCountLabel(@Nullable String CountLabel) {
        this.mCountLabel = CountLabel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every call: no observable field is registered, so no outside change
        // marks this binding dirty.
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing together under the lock lets a setter that runs during this pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String count = mCount;
        Integer titleTextColor = mTitleTextColor;
        Drawable background = mBackground;
        int badgeTextColor = mBadgeTextColor;
        String countLabel = mCountLabel;
        int titleTextColorMboundView1 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxTitleTextColor = 0;
        boolean titleTextColorNull = false;

        // Example: with flags 0x22 from a full bind plus a non-null title color,
        // titleTextColorNull is false and the unboxed color is used. With a null color, the
        // scWhite resource value is used instead.
        if ((dirtyFlags & 0x22L) != 0) {
            titleTextColorNull = (titleTextColor == null);
            if ((dirtyFlags & 0x22L) != 0) {
                if (titleTextColorNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0x22L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxTitleTextColor = ViewDataBinding.safeUnbox(titleTextColor);
            // fall back to white when no title color is set
            if (titleTextColorNull) {
                // Looks up the fallback color through the root view's context on every rebind of
                // the title color.
                titleTextColorMboundView1 = SCUtils.INSTANCE.getColorFromResID(getRoot().getContext(), R.color.scWhite);
            } else {
                titleTextColorMboundView1 = androidxDatabindingViewDataBindingSafeUnboxTitleTextColor;
            }
        }

        // The label is set when bit 0x10 or 0x20 is present. A null label goes straight to
        // setText.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView1.setText(countLabel);
        }

        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView1.setTextColor(titleTextColorMboundView1);
        }

        // Each onlineCount update checks its own bit together with 0x20: 0x4 for the background,
        // 0x1 for the text and 0x8 for the text color.
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBindingAdapter.setBackground(this.onlineCount, background);
        }

        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.onlineCount, count);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The badge color is pushed only after setBadgeTextColor or on a full bind.
            this.onlineCount.setTextColor(badgeTextColor);
        }
    }

}
