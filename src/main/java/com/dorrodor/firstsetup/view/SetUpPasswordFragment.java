/*
 * Collects a new account's password and confirmation, checks them, then hands all sign-up details
 * to the terms-and-conditions step. onCreateView builds a SetupPasswordViewModel from the name,
 * email and country config in the fragment's arguments. It wires both password fields to that view
 * model's validation methods. The nested ValidatePasswordViewModel reports a leaked-password check
 * through the Listener callbacks, which update the validation view's progress and warning on the
 * UI thread. onDonePressed, reached through FirstSetupDoneButtonListener, refuses to continue
 * while fields are incomplete or the password is known to be leaked.
 */
package com.dorrodor.firstsetup.view;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.dorrodor.R;
import com.dorrodor.common.view.components.HeaderAndEditTextView;
import com.dorrodor.databinding.SetupPasswordFragmentBinding;
import com.dorrodor.firstsetup.viewmodel.SetupPasswordViewModel;
import com.dorrodor.firstsetup.viewmodel.ValidatePasswordViewModel;
import com.dorrodor.loginsignup.view.LoginActivity;
import com.dorrodor.termsAgreement.view.TermsConditionAgreementFragment;
import com.dorrodor.utils.AvailableFeaturesChecker;

public class SetUpPasswordFragment extends FirstSetupStepFragment<SetupPasswordViewModel> implements FirstSetupDoneButtonListener, ValidatePasswordViewModel.Listener {

    private SetupPasswordFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh view model is built each time the view is created. The parent fragment must
        // implement FirstSetupNavigationListener or the cast throws.
        viewModel = new SetupPasswordViewModel(getActivity(), (FirstSetupNavigationListener) getParentFragment());
        viewModel.setFirstSetupDoneButtonListener(this);
        // These keys must match the ones the previous step put into the arguments bundle; a
        // missing key yields null.
        viewModel.setFirstName(getArguments().getString("first_name"));
        viewModel.setLastName(getArguments().getString("last_name"));
        viewModel.setEmail(getArguments().getString("email"));
        viewModel.setCountryConfig(getArguments().getString("countryConfig"));

        binding = SetupPasswordFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        // LinkMovementMethod makes the links inside the terms text clickable.
        binding.setupPasswordTermsAndCond.setMovementMethod(LinkMovementMethod.getInstance());

        binding.setupPassword.setPasswordTransformationMethod();
        binding.setupPassword.setValidationListener(new HeaderAndEditTextView.ValidationListener() {
            @Override
            public boolean isValid(String text) {
                // Decides the field's valid or invalid state; when it is invalid, the view can ask
                // for the rules through onShowValidationRules.
                return viewModel.isPasswordValid(text);
            }

            @Override
            public void onShowValidationRules() {
                showOkAlertDialog(R.string.signUp_setupPassword_criteria, R.string.generic_warning);
            }
        });

        binding.setupConfirmPassword.setPasswordTransformationMethod();
        binding.setupConfirmPassword.setValidationListener(new HeaderAndEditTextView.ValidationListener() {
            @Override
            public boolean isValid(String text) {
                // Compares against the password already stored in the view model, so the confirm
                // field is valid only once it holds exactly the same text.
                return viewModel.isConfirmPasswordValid(text);
            }

            @Override
            public void onShowValidationRules() {
                showOkAlertDialog(R.string.signUp_setupPassword_notEquals, R.string.generic_warning);
            }
        });

        binding.setupPasswordSignIn.underline();
        binding.setupPasswordSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onSignInPressed();
            }
        });

        ProgressBar progressBar = binding.validatePasswordView.findViewById(R.id.progress_bar);
        // The indeterminate progress bar spins while the leaked-password check is running.
        progressBar.setIndeterminate(true);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropped so the binding does not outlive its views; changeLeakedPasswordVisibility checks
        // it for null.
        binding = null;
    }

    @Override
    public void onDonePressed() {
        // The checks run in order: incomplete fields first, then a confirmed leak, otherwise move
        // on. isLeaked is a nullable Boolean, and null means no result yet, which does not block
        // continuing.
        if (!viewModel.isContinueButtonEnabled()) {
            showOkAlertDialog(R.string.generic_message_fillInMissingFields, R.string.generic_warning);
        } else if (viewModel.validatePasswordViewModel.isLeaked() != null && viewModel.validatePasswordViewModel.isLeaked()) {
            showOkAlertDialog(R.string.common_label_password_passwordLeaked, R.string.generic_warning);
        } else {
            hideKeyboard();

            TermsConditionAgreementFragment termsFragment = TermsConditionAgreementFragment.Companion.newInstance(true, false, false, viewModel.getFirstName(), viewModel.getLastName(), viewModel.getEmail(), viewModel.getPassword(), viewModel.getCountryConfig());

            // In installer mode the terms appear as a dialog. Otherwise they are pushed into the
            // frame_container_pp container, which requires the host activity to be a
            // LoginActivity.
            if (AvailableFeaturesChecker.INSTANCE.isInstallerMode()) {
                termsFragment.show(getParentFragmentManager(), "TermsConditionAgreementFragment");
            } else {
                LoginActivity loginActivity = (LoginActivity) getActivity();

                loginActivity.showingPP = true;

                pushFragment(termsFragment, R.id.frame_container_pp);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The listener is set in onResume but cleared only in onDestroy, so results that arrive
        // while the fragment is paused still reach it.
        viewModel.validatePasswordViewModel.setListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        viewModel.validatePasswordViewModel.setListener(null);
    }

    @Override
    public void checkStateChanged(ValidatePasswordViewModel vm, boolean checked) {
        // A state change always shows the progress indicator, and shows the warning only while
        // checked is false.
        changeLeakedPasswordVisibility(true, !checked);
    }

    @Override
    public void onPasswordChecked(ValidatePasswordViewModel vm, String password, Boolean isLeaked) {
        // A null result means the leak status is unknown, so both the spinner and the warning are
        // hidden.
        if (isLeaked == null) {
            changeLeakedPasswordVisibility(false, false);
        } else {
            changeLeakedPasswordVisibility(false, isLeaked);
        }
    }

    private void changeLeakedPasswordVisibility(boolean showProgress, boolean showInvalid) {
        // runOnUiThread lets these callbacks arrive from any thread. binding is read inside the
        // posted block because the view may have been destroyed by the time it runs.
        runOnUiThread(() -> {
            if (binding != null) {
                binding.validatePasswordView.changeLeakedPasswordVisibility(showProgress, showInvalid);
            }
        });
    }

}
