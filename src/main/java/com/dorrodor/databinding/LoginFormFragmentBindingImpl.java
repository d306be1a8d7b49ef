/*
 * Connects the login form's two input fields and four clickable views to a LoginFormViewModel
 * through five callback objects created once in the constructor, each with its own source id. The
 * two value-change callbacks (ids 1 and 2) write the typed email or password into the view model.
 * The three click callbacks (ids 3 to 5) pass forgot-password, login and sign-up presses to the
 * view model's action listener. executeBindings only attaches these callbacks, and only on the
 * invalidateAll bit 0x2. Because the handlers read mViewModel when an event fires, replacing the
 * view model needs no new attachment.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.FlatButton;
import com.dorrodor.common.view.components.HeaderView;

public class LoginFormFragmentBindingImpl extends LoginFormFragmentBinding implements com.dorrodor.generated.callback.HeaderListener.Listener, com.dorrodor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the fingerprint button is looked up by id, into slot 6. It is passed to the
        // superclass but never given a listener in this class.
        sViewsWithIds.put(R.id.button_fingerprint, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final FlatButton forgotPasswordButton;
    @NonNull
    private final com.dorrodor.common.view.components.RaisedButton loginButton;
    // listeners
    private final HeaderView.HeaderListener emailChangedCallback;
    private final View.OnClickListener loginClickCallback;
    private final View.OnClickListener signUpClickCallback;
    private final HeaderView.HeaderListener passwordChangedCallback;
    private final View.OnClickListener forgotPasswordClickCallback;

    public LoginFormFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: 0 to 5 come from tagged views, and 6 comes from the id lookup
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LoginFormFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the fingerprint button is slot 6, sign-up is 5,
        // email is 1 and password is 2.
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.FlatButton) bindings[6]
            , (com.dorrodor.common.view.components.SCTextView) bindings[5]
            , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[1]
            , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[2]
            );
        this.buttonSignUp.setTag(null);
        this.loginFormEmail.setTag(null);
        this.loginFormPassword.setTag(null);
        // The root layout and the forgot-password and login buttons are used only in this class,
        // so they stay private here.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.forgotPasswordButton = (FlatButton) bindings[3];
        this.forgotPasswordButton.setTag(null);
        this.loginButton = (com.dorrodor.common.view.components.RaisedButton) bindings[4];
        this.loginButton.setTag(null);
        setRootTag(root);
        // listeners
        emailChangedCallback = new com.dorrodor.generated.callback.HeaderListener(this, 1);
        loginClickCallback = new com.dorrodor.generated.callback.OnClickListener(this, 4);
        signUpClickCallback = new com.dorrodor.generated.callback.OnClickListener(this, 5);
        passwordChangedCallback = new com.dorrodor.generated.callback.HeaderListener(this, 2);
        forgotPasswordClickCallback = new com.dorrodor.generated.callback.OnClickListener(this, 3);
        // This call comes after all five listener fields are assigned, so the first binding pass
        // finds them set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which is the bit executeBindings checks before attaching
                // listeners.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false without touching the binding.
        if (831 == variableId) {
            setViewModel((com.dorrodor.loginsignup.viewmodel.LoginFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.loginsignup.viewmodel.LoginFormViewModel ViewModel) {
        // Registering the model as observed field 0 routes its change events to onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings tests only 0x2, so a new view model leads
            // to a pass that changes no view. The callbacks see the new model through mViewModel
            // instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.loginsignup.viewmodel.LoginFormViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.loginsignup.viewmodel.LoginFormViewModel ViewModel, int fieldId) {
        // Only a whole-object change (field id 0) sets a bit; per-property ids return false.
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
        // Copy and clear under the lock, so bits raised during the pass are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrodor.loginsignup.viewmodel.LoginFormViewModel viewModel = mViewModel;

        // Listeners are attached only on the invalidateAll bit. The email and password fields get
        // theirs through HeaderAndEditTextView's static setValueChangeListener rather than a
        // setter on the view.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonSignUp.setOnClickListener(signUpClickCallback);
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.loginFormEmail, emailChangedCallback);
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.loginFormPassword, passwordChangedCallback);
            this.forgotPasswordButton.setOnClickListener(forgotPasswordClickCallback);
            this.loginButton.setOnClickListener(loginClickCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnValueChanged(int sourceId, java.lang.String callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dorrodor.loginsignup.viewmodel.LoginFormViewModel viewModel = mViewModel;
        // viewModel == null
        boolean viewModelJavaLangObjectNull1 = false;



        // Source id 1 writes the email and id 2 writes the password. With no view model the value
        // is dropped, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel == null
                viewModelJavaLangObjectNull1 = (viewModel) == (null);
                // viewModel != null
                viewModelJavaLangObjectNull = !viewModelJavaLangObjectNull1;
                if (viewModelJavaLangObjectNull) {



                    viewModel.setEmail(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel == null
                viewModelJavaLangObjectNull1 = (viewModel) == (null);
                // viewModel != null
                viewModelJavaLangObjectNull = !viewModelJavaLangObjectNull1;
                if (viewModelJavaLangObjectNull) {



                    viewModel.setPassword(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Handles the three click callbacks. The view model and its action listener are read fresh on
     * every click, so a model or listener set after binding applies at once.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getActionListener() != null
        boolean viewModelActionListenerJavaLangObjectNull = false;
        // viewModel.getActionListener()
        com.dorrodor.loginsignup.view.LoginFormFragmentActionListener viewModelActionListener = null;
        // viewModel
        com.dorrodor.loginsignup.viewmodel.LoginFormViewModel viewModel = mViewModel;
        // viewModel == null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel.getActionListener() == null
        boolean viewModelActionListenerJavaLangObjectNull1 = false;



        // Each press needs both a view model and its action listener; if either is null, the press
        // is ignored. Id 3 is forgot password, 4 is login and 5 is sign up.
        switch(sourceId) {
            case 3: {
                // viewModel == null
                viewModelJavaLangObjectNull1 = (viewModel) == (null);
                // viewModel != null
                viewModelJavaLangObjectNull = !viewModelJavaLangObjectNull1;
                if (viewModelJavaLangObjectNull) {




                    // viewModel.getActionListener()
                    viewModelActionListener = viewModel.getActionListener();

                    // viewModel.getActionListener() != null
                    viewModelActionListenerJavaLangObjectNull = (viewModelActionListener) != (null);
                    if (viewModelActionListenerJavaLangObjectNull) {



                        viewModelActionListener.onForgotPasswordPressed();
                    }
                }
                break;
            }
            case 4: {
                // viewModel == null
                viewModelJavaLangObjectNull1 = (viewModel) == (null);
                // viewModel != null
                viewModelJavaLangObjectNull = !viewModelJavaLangObjectNull1;
                if (viewModelJavaLangObjectNull) {




                    // viewModel.getActionListener()
                    viewModelActionListener = viewModel.getActionListener();

                    // viewModel.getActionListener() == null
                    viewModelActionListenerJavaLangObjectNull1 = (viewModelActionListener) == (null);
                    // viewModel.getActionListener() != null
                    viewModelActionListenerJavaLangObjectNull = !viewModelActionListenerJavaLangObjectNull1;
                    if (viewModelActionListenerJavaLangObjectNull) {



                        viewModelActionListener.onLoginPressed();
                    }
                }
                break;
            }
            case 5: {
                // viewModel == null
                viewModelJavaLangObjectNull1 = (viewModel) == (null);
                // viewModel != null
                viewModelJavaLangObjectNull = !viewModelJavaLangObjectNull1;
                if (viewModelJavaLangObjectNull) {




                    // viewModel.getActionListener()
                    viewModelActionListener = viewModel.getActionListener();

                    // viewModel.getActionListener() == null
                    viewModelActionListenerJavaLangObjectNull1 = (viewModelActionListener) == (null);
                    // viewModel.getActionListener() != null
                    viewModelActionListenerJavaLangObjectNull = !viewModelActionListenerJavaLangObjectNull1;
                    if (viewModelActionListenerJavaLangObjectNull) {



                        viewModelActionListener.onSignUpPressed();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
