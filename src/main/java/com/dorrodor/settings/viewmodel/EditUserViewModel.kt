/*
 * Backs one profile edit form, chosen by formType, which must be set before bind and save because
 * both read its field list. Each text row is filled from the values typed so far, or else from the
 * stored user, and later edits are recorded in values. The address form's country button shows and
 * changes the country held by the country helper. save checks the fields and builds one EditUser
 * request for the form type. After the edit it reads the profile again so the stored user is
 * refreshed before the listener hears of success.
 */
package com.dorrodor.settings.viewmodel

import android.app.Activity
import android.view.inputmethod.EditorInfo
import com.bririno.countryphonecode.ERCountryPhoneCodesBuilder
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.brivemex.sdk.api.services.user.request.EditUser
import com.dorrodor.R
import com.dorrodor.business.mappers.toUser
import com.dorrodor.common.view.components.HeaderAndButtonView
import com.dorrodor.common.view.components.HeaderAndEditTextView
import com.dorrodor.common.view.components.HeaderView
import com.dorrodor.firstsetup.adapter.CountryPhoneCodesAdapter
import com.dorrodor.firstsetup.viewmodel.CountryAdapterIncubatorImpl
import com.dorrodor.firstsetup.viewmodel.ValidatePasswordViewModel
import com.dorrodor.firstsetup.viewmodel.ViewModelCountryCode
import com.dorrodor.settings.listener.EditUserActionListener
import com.dorrodor.settings.view.EditUserFragment.EditForm
import com.dorrodor.settings.view.EditUserFragment.FormField
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.Settings
import com.dorrodor.utils.handleCall

/**
 * One part of the profile (name, username, address or password): the fields start from the stored
 * user, and "done" on the last text one saves them on the cloud.
 */
class EditUserViewModel(private val activity: Activity, private val listener: EditUserActionListener) : ViewModelCountryCode {

    /**
     * Public so the view can observe it; it receives each change of the new-password row and
     * accepts a value that is non-empty and passes the password rules.
     */
    @JvmField
    val validatePasswordViewModel = ValidatePasswordViewModel()

    private val settings = Settings.get(activity)
    private val countries = CountryAdapterIncubatorImpl().apply { init(activity, CountryAdapterIncubatorImpl.ShowPhoneCode.NO) }
    /**
     * Typed values by field; the map outlives the views, so input is kept when a row is bound
     * again.
     */
    private val values = HashMap<FormField, String?>()
    private var countryButton: HeaderAndButtonView? = null
    var formType: EditForm? = null

    init {
        // Preselects the stored user's country; an unknown code or no stored user leaves the
        // selection untouched.
        settings.user?.country?.let { code ->
            ERCountryPhoneCodesBuilder().getCountry(code)?.let { countries.setCountry(it); countries.setSelectedCountry(it) }
        }
    }

    val title: String?
        get() = formType?.let {
            JWLocalizer.get(
                when (it) {
                    EditForm.NAME_AND_SURNAME -> R.string.user_settings_name
                    EditForm.USERNAME -> R.string.user_settings_username
                    EditForm.ADDRESS -> R.string.user_settings_address
                    EditForm.PASSWORD, EditForm.NEW_PASSWORD -> R.string.generic_password
                }, activity
            )
        }

    /**
     * Only the profile fields held on the stored user have a stored value; password fields start
     * empty, and every field starts empty when no user is stored.
     */
    private fun storedValue(field: FormField): String? {
        val user = settings.user ?: return null
        return when (field) {
            FormField.NAME -> user.firstName
            FormField.SURNAME -> user.lastName
            FormField.USERNAME -> user.username
            FormField.ADDRESS -> user.address
            FormField.CITY -> user.city
            FormField.ZIP_CODE -> user.zipCode
            else -> null
        }
    }

