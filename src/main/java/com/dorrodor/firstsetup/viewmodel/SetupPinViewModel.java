/*
 * Backs the PIN step of first setup. When the stored user has no PIN, both fields start at a
 * placeholder and the confirm field stays hidden until onEdit clears them and reveals it. When a
 * PIN already exists, the confirm field is visible from the start and both values begin null.
 */
package com.dorrodor.firstsetup.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.dorrodor.BR;
import com.dorrodor.firstsetup.view.FirstSetupNavigationListener;
import com.dorrodor.firstsetup.view.SetupPinFragment;

public class SetupPinViewModel extends GenericStepViewModel {

    private static final String PIN_PLACEHOLDER = "1234";
    private static final int PIN_LENGTH = 4;

    private boolean confirmPinVisible = false;

    private String pin;
    private String confirmPin;

    public SetupPinViewModel(Context context, FirstSetupNavigationListener completeListener) {
        super(context, completeListener);

        if (settings.getUser() == null || settings.getUser().getPinCode() == null) {
            // The placeholder fills both values, so isContinueEnabled is true without input:
            // "1234" has length 4 and equals its confirmation.
            pin = PIN_PLACEHOLDER;
            confirmPin = PIN_PLACEHOLDER;
        } else {
            confirmPinVisible = true;
        }
    }

    public boolean isPinValid(String pin) {
        // An empty value counts as valid, so an empty field shows no error; isContinueEnabled
        // rejects an empty pin separately. For example, "123" fails and "1234" passes.
        return TextUtils.isEmpty(pin) || pin.length() == getPinLength();
    }

    public boolean isConfirmPinValid(String confirmPin) {
        // With an empty pin any confirmation passes. Otherwise the pin must be 4 characters long
        // and equal the confirmation exactly.
        return TextUtils.isEmpty(pin) || (isPinValid(pin) && pin.equals(confirmPin));
    }

    public boolean isContinueEnabled() {
        return !TextUtils.isEmpty(pin) && isConfirmPinValid(confirmPin);
    }

    public void onEdit() {
        this.pin = null;
        this.confirmPin = null;
        // Shows the confirm field and clears both values, so continue stays disabled until a new
        // PIN is entered and confirmed.
        this.confirmPinVisible = true;

        notifyPropertyChanged(BR.confirmPinVisible);
    }

    public void onRequestPhoneNumberVerification() {
        completeListener.forward(SetupPinFragment.class, null);
    }

    @Bindable
    public String getPin() {
        return pin;
    }

    public int getPinLength() {
        return PIN_LENGTH;
    }

    @Bindable
    public boolean isConfirmPinVisible() {
        return confirmPinVisible;
    }

    public void onConfirmPinChanged(String pin) {
        this.confirmPin = pin;
    }

    public void onPinChanged(String pin) {
        this.pin = pin;
    }

}
