/*
 * Pushes the version, title and description of a firmware-history entry onto the card's text
 * views. The version, title and description setters each store the value, set a dirty bit under
 * the instance lock, notify listeners and request a rebind; executeBindings takes and clears the
 * bits and updates only the affected views. The title is shown upper-cased and its view is hidden
 * when the title is null. Bit 0x10 stands for a full invalidation and is part of every mask, so
 * the first pass after construction refreshes all views.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AccessPointAvailableFirmwareHistoryCardViewBindingImpl extends AccessPointAvailableFirmwareHistoryCardViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only button_install is mapped by id, to slot 4; slots 0 to 3 are the card, version,
        // title and description views.
        sViewsWithIds.put(com.dorrodor.R.id.button_install, 4);
    }
    // views
    @NonNull
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing versionView;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView titleView;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView descriptionView;

    public AccessPointAvailableFirmwareHistoryCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: card root at 0, version at 1, title at 2, description at 3, install button at
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AccessPointAvailableFirmwareHistoryCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorrodor.common.view.components.FlatButton) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Each captured view's tag is cleared; setRootTag then attaches this binding to root.
        this.cardViewAccessPoint.setTag(null);
        this.versionView = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[1];
        this.versionView.setTag(null);
        this.titleView = (com.dorrodor.common.view.components.SCTextView) bindings[2];
        this.titleView.setTag(null);
        this.descriptionView = (com.dorrodor.common.view.components.SCTextView) bindings[3];
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 matches every mask in executeBindings, so all views refresh.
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
        boolean variableSet = true;
        // Routes a variable id to its setter; the ids match those the setters pass to
        // notifyPropertyChanged, and an unknown id returns false without changing anything.
        if (828 == variableId) {
            setVersion((String) variable);
        }
        else if (782 == variableId) {
            setTitle((String) variable);
        }
        else if (121 == variableId) {
            setButtonLabel((String) variable);
        }
        else if (207 == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVersion(@Nullable String Version) {
        this.mVersion = Version;
        synchronized(this) {
            // The lock guards mDirtyFlags against the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(828);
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
    public void setButtonLabel(@Nullable String ButtonLabel) {
        // Only stores the value for getButtonLabel; executeBindings reads no button label.
        this.mButtonLabel = ButtonLabel;
    }
    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(207);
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
            // Copying and clearing under one lock means a setter running during the pass gets its
            // own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String version = mVersion;
        java.lang.String title = mTitle;
        int titleJavaLangObjectNullViewGONEViewVISIBLE = 0;
        java.lang.String titleJavaLangStringToUpperCase = null;
        java.lang.String description = mDescription;
        boolean titleJavaLangObjectNull = false;

        // 0x12 is the title bit 0x2 plus the invalidate bit 0x10. Example: setTitle(null) sets
        // 0x2, the title view becomes GONE with null text; setTitle("v2 notes") makes it VISIBLE
        // showing "V2 NOTES".
        if ((dirtyFlags & 0x12L) != 0) {


            // read title == null
            titleJavaLangObjectNull = (title) == (null);
        if((dirtyFlags & 0x12L) != 0) {
            if(titleJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
                // The null check keeps toUpperCase from running on a missing title.
                if (title != null) {
                    // read title.toUpperCase()
                    titleJavaLangStringToUpperCase = title.toUpperCase();
                }


                // read title == null ? View.GONE : View.VISIBLE
                titleJavaLangObjectNullViewGONEViewVISIBLE = ((titleJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x11 is the version bit plus the invalidate bit; the version is shown unchanged.
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.versionView, version);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.titleView.setVisibility(titleJavaLangObjectNullViewGONEViewVISIBLE);
            this.titleView.setText(titleJavaLangStringToUpperCase);
        }
        // 0x18 is the description bit 0x8 plus the invalidate bit; the description view is never
        // hidden, even for null.
        if ((dirtyFlags & 0x18L) != 0) {

            this.descriptionView.setText(description);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): version
        flag 1 (0x2L): title
        flag 2 (0x4L): buttonLabel
        flag 3 (0x8L): description
        flag 4 (0x10L): null
        flag 5 (0x20L): title == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): title == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
