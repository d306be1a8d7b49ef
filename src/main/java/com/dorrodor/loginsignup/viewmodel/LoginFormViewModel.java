/*
 * Backs the email and password login form for data binding. It stores both fields, decides whether
 * the login action may proceed, and keeps the fragment's listener for the layout to call.
 */
package com.dorrodor.loginsignup.viewmodel;

import androidx.databinding.BaseObservable;

import com.dorrodor.loginsignup.view.LoginFormFragmentActionListener;
import com.dorrodor.utils.SCUtils;

public class LoginFormViewModel extends BaseObservable {

    private String email;
    private String password;

    private LoginFormFragmentActionListener actionListener;

    public LoginFormViewModel(LoginFormFragmentActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Email only has to be non-null, so an empty email passes; the password must also pass the
     * SCUtils check.
     */
    public boolean isLoginAllowed() {
        return email != null && password != null && isPasswordValid(password);
    }

    public boolean isPasswordValid(String password) {
        return password != null && SCUtils.INSTANCE.isPasswordValid(password, false);
    }

    public LoginFormFragmentActionListener getActionListener() {
        return actionListener;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
