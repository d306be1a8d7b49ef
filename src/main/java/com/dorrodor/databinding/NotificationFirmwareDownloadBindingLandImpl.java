/*
 * Binds the second form of the notification_firmware_download layout. It has five bound views and
 * no container view for the percentage row. The setter, dirty-bit and rebind flow matches the
 * other subclass: each setter ORs a bit into mDirtyFlags under the lock and asks for a rebind.
 * executeBindings then writes only the views whose masks those bits hit. The percentage visibility
 * here is applied directly to both the label and the seek bar. The card shows only with a non-null
 * view model and hideBar false.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.business.FirmwareDownloadUpdateNotifierKt;

public class NotificationFirmwareDownloadBindingLandImpl extends NotificationFirmwareDownloadBinding {

    /**
     * No included layouts and no id-only views are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bound views with no id: slot 1 takes the update icon as its background, and slot 4 shows the
     * percentage label and takes the percentage visibility.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing mboundView4;

    public NotificationFirmwareDownloadBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots. The seek bar sits in slot 3 here, not slot 4, because this form has no row
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotificationFirmwareDownloadBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields, so views change only through the setters and invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[3]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[2]
            );
        // Clears the tag mapBindings used to locate each bound view.
        this.layoutNotificationFirmwareDownload.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[4];
        this.mboundView4.setTag(null);
        this.seekBar.setTag(null);
        this.textViewMessage.setTag(null);
        // Links root to this binding, so bind on that view can find it again.
        setRootTag(root);
        // Queues a first full bind, so every view is set before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every mask tested in executeBindings, so the next pass
                // rewrites every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a rebind is pending, including the all-ones value before the
            // constructor's invalidateAll.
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
        // Locked because executeBindings reads and clears mDirtyFlags under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(358);
        // The rebind is queued, so the views keep their old state until executeBindings runs.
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
            // Snapshot and reset together. A bit set after this point waits for the next pass.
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

        // Bits above 0x10 are set only in this local copy. 0x8800 marks data as non-null and
        // enables the percentage reads below. 0x11000 marks data as null.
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
        // Colour, icon and label are read only when the view model or invalidateAll bit is set
        // (0x18). A hideBar change alone skips them.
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
            // A null percentage becomes 0 through safeUnbox.
            percentage = ViewDataBinding.safeUnbox(FirmwareDownloadUpdateNotifierKt.getPercentage(data));
        }
        if ((dirtyFlags & 0x800L) != 0) {
            percentageLabel = FirmwareDownloadUpdateNotifierKt.getPercentageLabel(data, getRoot().getContext());
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // read data != null && isPercentageVisible
            if (!dataNotNull) {
                // Null data forces GONE even when isPercentageVisible is true.
                isPercentageVisible = false;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                dirtyFlags |= isPercentageVisible ? 0x400L : 0x200L;
            }
            percentageVisibility = ((isPercentageVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // With null data, the label becomes null and the progress becomes 0, because neither
            // value was read.
            dataPercentageLabel = ((dataNull) ? (null) : (percentageLabel));
            dataPercentage = ((dataNull) ? (0) : (percentage));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // read viewModel == null || hideBar
            if (viewModelNull) {
                // Without a view model the card is GONE even when hideBar is false.
                hideBar = true;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= hideBar ? 0x100L : 0x80L;
            }
            rootVisibility = ((hideBar) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null view model leaves colour 0, which becomes a transparent ColorDrawable, and
            // clears the icon and message.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutNotificationFirmwareDownload, androidx.databinding.adapters.Converters.convertColorToDrawable(ViewModelColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, ViewModelUpdateIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessage, ViewModelFullDescriptionLabel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.layoutNotificationFirmwareDownload.setVisibility(rootVisibility);
        }
        // Example: setData(non-null) alone leaves 0x2. That passes 0x12 and 0x16 but not 0x18 or
        // 0x19, so only the percentage views change.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataPercentageLabel);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, dataPercentage);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Both views get the same visibility. The label and seek bar hide together when data
            // is null or isPercentageVisible is false.
            this.mboundView4.setVisibility(percentageVisibility);
            this.seekBar.setVisibility(percentageVisibility);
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
