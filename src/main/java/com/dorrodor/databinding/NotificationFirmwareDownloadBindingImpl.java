/*
 * Binds one form of the firmware download notification layout, with six bound views, to the four
 * bindable values. Each setter stores its value and ORs one bit into mDirtyFlags under the object
 * lock, then asks for a rebind. executeBindings takes and clears those bits and recomputes only
 * the values whose masks they hit. It then writes only the views those masks cover. The whole card
 * is shown only when the view model is non-null and hideBar is false. The percentage row is shown
 * only when data is non-null and isPercentageVisible is true.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.business.FirmwareDownloadUpdateNotifierKt;

public class NotificationFirmwareDownloadBindingImpl extends NotificationFirmwareDownloadBinding {

    /**
     * The layout has no included layouts and no id-only views, so mapBindings gets null for both.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bound views with no id: slot 1 takes the update icon as its background, slot 3 takes the
     * percentage row visibility, and slot 5 takes the percentage label.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing mboundView5;

    public NotificationFirmwareDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and puts each bound view into one of the six
        // slots. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NotificationFirmwareDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the binding observes none of the four values, so changes reach the
        // views only through the setters.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[4]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[2]
            );
        // Clears the tag mapBindings used to find each bound view.
        this.layoutNotificationFirmwareDownload.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[5];
        this.mboundView5.setTag(null);
        this.seekBar.setTag(null);
        this.textViewMessage.setTag(null);
        // setRootTag links root to this binding, so a later bind or lookup on that view finds it.
        setRootTag(root);
        // Queues the first full bind, so every view is set once even if no setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone passes every mask executeBindings tests
                // (0x12, 0x16, 0x18 and 0x19), so every view is rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a bind is pending. Before the constructor's invalidateAll
            // runs, the value is all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // hideBar
        if (358 == variableId) {
            setHideBar((boolean) variable);
        }
        // data
        else if (196 == variableId) {
            setData((com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData) variable);
        }
        // isPercentageVisible
        else if (435 == variableId) {
            setIsPercentageVisible((boolean) variable);
        }
        // viewModel
        else if (831 == variableId) {
            setViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointNotificationCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHideBar(boolean HideBar) {
        this.mHideBar = HideBar;
        // Set under the lock executeBindings holds while it takes and clears mDirtyFlags, so a bit
        // set during a pass is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(358);
        // requestRebind queues executeBindings instead of touching views now, so several setters
        // in a row give one pass.
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setIsPercentageVisible(boolean IsPercentageVisible) {
        this.mIsPercentageVisible = IsPercentageVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(435);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointNotificationCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step. A setter that runs later in this pass
            // sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hideBar = mHideBar;
        com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData data = mData;
        boolean isPercentageVisible = mIsPercentageVisible;
        com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointNotificationCardViewModel viewModel = mViewModel;
        boolean dataNotNull = false;
        boolean dataNull = false;
        boolean viewModelNull = false;
        int ViewModelColor = 0;
        android.graphics.drawable.Drawable ViewModelUpdateIcon = null;
        android.text.SpannableString ViewModelFullDescriptionLabel = null;
        int percentage = 0;
        java.lang.String percentageLabel = null;
        int percentageVisibility = 0;
        java.lang.String dataPercentageLabel = null;
        int dataPercentage = 0;
        int rootVisibility = 0;

        // 0x16 is data, isPercentageVisible or invalidateAll. Bits above 0x10 exist only in this
        // local copy and record which branch applies. For example, 0x8800 means data is non-null,
        // which enables the percentage read (0x8000) and the label read (0x800).
        if ((dirtyFlags & 0x16L) != 0) {
            // read data != null
            dataNotNull = data != null;
            if ((dirtyFlags & 0x16L) != 0) {
                dirtyFlags |= dataNotNull ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                // read data == null
                dataNull = data == null;
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= dataNull ? 0x11000L : 0x8800L;
                }
            }
        }
        // 0x19 is hideBar, viewModel or invalidateAll. The view model's colour, icon and label are
        // read only under 0x18, so a hideBar change alone leaves them unread.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    ViewModelColor = viewModel.getColor();
                    ViewModelUpdateIcon = viewModel.getUpdateIcon();
                    ViewModelFullDescriptionLabel = viewModel.getFullDescriptionLabel();
                }
            }
            // read viewModel == null
            viewModelNull = viewModel == null;
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= viewModelNull ? 0x4000L : 0x2000L;
            }
        }
        // percentage and its label are only read when data is not null
        if ((dirtyFlags & 0x8000L) != 0) {
            // safeUnbox turns a null percentage into 0.
            percentage = ViewDataBinding.safeUnbox(FirmwareDownloadUpdateNotifierKt.getPercentage(data));
        }
        if ((dirtyFlags & 0x800L) != 0) {
            percentageLabel = FirmwareDownloadUpdateNotifierKt.getPercentageLabel(data, getRoot().getContext());
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // read data != null && isPercentageVisible
            if (!dataNotNull) {
                // The row is shown only when both conditions hold. For example, null data with
                // isPercentageVisible true gives GONE.
                isPercentageVisible = false;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                dirtyFlags |= isPercentageVisible ? 0x400L : 0x200L;
            }
            percentageVisibility = ((isPercentageVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // With null data the label was never read, so the text is set to null and the seek bar
            // to 0.
            dataPercentageLabel = ((dataNull) ? (null) : (percentageLabel));
            dataPercentage = ((dataNull) ? (0) : (percentage));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // read viewModel == null || hideBar
            if (viewModelNull) {
                // A null view model hides the card whatever hideBar says. For example, hideBar
                // false with no view model still gives GONE.
                hideBar = true;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= hideBar ? 0x100L : 0x80L;
            }
            rootVisibility = ((hideBar) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null view model, colour 0 becomes a transparent ColorDrawable, and the icon
            // and message are set to null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutNotificationFirmwareDownload, androidx.databinding.adapters.Converters.convertColorToDrawable(ViewModelColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, ViewModelUpdateIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessage, ViewModelFullDescriptionLabel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.layoutNotificationFirmwareDownload.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.mboundView3.setVisibility(percentageVisibility);
        }
        // Example: setData(non-null) alone leaves 0x2. That passes 0x16 and 0x12 but not 0x18 or
        // 0x19, so only the row visibility, label and seek bar change.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataPercentageLabel);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, dataPercentage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: hideBar
        0x2L: data
        0x4L: isPercentageVisible
        0x8L: viewModel
        0x10L: invalidateAll
    */
}
