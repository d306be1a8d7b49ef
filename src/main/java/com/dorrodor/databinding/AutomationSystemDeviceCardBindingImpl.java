/*
 * Keeps a device card in step with its view model. It holds the card's views, watches the model
 * for property changes, and writes names, labels, colors and visibilities into the views.
 * setViewModel and property callbacks through onFieldChange set bits in mDirtyFlags and schedule a
 * rebind. executeBindings later takes and clears those bits, re-reads only the model properties
 * whose mask matches, and then applies each group of values to its views. invalidateAll sets bit
 * 0x100, which every mask contains, so it forces a full refresh that also includes the fixed icon
 * tints.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AutomationSystemDeviceCardBindingImpl extends AutomationSystemDeviceCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null table means no view is found by id alone. Every one of the 13 slots is located
     * through the binding tags in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Each mboundViewN field holds the view from binding slot N. Slots 2 and 12 go to the base
     * class's public fields instead.
     */
    @NonNull
    private final com.dorrodor.common.view.components.ReColorImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView mboundView3;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public AutomationSystemDeviceCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots, indices 0 to 12, all of them consumed by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AutomationSystemDeviceCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets exactly one observable be watched: the view model, in
        // local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.dorrodor.common.view.components.RoundedTextView) bindings[12]
            );
        // Each view's tag is cleared once the view has been captured in a field.
        this.imageViewIconError.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dorrodor.common.view.components.ReColorImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (com.dorrodor.common.view.components.SCTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dorrodor.common.view.components.SCTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.dorrodor.common.view.components.SCTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.viewTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the invalidate-all bit. Every group mask in executeBindings includes
                // it, and the constant icon tints run only when it is set.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit, from a model change or from invalidateAll, is still
            // waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 831: viewModel
        if (831 == variableId) {
            setViewModel((com.dorrodor.installer.automationsystems.listview.devices.list.DeviceCardViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller learns that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorrodor.installer.automationsystems.listview.devices.list.DeviceCardViewModel ViewModel) {
        // Moves the change listener for local field 0 from the previous model to this one. Later
        // property notifications from the model then arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 means the whole model was replaced. It is part of every mask, so the next
            // pass re-reads all properties.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that its viewModel property changed.
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so callbacks for any other index are ignored and cause no
        // refresh.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((com.dorrodor.installer.automationsystems.listview.devices.list.DeviceCardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the model into one dirty bit and returns true, so a rebind follows.
     * An id not listed returns false and causes no refresh. For example, fieldId 224 sets 0x4: in
     * executeBindings only the 0x105 group re-reads deviceType, while the name and status label
     * stay as they are.
     */
    private boolean onChangeViewModel(com.dorrodor.installer.automationsystems.listview.devices.list.DeviceCardViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // badgeDrawable
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // deviceType
        else if (fieldId == 224) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // visibleProgressLabel
        else if (fieldId == 835) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // usableWithBluetooth
        else if (fieldId == 813) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // connectedWithBluetooth
        else if (fieldId == 164) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // accessPointsCount
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // statusColor
        else if (fieldId == 743) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while
            // bindings run then sets a fresh bit and is handled by the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.dorrodor.business.model.accesspoint.Device item = null;
        java.lang.String viewModelStatusLabel = null;
        java.lang.String viewModelDeviceType = null;
        java.lang.String viewModelAccessPointsCount = null;
        boolean viewModelConnectedWithBluetooth = false;
        int connectedWithBluetoothVisibility = 0;
        boolean viewModelVisibleProgressLabel = false;
        boolean viewModelVisibleProgressLabelNot = false;
        int progressLabelVisibility = 0;
        int progressLabelHiddenVisibility = 0;
        com.dorrodor.utils.SCColor viewModelStatusColor = null;
        android.graphics.drawable.Drawable viewModelBadgeDrawable = null;
        boolean viewModelBadgeDrawableNull = false;
        int badgeDrawableVisibility = 0;
        boolean viewModelUsableWithBluetooth = false;
        int usableWithBluetoothVisibility = 0;
        // Read once into a local, so every group in this pass works with the same model reference.
        com.dorrodor.installer.automationsystems.listview.devices.list.DeviceCardViewModel viewModel = mViewModel;

        // 0x1ff is the union of bits 0x1 through 0x100. When none of them is set, every local
        // keeps its default and no group below writes to a view.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Item name and status label have no property bit of their own. They are re-read only
            // when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.item
                        item = viewModel.getItem();
                        // read viewModel.statusLabel
                        viewModelStatusLabel = viewModel.getStatusLabel();
                    }


                    // A null model or a null item leaves itemName null, and that null is what gets
                    // written to the name view.
                    if (item != null) {
                        // read viewModel.item.name
                        itemName = item.getName();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceType
                        viewModelDeviceType = viewModel.getDeviceType();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accessPointsCount
                        viewModelAccessPointsCount = viewModel.getAccessPointsCount();
                    }
            }
            // A missing model counts as not connected, so both views tied to this flag become
            // GONE.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connectedWithBluetooth
                        viewModelConnectedWithBluetooth = viewModel.isConnectedWithBluetooth();
                    }
                if((dirtyFlags & 0x121L) != 0) {
                    if(viewModelConnectedWithBluetooth) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read viewModel.connectedWithBluetooth ? View.VISIBLE : View.GONE
                    connectedWithBluetoothVisibility = ((viewModelConnectedWithBluetooth) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // One flag drives two opposite visibilities. True shows mboundView9 and hides
            // mboundView5 and mboundView8 with GONE; false does the reverse.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibleProgressLabel
                        viewModelVisibleProgressLabel = viewModel.isVisibleProgressLabel();
                    }
                if((dirtyFlags & 0x109L) != 0) {
                    if(viewModelVisibleProgressLabel) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read viewModel.visibleProgressLabel ? View.VISIBLE : View.GONE
                    progressLabelVisibility = ((viewModelVisibleProgressLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !viewModel.visibleProgressLabel
                    viewModelVisibleProgressLabelNot = !viewModelVisibleProgressLabel;
                if((dirtyFlags & 0x109L) != 0) {
                    if(viewModelVisibleProgressLabelNot) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read !viewModel.visibleProgressLabel ? View.VISIBLE : View.GONE
                    progressLabelHiddenVisibility = ((viewModelVisibleProgressLabelNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The color is passed on even when it is null. A missing model gives a null SCColor to
            // the tag background helper.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusColor
                        viewModelStatusColor = viewModel.getStatusColor();
                    }
            }
            // A null drawable, including one that results from a missing model, hides the error
            // icon with GONE. Otherwise the icon is VISIBLE with the drawable as its background.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.badgeDrawable
                        viewModelBadgeDrawable = viewModel.getBadgeDrawable();
                    }


                    // read viewModel.badgeDrawable == null
                    viewModelBadgeDrawableNull = (viewModelBadgeDrawable) == (null);
                if((dirtyFlags & 0x103L) != 0) {
                    if(viewModelBadgeDrawableNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.badgeDrawable == null ? View.GONE : View.VISIBLE
                    badgeDrawableVisibility = ((viewModelBadgeDrawableNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // A missing model counts as not usable, which hides mboundView10 and mboundView6.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.usableWithBluetooth
                        viewModelUsableWithBluetooth = viewModel.isUsableWithBluetooth();
                    }
                if((dirtyFlags & 0x111L) != 0) {
                    if(viewModelUsableWithBluetooth) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.usableWithBluetooth ? View.VISIBLE : View.GONE
                    usableWithBluetoothVisibility = ((viewModelUsableWithBluetooth) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // These tints use fixed colors, so they are applied only on invalidateAll, which the
        // constructor calls, and not on model changes. mboundView1 gets white, and the four icons
        // whose visibility follows the Bluetooth flags get dark.
        if ((dirtyFlags & 0x100L) != 0) {

            com.dorrodor.common.view.components.ReColorImageView.setSrcAtopTintColor(this.mboundView1, com.dorrodor.utils.SCColor.scWhite.get());
            com.dorrodor.common.view.components.ReColorImageView.setSrcAtopTintColor(this.mboundView10, com.dorrodor.utils.SCColor.scDark.get());
            com.dorrodor.common.view.components.ReColorImageView.setSrcAtopTintColor(this.mboundView11, com.dorrodor.utils.SCColor.scDark.get());
            com.dorrodor.common.view.components.ReColorImageView.setSrcAtopTintColor(this.mboundView6, com.dorrodor.utils.SCColor.scDark.get());
            com.dorrodor.common.view.components.ReColorImageView.setSrcAtopTintColor(this.mboundView7, com.dorrodor.utils.SCColor.scDark.get());
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.mboundView10.setVisibility(usableWithBluetoothVisibility);
            this.mboundView6.setVisibility(usableWithBluetoothVisibility);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.mboundView11.setVisibility(connectedWithBluetoothVisibility);
            this.mboundView7.setVisibility(connectedWithBluetoothVisibility);
        }
        // Name and status label are written together because they share mask 0x101.
        if ((dirtyFlags & 0x101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemName);
            this.viewTag.setText(viewModelStatusLabel);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDeviceType);
        }
        // Example: with visibleProgressLabel true, progressLabelHiddenVisibility is GONE and
        // progressLabelVisibility is VISIBLE, so mboundView5 and mboundView8 disappear and
        // mboundView9 appears.
        if ((dirtyFlags & 0x109L) != 0) {

            this.mboundView5.setVisibility(progressLabelHiddenVisibility);
            this.mboundView8.setVisibility(progressLabelHiddenVisibility);
            this.mboundView9.setVisibility(progressLabelVisibility);
        }
        // mboundView8 gets its text from accessPointsCount here, while its visibility comes from
        // the progress-label group. The count is therefore visible only while the progress label
        // is not.
        if ((dirtyFlags & 0x141L) != 0) {

            this.mboundView8.setText(viewModelAccessPointsCount);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // The drawable is set as the background before the visibility computed from its
            // nullness is applied.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imageViewIconError, viewModelBadgeDrawable);
            this.imageViewIconError.setVisibility(badgeDrawableVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The status color goes through RoundedTextView's static helper rather than a plain
            // setter.
            com.dorrodor.common.view.components.RoundedTextView.setBackgroundColor(this.viewTag, viewModelStatusColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
