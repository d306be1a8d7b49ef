/*
 * Backs a step where the user enters a password for the email of the social-login user held in
 * settings. Each edit arrives through onPasswordChanged, which stores the text and refreshes the
 * bound continue-button state. A continue click is passed to a FirstSetupDoneButtonListener that
 * must be set beforehand.
 */
package com.dorrodor.firstsetup.viewmodel;

import android.content.Context;
import android.view.View;

import com.brivemex.common.utils.JWLocalizer;
import com.dorrodor.BR;
import com.dorrodor.R;
import com.dorrodor.firstsetup.ForgotPasswordOnClickListener;
import com.dorrodor.firstsetup.view.FirstSetupDoneButtonListener;
import com.dorrodor.firstsetup.view.FirstSetupNavigationListener;
import com.dorrodor.utils.SCUtils;

import java.util.HashMap;
import java.util.Map;

public class InsertPasswordViewModel extends GenericStepViewModel {

    private FirstSetupDoneButtonListener firstSetupDoneButtonListener;

    private String password = null;

    public final ValidatePasswordViewModel validatePasswordViewModel = new ValidatePasswordViewModel();
    public View.OnClickListener continueListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Throws if setFirstSetupDoneButtonListener was not called before the click.
            firstSetupDoneButtonListener.onDonePressed();
        }
    };

    public View.OnClickListener forgotPasswordListener;

    public InsertPasswordViewModel(Context context, FirstSetupNavigationListener completeListener) {
        super(context, completeListener);

        this.context = context;
        this.forgotPasswordListener = new ForgotPasswordOnClickListener(context);
    }

    public String getInsertPasswordWarningString() {
        Map<String, String> substitutes = new HashMap<>();

        // Fills the email placeholder of the localized warning, so settings must already hold a
        // social user.
        substitutes.put("email", settings.getSocialUser().getEmail());

        return JWLocalizer.get(R.string.signUp_insertPassword_warning, context, substitutes);
    }

    public void onPasswordChanged(String password) {
        this.password = password;

        // Tells data binding to re-read isContinueButtonEnabled after every edit.
        notifyPropertyChanged(BR.continueButtonEnabled);
    }

    public boolean isContinueButtonEnabled() {
        return isPasswordValid(password);
    }

    public boolean isPasswordValid(String password) {
        // Null, as before any input, counts as invalid. SCUtils is called here with false, whereas
        // SetupPasswordViewModel's leak-check lambda passes true.
        return password != null && SCUtils.INSTANCE.isPasswordValid(password, false);
    }

    public String getPassword() {
        return password;
    }

    public void setFirstSetupDoneButtonListener(FirstSetupDoneButtonListener firstSetupDoneButtonListener) {
        this.firstSetupDoneButtonListener = firstSetupDoneButtonListener;
    }

}
