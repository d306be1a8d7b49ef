/*
 * Hosts the login flow. onCreate closes the app's web socket, resets the purchase-history flag,
 * pushes a LoginFragment into frame_container and, depending on intent extras, shows a
 * session-expired or wrong-environment alert. Back presses go first to the terms agreement, then
 * to any legal page pushed on a phone, then to the LoginFragment, and only then to default
 * handling. The social network chosen by LoginSelectFragment is stored here so activity results
 * reach it first. A non-exported receiver for the loggedIn action finishes the activity.
 */
package com.dorrodor.loginsignup.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.bririno.socialnetworks.ERSocial;
import com.brivemex.common.utils.JWLocalizer;
import com.brivemex.common.whitelabel.SocialNetworkEngine;
import com.dorrodor.R;
import com.dorrodor.SCApplication;
import com.dorrodor.business.PurchasedFeatures;
import com.dorrodor.common.view.SCActivity;
import com.dorrodor.firstsetup.view.LegalFragmentsProvider;
import com.dorrodor.firstsetup.view.TosAndPpsListener;
import com.dorrodor.utils.AvailableFeaturesChecker;
import com.dorrodor.walkthrough.view.WalkthroughActivity;

public class LoginActivity extends SCActivity implements TosAndPpsListener {

	private LoginFragment fragment;
	private ERSocial currentSocialNetwork;
	/**
	 * Set when a terms or privacy fragment is pushed on a phone, so the next back press pops that
	 * page instead of reaching the login fragment.
	 */
	public boolean showingPP = false;

	public static final String KEY_SHOW_INVALID_AUTHENTICATION_DIALOG = "key_show_invalid_authentication_dialog";
	public static final String KEY_SHOW_USER_CREATED_IN_ANOTHER_ENVIRONMENT = "key_show_user_created_in_another_environment";
	public static final String KEY_FROM_EMAIL_VERIFICATION = "key_from_email_verification";
	public static final int PASSWORD_MINIMUM_LENGTH = 6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);
		hideToolBar();
		SCApplication.get(this).closeWebSocke();

		PurchasedFeatures.INSTANCE.resetPurchaseHistoryEnabled();

		// The field keeps the pushed fragment so onBackPressed can delegate to it.
		pushFragment(fragment = new LoginFragment(), R.id.frame_container);
		if (getIntent().getBooleanExtra(KEY_SHOW_INVALID_AUTHENTICATION_DIALOG, false)) {
			// On an expired session every social session is logged out before the warning appears.
			SocialNetworkEngine.INSTANCE.logoutAll();
			String message = JWLocalizer.get(R.string.error_sessionExpired_message, this);
			String title = JWLocalizer.get(R.string.generic_warning, this);
			showOkAlertDialog(message, title);
		}
		if (getIntent().getBooleanExtra(KEY_SHOW_USER_CREATED_IN_ANOTHER_ENVIRONMENT, false)) {
			showOkAlertDialog(R.string.generic_invalidServerEnvironmentForUser, R.string.generic_error, new DialogCallBack() {
				@Override
				public void dialogCallBackPositive() {
					// Clearing the extra on OK keeps this dialog from showing again if the same
					// intent is read in a later onCreate.
					getIntent().putExtra(KEY_SHOW_USER_CREATED_IN_ANOTHER_ENVIRONMENT, false);
				}

				@Override
				public void dialogCallBackNegative() {
				}
			}, false);
		}

		if (!getSettings().wasWalkTroughSaw()) {
			startActivity(new Intent(this, WalkthroughActivity.class));
		}

		IntentFilter filter = new IntentFilter();
		filter.addAction("loggedIn");
		// Not exported, so only in-app broadcasts reach it; it is unregistered in onDestroy.
		ContextCompat.registerReceiver(this, receiverLoggedIn, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
	}

	@Override
	public void onBackPressed() {
		if (backTermsConditionAgreement()) {
			return;
		}

		if (showingPP) {
			showingPP = false;
			popLastFragment();
			return;
		}

		// Default handling runs only when the login fragment reports it did not consume the back
		// press.
		if (fragment.onBackPressedManaged()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	public boolean canPopFragment() {
		// Popping is allowed only while more than two entries are on the back stack; with two or
		// fewer this returns false.
		return getSupportFragmentManager().getBackStackEntryCount() > 2;
	}

	private BroadcastReceiver receiverLoggedIn = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiverLoggedIn);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The active social provider sees the result first; if it reports it handled the result,
		// default handling is skipped.
		if (currentSocialNetwork != null && currentSocialNetwork.onActivityResult(requestCode, resultCode, data)) {
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean hasParentActivity() {
		// In installer mode the activity reports that it has no parent.
		return !AvailableFeaturesChecker.INSTANCE.isInstallerMode();
	}

	@Override
	public void onTermsOfServicePressed() {

		// Tablets show the text as a dialog and leave showingPP unchanged, while phones push a
		// fragment into frame_container_pp and set showingPP for back handling.
		if (AvailableFeaturesChecker.INSTANCE.isTablet()) {
			LegalFragmentsProvider.INSTANCE.getTermsOfServiceDialog(getSupportFragmentManager(), true);
		} else {
			showingPP = true;
			pushFragment(
					LegalFragmentsProvider.INSTANCE.getTermsOfServiceFragment(),
					R.id.frame_container_pp
			);
		}
	}

	@Override
	public void onPrivacyAndPolicyPressed() {
		if (AvailableFeaturesChecker.INSTANCE.isTablet()) {
			LegalFragmentsProvider.INSTANCE.getPrivacyPolicyDialog(getSupportFragmentManager(), true);
		} else {
			showingPP = true;
			pushFragment(
					LegalFragmentsProvider.INSTANCE.getPrivacyPolicyFragment(),
					R.id.frame_container_pp
			);
		}
	}

	public void setCurrentSocialNetwork(ERSocial currentSocialNetwork) {
		this.currentSocialNetwork = currentSocialNetwork;
	}

}
