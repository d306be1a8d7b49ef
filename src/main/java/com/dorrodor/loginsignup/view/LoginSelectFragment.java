/*
 * Shows the sign-in choices: a logo, one button per social provider and a standard login button,
 * with visibilities bound to a LoginSelectViewModel. A social press first checks cookie consent,
 * then picks the provider from SocialNetworkEngine and registers it with LoginActivity for
 * activity results. It then starts the provider's login and passes a retrieved user to the parent
 * LoginFragment. The fragment must sit inside a LoginFragment within a LoginActivity, because both
 * are cast without checks. A developer long-press on the logo opens a password check that leads to
 * the server setup screen.
 */
package com.dorrodor.loginsignup.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.bririno.socialnetworks.ERSocial;
import com.bririno.socialnetworks.ERSocialUser;
import com.brivemex.common.utils.JWLocalizer;
import com.brivemex.common.whitelabel.SocialNetworkEngine;
import com.dorrodor.BR;
import com.dorrodor.R;
import com.dorrodor.business.CookieConsentManager;
import com.dorrodor.business.model.user.SocialUser;
import com.dorrodor.common.view.SCActivity;
import com.dorrodor.common.view.SCGenericFragment;
import com.dorrodor.common.view.components.BackgroundAnim;
import com.dorrodor.common.view.components.RaisedButton;
import com.dorrodor.databinding.LoginSelectFragmentBinding;
import com.dorrodor.loginsignup.viewmodel.LoginSelectViewModel;
import com.dorrodor.settings.view.CheckPasswordDialogBuilder;
import com.dorrodor.settings.view.CheckPasswordDialogUtils;
import com.dorrodor.settings.view.SetupServerActivity;

import timber.log.Timber;

public class LoginSelectFragment extends SCGenericFragment implements LoginSelectFragmentActionListener {

	private LoginSelectFragmentBinding binding;

	/**
	 * Kept so onResume can forward resume events to the provider whose login was started last; it
	 * stays null until a provider is chosen.
	 */
	private ERSocial currentSocialNetwork;

