/*
 * Keeps an address form and its layout in step with two bound values: an AddressInformation whose
 * street, civic number, city and zip code fill four HeaderAndEditTextView fields, and a Boolean
 * that switches the form between a stacked and a side-by-side arrangement. Setters store a value,
 * set its bit in mDirtyFlags and request a rebind. executeBindings then takes and clears the flags
 * under the lock and refreshes only the views whose mask matches. Edits travel the other way: each
 * field gets a HeaderListener carrying an id, and _internalCallbackOnValueChanged routes that id
 * to the matching setup method on the current view model. The constructor ends with invalidateAll,
 * so the first pass attaches the listeners and applies every value.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrodor.R;

/**
 * Binds an address to the dialog's fields:
 * <li>Street</li>
 * <li>Civic number</li>
 * <li>City</li>
 * <li>Zip code</li>
 * And an alterable orientation
*/
public class CompleteAddressDialogFragmentBindingImpl extends CompleteAddressDialogFragmentBinding implements com.dorrodor.generated.callback.HeaderListener.Listener {

    /**
     * No included layouts are mapped, so this stays null and mapBindings receives no include
     * table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by their id rather than by a binding tag. The map container goes to slot 8
        // and the country autocomplete to slot 9 of the bindings array, which is why the
        // constructor casts those two indexes to FrameLayout and HeaderAndAutoCompleted.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map, 8);
        sViewsWithIds.put(R.id.auto_complete_country, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Container whose top padding switches between margin_double and margin_big with the
     * orientation value.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    /**
     * Row whose orientation follows showVertically; mboundView5 below uses the same expression, so
     * the two rows share one orientation.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    private final com.dorrodor.common.view.components.HeaderView.HeaderListener mCallback104;
    /**
     * Each listener wraps this binding with a fixed id: 1 for city, 2 for zip code, 3 for street
     * and 4 for civic number. _internalCallbackOnValueChanged switches on that id to reach the
     * right setter.
     */
    private final com.dorrodor.common.view.components.HeaderView.HeaderListener mCallback102;
    private final com.dorrodor.common.view.components.HeaderView.HeaderListener mCallback103;
    private final com.dorrodor.common.view.components.HeaderView.HeaderListener mCallback101;

