/*
 * Binds the same four address fields as the other address form binding, but to a layout with a
 * single container and no views that depend on orientation. Setters mark bits in mDirtyFlags and
 * request a rebind. executeBindings clears the flags under the lock and refreshes the fields whose
 * mask matches. Edits return to the view model through HeaderListener ids routed by
 * _internalCallbackOnValueChanged. setShowVertically only stores its value: it sets no flag, sends
 * no notification and requests no rebind, and executeBindings never reads it, so this layout looks
 * the same whatever is passed.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrodor.R;

public class CompleteAddressDialogFragmentBindingLandImpl extends CompleteAddressDialogFragmentBinding implements com.dorrodor.generated.callback.HeaderListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The map container goes to slot 5 and the country autocomplete to slot 6, matching the
        // casts in the constructor.
        sViewsWithIds.put(R.id.map, 5);
        sViewsWithIds.put(R.id.auto_complete_country, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    private final com.dorrodor.common.view.components.HeaderView.HeaderListener mCallback166;
    private final com.dorrodor.common.view.components.HeaderView.HeaderListener mCallback164;
    private final com.dorrodor.common.view.components.HeaderView.HeaderListener mCallback165;
    private final com.dorrodor.common.view.components.HeaderView.HeaderListener mCallback163;

    /**
     * Seven slots: the root container at 0, the four HeaderAndEditTextView fields at 1 to 4, and
     * the two views found by id at 5 and 6.
     */
    public CompleteAddressDialogFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CompleteAddressDialogFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count is 0 because nothing observable is watched, so onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[6]
            , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[1]
            , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[3]
            , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[2]
            );
        // Clears the tag that mapBindings matched for each bound view, once the view is held in a
        // field.
        this.city.setTag(null);
        this.civic.setTag(null);
        // The only container kept here; no padding or orientation is bound on it.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.street.setTag(null);
        this.zipCode.setTag(null);
        // Links the root view to this binding so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback166 = new com.dorrodor.generated.callback.HeaderListener(this, 4);
        // Same id scheme as the listeners: 1 city, 2 zip code, 3 street, 4 civic number.
        mCallback164 = new com.dorrodor.generated.callback.HeaderListener(this, 2);
        mCallback165 = new com.dorrodor.generated.callback.HeaderListener(this, 3);
        mCallback163 = new com.dorrodor.generated.callback.HeaderListener(this, 1);
        // Called last so that the first pass finds every view and listener in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 is enough because both masks used here, 0x4 and 0x5, contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including an unprocessed initial 0x4, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // setVariable still returns true for id 716, although that value changes nothing in this
        // binding.
        if (831 == variableId) {
            setViewModel((com.dorrodor.business.model.address.AddressInformation) variable);
        }
        else if (716 == variableId) {
            setShowVertically((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.business.model.address.AddressInformation ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only this setter sets a bit. Bit 0x2 is never set in this class, so no pass here is
            // ever caused by the orientation value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(831);
        // Setter calls that come before the pass runs are coalesced into one executeBindings.
        super.requestRebind();
    }
    @Override
    public void setShowVertically(@Nullable java.lang.Boolean ShowVertically) {
        // Stores the value only. It is kept so that getters on the shared binding type return what
        // was set.
        this.mShowVertically = ShowVertically;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change can reach this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a concurrent setter's bit
            // survives for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelZipCode = null;
        java.lang.String viewModelStreet = null;
        java.lang.String viewModelCity = null;
        java.lang.String viewModelCivicNumber = null;
        // Only the view model is read into a local; mShowVertically plays no part in this pass.
        com.dorrodor.business.model.address.AddressInformation viewModel = mViewModel;

        // Mask 0x5 means view model or initial binding. After only setViewModel, dirtyFlags is
        // 0x1, and 0x1 & 0x5 = 0x1 refreshes the fields.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no view model the four strings stay null, and the fields are given null
                // values.
                if (viewModel != null) {
                    // read viewModel.zipCode
                    viewModelZipCode = viewModel.getZipCode();
                    // read viewModel.street
                    viewModelStreet = viewModel.getStreet();
                    // read viewModel.city
                    viewModelCity = viewModel.getCity();
                    // read viewModel.civicNumber
                    viewModelCivicNumber = viewModel.getCivicNumber();
                }
        }

        // Listeners are attached only on the initial pass, because they never change after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.city, mCallback163);
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.civic, mCallback166);
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.street, mCallback165);
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.zipCode, mCallback164);
        }
        // Pushes the locals read above into the four fields in one step.
        if ((dirtyFlags & 0x5L) != 0) {

            com.dorrodor.common.view.components.HeaderAndEditTextView.setValue(this.city, viewModelCity);
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValue(this.civic, viewModelCivicNumber);
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValue(this.street, viewModelStreet);
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValue(this.zipCode, viewModelZipCode);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnValueChanged(int callbackId, java.lang.String textString) {
        // The ids match those set in the constructor; an id with no case does nothing.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dorrodor.business.model.address.AddressInformation viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model is checked here, so an edit made while none is bound is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setupCity(textString);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.dorrodor.business.model.address.AddressInformation viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setupCivicNumber(textString);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dorrodor.business.model.address.AddressInformation viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setupStreet(textString);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dorrodor.business.model.address.AddressInformation viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setupZipCode(textString);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): showVertically
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
