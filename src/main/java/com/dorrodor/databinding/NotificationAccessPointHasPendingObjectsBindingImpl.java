/*
 * Binds an AccessPointDetailsViewModel to the root visibility of the pending-objects layout. The
 * root LinearLayout is VISIBLE only when isPendingObjectsNotificationVisible returns true, and
 * GONE otherwise, including when no view model is set. setViewModel registers the view model as
 * observed slot 0, so property changes it reports arrive in onFieldChange, set dirty bits and
 * trigger a rebind. executeBindings then consumes the bits. The button and the message text are
 * only located by id and receive no values here.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class NotificationAccessPointHasPendingObjectsBindingImpl extends NotificationAccessPointHasPendingObjectsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_view_message, 1);
        // These two views are looked up by resource id into slots 1 and 2. They get no bound
        // value, and the constructor clears no tag on them.
        sViewsWithIds.put(R.id.button_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NotificationAccessPointHasPendingObjectsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NotificationAccessPointHasPendingObjectsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; setViewModel uses slot 0 through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.NewFlatButton) bindings[2]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidate bit. Bits 0x1 and 0x2 belong to the view model
                // and its field change, and all three lie in the 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (831 == variableId) {
            setViewModel((com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel ViewModel) {
        // Registering before the field is written moves the listener from the old view model to
        // the new one; passing null just drops the registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other localFieldId returns false and asks for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel ViewModel, int fieldId) {
        // fieldId 0 marks the whole view model dirty with bit 0x1, and field 606 sets bit 0x2.
        // Both return true so the base class schedules a rebind; other ids are ignored because
        // nothing here reads them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 606) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPendingObjectsNotificationVisi = 0;
        com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel viewModel = mViewModel;
        boolean viewModelPendingObjectsNotificationVisible = false;

        // Any of the three bits re-reads the flag. For example, dirty 0x2 from field 606 passes
        // the 0x7 mask and recomputes the visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the flag stays false, so the root becomes GONE.
                if (viewModel != null) {
                    // read viewModel.pendingObjectsNotificationVisible
                    viewModelPendingObjectsNotificationVisible = viewModel.isPendingObjectsNotificationVisible();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelPendingObjectsNotificationVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.pendingObjectsNotificationVisible ? View.VISIBLE : View.GONE
                viewModelPendingObjectsNotificationVisi = ((viewModelPendingObjectsNotificationVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setVisibility(viewModelPendingObjectsNotificationVisi);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
