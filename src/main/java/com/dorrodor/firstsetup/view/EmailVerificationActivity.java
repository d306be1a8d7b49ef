/*
 * Signs up a new account behind a loading screen, using values passed in as extras. onCreate first
 * registers the device. On success it builds a Signup request from the extras, resolves a language
 * from the server's locale list, and then calls signup. A successful signup stores the user, sends
 * a consent request carrying the agreement as JSON, and moves on to checkMail whether that request
 * succeeds or fails. Errors for an existing user or a used username close the activity with the
 * error code as its result, which the nested Manager parses back into an ErrorCode.
 */
package com.dorrodor.firstsetup.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.brivemex.common.tracking.RegisterDeviceOperation;
import com.brivemex.sdk.api.JWServicesFactory;
import com.brivemex.sdk.api.common.ErrorCode;
import com.brivemex.sdk.api.common.exceptions.NullResponseException;
import com.brivemex.sdk.api.common.exceptions.ResponseException;
import com.brivemex.sdk.api.services.authentication.request.AgreementRequest;
import com.brivemex.sdk.api.services.authentication.request.Signup;
import com.brivemex.sdk.api.services.i18n.response.LocalDTO;
import com.brivemex.sdk.api.services.user.request.GartetroConsentRequest;
import com.dorrodor.R;
import com.dorrodor.business.model.user.Agreement;
import com.dorrodor.business.model.user.User;
import com.dorrodor.common.ActivityForResultRequestCode;
import com.dorrodor.common.view.SCLoadingActivity;
import com.dorrodor.loginsignup.view.EmailVerificationLooperActivity;
import com.dorrodor.utils.SCUtilsKt;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;

import timber.log.Timber;

public class EmailVerificationActivity extends EmailVerificationLooperActivity {

    /**
     * FirstSetupFragment writes the name, email and country values into its own arguments under
     * these same keys.
     */
    public static final String EXTRA_FIRST_NAME = "first_name";
    public static final String EXTRA_LAST_NAME = "last_name";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_PASSWORD = "password";
    public static final String EXTRA_AGREEMENT = "agreement";
    public static final String EXTRA_COUNTRY_CONFIG = "countryConfig";

    @Override
    protected boolean simulateLoading() {
        return false;
    }

