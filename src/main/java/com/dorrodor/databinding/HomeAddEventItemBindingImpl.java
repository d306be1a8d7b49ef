/*
 * Binds home_add_event_item to a HomeForInstallerViewModel. The root LinearLayout's visibility
 * follows showAddCard, and the text view shows noNextEventsLabel. setHomeViewModel registers the
 * model as observed field 0, so its property changes arrive in onFieldChange, which maps each one
 * to a dirty bit. executeBindings then reads only the properties whose bits are set and writes
 * just the matching views. Every read and write of mDirtyFlags happens while holding the binding's
 * own lock.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;
import com.dorrodor.installer.home.viewmodel.HomeForInstallerViewModel;

public class HomeAddEventItemBindingImpl extends HomeAddEventItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are listed; mapBindings finds both views by their tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SCTextViewNoLineSpacing mboundView1;

    public HomeAddEventItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeAddEventItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observed slot that setHomeViewModel registers as
        // id 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SCTextViewNoLineSpacing) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 362: binding id of the homeViewModel variable
        if (362 == variableId) {
            setHomeViewModel((HomeForInstallerViewModel) variable);
        }
        else {
            // Any other id is refused so the caller knows it was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeViewModel(@Nullable HomeForInstallerViewModel HomeViewModel) {
        // Moves the change listener from the previous model to this one on slot 0, so later
        // property events reach onFieldChange with localFieldId 0.
        updateRegistration(0, HomeViewModel);
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read both properties.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on the binding itself that the homeViewModel property changed.
        notifyPropertyChanged(362);
        // Schedules executeBindings instead of running it now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeViewModel((HomeForInstallerViewModel) object, fieldId);
        }
        // Unknown slots report no change.
        return false;
    }
    private boolean onChangeHomeViewModel(HomeForInstallerViewModel HomeViewModel, int fieldId) {
        // 0: the whole view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind.
            return true;
        }
        // 706: showAddCard
        else if (fieldId == 706) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 563: noNextEventsLabel
        else if (fieldId == 563) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other property of the model triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means a change that arrives during the
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeForInstallerViewModel homeViewModel = mHomeViewModel;
        int homeViewModelShowAddCardVisibility = 0;
        String homeViewModelNoNextEventsLabel = null;
        boolean homeViewModelShowAddCard = false;

        // 0xf covers all four trigger bits: model, showAddCard, label and full refresh.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8, that is, a new model, a label change or a full refresh; a
            // showAddCard change alone (0x2) skips the label.
            if ((dirtyFlags & 0xdL) != 0) {
                if (homeViewModel != null) {
                    // read homeViewModel.noNextEventsLabel
                    homeViewModelNoNextEventsLabel = homeViewModel.getNoNextEventsLabel();
                }
            }
            // 0xb is 0x1 | 0x2 | 0x8. For example, a change to field 706 leaves dirtyFlags at 0x2:
            // 0x2 & 0xd is 0, so the label is not read, while 0x2 & 0xb is 2, so showAddCard is
            // re-read.
            if ((dirtyFlags & 0xbL) != 0) {
                if (homeViewModel != null) {
                    // read homeViewModel.showAddCard
                    homeViewModelShowAddCard = homeViewModel.getShowAddCard();
                }
                dirtyFlags |= homeViewModelShowAddCard ? 0x20L : 0x10L;
                // With a null model, showAddCard stays false, so the root becomes GONE.
                homeViewModelShowAddCardVisibility = homeViewModelShowAddCard ? View.VISIBLE : View.GONE;
            }
        }
        // Uses the same mask as the read above, so a view is written only when its value was
        // computed in this pass.
        if ((dirtyFlags & 0xbL) != 0) {
            this.mboundView0.setVisibility(homeViewModelShowAddCardVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With a null model, the label stays null and null is passed to the adapter.
            TextViewBindingAdapter.setText(this.mboundView1, homeViewModelNoNextEventsLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeViewModel
        flag 1 (0x2L): homeViewModel.showAddCard
        flag 2 (0x4L): homeViewModel.noNextEventsLabel
        flag 3 (0x8L): null
        flag 4 (0x10L): homeViewModel.showAddCard is false
        flag 5 (0x20L): homeViewModel.showAddCard is true
    flag mapping end*/
}
