/*
 * Holds the email typed on the password-recovery form and the sign-in action listener the layout
 * binds to. setEmail stores the value without calling notifyPropertyChanged, so it does not
 * refresh bound views.
 */
package com.dorrodor.loginsignup.viewmodel;

import androidx.databinding.BaseObservable;

import com.dorrodor.loginsignup.view.SignInActionListener;

public class ForgotPasswordViewModel extends BaseObservable {

    private final SignInActionListener actionListener;
    private String email;

    public ForgotPasswordViewModel(SignInActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public SignInActionListener getActionListener() {
        return actionListener;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