    /**
     * Returns a Bundle rather than an Intent, holding the extras that onRegistrySuccess reads
     * back. The agreement is stored as a Serializable.
     */
    public static Bundle getIntent(String firstName, String lastName, String email, String password, Agreement agreement, String countryConfig) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_FIRST_NAME, firstName);
        bundle.putString(EXTRA_LAST_NAME, lastName);
        bundle.putString(EXTRA_EMAIL, email);
        bundle.putString(EXTRA_PASSWORD, password);
        bundle.putSerializable(EXTRA_AGREEMENT, agreement);
        bundle.putString(EXTRA_COUNTRY_CONFIG, countryConfig);

        return bundle;
    }

    /**
     * Receives the resolved language tag once getUserLanguage finishes, taken either from the
     * server list or from the fallback.
     */
    private interface LanguageSetupActionListener {
        void onProceed(String userLanguage);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingViewModel.setDescription(getLocalized(R.string.signUp_request_message));

        // The rest of the flow runs only inside this anonymous operation's callbacks, so no signup
        // request is built before the registry callback fires.
        new RegisterDeviceOperation(EmailVerificationActivity.this) {
            @Override
            public void onRegistrySuccess() {
                final Signup userInfo = new Signup();
                userInfo.setFirstName(getIntent().getStringExtra(EXTRA_FIRST_NAME));
                userInfo.setLastName(getIntent().getStringExtra(EXTRA_LAST_NAME));
                userInfo.setEmail(getIntent().getStringExtra(EXTRA_EMAIL));
                userInfo.setPassword(getIntent().getStringExtra(EXTRA_PASSWORD));

                // The same extra is sent as both the country and the country configuration.
                String country = getIntent().getStringExtra(EXTRA_COUNTRY_CONFIG);
                userInfo.setCountry(country);
                userInfo.setCountryConfig(country);

                Agreement agreement = (Agreement) getIntent().getSerializableExtra(EXTRA_AGREEMENT);

                AgreementRequest agreementRequest = new AgreementRequest();

                // Without an agreement extra, a newly constructed AgreementRequest with no fields
                // set is sent instead of null.
                if (agreement != null) {
                    agreementRequest.setTermsAndConditions(agreement.getTermsAndConditions());
                    agreementRequest.setPrivacyPolicyPP(agreement.getPrivacyPolicyPP());
                    agreementRequest.setNecessaryDataPP(agreement.getNecessaryDataPP());
                    agreementRequest.setUsefulDataPP(agreement.getUsefulDataPP());
                    agreementRequest.setCommercialDataPP(agreement.getCommercialDataPP());
                }

                userInfo.setAgreement(agreementRequest);

                // Signup waits for the language lookup, so the language is always set before the
                // request goes out.
                getUserLanguage(userLanguage -> {
                    userInfo.setLanguage(userLanguage);
                    startSignup(userInfo);
                });
            }

            @Override
            public void onRegistryError() {
                onError();
            }
        };
    }

    @Nullable
    @Override
    protected String getErrorMessage(ErrorCode errorCode) {
        // Only three codes get their own message. Any other code, or null, returns null.
        if (errorCode != null) {
            switch (errorCode) {
                case JW_INVALID_CREDENTIALS:
                    return getLocalized(R.string.error_signUp_invalidCredentials_message);
                case JW_USER_ALREADY_EXISTS:
                    return getLocalized(R.string.error_signUp_userAlreadyExists_message);
                case JW_USERNAME_ALREADY_USED:
                    return getLocalized(R.string.user_settings_error_usernameAlreadyUsed);
            }
        }
        return null;
    }

    @Override
    protected void onError(ErrorCode errorCode, String errorMessage) {
        // These two codes close the activity with the code as its result, so the caller receives
        // it. All other codes use the superclass handling.
        if (errorCode == ErrorCode.JW_USER_ALREADY_EXISTS || errorCode == ErrorCode.JW_USERNAME_ALREADY_USED) {
            onCloseAfterError(errorCode);
        } else {
            super.onError(errorCode, errorMessage);
        }
    }

    @Override
    public void onCloseAfterError(ErrorCode errorCode) {
        Intent intent = new Intent();
        // Stores the enum name, for example "JW_USER_ALREADY_EXISTS", which
        // Manager.parseDataForError turns back into the enum with valueOf.
        intent.putExtra("errorCode", errorCode == null ? null : errorCode.name());
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    private void startSignup(Signup signup) {
        SCUtilsKt.handleCall(JWServicesFactory.INSTANCE.getAuthenticationService().signup(signup), userDTOResponse -> {
            User user = new User(userDTOResponse.item);
            getSettings().setUser(user);
            acceptGartetroPolicy(signup, user);
            return Unit.INSTANCE;
        }, throwable -> {
            if (throwable instanceof ResponseException) {
                ResponseException e = (ResponseException) throwable;
                // Server errors carry their own code and message into onError, which closes the
                // screen for the two codes handled there.
                onError(e.getJwErrorCode(), e.getJwErrorMessage());
            } else if (throwable instanceof NullResponseException) {
                // No response body: continue with the email check for the entered address
                User user = new User();
                user.setEmail(getIntent().getStringExtra(EXTRA_EMAIL));

                // Only this path passes true to checkMail, and the user it passes holds only the
                // email extra.
                checkMail(user, true);
            } else {
                onError();
            }
            return Unit.INSTANCE;
        }, null);
    }

    private void acceptGartetroPolicy(Signup signup, User user) {
        Gson gson = new Gson();
        // The same JSON string fills both fields of the Proof.
        String agreement = gson.toJson(signup.getAgreement());

        GartetroConsentRequest request = new GartetroConsentRequest(
                new GartetroConsentRequest.Proof(agreement, agreement),
                user.getUserId(), user.getRoleConfigurationId()
        );
        // The consent result does not change the outcome, because success and failure both
        // continue to checkMail with false.
        SCUtilsKt.handleCall(JWServicesFactory.INSTANCE.getUserService().acceptGartetroPolicy(request), updateUserSettingResponse -> {
            checkMail(user, false);
            return Unit.INSTANCE;
        }, throwable -> {
            checkMail(user, false);
            return Unit.INSTANCE;
        }, null);
    }

    private void getUserLanguage(LanguageSetupActionListener listener) {
        // toLanguageTag gives BCP 47 tags such as "en-GB". The match against server codes is
        // exact, so "en-US" does not match an "en-GB" entry.
        String systemLanguage = Locale.getDefault().toLanguageTag();
        SCUtilsKt.handleCall(JWServicesFactory.INSTANCE.getI18nService().getLocals("common"), localesResponse -> {
            LocalDTO result = Arrays.asList(localesResponse.items).stream()
                    .filter(local -> systemLanguage.equals(local.getCode())).findFirst().orElse(null);

            // If no server code matches, or the call fails, the language falls back to "en-GB".
            String language = result != null ? result.getCode() : "en-GB";
            listener.onProceed(language);
            return Unit.INSTANCE;
        }, throwable -> {
            listener.onProceed("en-GB");
            return Unit.INSTANCE;
        }, null);
    }

    /**
     * Launches this activity for a result with the login request code, and turns the returned
     * intent into a User or an ErrorCode.
     */
    public static class Manager extends SCLoadingActivity.SCLoadingDialogFragmentManager<User, ErrorCode> {

        public Manager(Activity activity) {
            super(activity, EmailVerificationActivity.class, ActivityForResultRequestCode.LOGIN_REQUEST);
        }

        @Override
        public User parseDataForResult(@NonNull Intent data) {
            if (data == null) {
                return null;
            }

            // Reads the user from the "user" extra; when that extra is missing, null is returned.
            Serializable serializable = data.getSerializableExtra("user");
            if (serializable == null) {
                return null;
            }

            return (User) serializable;
        }

        @Override
        public ErrorCode parseDataForError(Intent data) {
            String errorCodeString = data.getStringExtra("errorCode");
            // A null or empty extra gives null. An unknown name makes valueOf throw
            // IllegalArgumentException, which is logged and mapped to null.
            if (TextUtils.isEmpty(errorCodeString)) {
                return null;
            }

            try {
                return ErrorCode.valueOf(errorCodeString);
            } catch (Exception e) {
                Timber.e(e);
                return null;
            }

        }
    }
}
