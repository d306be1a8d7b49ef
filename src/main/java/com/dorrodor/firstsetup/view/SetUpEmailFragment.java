/*
 * Collects name and e-mail through a bound SetupEmailViewModel, with this fragment as its action
 * listener and the parent fragment as navigator. On continue it checks the form, keeps a progress
 * dialog up during the asynchronous support check, and on success asks the parent to move on from
 * this step.
 */
package com.dorrodor.firstsetup.view;

import android.os.Bundle;
import android.text.InputType;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrodor.R;
import com.dorrodor.common.view.components.HeaderAndEditTextView;
import com.dorrodor.databinding.SetupEmailFragmentBinding;
import com.dorrodor.firstsetup.viewmodel.SetupEmailViewModel;
import com.dorrodor.firstsetup.viewmodel.usecases.SignupServerAndApplicationSupportUseCase;
import com.dorrodor.utils.SCUtils;

import kotlin.Unit;

/**
 * First step of sign-up: name and e-mail. Continue asks the cloud whether sign-up is supported
 * here, then moves on to the password step.
 */
public class SetUpEmailFragment extends FirstSetupStepFragment<SetupEmailViewModel> implements SetupEmailViewModel.ActionListener {

    @Override
    public String getTitle() {
        return getLocalized(R.string.login_signIn);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent fragment must implement FirstSetupNavigationListener, or this cast throws
        // ClassCastException.
        viewModel = new SetupEmailViewModel(getActivity(), (FirstSetupNavigationListener) getParentFragment());
        viewModel.setActionListener(this);

        SetupEmailFragmentBinding binding = SetupEmailFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        // LinkMovementMethod is what makes clickable spans in this text react to taps.
        binding.setupEmailTermsAndCond.setMovementMethod(LinkMovementMethod.getInstance());
        binding.setupEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        binding.setupEmail.setEnabled(viewModel.isMailEditable());
        binding.setupEmail.setValidationListener(new HeaderAndEditTextView.ValidationListener() {
            @Override
            public boolean isValid(String value) {
                return SCUtils.INSTANCE.isEmailValid(value);
            }

            @Override
            public void onShowValidationRules() {
            }
        });
        // Goes through the inherited actionListener, which returns to the login screen via the
        // nearest LoginFragment ancestor.
        binding.setupFragmentSignIn.setOnClickListener(v -> actionListener.onSignInPressed());
        return binding.getRoot();
    }

    @Override
    public void onContinuePressed() {
        if (!viewModel.isContinueButtonEnabled()) {
            // Incomplete input shows a warning dialog instead of starting the check.
            showOkAlertDialog(R.string.generic_message_fillInMissingFields, R.string.generic_warning);
            return;
        }
        hideKeyboard();
        showProgressDialog();
        viewModel.isServerAndApplicationSupported(result -> {
            hideProgressDialog();
            // Passing this class as the current step lets the navigator move on from it; no bundle
            // is carried.
            if (result instanceof SignupServerAndApplicationSupportUseCase.Result.Success) {
                ((FirstSetupNavigationListener) getParentFragment()).forward(SetUpEmailFragment.class, null);
            } else {
                showOkAlertDialog(R.string.error_generic_message, R.string.generic_error);
            }
            // The callback is a Kotlin function returning Unit, so the Java lambda must return
            // Unit.INSTANCE explicitly.
            return Unit.INSTANCE;
        });
    }
}
