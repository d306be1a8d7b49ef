/*
 * Binds three variables (a selected flag, an icon drawable and a label string) to an accordion
 * header row whose views are taken from the inflated layout. Each setter stores its value, sets
 * one bit in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits
 * under the object lock, then updates only the views whose mask overlaps them. The selected flag
 * picks the accordion button's background color, the icon goes to an image view and the label to a
 * text view. Bit 0x8 is set only by invalidateAll and makes all three views refresh.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointSetupParametersForEnduserViewBindingImpl extends AccessPointSetupParametersForEnduserViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by resource id and put at fixed slots 4 to 7
        // of the bindings array; slots 0 to 3 hold the root and the three bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_arrow, 4);
        sViewsWithIds.put(R.id.view_accordion, 5);
        sViewsWithIds.put(R.id.linear_layout_content, 6);
        sViewsWithIds.put(R.id.recycler_view_parameters, 7);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public AccessPointSetupParametersForEnduserViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers slots 0 through 7, which the private constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AccessPointSetupParametersForEnduserViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.dorrodor.common.view.components.SCTextView) bindings[3]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[5]
            );
        // The bound views were found through their tags during mapBindings; those tags are cleared
        // now that each view is held in a field.
        this.buttonAccordion.setTag(null);
        this.imageViewIcon.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewLabel.setTag(null);
        setRootTag(root);
        // Starts with every view pending, so the first executeBindings pushes the initial values
        // even if no setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x8 alone overlaps each of the masks 0x9, 0xa and
                // 0xc tested in executeBindings, so all three views refresh.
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
        // Ids are matched against the same numbers the setters pass to notifyPropertyChanged; an
        // unmatched id leaves every variable untouched and returns false. A null passed with the
        // boolean id fails when it is unboxed.
        if (439 == variableId) {
            setIsSelected((boolean) variable);
        }
        else if (364 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (449 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(boolean IsSelected) {
        // The field is written before its bit is set, so a rebind that sees bit 0x1 reads the new
        // value.
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(439);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(364);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(449);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so a field change never triggers a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset inside the lock, so a setter that runs during this pass marks
        // a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelected = mIsSelected;
        android.graphics.drawable.Drawable icon = mIcon;
        int viewButtonAccordionColorPrimaryPrimaryDarkerJavaLangObjectNull = 0;
        java.lang.String label = mLabel;

        if ((dirtyFlags & 0x9L) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                if(isSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // Selected gives scPrimary and unselected gives scPrimaryDarker, both resolved
                // through the button's resources.
                if (isSelected) {
                    viewButtonAccordionColorPrimaryPrimaryDarkerJavaLangObjectNull = getColorFromResource(buttonAccordion, R.color.scPrimary);
                }
                else {
                    viewButtonAccordionColorPrimaryPrimaryDarkerJavaLangObjectNull = getColorFromResource(buttonAccordion, R.color.scPrimaryDarker);
                }
        }
        // Example: after only setIsSelected(true), dirtyFlags is 0x1. 0x1 & 0x9 is nonzero, so the
        // background changes, while 0x1 & 0xa and 0x1 & 0xc are zero, so the icon and label are
        // skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonAccordion, androidx.databinding.adapters.Converters.convertColorToDrawable(viewButtonAccordionColorPrimaryPrimaryDarkerJavaLangObjectNull));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageViewIcon, icon);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewLabel, label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): icon
        flag 2 (0x4L): label
        flag 3 (0x8L): null
    flag mapping end*/
}
