package com.dorrodor.firstsetup.viewmodel

import android.content.Context

import androidx.databinding.Bindable

import com.bririno.countryphonecode.ERCountry
import com.bririno.countryphonecode.ERCountryPhoneCodesBuilder
import com.dorrodor.BR
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.ErrorCode
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.dorrodor.R
import com.dorrodor.business.model.user.User
import com.dorrodor.firstsetup.view.FirstSetupNavigationListener
import com.dorrodor.utils.handleCall

import java.util.Locale

class SetupPhoneNumberViewModel(
    context: Context,
    private val responseListener: SetupPhoneNumberListener,
    listener: FirstSetupNavigationListener
) : GenericStepViewModel(context, listener) {

    private val locale = context.resources.configuration.locale
    private val userService = JWServicesFactory.getUserService()

    @Bindable
    val user = settings.user
    private val savedNumber = user?.phoneNumber?.takeIf { it.isNotEmpty() }
    /**
     * The prefix is the text before the first space, e.g. "+39 3331234567" gives "+39", and the
     * local part drops 3 + 1 characters.
     */
    private val prefix = savedNumber?.split(" ")?.get(0)
    val countries: List<ERCountry> = ERCountryPhoneCodesBuilder().getCountries(locale.isO3Language)
    /**
     * Falls back to the device locale's country when no listed country's code matches the saved
     * prefix.
     */
    var country: ERCountry = countries.firstOrNull { it.phoneCodeWithPlus == prefix }
        ?: ERCountryPhoneCodesBuilder().getCountry(locale.country)

    /**
     * This property returns selected country position in the country list.
     *
     * @return country position
     */
    val selectedCountryPosition: Int
        get() {
            val position =
                countries.indexOfFirst { it.countryCode == country.countryCode }
            // An unlisted country maps to position 0, so the selection index always stays within
            // the list.
            return if (position == -1) 0 else position
        }

    /**
     * Phone number without the country prefix; empty values are stored as null
     */
    @Bindable
    var phoneNumber = savedNumber?.substringAfter(" ")
        set(value) {
            // Blank input is stored as null, so validation treats it as missing rather than
            // parsing an empty string.
            field = if (value.isNullOrEmpty()) null else value
        }

    /**
     * This property returns the complete phone number and the country code as one string
     *
     * @return phone number
     */
    private val completePhoneNumber: String?
        get() = settings.getCompletePhoneNumber(country.phoneCode, phoneNumber)

    /**
     * Selects the country at the given position
     *
     * @param position select country
     */
    fun selectCountry(position: Int) {
        country = countries[position]
        notifyPropertyChanged(BR.phoneNumber)
    }

    /**
     * Requests the verification of the entered phone number
     *
     */
    fun onRequestPhoneNumberVerification() {
        responseListener.showProgressDialog()
        if (!isPhoneNumberValid()) {
            responseListener.onError(R.string.generic_message_fillInMissingFields)
            return
        }
        // Only reached after isPhoneNumberValid has accepted the current country and number.
        userService.setupPhoneNumber(null, completePhoneNumber!!).handleCall(
            { _: Response ->
                updateUserPhoneInfo(User.PhoneNumberStatus.PENDING)
                responseListener.hideProgressDialog()
            },
            showError()
        )
    }

    /**
     * This is an action to check the verification code from the user's phone and check if it's correct
     *
     * @param code the verification code from the user
     */
    fun checkVerificationCode(code: String) {
        responseListener.showProgressDialog()
        if (code.isEmpty()) {
            responseListener.onError(R.string.generic_message_fillInMissingFields)
            return
        }
        userService.verifyPhoneNumber(code, completePhoneNumber!!).handleCall(
            { _: Response ->
                updateUserPhoneInfo(User.PhoneNumberStatus.ENABLED)
                // The user is saved as ENABLED before moving forward, so the next step sees the
                // verified status.
                completeListener.forward(null, null)
                responseListener.hideProgressDialog()
            },
            showError()
        )
    }

    /**
     * This Fun is updating the User Info
     *
     * @param status Phone Number Verified Status
     */
    private fun updateUserPhoneInfo(status: User.PhoneNumberStatus) {
        user?.phoneNumberStatus = status
        user?.phoneNumber = completePhoneNumber
        // The user is reassigned so that settings receives the updated status and number.
        settings.user = user
        notifyPropertyChanged(BR.user)
    }

    /**
     * Listener to show the error message according to the response
     *
     */
    private fun showError(): ((error: Throwable) -> Unit) = { error: Throwable ->
        if (error is ResponseException) {
            // Only an invalid-password code gets its own message; every other code and every
            // non-ResponseException error shows the generic one.
            when (error.jwErrorCode) {
                ErrorCode.JW_INVALID_PASSWORD -> {
                    responseListener.onError(R.string.signUp_setupPassword_criteria)
                }
                else -> {
                    responseListener.onError(R.string.error_generic_message)
                }
            }
        } else {
            responseListener.onError(R.string.error_generic_message)
        }
    }

    /**
     * Checks whether the current phone number is valid
     *
     * @return true if the phone number is valid
     */
    private fun isPhoneNumberValid() = isPhoneNumberValid(phoneNumber)

    /**
     * This is checking the phone number validation and returning true or false
     *
     * @param newPhoneNumber phone number
     */
    fun isPhoneNumberValid(newPhoneNumber: String?): Boolean {
        val phoneCode = country.phoneCode
        var isValid = false
        // A missing phone code or number is invalid without calling the parser.
        if (!phoneCode.isNullOrEmpty() && !newPhoneNumber.isNullOrEmpty()) {
            val phoneUtil = PhoneNumberUtil.getInstance()

            try {
                // The upper-cased country code is passed as the default region, and the phone code
                // is prepended to the local number.
                val phoneNumber = phoneUtil.parse(
                    phoneCode + newPhoneNumber,
                    country.countryCode.uppercase(Locale.ROOT)
                )
                // A NumberParseException leaves isValid false, so unparsable input counts as
                // invalid.
                isValid = phoneUtil.isValidNumber(phoneNumber)
            } catch (e: NumberParseException) {
            }
        }
        return isValid
    }
}
