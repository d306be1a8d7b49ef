/*
 * Binds a site-details view model to a scroll view holding five text views: name, address, client,
 * phone and email. Changes arrive through setViewModel or through property notifications from the
 * observed view model, and each one sets bits in mDirtyFlags. executeBindings later takes those
 * bits, clears them, and refreshes only the views whose mask matches. Clicks on the address, email
 * and phone views come back through _internalCallbackOnClick, which forwards them to the current
 * view model together with the clicked view's context.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.generated.callback.OnClickListener;

public class AutomationSystemSiteInfoBindingImpl extends AutomationSystemSiteInfoBinding implements com.dorrodor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the photo container is located by id, at slot 6 of the seven-slot bindings array.
        // Slots 0 to 5 hold the views whose tags the constructor clears.
        sViewsWithIds.put(com.dorrodor.R.id.site_photo_container, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView nameView;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView addressView;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView clientView;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView phoneView;
    // listeners
    private final View.OnClickListener mCallback126;
    private final View.OnClickListener mCallback124;
    private final View.OnClickListener mCallback125;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AutomationSystemSiteInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills 7 slots, and the private constructor then
        // picks each view out by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AutomationSystemSiteInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects. Slot 0 holds the view model, which matches
        // updateRegistration(0, ...) and case 0 in onFieldChange. bindings[4] becomes the
        // base-class siteEmail field and bindings[6] the photo container.
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.SCTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.nameView = (com.dorrodor.common.view.components.SCTextView) bindings[1];
        this.nameView.setTag(null);
        this.addressView = (com.dorrodor.common.view.components.SCTextView) bindings[2];
        this.addressView.setTag(null);
        this.clientView = (com.dorrodor.common.view.components.SCTextView) bindings[3];
        this.clientView.setTag(null);
        this.phoneView = (com.dorrodor.common.view.components.SCTextView) bindings[5];
        this.phoneView.setTag(null);
        // siteEmail was assigned by the base constructor, so here it only has its tag cleared.
        this.siteEmail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback126 = new OnClickListener(this, 3);
        // The ids select the case in _internalCallbackOnClick. Id 1 goes on the address view and
        // calls navigate, id 2 on the email view and calls sendEmail, and id 3 (mCallback126,
        // created just above) on the phone view and calls call.
        mCallback124 = new OnClickListener(this, 1);
        mCallback125 = new OnClickListener(this, 2);
        // Replaces the all-ones start value with 0x4 and schedules the first pass, which fills
        // every text and attaches the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending 0x1 or 0x2 bits are dropped.
                // Nothing is lost, because 0x4 falls inside both refresh masks 0x5 and 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x4 from invalidateAll, counts as work still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 831 is accepted. Any other id returns false so the caller learns that
        // this layout has no such variable.
        if (831 == variableId) {
            setViewModel((com.dorrodor.installer.automationsystems.listview.sites.details.SiteInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.installer.automationsystems.listview.sites.details.SiteInfoViewModel ViewModel) {
        // Moves the slot-0 observation from the old view model to the new one, or to none when
        // null, so later property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies in both 0x5 and 0x7, so replacing the view model refreshes all five
            // texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so a change from any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.installer.automationsystems.listview.sites.details.SiteInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.installer.automationsystems.listview.sites.details.SiteInfoViewModel ViewModel, int fieldId) {
        // Field id 0 is treated like a new view model and sets 0x1 for a full text refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 143) {
            // Field id 143 sets 0x2, and only mask 0x7 includes that bit. With flags 0x2, 0x2 &
            // 0x5 is 0 and 0x2 & 0x7 is 2, so only clientView is refreshed.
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
        // The flags are read and cleared under the same lock. A notification that arrives during
        // the pass therefore sets fresh bits that stay pending instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAddress = null;
        java.lang.String viewModelClient = null;
        com.dorrodor.installer.automationsystems.listview.sites.details.SiteInfoViewModel viewModel = mViewModel;
        com.dorrodor.business.model.installer.Site viewModelItem = null;
        com.dorrodor.business.model.installer.Client viewModelItemClient = null;
        java.lang.String viewModelItemClientEmail = null;
        java.lang.String viewModelPhoneNumber = null;
        java.lang.String viewModelItemName = null;

        // The getter chain stops at the first null. A null view model, item or client leaves the
        // matching strings null, and the views are then given null text rather than skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.item
                    viewModelItem = viewModel.getItem();
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }


                if (viewModelItem != null) {
                    // read viewModel.item.client
                    viewModelItemClient = viewModelItem.getClient();
                    // read viewModel.item.name
                    viewModelItemName = viewModelItem.getName();
                }
                if (viewModelItemClient != null) {
                    // read viewModel.item.client.email
                    viewModelItemClientEmail = viewModelItemClient.getEmail();
                }
        }
        // The client text is read on its own because bit 0x2 also triggers it.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.client
                    viewModelClient = viewModel.getClient();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.nameView.setText(viewModelItemName);
            this.addressView.setText(viewModelAddress);
            this.phoneView.setText(viewModelPhoneNumber);
            this.siteEmail.setText(viewModelItemClientEmail);
        }
        // Bit 0x4 only appears after invalidateAll, so the listeners are attached on the first
        // pass and on full invalidations, not on ordinary data changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addressView.setOnClickListener(mCallback124);
            this.phoneView.setOnClickListener(mCallback126);
            this.siteEmail.setOnClickListener(mCallback125);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.clientView.setText(viewModelClient);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Each case copies mViewModel into a local once and does nothing when either the view
        // model or the clicked view is null.
        switch(sourceId) {
            case 3: {

                com.dorrodor.installer.automationsystems.listview.sites.details.SiteInfoViewModel viewModel = mViewModel;
                // viewModel.call
                if (viewModel != null && view != null) {
                    view.getContext();
                    viewModel.call(view.getContext());
                }
                break;
            }
            case 1: {

                com.dorrodor.installer.automationsystems.listview.sites.details.SiteInfoViewModel viewModel = mViewModel;
                // viewModel.navigate
                if (viewModel != null && view != null) {
                    view.getContext();
                    viewModel.navigate(view.getContext());
                }
                break;
            }
            case 2: {

                com.dorrodor.installer.automationsystems.listview.sites.details.SiteInfoViewModel viewModel = mViewModel;
                // viewModel.sendEmail
                if (viewModel != null && view != null) {
                    view.getContext();
                    viewModel.sendEmail(view.getContext());
                }
                break;
            }
        }
    }
}
