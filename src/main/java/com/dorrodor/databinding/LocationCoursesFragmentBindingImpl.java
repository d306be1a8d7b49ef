/*
 * Binds the location courses fragment, writing the view model's location name into locationName
 * and driving the included course-details binding. The included binding is observed in local field
 * slot 0 and the view model in slot 1. Their callbacks set bits in mDirtyFlags, which
 * executeBindings snapshots and clears before updating the text. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also forward to courseDetails, so
 * the included layout is invalidated, checked, given the owner and run along with this one.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrodor.R;

public class LocationCoursesFragmentBindingImpl extends LocationCoursesFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 is the bindings array size. The one include sits inside the view in slot 2, uses
        // layout user_course_details and puts its binding in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2
            , new String[] {"user_course_details"}
            , new int[] {3}
            , new int[] {com.dorrodor.R.layout.user_course_details});
        // The views found by id take slots 4 to 7, after the include's slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.locationInfo, 4);
        sViewsWithIds.put(R.id.coursesRecyclerView, 5);
        sViewsWithIds.put(R.id.datesLabel, 6);
        sViewsWithIds.put(R.id.datesRecyclerView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public LocationCoursesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, matching the IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LocationCoursesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for the included binding and slot 1 for the view
        // model.
        super(bindingComponent, root, 2
            , (com.dorrodor.databinding.UserCourseDetailsBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.dorrodor.common.view.components.SCTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.dorrodor.common.view.components.SCTextView) bindings[4]
            , (com.dorrodor.common.view.components.SCTextView) bindings[1]
            );
        // Sets this binding as the container of courseDetails, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.courseDetails);
        this.locationName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, which the 0xe mask includes, and invalidates
                // the child too because it keeps its own flags.
                mDirtyFlags = 0x8L;
        }
        courseDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as pending here, because executeBindings runs it.
        if (courseDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (832 == variableId) {
            setViewmodel((com.dorrodor.course.viewmodel.LocationCoursesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorrodor.course.viewmodel.LocationCoursesViewModel viewmodel) {
        // Slot 1 matches case 1 in onFieldChange; slot 0 belongs to courseDetails.
        updateRegistration(1, viewmodel);
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(832);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding receives the same owner, so any lifecycle-aware bindings inside it
        // follow that owner too.
        super.setLifecycleOwner(lifecycleOwner);
        courseDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCourseDetails((com.dorrodor.databinding.UserCourseDetailsBinding) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.dorrodor.course.viewmodel.LocationCoursesViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is not in the 0xe mask, so a child change leaves locationName alone; the child
     * itself is updated by executeBindingsOn at the end of each pass.
     */
    private boolean onChangeCourseDetails(com.dorrodor.databinding.UserCourseDetailsBinding CourseDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 (the whole model) sets 0x2, and 466 sets 0x4, the locationName bit in the flag mapping;
     * any other id returns false.
     */
    private boolean onChangeViewmodel(com.dorrodor.course.viewmodel.LocationCoursesViewModel viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 466) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock; bits set by callbacks during the pass
        // wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelLocationName = null;
        com.dorrodor.course.viewmodel.LocationCoursesViewModel viewmodel = mViewmodel;

        // 0xe joins the model, locationName and invalidate-all bits. For example, a 466 callback
        // gives 0x4, and 0x4 & 0xe is 0x4, so the name is re-read; a child-only change gives 0x1
        // and skips this. A null model sets the text to null.
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.locationName
                    viewmodelLocationName = viewmodel.getLocationName();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.locationName.setText(viewmodelLocationName);
        }
        // Runs the included binding's own binding step on every pass, whatever this binding's own
        // flags were.
        executeBindingsOn(courseDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseDetails
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): viewmodel.locationName
    flag mapping end*/
}
