/*
 * Binds an AccessPointNotificationCardViewModel to a layout made of a root LinearLayoutCompat, an
 * icon, an index text, a message text and two badge image views. setViewModel and setVariable
 * store the view model, set a dirty bit and request a rebind; executeBindings later reads each
 * getter once and pushes the values to the views. The view model is not observed, because this
 * binding has zero local fields. Changes inside it reach the screen only after setViewModel or
 * invalidateAll is called again. mDirtyFlags is the state shared by these methods and is read or
 * written only while holding the instance lock.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class NotificationAccessPointGenericBindingImpl extends NotificationAccessPointGenericBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only help_clickable is found by resource id, in slot 6. It gets no bound value and no
        // setTag(null); the other slots are filled from binding tags.
        sViewsWithIds.put(R.id.help_clickable, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public NotificationAccessPointGenericBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a seven-slot array. The slot indexes cast in the
        // private constructor must agree with this count and with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NotificationAccessPointGenericBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[1]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[4]
            );
        // The tags used to locate views are cleared so they are free for other code; this has to
        // happen after mapBindings has read them.
        this.bgFirstBadge.setTag(null);
        this.firstBadge.setTag(null);
        this.imageViewActive.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewIdx.setTag(null);
        this.textViewMessage.setTag(null);
        // invalidateAll at the end schedules the first full bind, so the views are filled even
        // before any view model is set, and in that case the root is GONE.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything stale and replaces the all-ones start value. Like bit
                // 0x1, it falls inside the 0x3 mask that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setViewModel or invalidateAll, means executeBindings has
            // not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 831 is the only variable id this binding accepts. Any other id returns false so the
        // caller can tell the variable does not belong here; a value of the wrong type fails the
        // cast with ClassCastException.
        if (831 == variableId) {
            setViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointNotificationCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointNotificationCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as replaced. notifyPropertyChanged informs listeners of
            // this binding, and requestRebind schedules executeBindings instead of running it now.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can mark anything dirty here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change arriving while the views are
            // being updated marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHelpVisibility = 0;
        android.text.SpannableString viewModelFullDescriptionLabel = null;
        android.graphics.drawable.Drawable viewModelIcon = null;
        int viewModelColor = 0;
        com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointNotificationCardViewModel viewModel = mViewModel;
        java.lang.String viewModelIdx = null;
        int viewModelViewModelNullViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable viewModelIdxHelpBackgroundDrawable = null;

        // Bits 0x1 and 0x2 lead to the same full read, since this layout has a single source.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.helpVisibility
                    viewModelHelpVisibility = viewModel.getHelpVisibility();
                    // read viewModel.fullDescriptionLabel
                    viewModelFullDescriptionLabel = viewModel.getFullDescriptionLabel();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.color
                    viewModelColor = viewModel.getColor();
                    // read viewModel.idx
                    viewModelIdx = viewModel.getIdx();
                    // read viewModel.idxHelpBackgroundDrawable
                    viewModelIdxHelpBackgroundDrawable = viewModel.getIdxHelpBackgroundDrawable();
                }


                // read (viewModel == null) ? View.GONE : View.VISIBLE
                viewModelViewModelNullViewGONEViewVISIBLE = ((viewModel == null) ? android.view.View.GONE : android.view.View.VISIBLE);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModel == null) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // View.setBackground exists from API 16, so on older builds the badge background is
            // left unchanged while its visibility is still applied.
            if (getBuildSdkInt() >= 16) {

                this.bgFirstBadge.setBackground(viewModelIdxHelpBackgroundDrawable);
            }
            this.bgFirstBadge.setVisibility(viewModelHelpVisibility);
            this.firstBadge.setVisibility(viewModelHelpVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageViewActive, viewModelIcon);
            // Converters turns the color int into a ColorDrawable before it becomes the root
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelColor));
            this.mboundView0.setVisibility(viewModelViewModelNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewIdx, viewModelIdx);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessage, viewModelFullDescriptionLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
