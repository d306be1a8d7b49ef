/*
 * Binds the popover's root layout and two included notification layouts to one
 * AccessPointDetailsViewModel. setViewModel registers the model as watched field 1, sets bit 0x2
 * and schedules a pass. executeBindings then hands the model to both included bindings and runs
 * their pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all also reach
 * the two included bindings, so the three update together.
 */
package com.dorrodor.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointPopoverActivityBindingImpl extends AccessPointPopoverActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root, 1 and 2 are the included layouts listed here (missing
        // pictures, then maintenance), 3 is the not-reachable warning and 4 is the frame
        // container, matching the casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"notification_access_point_missing_component_pictures", "notification_access_point_in_maintenance"},
                new int[]{1, 2},
                new int[]{R.layout.notification_access_point_missing_component_pictures,
                        R.layout.notification_access_point_in_maintenance});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_view_message_not_reachable, 3);
        sViewsWithIds.put(R.id.frame_container, 4);
    }

    /**
     * Bits: 0x1 maintenance include changed, 0x2 view model, 0x4 missing-pictures include, 0x8
     * full refresh.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AccessPointPopoverActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AccessPointPopoverActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Three local fields, numbered as onFieldChange handles them: 0 maintenance include, 1
        // view model, 2 missing-pictures include.
        super(bindingComponent, root, 3
                , (android.widget.FrameLayout) bindings[4]
                , (com.dorrodor.databinding.NotificationAccessPointInMaintenanceBinding) bindings[2]
                , (com.dorrodor.databinding.NotificationAccessPointMissingComponentPicturesBinding) bindings[1]
                , (com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView) bindings[3]
        );
        // Marks each included binding as contained in this one, so their updates run through this
        // binding.
        setContainedBinding(this.layoutAccessPointInMaintenance);
        setContainedBinding(this.layoutAccessPointMissingComponentPictures);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full refresh redraws the included layouts even
        // when the model is unchanged.
        layoutAccessPointMissingComponentPictures.invalidateAll();
        layoutAccessPointInMaintenance.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, since executeBindings runs it.
        if (layoutAccessPointMissingComponentPictures.hasPendingBindings()) {
            return true;
        }
        if (layoutAccessPointInMaintenance.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (831 == variableId) {
            setViewModel((com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel ViewModel) {
        // Replaces any earlier registration in slot 1, so change events now come from this model
        // and reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layouts use the same lifecycle owner as this binding.
        layoutAccessPointMissingComponentPictures.setLifecycleOwner(lifecycleOwner);
        layoutAccessPointInMaintenance.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other id returns false, and no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutAccessPointInMaintenance((com.dorrodor.databinding.NotificationAccessPointInMaintenanceBinding) object, fieldId);
            case 1:
                return onChangeViewModel((com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel) object, fieldId);
            case 2:
                return onChangeLayoutAccessPointMissingComponentPictures((com.dorrodor.databinding.NotificationAccessPointMissingComponentPicturesBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutAccessPointInMaintenance(com.dorrodor.databinding.NotificationAccessPointInMaintenanceBinding LayoutAccessPointInMaintenance, int fieldId) {
        // Only fieldId 0 marks the include dirty; any other id is reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutAccessPointMissingComponentPictures(com.dorrodor.databinding.NotificationAccessPointMissingComponentPicturesBinding LayoutAccessPointMissingComponentPictures, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel viewModel = mViewModel;

        // 0xa is the view-model bit plus the full-refresh bit. A change in an include alone (0x1
        // or 0x4) skips this block and only runs the two calls below.
        if ((dirtyFlags & 0xaL) != 0) {

            layoutAccessPointInMaintenance.setViewModel(viewModel);

            layoutAccessPointMissingComponentPictures.setViewModel(viewModel);
        }
        // These run on every pass, so each include applies its pending bindings right after it has
        // received the model.
        executeBindingsOn(layoutAccessPointMissingComponentPictures);
        executeBindingsOn(layoutAccessPointInMaintenance);
    }
}
