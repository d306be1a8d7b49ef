package com.dorrodor.loginsignup.view;

/**
 * The "sign in" link of the screens that lead back to the login form.
 */
public interface SignInActionListener {

    void onSignInPressed();
}
