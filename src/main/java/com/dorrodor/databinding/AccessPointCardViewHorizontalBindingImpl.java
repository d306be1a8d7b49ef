/*
 * Binds a DashboardCardViewModel to a horizontal access-point card layout, copying its names,
 * badges, colors, visibility flags and status into the card's views. setViewModel registers the
 * model as observed local field 0, and onFieldChange turns each property notification from it into
 * one bit of mDirtyFlags. executeBindings later snapshots and clears those bits, calls only the
 * model getters whose bits are set, and then writes the values into the views. Bit 0x1 (a new
 * model or a BR._all notification) and bit 0x100000 (invalidateAll) belong to every mask, so
 * either one refreshes the whole card. Every read or write of mDirtyFlags happens under the
 * instance lock.
 */
package com.dorrodor.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorrodor.R;
import com.dorrodor.business.model.accesspoint.AccessPoint;
import com.dorrodor.common.view.components.AccessPointStatusView;
import com.dorrodor.common.view.components.ReColorImageView;
import com.dorrodor.common.view.components.RoundedTextView;
import com.dorrodor.dashboard.viewmodel.DashboardCardViewModel;
import com.dorrodor.utils.SCColor;

public class AccessPointCardViewHorizontalBindingImpl extends AccessPointCardViewHorizontalBinding  {

