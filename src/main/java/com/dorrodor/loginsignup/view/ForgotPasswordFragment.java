/*
 * Shows the password-reset form. The fragment inflates its binding and hands it a
 * ForgotPasswordViewModel, built once in the constructor. The email field is checked with
 * SCUtils.isEmailValid. When sign-in is pressed, the fragment casts its parent to LoginFragment
 * and asks it to handle back navigation, so it must be hosted inside a LoginFragment.
 */
package com.dorrodor.loginsignup.view;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrodor.R;
import com.dorrodor.common.view.SCGenericFragment;
import com.dorrodor.common.view.components.HeaderAndEditTextView;
import com.dorrodor.databinding.ForgotPasswordFragmentBinding;
import com.dorrodor.loginsignup.viewmodel.ForgotPasswordViewModel;
import com.dorrodor.utils.SCUtils;

public class ForgotPasswordFragment extends SCGenericFragment implements SignInActionListener {

	final ForgotPasswordViewModel viewModel;

	public ForgotPasswordFragment() {
		super();
		// The view model receives this fragment, which implements SignInActionListener.
		viewModel = new ForgotPasswordViewModel(this);
	}

	@Override
	public String getTitle() {
		return getLocalized(R.string.login_signIn);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ForgotPasswordFragmentBinding b = ForgotPasswordFragmentBinding.inflate(inflater, container, false);
		b.setViewModel(viewModel);
		b.forgotPasswordEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		b.forgotPasswordEmail.setValidationListener(new HeaderAndEditTextView.ValidationListener() {
			@Override
			public boolean isValid(String value) {
				// The field counts as valid only when SCUtils accepts the text as an email
				// address.
				return SCUtils.INSTANCE.isEmailValid(value);
			}

			@Override
			public void onShowValidationRules() {
			}
		});
		b.buttonSignIn.underline();
		return b.getRoot();
	}

	@Override
	public void onSignInPressed() {
		((LoginFragment) getParentFragment()).onBackPressedManaged();
	}
}
