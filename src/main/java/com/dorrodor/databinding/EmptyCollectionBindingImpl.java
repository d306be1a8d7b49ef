/*
 * Pushes empty-collection values into the empty_collection views: an image from a resource id,
 * title and details text looked up from int keys, a visibility value for the details text, and a
 * compact mode that hides a nested RelativeLayout. The setters for image, description visibility,
 * details, compact mode and title each store a value, OR its bit into mDirtyFlags and request a
 * rebind. executeBindings then reads and clears the bits under the lock and repeats only the
 * lookups and view writes whose masks hit a set bit. No observable objects are registered, so only
 * those setters and a full invalidation start a pass.
 */
package com.dorrodor.databinding;

import android.view.View;

import com.brivemex.common.utils.JWLocalizer;

public class EmptyCollectionBindingImpl extends EmptyCollectionBinding  {

    /**
     * The twelve spacer views have no binding expressions, so they are found by id into slots 5 to
     * 16; slots 0 to 4 come from the binding tags.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
    // views
    private final android.widget.RelativeLayout mboundView1;

    /**
     * The 17 slots span indices 0 to 16, the highest index in the id map above.
     */
    public EmptyCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private EmptyCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Argument order pairs slots with
        // fields; for example, slot 8 (view_bottom_center) becomes viewBottomCenter and slot 16
        // becomes viewBottomCenterAfter.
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
        // Clears the binding tags once mapBindings has used them to find these views.
        this.emptyCollectionView.setTag(null);
        this.imageView.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textViewEmptyDetails.setTag(null);
        this.textViewEmptyTitle.setTag(null);
        setRootTag(root);
        // Field initializers have run by now, so this call replaces the all-ones flags with 0x80
        // and the first pass does every lookup and write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each mask in executeBindings includes 0x80, so this single bit forces a full
                // refresh.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Maps numeric variable ids to setters and returns false for unknown ids. The casts unbox,
        // so a null Integer or Boolean throws NullPointerException.
        boolean variableSet = true;
        if (376 == variableId) {
            setImage((java.lang.Integer) variable);
        }
        else if (209 == variableId) {
            setDescriptionVisible((java.lang.Integer) variable);
        }
        else if (267 == variableId) {
            setEmptyDetails((java.lang.Integer) variable);
        }
        else if (598 == variableId) {
            setOtherView((java.lang.Integer) variable);
        }
        else if (269 == variableId) {
            setEmptyVisible((java.lang.Integer) variable);
        }
        else if (153 == variableId) {
            setCompactMode((java.lang.Boolean) variable);
        }
        else if (268 == variableId) {
            setEmptyTitle((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(int Image) {
        this.mImage = Image;
        synchronized(this) {
            // Bit 0x1 selects the drawable lookup and the image write, whose mask is 0x81.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(376);
        super.requestRebind();
    }
    @Override
    public void setDescriptionVisible(int DescriptionVisible) {
        // The int is later passed straight to setVisibility, so it should be one of the View
        // visibility constants.
        this.mDescriptionVisible = DescriptionVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }
    @Override
    public void setEmptyDetails(int EmptyDetails) {
        this.mEmptyDetails = EmptyDetails;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(267);
        super.requestRebind();
    }
    @Override
    public void setOtherView(int OtherView) {
        this.mOtherView = OtherView;
    }
    @Override
    public void setEmptyVisible(int EmptyVisible) {
        this.mEmptyVisible = EmptyVisible;
    }
    @Override
    public void setCompactMode(boolean CompactMode) {
        this.mCompactMode = CompactMode;
        synchronized(this) {
            // Bit 0x20 selects the compact-mode visibility block, whose mask is 0xa0.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    @Override
    public void setEmptyTitle(int EmptyTitle) {
        this.mEmptyTitle = EmptyTitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the bits together under the lock, so a setter that runs during this
        // pass schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int image = mImage;
        int descriptionVisible = mDescriptionVisible;
        int emptyDetails = mEmptyDetails;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxCollectionUtilGetDrawableFromResIDGetRootGetContextImageJavaLangIntegerNull = null;
        boolean compactMode = mCompactMode;
        java.lang.String labelTextViewEmptyDetailsJavaLangObject = null;
        int emptyTitle = mEmptyTitle;
        int textViewEmptyDetailsVisibilityCompactModeViewGONEViewVISIBLE = 0;
        java.lang.String labelTextViewEmptyTitleJavaLangObject = null;

        // Looks up the drawable through SCUtils.INSTANCE.getDrawableFromResID with the root view's
        // context, and only when the image or full-invalidate bit is set.
        if ((dirtyFlags & 0x81L) != 0) {

                // read SCUtils.INSTANCE.getDrawableFromResID(getRoot().getContext(),image)
                androidxDatabindingViewDataBindingSafeUnboxCollectionUtilGetDrawableFromResIDGetRootGetContextImageJavaLangIntegerNull = com.dorrodor.utils.SCUtils.INSTANCE.getDrawableFromResID(getRoot().getContext(),image);
        }
        if ((dirtyFlags & 0x84L) != 0) {

                // read JWLocalizer.get(emptyDetails, getRoot().getContext())
                labelTextViewEmptyDetailsJavaLangObject = JWLocalizer.get(emptyDetails, getRoot().getContext());
        }
        // Example: setCompactMode(true) sets 0x20, and 0x20 & 0xa0 is non-zero, so this branch
        // computes View.GONE; with false it computes View.VISIBLE.
        if ((dirtyFlags & 0xa0L) != 0) {
            if ((dirtyFlags & 0xa0L) != 0) {
                if (compactMode) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read compactMode ? View.GONE : View.VISIBLE
                textViewEmptyDetailsVisibilityCompactModeViewGONEViewVISIBLE = ((compactMode) ? (View.GONE) : (View.VISIBLE));
        }
        // The title text comes from JWLocalizer.get for the emptyTitle key and is fetched only
        // when bit 0x40 or 0x80 is set.
        if ((dirtyFlags & 0xc0L) != 0) {

                // read JWLocalizer.get(emptyTitle, getRoot().getContext())
                labelTextViewEmptyTitleJavaLangObject = JWLocalizer.get(emptyTitle, getRoot().getContext());
        }
        // batch finished
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, androidxDatabindingViewDataBindingSafeUnboxCollectionUtilGetDrawableFromResIDGetRootGetContextImageJavaLangIntegerNull);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // The compact-mode visibility is applied to the RelativeLayout in slot 1, not to the
            // details text view.
            this.mboundView1.setVisibility(textViewEmptyDetailsVisibilityCompactModeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewEmptyDetails, labelTextViewEmptyDetailsJavaLangObject);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // The int is applied as given; before setDescriptionVisible runs it is 0, which equals
            // View.VISIBLE, so the details text starts out shown.
            this.textViewEmptyDetails.setVisibility(descriptionVisible);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewEmptyTitle, labelTextViewEmptyTitleJavaLangObject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): descriptionVisible
        flag 2 (0x4L): emptyDetails
        flag 3 (0x8L): otherView
        flag 4 (0x10L): emptyVisible
        flag 5 (0x20L): compactMode
        flag 6 (0x40L): emptyTitle
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
