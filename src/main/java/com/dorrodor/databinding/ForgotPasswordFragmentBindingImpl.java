/*
 * Binds a forgot-password screen's email field and its reset and sign-in buttons to a
 * ForgotPasswordViewModel. setViewModel and view-model change notices set bit 0x1 of mDirtyFlags,
 * and invalidateAll sets bit 0x2. executeBindings takes those bits under the lock, writes the view
 * model's email into the field when either bit is set, and attaches listeners only when 0x2 is
 * set. The callback objects built in the constructor send clicks and text edits back here by
 * source id, and the handlers read mViewModel when the event fires, so nothing happens while no
 * view model is set.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.common.view.components.HeaderAndEditTextView;
import com.dorrodor.common.view.components.HeaderView;
import com.dorrodor.generated.callback.HeaderListener;
import com.dorrodor.generated.callback.OnClickListener;

/**
 * Implements both generated listener interfaces so that the callback objects made in the
 * constructor can call back into this binding with their source ids.
 */
public class ForgotPasswordFragmentBindingImpl extends ForgotPasswordFragmentBinding implements OnClickListener.Listener, HeaderListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout boundRootLayout;
    // listeners
    private final View.OnClickListener mResetButtonCallback;
    private final View.OnClickListener mSignInButtonCallback;
    private final HeaderView.HeaderListener mEmailValueCallback;
    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll replaces it with 0x2. Bit
     * 0x1 means the view model was replaced or changed; bit 0x2 means a full rebind that also
     * installs the listeners.
     */
    private long mDirtyFlags = -1L;

    public ForgotPasswordFragmentBindingImpl(@Nullable DataBindingComponent root, @NonNull View bindings) {
        // mapBindings collects 4 view slots. Slot 0 is the root LinearLayout and slots 1 to 3 are
        // handed to the superclass constructor.
        this(root, bindings, mapBindings(root, bindings, 4, sIncludes, sViewsWithIds));
    }

    private ForgotPasswordFragmentBindingImpl(DataBindingComponent root, View bindings, Object[] ids) {
        // The 1 is the number of observed objects: the view model, which setViewModel registers as
        // local field 0.
        super(root, bindings, 1, (com.dorrodor.common.view.components.SCTextView) ids[3], (com.dorrodor.common.view.components.HeaderAndEditTextView) ids[1], (com.dorrodor.common.view.components.RaisedButton) ids[2]);
        // Clearing each tag removes the binding markers that mapBindings used to find these views.
        this.buttonSignIn.setTag(null);
        this.forgotPasswordEmail.setTag(null);
        this.boundRootLayout = (android.widget.LinearLayout) ids[0];
        this.boundRootLayout.setTag(null);
        this.resetButton.setTag(null);
        setRootTag(bindings);
        // listeners
        mResetButtonCallback = new com.dorrodor.generated.callback.OnClickListener(this, 2);
        mSignInButtonCallback = new com.dorrodor.generated.callback.OnClickListener(this, 3);
        mEmailValueCallback = new HeaderListener(this, 1);
        // run bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR, because 0x2 falls inside every mask that
            // executeBindings tests, so it already forces every step.
            mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 831 is the generated id of the viewModel variable. Any other id leaves state unchanged
        // and returns false, so the caller knows the variable was not handled.
        if (831 == variableId) {
            setViewModel((com.dorrodor.loginsignup.viewmodel.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dorrodor.loginsignup.viewmodel.ForgotPasswordViewModel ViewModel) {
        // Registers the new model as observed field 0, so that its change notices arrive in
        // onFieldChange and then onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.loginsignup.viewmodel.ForgotPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.loginsignup.viewmodel.ForgotPasswordViewModel ViewModel, int fieldId) {
        // Only property id 0 is treated as a change to the email. It marks bit 0x1, so the next
        // pass re-reads getEmail(); any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the same lock means that a change arriving during
        // this pass sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmail = null;
        com.dorrodor.loginsignup.viewmodel.ForgotPasswordViewModel viewModel = mViewModel;

        // Runs on either bit. With a null view model, viewModelEmail stays null and the field is
        // set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.getEmail()
                java.lang.String viewModelGetEmail = viewModel.getEmail();

                viewModelEmail = viewModelGetEmail;
            }
        }
        // Listeners are attached only on a full rebind, because the callback objects are final and
        // never change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonSignIn.setOnClickListener(mSignInButtonCallback);
            HeaderAndEditTextView.setValueChangeListener(this.forgotPasswordEmail, mEmailValueCallback);
            this.resetButton.setOnClickListener(mResetButtonCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            HeaderAndEditTextView.setValue(this.forgotPasswordEmail, viewModelEmail);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        com.dorrodor.loginsignup.viewmodel.ForgotPasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Uses the snapshot of mViewModel taken above, so a concurrent setViewModel cannot swap
        // the model partway through this handler.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Case Branching by sourceId
            switch(sourceId) {
                case 2: {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull_0 = false;
                    java.lang.String viewModelEmail = null;


                    viewModelJavaLangObjectNull_0 = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull_0) {

                        // read viewModel.getEmail()
                        viewModelEmail = viewModel.getEmail();
                        // Sends the root view's context and the current email to RestorePassword.
                        // Edits reach the view model through the value callback, so this is the
                        // text last typed.
                        com.dorrodor.firstsetup.RestorePassword.restorePass(getRoot().getContext(), viewModelEmail);
                    }
                    break;
                }
                // Sign-in does nothing if the view model has no action listener.
                case 3: {

                    // read viewModel.getActionListener()
                    com.dorrodor.loginsignup.view.SignInActionListener viewModelActionListener = viewModel.getActionListener();
                    // null checks for actionListener
                    if ( viewModelActionListener != null) {
                        // read actionListener.onSignInPressed()
                        viewModelActionListener.onSignInPressed();
                    }
                    break;
                }
            }
        }
    }
    public final void _internalCallbackOnValueChanged(int sourceId , java.lang.String value) {
        // localize variables for thread safety
        com.dorrodor.loginsignup.viewmodel.ForgotPasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Each edit is stored into the view model with setEmail. If no view model is set, the edit
        // is dropped.
        if (viewModelJavaLangObjectNull) {

            // viewModel.setEmail(value)
            viewModel.setEmail(value);
        }
    }
}