    fun bind(field: FormField, view: HeaderAndEditTextView) {
        // A value already typed wins over the stored one, and it is written back so that save sees
        // the stored value even if the user never edits that row.
        val value = values[field] ?: storedValue(field)
        values[field] = value
        view.setTextValue(value)
        if (field.type == com.dorrodor.settings.view.EditUserFragment.EditTextType.PASSWORD) view.setPasswordTransformationMethod()
        view.listener = object : HeaderView.HeaderListener {
            override fun onValueChanged(value: String) {
                values[field] = value
                if (field == FormField.NEW_PASSWORD) {
                    // Only the new password is validated live; the old-password and confirmation
                    // rows are just recorded.
                    validatePasswordViewModel.validate(value) { it.isNotEmpty() && SCUtils.isPasswordValid(it, true) }
                }
            }
        }
        // The last text row (the address form ends with its country button) gets Done, which saves.
        if (field == formType?.forms?.last { it != FormField.COUNTRY }) {
            view.setImeOption(EditorInfo.IME_ACTION_DONE)
            view.editText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) save()
                // Returning true only for Done consumes that action and leaves other editor
                // actions to the default handling.
                actionId == EditorInfo.IME_ACTION_DONE
            }
        }
    }

    /**
     * Keeps this button so that selectCountry can update its label; the click action comes from
     * the field itself.
     */
    fun bind(field: FormField, view: HeaderAndButtonView) {
        countryButton = view
        view.setTextValue(countries.country?.countryName)
        view.setOnClickListener(field.onClickListener)
    }

    override fun getCountryPhoneCodesAdapter(): CountryPhoneCodesAdapter = countries.countryPhoneCodesAdapter

    override fun filterList(text: CharSequence) = countries.filterList(text)

    override fun selectCountry(position: Int) {
        countries.selectCountry(position)
        countryButton?.setTextValue(countries.country?.countryName)
    }

    /**
     * Sends the form's fields; a missing field or a new password that breaks the rules or isn't
     * confirmed is refused before the request.
     */
    fun save() {
        val form = formType ?: return
        // The validation row and the country button are left out of the required check, and the
        // country comes from the helper instead.
        val fields = form.forms.filter { it != FormField.VALIDATE_PASSWORD && it != FormField.COUNTRY }
        // Any required field that is missing or empty stops the save here, with no error code and
        // only the fill-in message.
        if (fields.any { values[it].isNullOrEmpty() }) {
            listener.onDataUpdatedFail(null, JWLocalizer.get(R.string.generic_message_fillInMissingFields, activity))
            return
        }
        val builder = EditUser.Builder()
        when (form) {
            EditForm.NAME_AND_SURNAME -> builder.firstName(values[FormField.NAME]).lastName(values[FormField.SURNAME])
            EditForm.USERNAME -> builder.username(values[FormField.USERNAME])
            EditForm.ADDRESS -> builder.address(values[FormField.ADDRESS]).city(values[FormField.CITY])
                .zipCode(values[FormField.ZIP_CODE]).country(countries.country?.countryCode)
            EditForm.PASSWORD, EditForm.NEW_PASSWORD -> {
                // The assertion relies on the check above, which refused an empty NEW_PASSWORD for
                // any form that lists it.
                val newPassword = values[FormField.NEW_PASSWORD]!!
                // The rules are checked first, so a new password that fails them gets the criteria
                // message even when the confirmation also differs.
                val refusal = when {
                    !SCUtils.isPasswordValid(newPassword, true) -> R.string.signUp_setupPassword_criteria
                    newPassword != values[FormField.CONFIRMATION_PASSWORD] -> R.string.signUp_setupPassword_notEquals
                    else -> null
                }
                if (refusal != null) {
                    listener.onDataUpdatedFail(null, JWLocalizer.get(refusal, activity))
                    return
                }
                // Only the PASSWORD form sends the old password; NEW_PASSWORD sends just the new
                // password and its confirmation.
                if (form == EditForm.PASSWORD) builder.oldPassword(values[FormField.OLD_PASSWORD])
                builder.newPassword(newPassword).confirmPassword(values[FormField.CONFIRMATION_PASSWORD])
            }
        }
        listener.showLoader()
        JWServicesFactory.userService.editUser(builder.build()).handleCall({
            // The profile is read back so the stored user matches the server. If that read fails
            // the edit still stands, so success is reported with the stored user unchanged.
            JWServicesFactory.userService.getUserProfile(false).handleCall({ response ->
                settings.user = response.item.toUser()
                listener.onDataUpdatedSuccess()
            }, { listener.onDataUpdatedSuccess() })
        }, { error ->
            val e = error as? ResponseException
            // A failure that is not a ResponseException gives a null code and message.
            listener.onDataUpdatedFail(e?.jwErrorCode, e?.jwErrorMessage)
        })
    }
}
