/*
 * Binds seven layout variables onto the five views of a card: icon, background color, light mode,
 * title, subtitle, click listener and an apply-tint flag. The five views are a container that
 * takes the background and clicks, title and subtitle text views, and a recolorable icon. Each
 * setter stores its value, sets its own bit in the shared mDirtyFlags mask and requests a rebind.
 * executeBindings later takes and clears that mask under the object's lock and rewrites only views
 * whose input bits are set. Bit 0x80 marks a full refresh; the constructor sets it through
 * invalidateAll so the first pass fills every view.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ShortcutItemBindingSw600dpImpl extends ShortcutItemBinding  {

    /**
     * Both tables are null, telling mapBindings there are no included layouts and no extra id-only
     * views, so the bindings array holds just the five bound views.
     */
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
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing mboundView2;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing mboundView3;
    @NonNull
    private final com.dorrodor.common.view.components.ReColorImageView mboundView4;

    /**
     * Collects the layout's views into an array of length 5; the private constructor casts index 0
     * to the CardView, 1 to the container, 2 and 3 to the text views and 4 to the icon.
     */
    public ShortcutItemBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShortcutItemBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable object is ever registered, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Each view's tag is cleared once it has been captured in its field; the same step repeats
        // for the four views below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dorrodor.common.view.components.ReColorImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The field initializer left mDirtyFlags at all ones; invalidateAll narrows it to the
        // single refresh bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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

    /**
     * Routes a numeric id to its typed setter: 364 icon, 73 background color, 457 light mode, 782
     * title, 579 click listener, 61 apply tint, 759 subtitle; any other id returns false and
     * changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (364 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (73 == variableId) {
            // Unboxing cast: null passed for this id, or for the light-mode or apply-tint id,
            // throws NullPointerException instead of returning false.
            setBackgroundColor((int) variable);
        }
        else if (457 == variableId) {
            setLightMode((boolean) variable);
        }
        else if (782 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (579 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (61 == variableId) {
            setApplyTint((boolean) variable);
        }
        else if (759 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(364);
        super.requestRebind();
    }
    @Override
    public void setBackgroundColor(int BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setLightMode(boolean LightMode) {
        this.mLightMode = LightMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(457);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(782);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(579);
        super.requestRebind();
    }
    @Override
    public void setApplyTint(boolean ApplyTint) {
        this.mApplyTint = ApplyTint;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a setter running during this pass sets
        // fresh bits for a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.graphics.drawable.Drawable icon = mIcon;
        int backgroundColor = mBackgroundColor;
        boolean lightMode = mLightMode;
        java.lang.String title = mTitle;
        android.view.View.OnClickListener onClick = mOnClick;
        boolean applyTint = mApplyTint;
        java.lang.String subtitle = mSubtitle;
        boolean notApplyTint = false;
        int lightModeTintColor = 0;
        int tintColor = 0;
        int titleColor = 0;
        int subtitleColor = 0;

        // Text colors depend only on light mode, so they are recomputed on 0x4 or 0x80. Bits 0x100
        // to 0x8000 OR-ed in here record which side of each conditional was taken and exist only
        // in this local copy.
        if ((dirtyFlags & 0x84L) != 0) {
            if ((dirtyFlags & 0x84L) != 0) {
                if(lightMode) {
                        dirtyFlags |= 0x8200L;
                } else {
                        dirtyFlags |= 0x4100L;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if(lightMode) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Light mode makes both texts white; otherwise the subtitle gets scPrimary and the
            // title scPrimaryDarker, each resolved against the view that shows it.
            subtitleColor = lightMode ? getColorFromResource(this.mboundView3, com.dorrodor.R.color.scWhite) : getColorFromResource(this.mboundView3, com.dorrodor.R.color.scPrimary);
            titleColor = lightMode ? getColorFromResource(this.mboundView2, com.dorrodor.R.color.scWhite) : getColorFromResource(this.mboundView2, com.dorrodor.R.color.scPrimaryDarker);
        }
        // The tint depends on light mode and the apply-tint flag, hence mask 0xa4 (0x4, 0x20,
        // 0x80); 0x2000 means no tint is needed, 0x1000 that the tint color must be computed.
        if ((dirtyFlags & 0xa4L) != 0) {
                notApplyTint = !applyTint;
            if((dirtyFlags & 0xa4L) != 0) {
                if(notApplyTint) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        // Entered only when 0x1000 was set just above, so the tint color is read only while
        // tinting is on.
        if ((dirtyFlags & 0x1000L) != 0) {
            if ((dirtyFlags & 0x84L) != 0) {
                if(lightMode) {
                        dirtyFlags |= 0x8200L;
                } else {
                        dirtyFlags |= 0x4100L;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if(lightMode) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
            lightModeTintColor = (lightMode ? com.dorrodor.utils.SCColor.scWhite : com.dorrodor.utils.SCColor.scPrimaryDarker).get();
        }
        // Example: applyTint true with lightMode false sets 0x1000, so tintColor becomes the
        // scPrimaryDarker value; applyTint false sets 0x2000 and tintColor stays 0.
        if((dirtyFlags & 0xa4L) != 0) {
            // the tint is only applied when applyTint is set
            tintColor = notApplyTint ? 0 : lightModeTintColor;
        }
        // Each update below runs only on its own bit or 0x80: background 0x2, click listener 0x10,
        // title 0x8, both text colors 0x4, subtitle 0x40, icon 0x1, tint 0x20 or 0x4.
        if ((dirtyFlags & 0x82L) != 0) {
            // The int color is turned into a drawable first because the background adapter takes a
            // drawable.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.mboundView1.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.mboundView2.setText(title);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.mboundView2.setTextColor(titleColor);
            this.mboundView3.setTextColor(subtitleColor);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView3.setText(subtitle);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, icon);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // The call is made even when tintColor is 0, so turning applyTint off writes 0 rather
            // than leaving the earlier color untouched.
            com.dorrodor.common.view.components.ReColorImageView.setSrcAtopTintColor(this.mboundView4, tintColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
