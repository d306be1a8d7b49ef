/*
 * Connects the user courses fragment layout to its views and to the nested binding of the included
 * course details layout, which it drives as a child. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass on to that child, so the two bindings refresh
 * together. A change reported by the child sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then clears the bits and runs the child's pending work; no view of this layout
 * is written from the view model here.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrodor.R;

public class UserCoursesFragmentBindingImpl extends UserCoursesFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Slot 1, the inner LinearLayout, includes user_course_details, and mapBindings places
        // that layout's binding in slot 2. Slots 3 to 5 are found by id, and slot 0 is the root.
        sIncludes.setIncludes(1, 
            new String[] {"user_course_details"},
            new int[] {2},
            new int[] {R.layout.user_course_details});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coursesRecyclerView, 3);
        sViewsWithIds.put(R.id.suggestions, 4);
        sViewsWithIds.put(R.id.cancelSubscriptionBtn, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public UserCoursesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserCoursesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 for the course details child and 1 for the view model.
        super(bindingComponent, root, 2
            , (com.dorrodor.common.view.components.RaisedButton) bindings[5]
            , (com.dorrodor.databinding.UserCourseDetailsBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.dorrodor.common.view.components.SCTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the child so its change reports come back here under local field 0 and its
        // pending bindings run inside this binding's pass.
        setContainedBinding(this.courseDetails);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh also redraws the included details.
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
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // zero.
        if (courseDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (832 == variableId) {
                setViewmodel((com.dorrodor.course.viewmodel.UserCoursesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorrodor.course.viewmodel.UserCoursesViewModel Viewmodel) {
        // Only stores the reference: no listener is registered, no flag is set and no rebind is
        // requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so any LiveData it observes follows the same
        // owner.
        this.courseDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCourseDetails((com.dorrodor.databinding.UserCourseDetailsBinding) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.dorrodor.course.viewmodel.UserCoursesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourseDetails(com.dorrodor.databinding.UserCourseDetailsBinding CourseDetails, int fieldId) {
        // Field id 0 from the child sets flag 0x1 and returns true so a rebind follows; any other
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dorrodor.course.viewmodel.UserCoursesViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, inside this pass, rather than waiting for the
        // child's own scheduled rebind.
        executeBindingsOn(courseDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseDetails
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
