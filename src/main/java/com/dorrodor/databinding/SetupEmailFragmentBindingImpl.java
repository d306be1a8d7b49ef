/*
 * Two-way binds the email setup form to SetupEmailViewModel. executeBindings copies the email,
 * first and last name into three HeaderAndEditTextView fields and the terms text into a text view.
 * User edits flow back through numbered callbacks into the view-model setters, and the continue
 * button calls continueSetup. Dirty bits decide what is re-read: 0x1 for a replaced or wholly
 * changed model, 0x2 for a terms-text change, and 0x4 for a full rebind that also attaches the
 * listeners. setViewModel registers the model in local field 0, so its change notifications reach
 * onChangeViewModel.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.common.view.components.HeaderAndEditTextView;
import com.dorrodor.common.view.components.HeaderView;
import com.dorrodor.common.view.components.RaisedButton;

public class SetupEmailFragmentBindingImpl extends SetupEmailFragmentBinding implements com.dorrodor.generated.callback.HeaderListener.Listener, com.dorrodor.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the sign-in text is listed by id, and the remaining views are found through their
        // binding tags, giving 7 slots numbered 0 to 6.
        sViewsWithIds.put(com.dorrodor.R.id.setup_fragment_sign_in, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RaisedButton continueButton;
    /**
     * All bits start set until the constructor's invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private final View.OnClickListener mCallback4;
    private final HeaderView.HeaderListener mCallback1;
    private final HeaderView.HeaderListener mCallback3;
    private final HeaderView.HeaderListener mCallback2;

    public SetupEmailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SetupEmailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed to the parent: 4 email, 1 terms text, 2 first name, 6 sign-in, 3 last
        // name.
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[4]
            , (com.dorrodor.common.view.components.SCTextView) bindings[1]
            , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[2]
            , (com.dorrodor.common.view.components.SCTextView) bindings[6]
            , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.continueButton = (com.dorrodor.common.view.components.RaisedButton) bindings[5];
        this.continueButton.setTag(null);
        this.setupEmail.setTag(null);
        this.setupEmailTermsAndCond.setTag(null);
        this.setupFirstName.setTag(null);
        this.setupLastName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.dorrodor.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.dorrodor.generated.callback.HeaderListener(this, 1);
        mCallback3 = new com.dorrodor.generated.callback.HeaderListener(this, 3);
        mCallback2 = new com.dorrodor.generated.callback.HeaderListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone runs every block in executeBindings, because each mask tested there
                // (0x7, 0x5, 0x4) includes it.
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
        // 831: id of the viewModel variable
        if (831 == variableId) {
            setViewModel((com.dorrodor.firstsetup.viewmodel.SetupEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.firstsetup.viewmodel.SetupEmailViewModel ViewModel) {
        // updateRegistration moves slot 0 from the old model to the new one, so only the current
        // model's changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read the names and the terms text.
            mDirtyFlags |= 0x1L;
        }
        // 831 is the viewModel property id, so observers of this binding learn that the model was
        // replaced.
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.firstsetup.viewmodel.SetupEmailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.firstsetup.viewmodel.SetupEmailViewModel ViewModel, int fieldId) {
        // Field 0 (whole object) sets 0x1, which re-reads everything, while 769 sets 0x2, which
        // re-reads only the terms text; returning true makes the parent schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 769: id of the termsAndConditionsString property
        else if (fieldId == 769) {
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
        synchronized(this) {
            // The mask is copied and cleared under the lock, so changes arriving mid-pass set
            // fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelFirstName = null;
        android.text.SpannableString viewModelTermsAndConditionsString = null;
        com.dorrodor.firstsetup.viewmodel.SetupEmailViewModel viewModel = mViewModel;
        java.lang.String viewModelLastName = null;

        // The terms text is read on any bit, but a terms-only change (0x2) skips the name reads
        // because 0x2 & 0x5 is 0.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.termsAndConditionsString
                    viewModelTermsAndConditionsString = viewModel.getTermsAndConditionsString();
                }

            // Names are read only for 0x1 or 0x4, so a terms-only change never overwrites what the
            // user is typing.
            if ((dirtyFlags & 0x5L) != 0) {

                // With a null view model the locals stay null, and null is then written into the
                // views.
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                    // read viewModel.lastName
                    viewModelLastName = viewModel.getLastName();
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.getFirstName();
                }
            }
        }
        // Listeners are attached only on a full rebind, which only invalidateAll requests.
        if ((dirtyFlags & 0x4L) != 0) {

            this.continueButton.setOnClickListener(mCallback4);
            HeaderAndEditTextView.setValueChangeListener(this.setupEmail, mCallback3);
            HeaderAndEditTextView.setValueChangeListener(this.setupFirstName, mCallback1);
            HeaderAndEditTextView.setValueChangeListener(this.setupLastName, mCallback2);
        }
        // Uses the same 0x5 mask as the reads above, so only freshly read values are written.
        if ((dirtyFlags & 0x5L) != 0) {

            com.dorrodor.common.view.components.HeaderAndEditTextView.setValue(this.setupEmail, viewModelEmail);
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValue(this.setupFirstName, viewModelFirstName);
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValue(this.setupLastName, viewModelLastName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The 0x7 mask matches the terms read, so the text view gets the value read in this
            // pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setupEmailTermsAndCond, viewModelTermsAndConditionsString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnValueChanged(int sourceId , java.lang.String callbackArg_0) {
        // viewModel
        com.dorrodor.firstsetup.viewmodel.SetupEmailViewModel viewModel = mViewModel;
        // sourceId matches the id given when each callback was built: 1 first name, 3 email, 2
        // last name. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // An edit made before a view model is set is dropped rather than throwing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setFirstName(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setEmail(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setLastName(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.dorrodor.firstsetup.viewmodel.SetupEmailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked because callback 4 is the only click listener, and a click with
        // no model set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.continueSetup();
        }
    }
}
