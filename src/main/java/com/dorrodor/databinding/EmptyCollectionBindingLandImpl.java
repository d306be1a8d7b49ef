/*
 * Binds an empty-state layout: an image, a title text, a details text with its own visibility, and
 * an inner container that compact mode hides. Each setter stores its value in the base-class
 * field, sets one bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later copies and clears those bits and writes only the affected values into the views. The
 * constructor runs mapBindings to fill a seventeen-slot array of views, clears their tags, then
 * calls invalidateAll so the first pass writes every bound view.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.utils.SCUtils;

public class EmptyCollectionBindingLandImpl extends EmptyCollectionBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no binding expressions to slots 5 to 16 of the
     * bindings array; slots 0 to 4 are found from the tags on the bound views themselves.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(com.dorrodor.R.id.view_top_center, 5);
            sViewsWithIds.put(com.dorrodor.R.id.view_left_center, 6);
            sViewsWithIds.put(com.dorrodor.R.id.view_right_center, 7);
            sViewsWithIds.put(com.dorrodor.R.id.view_bottom_center, 8);
            sViewsWithIds.put(com.dorrodor.R.id.view_top_center_before, 9);
            sViewsWithIds.put(com.dorrodor.R.id.view_top_center_after, 10);
            sViewsWithIds.put(com.dorrodor.R.id.view_left_center_before, 11);
            sViewsWithIds.put(com.dorrodor.R.id.view_left_center_after, 12);
            sViewsWithIds.put(com.dorrodor.R.id.view_right_center_before, 13);
            sViewsWithIds.put(com.dorrodor.R.id.view_right_center_after, 14);
            sViewsWithIds.put(com.dorrodor.R.id.view_bottom_center_before, 15);
            sViewsWithIds.put(com.dorrodor.R.id.view_bottom_center_after, 16);
    }
    /**
     * Slot 1 of the bindings array; it is held here rather than in the base class, and only its
     * visibility is bound, from compact mode.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public EmptyCollectionBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, slots 0 to 16, matching the highest index in
        // sViewsWithIds and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private EmptyCollectionBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick array slots in the order the base-class constructor takes its parameters,
        // so each slot number must match the index registered in sViewsWithIds or in the layout
        // tags; a mismatch gives a ClassCastException or the wrong view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[4]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.emptyCollectionView.setTag(null);
        this.imageView.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textViewEmptyDetails.setTag(null);
        this.textViewEmptyTitle.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-rebind bit and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: bit 0x80 is part of every mask in executeBindings, so it alone
        // forces every view update and any pending property bits become redundant.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit left by the constructor, means
            // executeBindings has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are tested in an if-chain; an unknown id changes nothing and returns false. For a
        // matching id the cast unboxes the object, so null throws NullPointerException and a boxed
        // value of another type throws ClassCastException.
        if (376 == variableId) {
            setImage((int) variable);
        }
        else if (209 == variableId) {
            setDescriptionVisible((int) variable);
        }
        else if (267 == variableId) {
            setEmptyDetails((int) variable);
        }
        else if (598 == variableId) {
            setOtherView((int) variable);
        }
        else if (269 == variableId) {
            setEmptyVisible((int) variable);
        }
        else if (153 == variableId) {
            setCompactMode((boolean) variable);
        }
        else if (268 == variableId) {
            setEmptyTitle((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImage(int Image) {
        this.mImage = Image;
        synchronized(this) {
            // Example: setImage with nothing else pending leaves mDirtyFlags at 0x1, so the next
            // pass reloads only the drawable, since 0x1 & 0x81 is nonzero while 0x1 & 0x84, 0xa0
            // and 0xc0 are all zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(376);
        // requestRebind schedules executeBindings instead of running it, so several setters called
        // in a row are applied in one pass.
        super.requestRebind();
    }
    public void setDescriptionVisible(int DescriptionVisible) {
        this.mDescriptionVisible = DescriptionVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }
    public void setEmptyDetails(int EmptyDetails) {
        this.mEmptyDetails = EmptyDetails;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(267);
        super.requestRebind();
    }
    public void setOtherView(int OtherView) {
        this.mOtherView = OtherView;
    }
    public void setEmptyVisible(int EmptyVisible) {
        this.mEmptyVisible = EmptyVisible;
    }
    public void setCompactMode(boolean CompactMode) {
        this.mCompactMode = CompactMode;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    public void setEmptyTitle(int EmptyTitle) {
        this.mEmptyTitle = EmptyTitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the same lock the setters use means a setter that
        // runs during this pass sets a fresh bit and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int image = mImage;
        int descriptionVisible = mDescriptionVisible;
        java.lang.String emptyDetailsText = null;
        int emptyDetails = mEmptyDetails;
        boolean compactMode = mCompactMode;
        int compactModeViewGONEViewVISIBLE = 0;
        java.lang.String emptyTitleText = null;
        int emptyTitle = mEmptyTitle;
        android.graphics.drawable.Drawable imageDrawable = null;

        // Each mask ORs one property bit with 0x80, so a value is recomputed when its setter ran
        // or on a full rebind.
        if ((dirtyFlags & 0x81L) != 0) {
                // The int is boxed and passed with the root view's context to SCUtils, whose
                // returned drawable is applied further down.
                imageDrawable = SCUtils.INSTANCE.getDrawableFromResID(getRoot().getContext(), Integer.valueOf(image));
        }
        if ((dirtyFlags & 0x84L) != 0) {
                emptyDetailsText = com.brivemex.common.utils.JWLocalizer.get(emptyDetails, getRoot().getContext(), (java.lang.Object[])new java.lang.Object[]{});
        }
        // 0xa0 is the compactMode bit 0x20 plus the full-rebind bit 0x80.
        if ((dirtyFlags & 0xa0L) != 0) {
                dirtyFlags |= compactMode ? 0x200L : 0x100L;
                // compact mode hides the inner container
                compactModeViewGONEViewVISIBLE = ((compactMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                emptyTitleText = com.brivemex.common.utils.JWLocalizer.get(emptyTitle, getRoot().getContext(), (java.lang.Object[])new java.lang.Object[]{});
        }
        // Example: setCompactMode(true) leaves dirtyFlags at 0x20, which matches 0xa0, so the
        // container becomes GONE; a later setCompactMode(false) makes it VISIBLE again.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.mboundView1.setVisibility(compactModeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, imageDrawable);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // The int goes straight to setVisibility, so callers must pass View.VISIBLE,
            // View.INVISIBLE or View.GONE.
            this.textViewEmptyDetails.setVisibility(descriptionVisible);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // The text is computed and written in two blocks guarded by the same mask, so the
            // value written here is always the one computed above for this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewEmptyDetails, emptyDetailsText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewEmptyTitle, emptyTitleText);
        }
    }
    /**
     * Starts with every bit set; the constructor replaces it through invalidateAll before any
     * binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: image
        0x2L: descriptionVisible
        0x4L: emptyDetails
        0x20L: compactMode
        0x40L: emptyTitle
        0x80L: full rebind
    */
}
