/*
 * Checks a verification code typed during phone verification: it is valid only at exactly five
 * characters. Each change notifies the bound validity flag and its icon.
 */
package com.dorrodor.firstsetup.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.dorrodor.BR;
import com.dorrodor.firstsetup.view.FirstSetupNavigationListener;
import com.dorrodor.utils.SCUtils;

public class VerifyPhoneNumberViewModel extends GenericStepViewModel {

    private static final int VERIFICATION_CODE_LENGTH = 5;

    private String verificationCode;

    public VerifyPhoneNumberViewModel(Context context, FirstSetupNavigationListener completeListener) {
        super(context, completeListener);
    }

    @Bindable
    public Drawable getVerificationCodeValidationIcon() {
        if (TextUtils.isEmpty(verificationCode)) {
            // An empty code shows no icon rather than an invalid one. Otherwise "123" gets the
            // invalid icon and "12345" the valid one.
            return null;
        }

        return SCUtils.INSTANCE.getValidInvalidIcon(context, isVerificationCodeValid());
    }

    @Bindable
    public boolean isVerificationCodeValid() {
        return !TextUtils.isEmpty(verificationCode) && verificationCode.length() == getVerificationCodeLength();
    }

    @Bindable
    public int getVerificationCodeLength() {
        return VERIFICATION_CODE_LENGTH;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;

        // Both properties are derived from the code, so each must be notified for its bound view
        // to refresh.
        notifyPropertyChanged(BR.verificationCodeValid);
        notifyPropertyChanged(BR.verificationCodeValidationIcon);
    }

    @Bindable
    public String getVerificationCode() {
        return verificationCode;
    }

}