    /**
     * sIncludes is null because no other binding layouts are included. sViewsWithIds maps four
     * layout ids to binding slots 20 to 23. Those views go to the base constructor but get no
     * bound values here, while slots 0 to 19 hold the views that executeBindings writes to.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view_access_point, 20);
        sViewsWithIds.put(R.id.top_container, 21);
        sViewsWithIds.put(R.id.layoutContainer, 22);
        sViewsWithIds.put(R.id.right_bottom_container, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These view fields, with mboundView0 above, are views the layout binds but the base class
     * keeps no field for. Each is taken from its slot in the bindings array in the constructor and
     * is written only by executeBindings.
     */
    @NonNull
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing mboundView10;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing mboundView19;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing mboundView8;
    /**
     * One bit per pending change. It starts at -1 (all bits) only until the constructor's
     * invalidateAll replaces it with 0x100000. Bits 0x1 through 0x80000 come from setViewModel and
     * onFieldChange.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 24-slot array, placing the views listed in
     * sViewsWithIds at slots 20 to 23. The private constructor then unpacks that array.
     */
    public AccessPointCardViewHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private AccessPointCardViewHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to the base is the number of observable local fields; only the view model,
        // at index 0, is observed. The remaining arguments are the views the base class exposes as
        // fields, taken from their slots.
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.AccessPointStatusView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (com.dorrodor.common.view.components.RoundedTextView) bindings[14]
            );
        // Each bound view's tag is cleared after mapBindings has used the inflated tags to place
        // the views in their slots. After this, getTag on these views returns null.
        this.accessPointStatusView.setTag(null);
        this.bottomContainer.setTag(null);
        this.firstBadge.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.dorrodor.common.view.components.SCTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView5 = (com.dorrodor.common.view.components.SCTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[8];
        this.mboundView8.setTag(null);
        this.secondBadge.setTag(null);
        this.textModFunAndLogicalStatus.setTag(null);
        this.thirdBadge.setTag(null);
        this.viewTag.setTag(null);
        // invalidateAll runs last, after every view field is assigned, so the first full bind
        // finds all of them set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, which drops any other pending bits. Nothing is lost, because
     * 0x100000 alone matches every mask in executeBindings. requestRebind then schedules the bind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including bits from onFieldChange that executeBindings has not
     * applied yet. This binding has no included bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 831 is accepted, and it routes to setViewModel. Any other id returns false
     * and leaves the binding unchanged. A null value with id 831 still counts as set and clears
     * the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (831 == variableId) {
            setViewModel((com.dorrodor.dashboard.viewmodel.DashboardCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) stops observing the previous model and starts observing this one
     * as local field 0, so its notifications reach onFieldChange. Bit 0x1 is in every mask, so the
     * next bind reloads every value. With a null model, each getter is skipped and the locals keep
     * their defaults.
     */
    @Override
    public void setViewModel(@Nullable com.dorrodor.dashboard.viewmodel.DashboardCardViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that variable 831 changed before the rebind is
        // requested.
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    /**
     * Local field 0 is the only one registered, so any other index returns false. The return value
     * tells the framework whether the change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.dashboard.viewmodel.DashboardCardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each recognized property id from the model to its own dirty bit. Unknown ids return
     * false, so no rebind is queued. BR._all sets 0x1, which refreshes the whole card.
     */
    private boolean onChangeViewModel(com.dorrodor.dashboard.viewmodel.DashboardCardViewModel ViewModel, int fieldId) {
        if (fieldId == com.dorrodor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 643) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 675) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 541) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 540) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 512) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 513) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 607) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 609) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 452) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 649) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 813) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 164) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 749) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 753) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 743) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 493) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a notification arriving mid-bind sets
     * fresh bits and queues another pass instead of being lost. Locals start as null, 0 or false.
     * When viewModel is null, each guarded getter is skipped: texts and drawables get null, colors
     * get 0, and the boolean flags read false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardCardViewModel viewModel = mViewModel;
        String viewModelNamePlace = null;
        int viewModelIsUsableWithBluetoothViewVISIBLEViewGONE = 0;
        SpannableString viewModelMessageLabel = null;
        String viewModelName = null;
        String viewModelModFunAndLogicalStatus = null;
        int viewModelIsManagerViewVISIBLEViewGONE = 0;
        int viewModelIsConnectedWithBluetoothViewVISIBLEViewGONE = 0;
        int viewModelIsMessageVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsTimerProfileIconVisibleViewVISIBLEViewGONE = 0;
        int viewModelTextColorValue = 0;
        int viewModelMessageTextColorValue = 0;
        Drawable viewModelDrawableBorder = null;
        int viewModelTimerProfileIconColorValue = 0;
        Drawable viewModelPlaceIconDrawable = null;
        int viewModelIsRemovedOrComponentMissingVisibleViewVISIBLEViewGONE = 0;
        SCColor viewModelStatusColor = null;
        int viewModelIsNamePlaceVisibleViewVISIBLEViewGONE = 0;
        String viewModelStatusLabel = null;
        boolean viewModelSelectionMode = false;
        SCColor viewModelRealTimeStatusColor = null;
        AccessPoint viewModelAccessPoint = null;
        String viewModelLabelRemovedOrComponentMissing = null;
        int viewModelIsModFunAndLogicalStatusVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsPeopleCountVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsStatusVisibleViewGONEViewVISIBLE = 0;
        int viewModelIsStatusVisibleViewVISIBLEViewGONE = 0;
        Drawable viewModelBadgeDrawableThirdBadge = null;
        Drawable viewModelBadgeDrawableFirstBadge = null;
        String viewModelPeopleCount = null;
        Drawable viewModelBadgeDrawableSecondBadge = null;

        // 0x1fffff covers every bit that setViewModel, onFieldChange and invalidateAll can set
        // (0x1 through 0x100000). For example, if only id 643 fired, dirtyFlags is 0x2: only the
        // 0x100007 read runs, and only accessPointStatusView is written.
        if ((dirtyFlags & 0x1fffffL) != 0) {

            if ((dirtyFlags & 0x100101L) != 0) {
                viewModelModFunAndLogicalStatus = ((viewModel) != null) ? viewModel.getModFunAndLogicalStatus() : null;
            }
            if ((dirtyFlags & 0x180001L) != 0) {
                boolean viewModelManager = false;
                if (viewModel != null) {
                    viewModelManager = viewModel.isManager();
                }
                if (viewModelManager) {
                        dirtyFlags |= 0x400000000L;
                } else {
                        dirtyFlags |= 0x200000000L;
                }
                viewModelIsManagerViewVISIBLEViewGONE = (viewModelManager) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x108001L) != 0) {
                boolean viewModelConnectedWithBluetooth = false;
                if (viewModel != null) {
                    viewModelConnectedWithBluetooth = viewModel.isConnectedWithBluetooth();
                }
                if (viewModelConnectedWithBluetooth) {
                        dirtyFlags |= 0x1000000L;
                } else {
                        dirtyFlags |= 0x800000L;
                }
                viewModelIsConnectedWithBluetoothViewVISIBLEViewGONE = (viewModelConnectedWithBluetooth) ? View.VISIBLE : View.GONE;
            }
            // Colors, name, message, border, place icon and timer icon have no property bit of
            // their own. They reload only on a new model, BR._all or invalidateAll; a notification
            // for any other single field id leaves them as they are.
            if ((dirtyFlags & 0x100001L) != 0) {
                boolean viewModelMessageVisible = false;
                SCColor viewModelTextColor = null;
                SCColor viewModelMessageTextColor = null;
                boolean viewModelTimerProfileIconVisible = false;
                SCColor viewModelTimerProfileIconColor = null;
                if (viewModel != null) {
                    viewModelMessageVisible = viewModel.isMessageVisible();
                    viewModelTextColor = viewModel.getTextColor();
                    viewModelMessageTextColor = viewModel.getMessageTextColor();
                    viewModelDrawableBorder = viewModel.getDrawableBorder();
                    viewModelTimerProfileIconVisible = viewModel.isTimerProfileIconVisible();
                    viewModelPlaceIconDrawable = viewModel.getPlaceIconDrawable();
                    // The message label is built with a Context, taken from the root view.
                    viewModelMessageLabel = viewModel.getMessageLabel(getRoot().getContext());
                    viewModelName = viewModel.getName();
                    viewModelTimerProfileIconColor = viewModel.getTimerProfileIconColor();
                }
                if (viewModelMessageVisible) {
                        dirtyFlags |= 0x100000000L;
                } else {
                        dirtyFlags |= 0x80000000L;
                }
                if ((dirtyFlags & 0x100001L) != 0) {
                    if (viewModelTimerProfileIconVisible) {
                            dirtyFlags |= 0x4000000L;
                    } else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                viewModelIsMessageVisibleViewVISIBLEViewGONE = (viewModelMessageVisible) ? View.VISIBLE : View.GONE;
                viewModelIsTimerProfileIconVisibleViewVISIBLEViewGONE = (viewModelTimerProfileIconVisible) ? View.VISIBLE : View.GONE;
                // A null SCColor becomes 0, and that 0 is passed unchanged to setTextColor and
                // setSrcAtopTintColor.
                viewModelTextColorValue = (viewModelTextColor != null) ? viewModelTextColor.get() : 0;
                viewModelMessageTextColorValue = (viewModelMessageTextColor != null) ? viewModelMessageTextColor.get() : 0;
                viewModelTimerProfileIconColorValue = (viewModelTimerProfileIconColor != null) ? viewModelTimerProfileIconColor.get() : 0;
            }
            if ((dirtyFlags & 0x102001L) != 0) {
                boolean viewModelRemovedOrComponentMissingVisible = false;
                if (viewModel != null) {
                    viewModelRemovedOrComponentMissingVisible = viewModel.isRemovedOrComponentMissingVisible();
                }
                if (viewModelRemovedOrComponentMissingVisible) {
                        dirtyFlags |= 0x400000L;
                } else {
                        dirtyFlags |= 0x200000L;
                }
                viewModelIsRemovedOrComponentMissingVisibleViewVISIBLEViewGONE = (viewModelRemovedOrComponentMissingVisible) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x140001L) != 0) {
                viewModelStatusColor = ((viewModel) != null) ? viewModel.getStatusColor() : null;
            }
            if ((dirtyFlags & 0x100041L) != 0) {
                boolean viewModelNamePlaceVisible = false;
                if (viewModel != null) {
                    viewModelNamePlaceVisible = viewModel.isNamePlaceVisible();
                }
                if (viewModelNamePlaceVisible) {
                        dirtyFlags |= 0x4000000000L;
                } else {
                        dirtyFlags |= 0x2000000000L;
                }
                viewModelIsNamePlaceVisibleViewVISIBLEViewGONE = (viewModelNamePlaceVisible) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x110001L) != 0) {
                viewModelStatusLabel = ((viewModel) != null) ? viewModel.getStatusLabel() : null;
            }
            // When viewModel is null, these three stay false, null and null, and are still passed
            // to setTypeAndStatus below.
            if ((dirtyFlags & 0x100007L) != 0 && viewModel != null) {
                viewModelSelectionMode = viewModel.getSelectionMode();
                viewModelRealTimeStatusColor = viewModel.getRealTimeStatusColor();
                viewModelAccessPoint = viewModel.getAccessPoint();
            }
            if ((dirtyFlags & 0x101001L) != 0) {
                viewModelLabelRemovedOrComponentMissing = ((viewModel) != null) ? viewModel.getLabelRemovedOrComponentMissing() : null;
            }
            if ((dirtyFlags & 0x100201L) != 0) {
                boolean viewModelModFunAndLogicalStatusVisible = false;
                if (viewModel != null) {
                    viewModelModFunAndLogicalStatusVisible = viewModel.isModFunAndLogicalStatusVisible();
                }
                if (viewModelModFunAndLogicalStatusVisible) {
                        dirtyFlags |= 0x10000000000L;
                } else {
                        dirtyFlags |= 0x8000000000L;
                }
                viewModelIsModFunAndLogicalStatusVisibleViewVISIBLEViewGONE = (viewModelModFunAndLogicalStatusVisible) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x100801L) != 0) {
                boolean viewModelPeopleCountVisible = false;
                if (viewModel != null) {
                    viewModelPeopleCountVisible = viewModel.isPeopleCountVisible();
                }
                if (viewModelPeopleCountVisible) {
                        dirtyFlags |= 0x1000000000L;
                } else {
                        dirtyFlags |= 0x800000000L;
                }
                viewModelIsPeopleCountVisibleViewVISIBLEViewGONE = (viewModelPeopleCountVisible) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x120001L) != 0) {
                boolean viewModelStatusVisible = false;
                if (viewModel != null) {
                    viewModelStatusVisible = viewModel.isStatusVisible();
                }
                if (viewModelStatusVisible) {
                        dirtyFlags |= 0x40040000000L;
                } else {
                        dirtyFlags |= 0x20020000000L;
                }
                // The two status values are opposites. A visible status sets viewTag VISIBLE and
                // mboundView15 GONE; otherwise it is the reverse, and a null model also gives the
                // reverse.
                viewModelIsStatusVisibleViewGONEViewVISIBLE = (viewModelStatusVisible) ? View.GONE : View.VISIBLE;
                viewModelIsStatusVisibleViewVISIBLEViewGONE = (viewModelStatusVisible) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x100021L) != 0) {
                viewModelBadgeDrawableThirdBadge = ((viewModel) != null) ? viewModel.getBadgeDrawableThirdBadge() : null;
            }
            if ((dirtyFlags & 0x100009L) != 0) {
                viewModelBadgeDrawableFirstBadge = ((viewModel) != null) ? viewModel.getBadgeDrawableFirstBadge() : null;
            }
            if ((dirtyFlags & 0x100401L) != 0) {
                viewModelPeopleCount = ((viewModel) != null) ? viewModel.getPeopleCount() : null;
            }
            if ((dirtyFlags & 0x100011L) != 0) {
                viewModelBadgeDrawableSecondBadge = ((viewModel) != null) ? viewModel.getBadgeDrawableSecondBadge() : null;
            }
            // With a null model, namePlace stays null and mboundView8's text is cleared.
            if ((dirtyFlags & 0x100081L) != 0 && viewModel != null) {
                viewModelNamePlace = viewModel.getNamePlace();
            }
            if ((dirtyFlags & 0x104001L) != 0) {
                boolean viewModelUsableWithBluetooth = false;
                if (viewModel != null) {
                    viewModelUsableWithBluetooth = viewModel.isUsableWithBluetooth();
                }
                if (viewModelUsableWithBluetooth) {
                        dirtyFlags |= 0x10000000L;
                } else {
                        dirtyFlags |= 0x8000000L;
                }
                // When usable, the value keeps its initial 0, which equals View.VISIBLE, so
                // mboundView12 is set visible; otherwise it is set GONE.
                if (!viewModelUsableWithBluetooth) {
                    viewModelIsUsableWithBluetoothViewVISIBLEViewGONE = View.GONE;
                }
            }
        }
        // Each write repeats the mask of its read, so a view is touched only when the values it
        // uses were reloaded in this pass.
        if ((dirtyFlags & 0x100007L) != 0) {
            AccessPointStatusView.setTypeAndStatus(this.accessPointStatusView, viewModelAccessPoint, viewModelRealTimeStatusColor, viewModelSelectionMode);
        }
        // One text color (0x100001) goes to mboundView5, 8 and 10 and to
        // textModFunAndLogicalStatus, and tints icons 12, 13 and 17. mboundView16 is tinted with
        // the separate timer icon color instead.
        if ((dirtyFlags & 0x100001L) != 0) {
            this.bottomContainer.setVisibility(viewModelIsMessageVisibleViewVISIBLEViewGONE);
            this.mboundView10.setTextColor(viewModelTextColorValue);
            ReColorImageView.setSrcAtopTintColor(this.mboundView12, viewModelTextColorValue);
            ReColorImageView.setSrcAtopTintColor(this.mboundView13, viewModelTextColorValue);
            this.mboundView16.setVisibility(viewModelIsTimerProfileIconVisibleViewVISIBLEViewGONE);
            ReColorImageView.setSrcAtopTintColor(this.mboundView16, viewModelTimerProfileIconColorValue);
            ReColorImageView.setSrcAtopTintColor(this.mboundView17, viewModelTextColorValue);
            this.mboundView19.setTextColor(viewModelMessageTextColorValue);
            this.mboundView19.setText(viewModelMessageLabel);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelName);
            this.mboundView5.setTextColor(viewModelTextColorValue);
            ViewBindingAdapter.setBackground(this.mboundView6, viewModelDrawableBorder);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView7, viewModelPlaceIconDrawable);
            this.mboundView8.setTextColor(viewModelTextColorValue);
            this.textModFunAndLogicalStatus.setTextColor(viewModelTextColorValue);
        }
        if ((dirtyFlags & 0x100009L) != 0) {
            ViewBindingAdapter.setBackground(this.firstBadge, viewModelBadgeDrawableFirstBadge);
        }
        // mboundView10 has three separate triggers: text from 0x400, visibility from 0x800 and
        // text color from the 0x100001 group above.
        if ((dirtyFlags & 0x100401L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelPeopleCount);
        }
        if ((dirtyFlags & 0x100801L) != 0) {
            this.mboundView10.setVisibility(viewModelIsPeopleCountVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x101001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, viewModelLabelRemovedOrComponentMissing);
        }
        if ((dirtyFlags & 0x102001L) != 0) {
            this.mboundView11.setVisibility(viewModelIsRemovedOrComponentMissingVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x104001L) != 0) {
            this.mboundView12.setVisibility(viewModelIsUsableWithBluetoothViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x108001L) != 0) {
            this.mboundView13.setVisibility(viewModelIsConnectedWithBluetoothViewVISIBLEViewGONE);
        }
        // Both views follow the one status flag in opposite directions, so they always change in
        // the same pass.
        if ((dirtyFlags & 0x120001L) != 0) {
            this.mboundView15.setVisibility(viewModelIsStatusVisibleViewGONEViewVISIBLE);
            this.viewTag.setVisibility(viewModelIsStatusVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180001L) != 0) {
            this.mboundView17.setVisibility(viewModelIsManagerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100041L) != 0) {
            this.mboundView6.setVisibility(viewModelIsNamePlaceVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100081L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelNamePlace);
        }
        if ((dirtyFlags & 0x100011L) != 0) {
            ViewBindingAdapter.setBackground(this.secondBadge, viewModelBadgeDrawableSecondBadge);
        }
        if ((dirtyFlags & 0x100101L) != 0) {
            TextViewBindingAdapter.setText(this.textModFunAndLogicalStatus, viewModelModFunAndLogicalStatus);
        }
        if ((dirtyFlags & 0x100201L) != 0) {
            this.textModFunAndLogicalStatus.setVisibility(viewModelIsModFunAndLogicalStatusVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100021L) != 0) {
            ViewBindingAdapter.setBackground(this.thirdBadge, viewModelBadgeDrawableThirdBadge);
        }
        // viewTag's text (0x10000), visibility (0x20000) and background color (0x40000) update
        // independently. A null status color is passed to RoundedTextView.setBackgroundColor as
        // is.
        if ((dirtyFlags & 0x110001L) != 0) {
            this.viewTag.setText(viewModelStatusLabel);
        }
        if ((dirtyFlags & 0x140001L) != 0) {
            RoundedTextView.setBackgroundColor(this.viewTag, viewModelStatusColor);
        }
    }
}
