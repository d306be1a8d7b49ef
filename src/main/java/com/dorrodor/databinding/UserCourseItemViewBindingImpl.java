/*
 * Fills a course list-item layout from a course view model: the model's name goes into the title
 * view and its date into a second text view. Setting the model, or a change the model reports, ORs
 * bits into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * and updates only the views they cover. The methods that touch mDirtyFlags do so under the
 * instance lock, so bits set while a pass runs are kept for the next pass.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrodor.R;

public class UserCourseItemViewBindingImpl extends UserCourseItemViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the arrow image is looked up by id, and mapBindings puts it in slot 3.
        sViewsWithIds.put(R.id.arrow, 3);
    }
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView mboundView2;

    public UserCourseItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the list root, 1 the title, 2 the date text and 3 the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserCourseItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dorrodor.common.view.components.SCTextView) bindings[1]
            );
        this.listItem.setTag(null);
        this.mboundView2 = (com.dorrodor.common.view.components.SCTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 hits both masks in executeBindings, because 0x4 & 0x5 and 0x4 & 0x7 are both
                // nonzero, so the date and the title are both rewritten even with no model set.
                mDirtyFlags = 0x4L;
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
            if (832 == variableId) {
                setViewmodel((com.dorrodor.course.viewmodel.CourseItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorrodor.course.viewmodel.CourseItemViewModel Viewmodel) {
        // Moves the change listener from any earlier model to this one under local field 0, so the
        // new model's notifications reach onFieldChange.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces that variable 832 changed, then schedules a pass in which flag 0x1 makes both
        // texts be reread.
        notifyPropertyChanged(832);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.dorrodor.course.viewmodel.CourseItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dorrodor.course.viewmodel.CourseItemViewModel Viewmodel, int fieldId) {
        // Field id 0 means the whole model reported a change, so flag 0x1 makes the next pass
        // reread both the name and the date.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 538) {
            // Id 538 sets only flag 0x2, and since 0x2 & 0x5 is 0, the next pass updates the title
            // but leaves the date text alone.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending bits and zeroes them in one locked step, so a change landing after
            // this sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelDate = null;
        java.lang.String viewmodelName = null;
        com.dorrodor.course.viewmodel.CourseItemViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x5L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.date
                            viewmodelDate = viewmodel.getDate();
                        }
                }
                // The name is read for any flag because the title follows all three bits, while
                // the date is read only for 0x1 or 0x4. With a null model both strings stay null
                // and are still written.
                if (viewmodel != null) {
                    // read viewmodel.name
                    viewmodelName = viewmodel.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setText(viewmodelDate);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.title.setText(viewmodelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): viewmodel.name
        flag 2 (0x4L): null
    flag mapping end*/
}
