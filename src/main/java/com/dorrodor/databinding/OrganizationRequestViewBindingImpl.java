/*
 * Binds one organization request row to its views. Setting the item or the outgoing flag records a
 * dirty bit and schedules a rebind; executeBindings later takes and clears those bits under the
 * instance lock, then updates only the views those bits affect. The item supplies all text, the
 * text colour, the button listener and button visibility. The outgoing flag hides the organization
 * label and forces the action button to GONE, whatever the item says.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OrganizationRequestViewBindingImpl extends OrganizationRequestViewBinding {

    /**
     * No included layouts; together with the null id table, every one of the seven views is found
     * through its layout tag alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root LinearLayout at slot 0; its tag is cleared but nothing is bound to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrganizationRequestViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: index 0 is the root and 1 to 6 are the bound views,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrganizationRequestViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorrodor.common.view.components.NewFlatButton) bindings[6]
            , (com.dorrodor.common.view.components.SCTextView) bindings[2]
            , (com.dorrodor.common.view.components.SCTextView) bindings[1]
            , (com.dorrodor.common.view.components.SCTextView) bindings[3]
            , (com.dorrodor.common.view.components.SCTextView) bindings[4]
            , (com.dorrodor.common.view.components.SCTextView) bindings[5]
            );
        // The layout tags that located these views are reset to null once the views are captured.
        this.buttonActions.setTag(null);
        this.labelDate.setTag(null);
        this.labelOrganization.setTag(null);
        this.labelRequestDescription.setTag(null);
        this.labelRequestResponse.setTag(null);
        this.labelStatus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so every view is filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; every mask tested in executeBindings (0x5, 0x6,
                // 0x7) includes it, so the next pass rewrites all views.
                mDirtyFlags = 0x4L;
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
        // Known ids route to the typed setters; any other id is reported back as not handled by
        // returning false.
        if (447 == variableId) {
            setItem((com.dorrodor.settings.view.organization_requests.OrganizationRequestsAdapter.Item) variable);
        }
        else if (433 == variableId) {
            setIsOutcoming((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorrodor.settings.view.organization_requests.OrganizationRequestsAdapter.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item dirty; only item-derived values are reread for it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(447);
        super.requestRebind();
    }
    @Override
    public void setIsOutcoming(@Nullable java.lang.Boolean IsOutcoming) {
        this.mIsOutcoming = IsOutcoming;
        synchronized(this) {
            // Bit 0x2 marks the outgoing flag dirty; it drives organization label visibility and,
            // through 0x7, the action button visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(433);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock so a setter called during this pass sets fresh bits
        // and triggers another pass, not a lost update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemButtonActionsTextColor = 0;
        com.dorrodor.settings.view.organization_requests.OrganizationRequestsAdapter.Item item = mItem;
        java.lang.String itemAdminNote = null;
        int buttonActionsVisibleItemButtonActionsVisibilityViewVISIBLEViewGONE = 0;
        java.lang.Boolean isOutcoming = mIsOutcoming;
        boolean buttonActionsVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsOutcoming = false;
        int itemButtonActionsVisibility = 0;
        java.lang.String itemButtonActions = null;
        java.lang.String itemOrganizationName = null;
        java.lang.String itemNote = null;
        android.view.View.OnClickListener itemOnButtonTap = null;
        java.lang.String itemFormattedDate = null;
        java.lang.String itemStatus = null;

        // Item changed or full refresh: a null item leaves every text at null, the colour at 0 and
        // the listener at null, and these are still applied below.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.getButtonActionsTextColor(getRoot().getContext())
                    itemButtonActionsTextColor = item.getButtonActionsTextColor(getRoot().getContext());
                    // read item.getAdminNote(getRoot().getContext())
                    itemAdminNote = item.getAdminNote(getRoot().getContext());
                    // read item.getButtonActions(getRoot().getContext())
                    itemButtonActions = item.getButtonActions(getRoot().getContext());
                    // read item.getOrganizationName(getRoot().getContext())
                    itemOrganizationName = item.getOrganizationName(getRoot().getContext());
                    // read item.getNote(getRoot().getContext())
                    itemNote = item.getNote(getRoot().getContext());
                    // read item.getOnButtonTap()
                    itemOnButtonTap = item.getOnButtonTap();
                    // read item.getStatus(getRoot().getContext())
                    itemStatus = item.getStatus(getRoot().getContext());
                    // read item.getFormattedDate(getRoot().getContext())
                    itemFormattedDate = item.getFormattedDate(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null Boolean unboxes to false, so an unset flag behaves as incoming.
            androidxDatabindingViewDataBindingSafeUnboxIsOutcoming = androidx.databinding.ViewDataBinding.safeUnbox(isOutcoming);
            // The 0x10/0x8 and 0x100/0x80 bits only record which branch was taken; of these, only
            // 0x80 is tested later.
            if ((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsOutcoming) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsOutcoming) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Organization label: GONE when outgoing, VISIBLE otherwise.
            if ((dirtyFlags & 0x6L) != 0) {
                // read isOutcoming ? View.GONE : View.VISIBLE
                buttonActionsVisibleItemButtonActionsVisibilityViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxIsOutcoming) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
        }

        // Reached only when the flag is false; for example a null flag with
        // isButtonActionsVisible() true gives VISIBLE, and false gives INVISIBLE.
        if ((dirtyFlags & 0x80L) != 0) {

                if (item != null) {
                    // read item.isButtonActionsVisible()
                    buttonActionsVisible = item.isButtonActionsVisible();
                }

            if((dirtyFlags & 0x80L) != 0) {
                if(buttonActionsVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read buttonActionsVisible ? View.VISIBLE : View.INVISIBLE
                itemButtonActionsVisibility = (buttonActionsVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // read isOutcoming ? View.GONE : (buttonActionsVisible ? View.VISIBLE : View.INVISIBLE)
                if (androidxDatabindingViewDataBindingSafeUnboxIsOutcoming) {
                    itemButtonActionsVisibility = android.view.View.GONE;
                }
        }
        else {
                itemButtonActionsVisibility = 0;
        }
        // Texts, colour and click listener follow the item bit or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {

            this.buttonActions.setTextColor(itemButtonActionsTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonActions, itemButtonActions);
            this.buttonActions.setOnClickListener(itemOnButtonTap);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelDate, itemFormattedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOrganization, itemOrganizationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelRequestDescription, itemNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelRequestResponse, itemAdminNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelStatus, itemStatus);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Button visibility depends on both inputs, so either dirty bit reapplies it.
            this.buttonActions.setVisibility(itemButtonActionsVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.labelOrganization.setVisibility(buttonActionsVisibleItemButtonActionsVisibilityViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
