package com.dorrodor.loginsignup.view;

import com.dorrodor.business.model.user.SocialUser;

/**
 * The buttons of the login choice: a social network, or the e-mail form.
 */
public interface LoginSelectFragmentActionListener {

    void onSocialPressed(SocialUser.Provider social);

    void onLoginSwitchPressed();
}
