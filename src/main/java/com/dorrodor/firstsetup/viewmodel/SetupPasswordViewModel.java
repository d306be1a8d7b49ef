/*
 * Holds the password and its confirmation for a new account, together with the name, email and
 * country config passed in from the previous step. setPassword stores the text and starts the
 * nested leaked-password validation. Continue is enabled only when the password passes rules that
 * also take the first and last name into account, and the confirmation matches it exactly.
 */
package com.dorrodor.firstsetup.viewmodel;

import android.content.Context;

import androidx.databinding.Bindable;

import com.dorrodor.firstsetup.view.FirstSetupDoneButtonListener;
import com.dorrodor.firstsetup.view.FirstSetupNavigationListener;
import com.dorrodor.utils.SCUtils;

public class SetupPasswordViewModel extends SetupEmailAndPasswordViewModel {

    public final ValidatePasswordViewModel validatePasswordViewModel = new ValidatePasswordViewModel();
    private FirstSetupDoneButtonListener firstSetupDoneButtonListener;
    private String firstName;
    private String lastName;
    private String email;
    private String countryConfig;

    private String password;
    private String confirmPassword;

    public SetupPasswordViewModel(Context context, FirstSetupNavigationListener completeListener) {
        super(context, completeListener);

        this.context = context;
    }

    public void setPassword(String password) {
        this.password = password;

        // The lambda given to validate is false for empty text, or for text failing SCUtils' rules
        // without the name check.
        validatePasswordViewModel.validate(password, newPassword -> !newPassword.isEmpty() && SCUtils.INSTANCE.isPasswordValid(newPassword, true));
    }

    @Bindable
    public boolean isContinueButtonEnabled() {
        // Both conditions must hold; for example, a valid password whose confirmation differs only
        // in letter case fails, since equals is case sensitive.
        return isPasswordValid(password) && isConfirmPasswordValid(confirmPassword);
    }

    public boolean isPasswordValid(String password) {
        // Uses the overload that also takes first and last name, unlike the lambda in setPassword.
        return SCUtils.INSTANCE.isPasswordValid(password, true, firstName, lastName);
    }

    public boolean isConfirmPasswordValid(String confirmPassword) {
        // Null on either side is invalid, so an untouched confirm field never enables continue.
        return this.password != null && confirmPassword != null && this.password.equals(confirmPassword);
    }

    public String getConfirmPassword() {
        return confirmPassword;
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

    public FirstSetupDoneButtonListener getFirstSetupDoneButtonListener() {
        return firstSetupDoneButtonListener;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPassword() {
        return password;
    }

    public void setConfirmPassword(String confirmPassword) {
        // Unlike setPassword, this starts no validation and sends no binding notification.
        this.confirmPassword = confirmPassword;
    }

    public void setCountryConfig(String countryConfig) {
        this.countryConfig = countryConfig;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFirstSetupDoneButtonListener(FirstSetupDoneButtonListener firstSetupDoneButtonListener) {
        this.firstSetupDoneButtonListener = firstSetupDoneButtonListener;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

}