	@Override
	public String getTitle() {
		return JWLocalizer.get(R.string.login_signIn, getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = LoginSelectFragmentBinding.inflate(inflater, container, false);
		binding.setViewModel(new LoginSelectViewModel(getActivity(), this));

		CheckPasswordDialogUtils.INSTANCE.setLongClickListenerIfDeveloper(binding.imageViewLogo, v -> {
			onSetupServerButtonClicked();
			return false;
		});

		initLoginButton(binding.appleLoginButton, R.drawable.raised_btn_apple);
		initLoginButton(binding.facebookLoginButton, R.drawable.raised_btn_facebook);
		initLoginButton(binding.twitterLoginButton, R.drawable.raised_btn_twitter);
		initLoginButton(binding.linkedinLoginButton, R.drawable.raised_btn_linkedin);
		initLoginButton(binding.googleLoginButton, R.drawable.raised_btn_google);
		binding.googleLoginButton.setTextColor(ContextCompat.getColor(getContext(), R.color.scBlack));
		// -1 keeps the button's default background
		initLoginButton(binding.standardLoginButton, -1);

		new BackgroundAnim(binding.imageViewLogo);
		return binding.getRoot();
	}

	private void initLoginButton(RaisedButton btn, @DrawableRes int resId) {
		if (resId != -1) {
			btn.setBackgroundResource(resId);
		}
		// Every button keeps its label casing as written rather than upper case.
		btn.setAllCaps(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (currentSocialNetwork != null) {
			currentSocialNetwork.onResume(getActivity(), getActivity().getIntent());
		}
		// The standard login button shows only in portrait and is GONE in any other orientation;
		// the check reruns on every resume, so rotation updates it.
		binding.standardLoginButton.setVisibility(isPortrait() ? View.VISIBLE : View.GONE);
		reloadServerInfo();
	}

	private Boolean isPortrait() {
		return this.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	@Override
	public void onSocialPressed(final SocialUser.Provider social) {

		// Without social consent, the alert's OK reopens the consent prompt, and no provider login
		// is started.
		if (!CookieConsentManager.Companion.getShared().areSocialsEnabled()) {
			((SCActivity) getActivity()).showOkAlertDialog(R.string.common_error_cookie_not_accepted_consent_type_2, R.string.generic_warning, new SCActivity.DialogCallBack() {
				@Override
				public void dialogCallBackPositive() {
					CookieConsentManager.Companion.getShared().askConsent(getContext(), true);
				}

				@Override
				public void dialogCallBackNegative() {

				}
			}, true);
			return;
		}

		switch (social) {
			case APPLE:
				currentSocialNetwork = SocialNetworkEngine.INSTANCE.getApple();
				break;
			case FACEBOOK:
				currentSocialNetwork = SocialNetworkEngine.INSTANCE.getFacebook();
				break;
			case TWITTER:
				// Twitter returns here with no provider set, so no login starts.
				return;
			case LINKEDIN:
				currentSocialNetwork = SocialNetworkEngine.INSTANCE.getLinkedin();
				break;
			case GOOGLE:
				currentSocialNetwork = SocialNetworkEngine.INSTANCE.getGoogle();
				break;
			// Any other provider leaves currentSocialNetwork as it was.
			default:
				break;
		}

		((LoginActivity) getActivity()).setCurrentSocialNetwork(currentSocialNetwork);

		currentSocialNetwork.login(getActivity());
		// On success the social user and a bundle from LoginRequestActivity.getBundle go to
		// LoginFragment.onExecuteLogin with false as the last argument; an error shows a
		// provider-not-authorized alert, and a cancel does nothing.
		currentSocialNetwork.setOnUserRetrievedListener(new ERSocial.OnUserRetrievedListener() {
			@Override
			public void onSuccess(ERSocialUser user) {
				((LoginFragment) getParentFragment()).onExecuteLogin(new SocialUser(social, user), LoginRequestActivity.getBundle(user, social), false);
			}

			@Override
			public void onError() {
				Timber.d("onError");
				((SCActivity) getActivity()).showOkAlertDialog(JWLocalizer.get(R.string.error_providerNotAuthorized_message, LoginSelectFragment.this.getActivity()), JWLocalizer.get(R.string.generic_error, LoginSelectFragment.this.getActivity()));
			}

			@Override
			public void onCanceled() {
			}
		});
	}

	@Override
	public void onLoginSwitchPressed() {
		((LoginFragment) getParentFragment()).pushLoginFormFragment();
	}

	public void onSetupServerButtonClicked() {
		// Only a verified password opens SetupServerActivity; a cancel or a wrong password does
		// nothing here.
		CheckPasswordDialogBuilder.Listener delegate = new CheckPasswordDialogBuilder.Listener() {
			@Override
			public void onPasswordVerified() {
				startActivity(new Intent(getActivity(), SetupServerActivity.class));
			}

			@Override
			public void onCanceled() {

			}

			@Override
			public void onInvalidPasswordEntered() {

			}
		};

		CheckPasswordDialogUtils.INSTANCE.showCheckPasswordDialog(getActivity(), delegate);
	}

	/**
	 * Re-notifies each provider-availability binding so the buttons re-read their visibility from
	 * the view model; binding is set in onCreateView, so this needs the view to exist.
	 */
	public void reloadSocialVisibilities() {
		LoginSelectViewModel vm = binding.getViewModel();
		vm.notifyPropertyChanged(BR.facebookAvailable);
		vm.notifyPropertyChanged(BR.twitterAvailable);
		vm.notifyPropertyChanged(BR.linkedinAvailable);
		vm.notifyPropertyChanged(BR.appleAvailable);
		vm.notifyPropertyChanged(BR.googleAvailable);
	}

	public void reloadServerInfo() {
		LoginSelectViewModel vm = binding.getViewModel();
		vm.notifyPropertyChanged(BR.copyRightLabel);
	}

}
