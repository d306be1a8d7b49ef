package com.dorrodor.firstsetup;

import android.content.Context;
import android.view.View;

import com.dorrodor.business.model.user.SocialUser;
import com.dorrodor.utils.Settings;

/**
 * "Forgot password" of the password step of a social sign-up: sends the reset e-mail to the
 * stored social user's address.
 */
public class ForgotPasswordOnClickListener implements View.OnClickListener {

    private final Context context;

    public ForgotPasswordOnClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        SocialUser socialUser = Settings.get(context).getSocialUser();
        if (socialUser != null && socialUser.getEmail() != null) {
            RestorePassword.restorePass(context, socialUser.getEmail());
        }
    }
}
