/*
 * Drives a filter header that shows six removable tag items and a remove-all button, all fed by an
 * AccessPointListViewModel. The view model is observed as local field 0, and its property
 * callbacks map each property id to a dirty bit. executeBindings then calls only the getters whose
 * bits are set, pushes labels and remove listeners into six included TagItemBinding children, and
 * toggles layoutHeaderContent from isFilterActive. Invalidation, pending-binding checks and
 * lifecycle owner changes are forwarded to the children, and the children run their own bindings
 * at the end of each pass.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorrodor.R;
import com.dorrodor.common.view.components.NewFlatButton;
import com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointListViewModel;

public class AutomationSystemsFilterAdvancedBindingImpl extends AutomationSystemsFilterAdvancedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine binding slots: 0 is layoutHeaderContent, 1 is the LinearLayout hosting the
        // includes, 2 is the NewFlatButton, and 3 through 8 are the six tag_item includes nested
        // inside slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[]{"tag_item", "tag_item", "tag_item", "tag_item", "tag_item", "tag_item"},
                new int[]{3, 4, 5, 6, 7, 8},
                new int[]{R.layout.tag_item, R.layout.tag_item, R.layout.tag_item, R.layout.tag_item, R.layout.tag_item, R.layout.tag_item});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final com.dorrodor.databinding.TagItemBinding mboundView11;
    @NonNull
    private final com.dorrodor.databinding.TagItemBinding mboundView12;
    @NonNull
    private final com.dorrodor.databinding.TagItemBinding mboundView13;
    @NonNull
    private final com.dorrodor.databinding.TagItemBinding mboundView14;
    @NonNull
    private final com.dorrodor.databinding.TagItemBinding mboundView15;
    @NonNull
    private final com.dorrodor.databinding.TagItemBinding mboundView16;
    @NonNull
    private final NewFlatButton mboundView2;
    /**
     * Bit 0x1 means the whole view model was replaced or all its properties changed. Bits 0x2
     * through 0x20 are single properties reported by onChangeViewModel, and 0x40 is the full
     * rebind from invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AutomationSystemsFilterAdvancedBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AutomationSystemsFilterAdvancedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the view model that setViewModel registers.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
        );
        this.layoutHeaderContent.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.dorrodor.databinding.TagItemBinding) bindings[3];
        // Registers each included binding as contained by this one, so it is bound as part of this
        // binding.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.dorrodor.databinding.TagItemBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.dorrodor.databinding.TagItemBinding) bindings[5];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.dorrodor.databinding.TagItemBinding) bindings[6];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (com.dorrodor.databinding.TagItemBinding) bindings[7];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (com.dorrodor.databinding.TagItemBinding) bindings[8];
        setContainedBinding(this.mboundView16);
        this.mboundView2 = (NewFlatButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Besides setting this binding's full-rebind bit, every child is invalidated, so each
            // tag item also redraws completely on the next pass.
            mDirtyFlags = 0x40L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        mboundView16.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts here, because the children's bindings run from this
        // binding's executeBindings.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 831 is accepted, the same id setViewModel sends to notifyPropertyChanged.
        if (831 == variableId) {
            setViewModel((AccessPointListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccessPointListViewModel ViewModel) {
        // Moves the property listener from the previous model to the new one before the field is
        // stored. Passing null only drops the old listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included bindings share this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the view model, is watched. Any other local field id returns
                // false.
                return onChangeViewModel((AccessPointListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AccessPointListViewModel ViewModel, int fieldId) {
        // fieldId 0 is the data binding id for a change to all properties, so it marks the whole
        // model dirty. An unknown id returns false and is not treated as affecting this layout.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 323) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 731) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 144) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 744) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 594) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets under the lock, so a property change arriving during this pass
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointListViewModel viewModel = mViewModel;
        // Locals start as null, false or 0. With a null view model, every label and listener is
        // therefore cleared and the header is hidden.
        java.lang.String viewModelStartDateFilterLabel = null;
        int viewModelIsFilterActiveViewVISIBLEViewGONE1 = 0;
        boolean viewModelIsFilterActive1 = false;
        java.lang.String viewModelEndDateFilterLabel = null;
        android.view.View.OnClickListener viewModelOnRemoveEndDateSelectionListener1 = null;
        android.view.View.OnClickListener viewModelOnRemoveOnlyManagerSelectionListener1 = null;
        android.view.View.OnClickListener viewModelOnRemoveSiteSelectionListener1 = null;
        android.view.View.OnClickListener viewModelOnRemoveAllSelectionsListener1 = null;
        android.view.View.OnClickListener viewModelOnRemoveClientSelectionListener1 = null;
        java.lang.String viewModelSiteFilterLabel1 = null;
        android.view.View.OnClickListener viewModelOnRemoveStatusSelectionListener1 = null;
        java.lang.String viewModelClientFilterLabel1 = null;
        java.lang.String viewModelOnlyManagerFilterLabel2 = null;
        android.view.View.OnClickListener viewModelOnRemoveStartDateSelectionListener1 = null;
        java.lang.String viewModelStatusFilterLabel1 = null;

        // Getter calls are grouped under masks, so one property change reads only what it affects.
        // Example: fieldId 731 sets 0x4, and 0x4 & 0x45 is nonzero, so only getSiteFilterLabel
        // runs and only mboundView11's label is set. Meanwhile 0x4 & 0x61, 0x43, 0x51, 0x49 and
        // 0x41 are all zero.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onlyManagerFilterLabel
                    viewModelOnlyManagerFilterLabel2 = viewModel.getOnlyManagerFilterLabel();
                }
            }

            // Visibility depends on isFilterActive alone: true gives VISIBLE, while false or a
            // null view model gives GONE.
            if ((dirtyFlags & 0x43L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isFilterActive
                    viewModelIsFilterActive1 = viewModel.isFilterActive();
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    if (viewModelIsFilterActive1) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.isFilterActive() ? View.VISIBLE : View.GONE
                viewModelIsFilterActiveViewVISIBLEViewGONE1 = ((viewModelIsFilterActive1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusFilterLabel
                    viewModelStatusFilterLabel1 = viewModel.getStatusFilterLabel();
                }
            }

            if ((dirtyFlags & 0x45L) != 0) {

                if (viewModel != null) {
                    // read viewModel.siteFilterLabel
                    viewModelSiteFilterLabel1 = viewModel.getSiteFilterLabel();
                }
            }

            if ((dirtyFlags & 0x49L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clientFilterLabel
                    viewModelClientFilterLabel1 = viewModel.getClientFilterLabel();
                }
            }

            // The remove listeners and both date labels have no property bit of their own. They
            // are refreshed only when the whole model changes (0x1) or on a full rebind (0x40),
            // and the date labels are built with the root view's context.
            if ((dirtyFlags & 0x41L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onRemoveEndDateSelectionListener
                    viewModelOnRemoveEndDateSelectionListener1 = viewModel.getOnRemoveEndDateSelectionListener();
                    // read viewModel.onRemoveSiteSelectionListener
                    viewModelOnRemoveSiteSelectionListener1 = viewModel.getOnRemoveSiteSelectionListener();
                    // read viewModel.onRemoveAllSelectionsListener
                    viewModelOnRemoveAllSelectionsListener1 = viewModel.getOnRemoveAllSelectionsListener();
                    // read viewModel.getStartDateFilterLabel(getRoot().getContext())
                    viewModelStartDateFilterLabel = viewModel.getStartDateFilterLabel(getRoot().getContext());
                    // read viewModel.onRemoveStartDateSelectionListener
                    viewModelOnRemoveStartDateSelectionListener1 = viewModel.getOnRemoveStartDateSelectionListener();
                    // read viewModel.onRemoveClientSelectionListener
                    viewModelOnRemoveClientSelectionListener1 = viewModel.getOnRemoveClientSelectionListener();
                    // read viewModel.onRemoveStatusSelectionListener
                    viewModelOnRemoveStatusSelectionListener1 = viewModel.getOnRemoveStatusSelectionListener();
                    // read viewModel.getEndDateFilterLabel(getRoot().getContext())
                    viewModelEndDateFilterLabel = viewModel.getEndDateFilterLabel(getRoot().getContext());
                    // read viewModel.onRemoveOnlyManagerSelectionListener
                    viewModelOnRemoveOnlyManagerSelectionListener1 = viewModel.getOnRemoveOnlyManagerSelectionListener();
                }
            }
        }
        // Each view is written only when its mask matches, using the values read earlier in this
        // same pass.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView16.setLabel(viewModelOnlyManagerFilterLabel2);
        }
        // Tag order is mboundView11 site, 12 client, 13 status, 14 start date, 15 end date and 16
        // only manager. The button in slot 2 gets the remove-all listener.
        if ((dirtyFlags & 0x41L) != 0) {

            this.mboundView11.setOnRemoveClickedListener(viewModelOnRemoveSiteSelectionListener1);
            this.mboundView12.setOnRemoveClickedListener(viewModelOnRemoveClientSelectionListener1);
            this.mboundView13.setOnRemoveClickedListener(viewModelOnRemoveStatusSelectionListener1);
            this.mboundView14.setLabel(viewModelStartDateFilterLabel);
            this.mboundView14.setOnRemoveClickedListener(viewModelOnRemoveStartDateSelectionListener1);
            this.mboundView15.setLabel(viewModelEndDateFilterLabel);
            this.mboundView15.setOnRemoveClickedListener(viewModelOnRemoveEndDateSelectionListener1);
            this.mboundView16.setOnRemoveClickedListener(viewModelOnRemoveOnlyManagerSelectionListener1);
            this.mboundView2.setOnClickListener(viewModelOnRemoveAllSelectionsListener1);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // Shows or hides layoutHeaderContent, the view in binding slot 0.
            this.layoutHeaderContent.setVisibility(viewModelIsFilterActiveViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.mboundView11.setLabel(viewModelSiteFilterLabel1);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.mboundView12.setLabel(viewModelClientFilterLabel1);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.mboundView13.setLabel(viewModelStatusFilterLabel1);
        }
        // Runs the children's pending bindings last, so the labels and listeners set above reach
        // their views in this same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView16);
    }

}
