/*
 * Holds the name and email entered during sign-up and asks the server whether sign-up is
 * supported. When settings hold a social-login user, its values prefill the fields, and
 * continueSetup writes any edits back before notifying the ActionListener.
 * isServerAndApplicationSupported runs the use case and, on success, records the country config
 * that later steps read through getCountryConfig. In developer builds, a forced country config
 * from settings takes precedence over the server's value.
 */
package com.dorrodor.firstsetup.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.brivemex.sdk.api.JWServicesFactory;
import com.dorrodor.BuildConfig;
import com.dorrodor.business.model.user.SocialUser;
import com.dorrodor.firstsetup.view.FirstSetupNavigationListener;
import com.dorrodor.firstsetup.viewmodel.usecases.SignupServerAndApplicationSupportUseCase;
import com.dorrodor.utils.AvailableFeaturesChecker;
import com.dorrodor.utils.SCUtils;
import com.dorrodor.utils.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SetupEmailViewModel extends SetupEmailAndPasswordViewModel {

    /**
     * The region is passed as a lambda, so settings are read each time the use case calls it
     * rather than once here.
     */
    private final SignupServerAndApplicationSupportUseCase useCase = new SignupServerAndApplicationSupportUseCase(
            JWServicesFactory.AccessAutomation.INSTANCE.getGeoIpService(),
            JWServicesFactory.AccessAutomation.INSTANCE.getCountryConfigService(),
            () -> settings.getJWRegion(),
            AvailableFeaturesChecker.INSTANCE::isInstallerMode,
            null
    );

    /**
     * Fixed at construction: true only when settings held a social user at that moment.
     */
    private boolean fromSocialLogin = false;
    private String email;
    private String firstName;
    private String lastName;

    private ActionListener actionListener;

    private String countryConfig;

    public SetupEmailViewModel(Context context, FirstSetupNavigationListener completeListener) {
        super(context, completeListener);

        SocialUser socialUser = settings.getSocialUser();

        if (socialUser != null) {
            this.email = socialUser.getEmail();
            this.firstName = socialUser.getFirstName();
            this.lastName = socialUser.getLastName();
            this.fromSocialLogin = true;
        }
    }

    public void continueSetup() {
        if (fromSocialLogin) {
            // Reads the stored user again rather than caching it, then saves the edited copy back
            // to settings.
            SocialUser user = settings.getSocialUser();

            user.setEmail(email);
            user.setFirstName(firstName);
            user.setLastName(lastName);

            settings.setSocialUser(user);
        }

        // actionListener must have been set through setActionListener before this runs.
        actionListener.onContinuePressed();
    }

    public boolean isContinueButtonEnabled() {
        // All three fields are required, and the email must pass SCUtils' check; for example, a
        // valid email with an empty last name keeps continue disabled.
        return SCUtils.INSTANCE.isEmailValid(email) && !TextUtils.isEmpty(lastName) && !TextUtils.isEmpty(firstName);
    }

    public boolean isMailEditable() {
        SocialUser socialUser = settings.getSocialUser();

        // The email is editable only when none is known. For a manual sign-up that means no social
        // user, or one without an email; for a social sign-up, a stored user whose email is null.
        if (!fromSocialLogin) {
            return socialUser == null || socialUser.getEmail() == null;
        } else {
            return socialUser != null && socialUser.getEmail() == null;
        }
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void isServerAndApplicationSupported(final Function1<SignupServerAndApplicationSupportUseCase.Result, Unit> callback) {
        useCase.execute(result -> {
            if (result instanceof SignupServerAndApplicationSupportUseCase.Result.Success) {
                // Only a Success result touches countryConfig; any other result leaves the
                // previous value in place.
                String forcedConfig = Settings.get(context).getJWForcedCountryConfig();

                // A forced config that is null, empty or whitespace only is ignored, and any
                // forced value is ignored when developer features are disabled.
                if (BuildConfig.ENABLE_DEVELOPER_FEATURES && forcedConfig != null && !forcedConfig.isEmpty() && !forcedConfig.isBlank()) {
                    countryConfig = forcedConfig;
                } else {
                    countryConfig = ((SignupServerAndApplicationSupportUseCase.Result.Success) result).getCountryConfig();
                }
            }

            // The callback runs for every result, after countryConfig is updated, so it can read
            // getCountryConfig.
            callback.invoke(result);

            return Unit.INSTANCE;
        });
    }

    public String getCountryConfig() {
        return countryConfig;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public boolean isFromSocialLogin() {
        return fromSocialLogin;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public interface ActionListener {

        void onContinuePressed();

    }

    public enum SIGN_UP_SUPPORT_STATUS {
        SUPPORTED,
        SERVER_UNSUPPORTED,
        APPLICATION_UNSUPPORTED
    }

}
