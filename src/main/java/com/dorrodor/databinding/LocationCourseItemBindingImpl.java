/*
 * Binds the location course list item, writing the view model's name into the title view.
 * setViewmodel and whole-object change callbacks set bit 0x1, and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the bits, then re-reads the name and sets the title when
 * either bit is present. The methods synchronize on the binding whenever they touch the flags.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrodor.R;

public class LocationCourseItemBindingImpl extends LocationCourseItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // courseImage and arrow are found by id into slots 2 and 3; slots 0 and 1 hold listItem
        // and title, matching the constructor's casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.courseImage, 2);
        sViewsWithIds.put(R.id.arrow, 3);
    }

    public LocationCourseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, one for each view cast in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LocationCourseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dorrodor.common.view.components.SCTextView) bindings[1]
            );
        this.listItem.setTag(null);
        this.title.setTag(null);
        // Marks all bindings dirty so the first pass sets the title.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other variable id returns false and changes nothing.
        if (832 == variableId) {
            setViewmodel((com.dorrodor.course.viewmodel.LocationCourseItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorrodor.course.viewmodel.LocationCourseItemViewModel viewmodel) {
        // Listens to the new model in slot 0, so onFieldChange case 0 routes its callbacks to
        // onChangeViewmodel.
        updateRegistration(0, viewmodel);
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(832);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.dorrodor.course.viewmodel.LocationCourseItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dorrodor.course.viewmodel.LocationCourseItemViewModel viewmodel, int fieldId) {
        // Only field id 0 sets a dirty bit. A change reported for any single property returns
        // false, so the title refreshes only when the whole model is signalled as changed,
        // replaced or invalidated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so bits set during this pass survive for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelName = null;
        com.dorrodor.course.viewmodel.LocationCourseItemViewModel viewmodel = mViewmodel;

        // 0x3 covers both bits, so either a new model or invalidateAll re-reads the name; with a
        // null model the title is set to null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.name
                    viewmodelName = viewmodel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.title.setText(viewmodelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
