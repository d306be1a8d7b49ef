/*
 * Pushes three bindable values onto the available-firmware card: the title label is upper-cased
 * into titleView, the details label goes to detailsView, and a boolean shows or hides
 * buttonUpdate. Each setter stores its value, sets one dirty bit under the instance lock, notifies
 * listeners and requests a rebind; executeBindings later takes and clears the bits and touches
 * only the views whose inputs changed. Bit 0x8 stands for a full invalidation and is combined into
 * every mask, so the first pass after construction updates all three views.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AccessPointAvailableFirmwareCardViewBindingImpl extends AccessPointAvailableFirmwareCardViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only button_show_more is mapped by id, to slot 4; the other views are taken from fixed
        // slots 0 to 3 of the layout.
        sViewsWithIds.put(com.dorrodor.R.id.button_show_more, 4);
    }
    // views
    @NonNull
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing detailsView;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView titleView;

    public AccessPointAvailableFirmwareCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: content container at 0, title at 1, details at 2, update button at 3, show-more
        // button at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AccessPointAvailableFirmwareCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorrodor.common.view.components.FlatButton) bindings[4]
            , (com.dorrodor.common.view.components.FlatButton) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        // The tag of each captured view is cleared; setRootTag then attaches this binding to root.
        this.buttonUpdate.setTag(null);
        this.layoutContent.setTag(null);
        this.titleView = (com.dorrodor.common.view.components.SCTextView) bindings[1];
        this.titleView.setTag(null);
        this.detailsView = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[2];
        this.detailsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 makes every mask in executeBindings match, so all views are refreshed.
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
        // Routes a variable id to its typed setter; the ids match those each setter passes to
        // notifyPropertyChanged, and any other id leaves the binding unchanged and returns false.
        if (210 == variableId) {
            setDetailsLabel((String) variable);
        }
        else if (784 == variableId) {
            setTitleLabel((String) variable);
        }
        else if (809 == variableId) {
            // Unboxes the value, so a null or non-Boolean variable for this id throws.
            setUpdateButtonVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailsLabel(@Nullable String DetailsLabel) {
        this.mDetailsLabel = DetailsLabel;
        synchronized(this) {
            // The lock guards mDirtyFlags against executeBindings, which reads and clears it under
            // the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }
    @Override
    public void setTitleLabel(@Nullable String TitleLabel) {
        this.mTitleLabel = TitleLabel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(784);
        super.requestRebind();
    }
    @Override
    public void setUpdateButtonVisible(boolean UpdateButtonVisible) {
        this.mUpdateButtonVisible = UpdateButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(809);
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
            // The flags are copied and cleared together under the lock, so a setter that runs
            // during the pass sets a fresh bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailsLabel = mDetailsLabel;
        java.lang.String titleLabelJavaLangStringToUpperCase = null;
        java.lang.String titleLabel = mTitleLabel;
        boolean updateButtonVisible = mUpdateButtonVisible;
        int updateButtonVisibleViewVISIBLEViewGONE = 0;

        // 0xa is the title bit 0x2 plus the invalidate bit 0x8. Example: setTitleLabel("beta")
        // sets 0x2, this test passes and titleView shows "BETA", while 0x2 & 0xc is 0, so
        // buttonUpdate keeps its visibility.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null title stays null instead of calling toUpperCase, so titleView is given
                // null text.
                if (titleLabel != null) {
                    // read titleLabel.toUpperCase()
                    titleLabelJavaLangStringToUpperCase = titleLabel.toUpperCase();
                }
        }
        // 0xc is the visibility bit 0x4 plus the invalidate bit.
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(updateButtonVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read updateButtonVisible ? View.VISIBLE : View.GONE
                updateButtonVisibleViewVISIBLEViewGONE = ((updateButtonVisible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.buttonUpdate.setVisibility(updateButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, titleLabelJavaLangStringToUpperCase);
        }
        // 0x9 is the details bit 0x1 plus the invalidate bit; the details text is set as given,
        // without case change.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.detailsView, detailsLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailsLabel
        flag 1 (0x2L): titleLabel
        flag 2 (0x4L): updateButtonVisible
        flag 3 (0x8L): null
        flag 4 (0x10L): updateButtonVisible ? View.VISIBLE : View.GONE
        flag 5 (0x20L): updateButtonVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