    /**
     * Resolves the layout's 10 views (slots 0 to 9) in one pass, then hands the array to the
     * private constructor so that every view field can be final.
     */
    public CompleteAddressDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CompleteAddressDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the six named views. The local field count is 0 because no
        // observable fields are watched, which is also why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[9]
            , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[3]
            , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[6]
            , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[4]
            );
        // Clears the tag that mapBindings matched for each bound view, once the view is held in a
        // field.
        this.city.setTag(null);
        this.civic.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.street.setTag(null);
        this.zipCode.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback104 = new com.dorrodor.generated.callback.HeaderListener(this, 4);
        mCallback102 = new com.dorrodor.generated.callback.HeaderListener(this, 2);
        mCallback103 = new com.dorrodor.generated.callback.HeaderListener(this, 3);
        mCallback101 = new com.dorrodor.generated.callback.HeaderListener(this, 1);
        // Runs last so that every view field and listener exists before the first binding pass is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone is enough because every mask in
                // executeBindings (0x4, 0x5, 0x6) contains it, so the next pass rewires the
                // listeners and refreshes both the text and the layout.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock as the setters and executeBindings. Any set bit,
        // including an unprocessed initial 0x4, means a pass is still owed.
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
        // Id 831 is routed to setViewModel and id 716 to setShowVertically. A value of another
        // type makes the cast throw ClassCastException. Any other id returns false, so the caller
        // learns that nothing was set.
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
        // The field is written before the flag. executeBindings reads mViewModel only after taking
        // the flags, so it sees the new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers under id 831, the same id that setVariable accepts.
        notifyPropertyChanged(831);
        // Several setter calls before the pass runs are coalesced into one executeBindings,
        // because their bits accumulate in mDirtyFlags.
        super.requestRebind();
    }
    @Override
    public void setShowVertically(@Nullable java.lang.Boolean ShowVertically) {
        this.mShowVertically = ShowVertically;
        synchronized(this) {
            // Bit 0x2 selects only the layout block. The text fields are not reread unless 0x1 or
            // 0x4 is also set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(716);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (field count 0), so there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A setter that runs during this pass sets
        // a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelZipCode = null;
        java.lang.String viewModelStreet = null;
        java.lang.String viewModelCity = null;
        java.lang.String viewModelCivicNumber = null;
        // Both variables are read once into locals, so this pass works with one consistent pair
        // even if a setter runs meanwhile.
        com.dorrodor.business.model.address.AddressInformation viewModel = mViewModel;
        java.lang.Boolean showVertically = mShowVertically;
        float floatShowOne3Zero = 0;
        float civicAndroidResourcesDimenMarginZeroCivicAndroidResourcesDimenMarginDouble = 0;
        boolean showVerticallyGetValue = false;
        float zipCodeAndroidResourcesDimenMarginZeroZipCodeAndroidResourcesDimenMargin1 = 0;
        float mboundView1AndroidResourcesDimenMarginBigMboundView1AndroidResourcesDimenMarginDouble1 = 0;

        // Mask 0x5 means view model or initial binding. For example, after only setViewModel,
        // dirtyFlags is 0x1. 0x1 & 0x5 = 0x1, so the fields refresh, while 0x1 & 0x6 = 0 skips the
        // layout work.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no view model the four strings stay null, and the fields below are given
                // null values.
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
        // Mask 0x6 means showVertically or initial binding.
        if ((dirtyFlags & 0x6L) != 0) {



                // read ShowVertically.getValue()
                showVerticallyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(showVertically);
            // safeUnbox just above turns a null Boolean into false, so an unset value yields the
            // side-by-side arrangement.
            if((dirtyFlags & 0x6L) != 0) {
                if(showVerticallyGetValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read showVertically.getValue() ? @dimen/margin_zero : @dimen/margin_double
                civicAndroidResourcesDimenMarginZeroCivicAndroidResourcesDimenMarginDouble = ((showVerticallyGetValue) ? (civic.getResources().getDimension(R.dimen.margin_zero)) : (civic.getResources().getDimension(R.dimen.margin_double)));
                // read showVertically.getValue() ? 1 : 3
                floatShowOne3Zero = ((float)(showVerticallyGetValue ? 1 : 3));
                // read showVertically.getValue() ? @dimen/margin_zero : @dimen/margin_double
                zipCodeAndroidResourcesDimenMarginZeroZipCodeAndroidResourcesDimenMargin1 = ((showVerticallyGetValue) ? (zipCode.getResources().getDimension(R.dimen.margin_zero)) : (zipCode.getResources().getDimension(R.dimen.margin_double)));
                // read showVertically.getValue() ? @dimen/margin_double : @dimen/margin_big
                mboundView1AndroidResourcesDimenMarginBigMboundView1AndroidResourcesDimenMarginDouble1 = ((showVerticallyGetValue) ? (mboundView1.getResources().getDimension(R.dimen.margin_double)) : (mboundView1.getResources().getDimension(R.dimen.margin_big)));
        }

        // Listeners are attached only on the initial pass. They are final objects, so later passes
        // have nothing new to attach.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.city, mCallback101);
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.civic, mCallback104);
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.street, mCallback103);
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.zipCode, mCallback102);
        }
        // Runs for a new view model or the initial pass; the values pushed here come from the
        // locals read above, not from a fresh read of mViewModel.
        if ((dirtyFlags & 0x5L) != 0) {

            com.dorrodor.common.view.components.HeaderAndEditTextView.setValue(this.city, viewModelCity);
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValue(this.civic, viewModelCivicNumber);
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValue(this.street, viewModelStreet);
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValue(this.zipCode, viewModelZipCode);
        }
        // When showVertically is true, civic and zip code get margin_zero start margins, street
        // gets weight 1, the top padding is margin_double and both rows are VERTICAL. When it is
        // false or null, the margins are margin_double, the street weight is 3, the padding is
        // margin_big and both rows are HORIZONTAL. getDimension returns pixels as a float.
        if ((dirtyFlags & 0x6L) != 0) {

            com.dorrodor.common.bindingadapters.BindingAdapters.setMarginStartValue(this.civic, civicAndroidResourcesDimenMarginZeroCivicAndroidResourcesDimenMarginDouble);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView1, mboundView1AndroidResourcesDimenMarginBigMboundView1AndroidResourcesDimenMarginDouble1);
            this.mboundView2.setOrientation((showVerticallyGetValue) ? (android.widget.LinearLayout.VERTICAL) : (android.widget.LinearLayout.HORIZONTAL));
            this.mboundView5.setOrientation((showVerticallyGetValue) ? (android.widget.LinearLayout.VERTICAL) : (android.widget.LinearLayout.HORIZONTAL));
            // Street weight: 1 when stacked and 3 when side by side, from floatShowOne3Zero
            // computed above.
            com.dorrodor.common.bindingadapters.BindingAdapters.setLayoutWeight(this.street, floatShowOne3Zero);
            com.dorrodor.common.bindingadapters.BindingAdapters.setMarginStartValue(this.zipCode, zipCodeAndroidResourcesDimenMarginZeroZipCodeAndroidResourcesDimenMargin1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnValueChanged(int callbackId, java.lang.String textString) {
        // The ids match those given to the HeaderListener instances in the constructor. An id with
        // no case falls through without any effect.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dorrodor.business.model.address.AddressInformation viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // When no view model is bound, the typed city text is dropped rather than stored.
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



                    // The civic number field carries id 4, not 2, so this case follows the id
                    // assignment and not the order of the fields.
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



                    // Zip code edits (id 2) take the same null check, so they are also dropped
                    // while no view model is bound.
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
        flags 3-12 (0x8L-0x1000L): branches of showVertically.getValue()
    flag mapping end*/
}
