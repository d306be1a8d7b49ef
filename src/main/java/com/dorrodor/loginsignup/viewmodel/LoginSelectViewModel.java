/*
 * Supplies the login-selection screen's bindings: which social sign-in buttons show, click
 * handlers that forward to the fragment's listener, and the footer text. Each availability getter
 * combines the local visibility switch with a feature flag read from AvailableFeaturesChecker at
 * call time, so no value is cached here. Social clicks are resolved by view id into a provider
 * before the listener is called.
 */
package com.dorrodor.loginsignup.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.brivemex.common.utils.JWLocalizer;
import com.brivemex.sdk.api.JWSdkEnvironment;
import com.dorrodor.R;
import com.dorrodor.SCApplication;
import com.dorrodor.business.model.user.SocialUser;
import com.dorrodor.loginsignup.view.LoginSelectFragmentActionListener;
import com.dorrodor.utils.AvailableFeaturesChecker;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class LoginSelectViewModel extends BaseObservable {

    private final Context context;
    private final LoginSelectFragmentActionListener actionListener;

    public LoginSelectViewModel(
            Context context,
            LoginSelectFragmentActionListener actionListener) {
        this.context = context;
        this.actionListener = actionListener;
    }

    /**
     * Facebook also needs the application settings to point at the PROD SDK environment, so it
     * stays hidden in other environments even when its feature flag is on.
     */
    @Bindable
    public boolean isFacebookAvailable() {
        return areSocialsVisible()
                && AvailableFeaturesChecker.INSTANCE.isLoginWithFacebookEnabled()
                && SCApplication.getStaticInstance().getSettings().getJWEnvironment() == JWSdkEnvironment.Environment.PROD;

    }

    @Bindable
    public boolean isTwitterAvailable() {
        return areSocialsVisible() && AvailableFeaturesChecker.INSTANCE.isLoginWithTwitterEnabled();
    }

    @Bindable
    public boolean isLinkedinAvailable() {
        return areSocialsVisible() && AvailableFeaturesChecker.INSTANCE.isLoginWithLinkedinEnabled();
    }

    @Bindable
    public boolean isAppleAvailable() {
        return areSocialsVisible() && AvailableFeaturesChecker.INSTANCE.isLoginWithAppleEnabled();
    }

    @Bindable
    public boolean isGoogleAvailable() {
        return areSocialsVisible() && AvailableFeaturesChecker.INSTANCE.isLoginWithGoogleEnabled();
    }

    /**
     * One handler is shared by the five social buttons. The view id picks the provider, and a
     * click from any other view leaves provider null and calls nothing.
     */
    public View.OnClickListener socialListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            SocialUser.Provider provider = null;
            switch (view.getId()) {
                case R.id.apple_login_button:
                    provider = SocialUser.Provider.APPLE;
                    break;
                case R.id.facebook_login_button:
                    provider = SocialUser.Provider.FACEBOOK;
                    break;
                case R.id.google_login_button:
                    provider = SocialUser.Provider.GOOGLE;
                    break;
                case R.id.linkedin_login_button:
                    provider = SocialUser.Provider.LINKEDIN;
                    break;
                case R.id.twitter_login_button:
                    provider = SocialUser.Provider.TWITTER;
                    break;
            }

            if (provider != null) {
                actionListener.onSocialPressed(provider);
            }
        }
    };

    @Bindable
    public String getCopyRightLabel() {
        int year = Calendar.getInstance().get(Calendar.YEAR);

        Map<String, String> map = new HashMap<String, String>();
        map.put("currentYear", String.valueOf(year));

        String label = JWLocalizer.get(R.string.login_copyright, context, map);

        String serverName = SCApplication.getStaticInstance().getSettings().getJWRegion().getName();
        String connectionLabel = "Server: " + serverName;

        String buildLabel = "2.6.31";


        return label + " - " + buildLabel + " - " + connectionLabel;
    }

    /**
     * Social login buttons are always shown.
     */
    private boolean areSocialsVisible() {
        return true;
    }

    /**
     * Forwards clicks directly to the listener's onLoginSwitchPressed and keeps no state here.
     */
    public View.OnClickListener loginSwitchListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            actionListener.onLoginSwitchPressed();
        }
    };
}
