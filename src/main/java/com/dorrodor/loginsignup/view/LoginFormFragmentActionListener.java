package com.dorrodor.loginsignup.view;

/**
 * The buttons of the e-mail and password form.
 */
public interface LoginFormFragmentActionListener {

    void onLoginPressed();

    void onSignUpPressed();

    void onForgotPasswordPressed();
}
