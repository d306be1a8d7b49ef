/*
 * Binds an empty-state layout by pushing an image, a title text, a details text with its
 * visibility, and a compact-mode visibility for an inner container into views found by
 * mapBindings. Setters write the base-class field, OR one bit into mDirtyFlags under the object
 * lock and request a rebind. executeBindings takes and clears the bits in one locked step, then
 * recomputes and writes only the values whose bit or the full-rebind bit is set. The constructor
 * ends with invalidateAll, so the first pass updates every bound view.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.utils.SCUtils;

public class EmptyCollectionBindingSw600dpImpl extends EmptyCollectionBinding {

    /**
     * The layout includes no other layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Registers the twelve untagged views by resource id against slots 5 to 16; mapBindings fills
     * slots 0 to 4 from the tags on the views that have bindings.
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
     * Taken from slot 1; only its visibility is written, from the compact-mode flag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public EmptyCollectionBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 17 must cover the largest slot index, 16, used in sViewsWithIds and in
        // the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private EmptyCollectionBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the base-class parameter list, not the slot numbers; changing an
        // index here without changing the matching map entry or layout tag passes the wrong view
        // or fails the cast.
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
        // Removes the tags mapBindings matched on, now that the views are held in fields.
        this.emptyCollectionView.setTag(null);
        this.imageView.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textViewEmptyDetails.setTag(null);
        this.textViewEmptyTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Sets the dirty flags to the full-rebind bit, dropping the all-ones initial value, and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x80 is included in every mask tested in executeBindings, so setting it alone is enough
        // to refresh all bound views.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a pass is still owed, either from a setter or from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that matches none of the branches returns false and leaves the fields unchanged; a
        // matched id with a null value fails when the cast unboxes it.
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
            // Example: a single setImage call leaves mDirtyFlags at 0x1; only the 0x81 checks in
            // executeBindings match, so the title, details and container are left untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(376);
        // Only schedules executeBindings, so consecutive setter calls are applied together in the
        // next pass.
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
        // Swapping out the flags under the setters' lock keeps a concurrent setter's bit for the
        // following pass instead of dropping it.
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

        // 0x81 is the image bit 0x1 plus the full-rebind bit 0x80.
        if ((dirtyFlags & 0x81L) != 0) {
                // The boxed image int and the root view's context go to SCUtils, which supplies
                // the drawable set on imageView below.
                imageDrawable = SCUtils.INSTANCE.getDrawableFromResID(getRoot().getContext(), Integer.valueOf(image));
        }
        if ((dirtyFlags & 0x84L) != 0) {
                emptyDetailsText = com.brivemex.common.utils.JWLocalizer.get(emptyDetails, getRoot().getContext(), (java.lang.Object[])new java.lang.Object[]{});
        }
        // 0xa0 combines the compactMode bit 0x20 with the full-rebind bit.
        if ((dirtyFlags & 0xa0L) != 0) {
                dirtyFlags |= compactMode ? 0x200L : 0x100L;
                // compact mode hides the inner container
                compactModeViewGONEViewVISIBLE = ((compactMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                emptyTitleText = com.brivemex.common.utils.JWLocalizer.get(emptyTitle, getRoot().getContext(), (java.lang.Object[])new java.lang.Object[]{});
        }
        // Example: after setCompactMode(true) the flags are 0x20, matching 0xa0, so the container
        // is set to GONE; with compact mode false it is set to VISIBLE.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.mboundView1.setVisibility(compactModeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, imageDrawable);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // No conversion is applied, so the stored int must already be a View visibility
            // constant.
            this.textViewEmptyDetails.setVisibility(descriptionVisible);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewEmptyDetails, emptyDetailsText);
        }
        // 0xc0 is the emptyTitle bit 0x40 plus the full-rebind bit, so the title text is written
        // on a title change or on a full rebind.
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewEmptyTitle, emptyTitleText);
        }
    }
    /**
     * Initially all ones; invalidateAll in the constructor replaces this with 0x80 before the
     * first pass.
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
