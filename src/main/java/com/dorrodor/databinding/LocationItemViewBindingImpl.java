/*
 * Shows a LocationItemViewModel's name in a list row's title view. Setting the view model, or a
 * whole-object change event from it, raises a bit in mDirtyFlags and requests a rebind;
 * executeBindings later reads the name and writes it to the title. mDirtyFlags is filled under the
 * object lock by setters and change callbacks and drained by executeBindings. Bit 0x1 tracks the
 * view model, and bit 0x2 is raised by invalidateAll to force a full pass.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class LocationItemViewBindingImpl extends LocationItemViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the arrow view is found by its id, and it goes into slot 2 of the bindings array;
        // slots 0 and 1 are filled from views the layout tags for binding.
        sViewsWithIds.put(R.id.arrow, 2);
    }

    public LocationItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 matches the three views handed to the superclass below, in slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LocationItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the view model, registered as field 0 in
        // setViewmodel, is the only one.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dorrodor.common.view.components.SCTextView) bindings[1]
            );
        this.listItem.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so the all-ones starting value of mDirtyFlags
        // is replaced here by the 0x2 bit alone. The first pass then writes the title even if no
        // view model has been set, passing null as the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits collapse into 0x2; that is
                // enough because the mask in executeBindings includes 0x2.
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
        // Any other variable id returns false and leaves the binding unchanged.
        if (832 == variableId) {
            setViewmodel((com.dorrodor.course.viewmodel.LocationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorrodor.course.viewmodel.LocationItemViewModel Viewmodel) {
        // Registers the model as observed field 0, so its change events reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id that setVariable accepts.
        notifyPropertyChanged(832);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.dorrodor.course.viewmodel.LocationItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dorrodor.course.viewmodel.LocationItemViewModel Viewmodel, int fieldId) {
        // Field id 0 stands for a change to the whole object. Only that id sets the rebind bit;
        // any other property id returns false and sets nothing.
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
        // The bits are copied and cleared under the lock, so bits set by another thread during the
        // pass are kept for the next pass and not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelName = null;
        com.dorrodor.course.viewmodel.LocationItemViewModel viewmodel = mViewmodel;

        // Mask 0x3 matches either a new view model or invalidateAll. With a null model the name
        // stays null, and the title is given null.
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
        flag 1 (0x2L): null
    flag mapping end*/
}
