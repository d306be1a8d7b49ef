/*
 * Drives a terms-and-consent screen. It seeds five consent flags from the current user's role
 * agreement, keeps them in step with checkbox taps, and exposes bindable getters that the layout
 * re-reads after each change. Submission goes one of two ways: prepareForSignup stamps dates and
 * hands off to the listener, or editAgreement sends an EditUser request and keeps it.
 * saveGartetroData only works after editAgreement has stored that request. The title and
 * description getters build localized SpannableStrings through getLabel, with a required or
 * optional suffix and clickable spans on inserted link text.
 */
package com.dorrodor.termsAgreement.viewmodel

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.util.Pair
import android.view.View
import android.widget.CompoundButton
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.Gson
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.authentication.request.AgreementRequest
import com.brivemex.sdk.api.services.user.UserServiceDao
import com.brivemex.sdk.api.services.user.request.EditUser
import com.brivemex.sdk.api.services.user.request.GartetroConsentRequest
import com.dorrodor.R
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.user.Agreement
import com.dorrodor.business.model.user.UserRole
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.termsAgreement.listener.Listener
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.Settings
import com.dorrodor.utils.handleCall
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

open class TermsConditionAgreementViewModel(
    val settings: Settings,
    val listener: Listener,
    private val fromSignUp: Boolean,
    private val fromInvalidRole: Boolean,
    val mode: SCDialogFragment.Mode
): BaseObservable() {

    private val userService: UserServiceDao = JWServicesFactory.getUserService()

    /**
     * The current role's agreement, or a new Agreement when there is no user or role.
     * prepareForSignup and editAgreement write their dates into this object before anything is
     * sent.
     */
    val agreement: Agreement

    /**
     * Hold the checkbox states. The three required flags are open so that subclasses can override
     * them.
     */
    open var termsConditionsValue = false
    open var privacyPolicyValue = false
    open var necessaryDataPPValue = false
    var usefulDataPPValue = false
    var commercialDataPPValue = false

    val termsConditionsListener = CompoundButton.OnCheckedChangeListener { button, b ->
        if (button.isPressed) {
            termsConditionsValue = b
            // notifyChange makes the layout re-read every @Bindable getter, so the continue
            // button's enabled state follows the new flag.
            notifyChange()
            agreementChecksChanged?.invoke()
        }
    }

    val necessaryDataPPListener = CompoundButton.OnCheckedChangeListener { button, b ->
        if (button.isPressed) {
            necessaryDataPPValue = b
            notifyChange()
            agreementChecksChanged?.invoke()
        }
    }

    val usefulDataPPListener = CompoundButton.OnCheckedChangeListener { button, b ->
        if (button.isPressed) {
            usefulDataPPValue = b
            notifyChange()
            agreementChecksChanged?.invoke()
        }
    }

    val commercialDataListener = CompoundButton.OnCheckedChangeListener { button, b ->
        if (button.isPressed) {
            commercialDataPPValue = b
            notifyChange()
            agreementChecksChanged?.invoke()
        }
    }

    val privacyPolicyListener = CompoundButton.OnCheckedChangeListener { button, b ->
        if (button.isPressed) {
            privacyPolicyValue = b
            notifyChange()
            agreementChecksChanged?.invoke()
        }
    }

    /**
     * Optional hook the owner sets to hear of any user-driven checkbox change; when it is null,
     * only notifyChange runs.
     */
    var agreementChecksChanged: (() -> Unit)? = null

    init {

        val user = settings.user
        val userRole = if (user != null) user.getCurrentRole() else null
        agreement = userRole?.agreement ?: Agreement()

        // A flag starts checked only if its date is present and the agreement is marked valid. A
        // stored date on an agreement with isValid false still starts unchecked.
        termsConditionsValue = agreement.termsAndConditions != null && agreement.isValid
        privacyPolicyValue = agreement.privacyPolicyPP != null && agreement.isValid
        necessaryDataPPValue = agreement.necessaryDataPP != null && agreement.isValid
        usefulDataPPValue = agreement.usefulDataPP != null && agreement.isValid
        commercialDataPPValue = agreement.commercialDataPP != null && agreement.isValid
    }

    @Bindable
    fun isContinueButtonEnable(): Boolean {
        // With fromInvalidRole, or with fromSignUp, all three required boxes must be checked.
        // Otherwise the button is always enabled. For example, fromSignUp true with privacy
        // unchecked gives false, and both origins false gives true.
        return if (fromInvalidRole) {
            termsConditionsValue && necessaryDataPPValue && privacyPolicyValue
        } else {
            !fromSignUp || (termsConditionsValue && necessaryDataPPValue && privacyPolicyValue)
        }
    }

    @Bindable
    fun isAcceptButtonVisible(): Boolean {
        // The accept button shows only in NORMAL mode.
        return mode == SCDialogFragment.Mode.NORMAL
    }

    @Bindable
    fun isRequiredFiledEnabled(): Boolean {
        // The required checkboxes can be edited only in the sign-up and invalid-role flows;
        // elsewhere they just show their state.
        return fromSignUp || fromInvalidRole
    }

    @Bindable
    fun isRequiredFiledVisible(): Boolean {
        return true
    }

    fun prepareForSignup() {

        // Produces a UTC timestamp with a literal Z, such as 2000-01-01T10:00:00Z.
        val dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
        val dateString = DateTime(DateTimeZone.UTC).toString(dateFormatter)
        // The three required dates are set whatever the flags are; the enabled continue button is
        // what ensures they were checked.
        agreement.termsAndConditions = dateString
        agreement.privacyPolicyPP = dateString
        agreement.necessaryDataPP = dateString
        // Optional dates are set only when checked. An unchecked option keeps whatever value the
        // agreement already held.
        if (usefulDataPPValue) {
            agreement.usefulDataPP = dateString
        }
        if (commercialDataPPValue) {
            agreement.commercialDataPP = dateString
        }
        listener.continueSignup()
    }

    fun editAgreement() {

        // Required dates are rewritten only in the invalid-role flow, where they become null if
        // unchecked. Otherwise their existing values are kept. These values come from local time
        // with no zone, unlike the UTC format in prepareForSignup.
        if (fromInvalidRole) {
            agreement.termsAndConditions = if (termsConditionsValue) DateTime.now().toLocalDateTime().toString() else null
            agreement.privacyPolicyPP = if (privacyPolicyValue) DateTime.now().toLocalDateTime().toString() else null
            agreement.necessaryDataPP = if (necessaryDataPPValue) DateTime.now().toLocalDateTime().toString() else null
        }
        // Optional dates are always rewritten: checked gives the current local time, and unchecked
        // clears the date to null.
        agreement.usefulDataPP = if (usefulDataPPValue) DateTime.now().toLocalDateTime().toString() else null
        agreement.commercialDataPP = if (commercialDataPPValue) DateTime.now().toLocalDateTime().toString() else null

        val userBuilder = EditUser.Builder()

        // Looks for the role whose scId matches the user's roleConfigurationId and attaches the
        // edited agreement to it. If nothing matches, or there is no id, no role is changed.
        val roles = settings.user?.roles ?: emptyList()
        var role: UserRole? = null
        val roleConfigurationId = settings.user?.roleConfigurationId
        if (roleConfigurationId != null) {
            for (r: UserRole in roles) {
                if (r.scId == roleConfigurationId) {
                    role = r
                    break
                }
            }
            role?.agreement = agreement
        }

        // Copies all five date fields, nulls included, into the request payload.
        val agreementRequest = AgreementRequest()
        agreementRequest.termsAndConditions = agreement.termsAndConditions
        agreementRequest.privacyPolicyPP = agreement.privacyPolicyPP
        agreementRequest.necessaryDataPP = agreement.necessaryDataPP
        agreementRequest.usefulDataPP = agreement.usefulDataPP
        agreementRequest.commercialDataPP = agreement.commercialDataPP

        userBuilder.agreement(agreementRequest)

        val lastUpdateRequest = userBuilder.build()
        // Kept so saveGartetroData can send the consent proof for the same agreement that was
        // submitted.
        this.lastUpdateRequest = lastUpdateRequest
        // On success, marks the agreement valid, attaches it to the current role, and assigns the
        // user back to settings before notifying the listener. On failure, only errorUpdateTerms
        // is called, and the agreement keeps its edited dates.
        handleCall(userService.editUser(lastUpdateRequest), {
            val user = settings.user
            agreement.isValid = true
            user?.getCurrentRole()?.agreement = agreement
            settings.user = user

            listener.updateTermsSuccess()
        }, {
            listener.errorUpdateTerms()
        })
    }

    /**
     * Null until editAgreement has run. It is set before the network call, so it holds the request
     * even if that call fails.
     */
    private var lastUpdateRequest: EditUser? = null

    fun getLastUpdateRequest(): EditUser? {
        return lastUpdateRequest
    }

    fun saveGartetroData(completion: (Boolean, Throwable?) -> Unit) {

        // Copied to locals so that the null checks allow smart casts.
        val lastUpdateRequest = lastUpdateRequest
        val anUserId = settings.user?.userId
        val userRoleId = settings.user?.roleConfigurationId

        if (lastUpdateRequest != null &&
            anUserId != null &&
            userRoleId != null) {

            // The submitted agreement, serialized to JSON, is passed as both arguments of the
            // proof.
            val json = Gson().toJson(lastUpdateRequest.agreement)
            val proof = GartetroConsentRequest.Proof(json, json)
            val consentRequest = GartetroConsentRequest(listOf(proof), anUserId, userRoleId)

            handleCall(JWServicesFactory.getUserService().acceptGartetroPolicy(consentRequest), {
                completion(true, null)
            }, { gartetroError ->
                completion(false, gartetroError)
            })
        } else {
            // A missing request, user id or role configuration id is reported as a failure with a
            // plain Throwable and no network call.
            completion(false, Throwable())
        }
    }

    fun getTermsAndConditionTitle(context: Context): SpannableString {
        return getLabel(context, R.string.forms_T_C, null, true)
    }

    fun getPrivacyPolicyTitle(context: Context): SpannableString {
        // Both branches use the same resource, so installer mode does not change this title.
        return getLabel(context, if (AvailableFeaturesChecker.isInstallerMode()) R.string.common_label_PRIVACY_AND_POLICY else R.string.common_label_PRIVACY_AND_POLICY, null, true)
    }

    fun getNecessaryDataTitle(context: Context): SpannableString {
        return getLabel(context, if (AvailableFeaturesChecker.isInstallerMode()) R.string.common_label_MESSAGE_NECESSARY_DATA else R.string.forms_ESSENTIAL_DATA, null, true)
    }

    fun getUsefulDataTitle(context: Context): SpannableString {
        return getLabel(context, if (AvailableFeaturesChecker.isInstallerMode()) R.string.common_label_MESSAGE_USEFUL_DATA else R.string.forms_USEFUL_OPERATIONAL_PRIVACY_POLICY, null, false)
    }

    fun getMarketingDataTitle(context: Context): SpannableString {
        return getLabel(context, if (AvailableFeaturesChecker.isInstallerMode()) R.string.common_label_MESSAGE_COMMERCIAL_DATA else R.string.forms_MARKETING_DATA_COLLECTION, null, false)
    }

    fun getTermsAndConditionDescription(context: Context): SpannableString {
        // Installer mode changes both the message and the link text. The link text fills the
        // termsAndConditions placeholder and is then made clickable by getLabel.
        return if (AvailableFeaturesChecker.isInstallerMode()) getLabel(context, R.string.common_label_MESSAGE_TERMS_M, mapOf("termsAndConditions" to JWLocalizer.get(
                                                                                                                        R.string.common_label_TERMS_AND_CONDITIONS_PRO,
                                                                                                                        context))) else getLabel(context, R.string.forms_T_C_TEXT, mapOf("termsAndConditions" to JWLocalizer.get(
            R.string.forms_T_C_LINK, context)))
    }

    fun getPrivacyPolicyDescription(context: Context): SpannableString {
        return getLabel(context, R.string.common_label_PRIVACY_AND_POLICY_TEXT_M, mapOf("privacyPolicy" to JWLocalizer.get(
            R.string.common_label_PRIVACY_AND_POLICY, context)))
    }

    fun getNecessaryDataDescription(context: Context): SpannableString {
        return getLabel(context, if (AvailableFeaturesChecker.isInstallerMode()) R.string.common_label_MESSAGE_NECESSARY_DATA_TEXT else R.string.forms_NECESSARY_OPERATIONAL_PRIVACY_POLICY, null)
    }

    fun getUsefulDataDescription(context: Context): SpannableString {
        return getLabel(context, if (AvailableFeaturesChecker.isInstallerMode()) R.string.common_label_MESSAGE_USEFUL_DATA_TEXT else R.string.forms_USEFUL_OPERATIONAL_PRIVACY_POLICY_TEXT, null)
    }

    fun getMarketingDataDescription(context: Context): SpannableString {
        return getLabel(context, if (AvailableFeaturesChecker.isInstallerMode()) R.string.common_label_MESSAGE_COMMERCIAL_DATA_TEXT else R.string.forms_MARKETING_DATA_COLLECTION_TEXT, null)
    }

    /**
     * isRequired null adds no suffix, which is how descriptions are built. True adds the required
     * label and false adds the optional one, using a resource set chosen by installer mode.
     */
    fun getLabel(context: Context, id: Int, extraItems: Map<String, String>?, isRequired: Boolean? = null): SpannableString {
        var string = JWLocalizer.get(id, context, extraItems)

        if (isRequired != null) {

            val resource = if (AvailableFeaturesChecker.isInstallerMode()) {
                if (isRequired) R.string.common_label_REQUIRED else R.string.common_label_NOT_REQUIRED
            } else {
                if (isRequired) R.string.forms_REQUIRED else R.string.forms_NOT_REQUIRED
            }

            // For example, a title of Terms with a localized Required gives Terms (Required).
            string += " (" + JWLocalizer.get(resource, context) + ")"
        }

        val spannableString = SpannableString(string)

        // Each placeholder value is found in the final text and covered with a ClickableSpan whose
        // onClick does nothing. Any exception here is swallowed, and the text is returned with
        // whatever spans were already set.
        extraItems?.let {
            try {
                for (item: Map.Entry<String, String> in it.entries) {
                    val itemString = item.value

                    // Only the first occurrence of the value is covered, and a value not found in
                    // the text gets no span.
                    val itemBound = getBounds(string, itemString)

                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                        }
                    }
                    if (itemBound != null) {
                        spannableString.setSpan(clickableSpan, itemBound.first, itemBound.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            } catch (e: Exception) {

            }
        }
        return spannableString
    }

    // Start and end index of the first occurrence of substring, or null if it is absent.
    private fun getBounds(fullString: String, substring: String): Pair<Int, Int>? {
        var itemBound: Pair<Int, Int>? = null
        if (fullString.contains(substring)) {
            // Splitting on the literal substring puts the text before its first occurrence in
            // element 0, so that element's length is the start index. For example, Read the Terms
            // now split on Terms gives Read the (length 9), so the result is (9, 14). Text that
            // starts with the substring gives an empty first piece and a start of 0.
            val stringArrayList = Regex.fromLiteral(substring).split(fullString, 0)
            val array = if (stringArrayList.isNotEmpty()) {
                var lastNonEmptyStringIndex = -1
                // Trailing empty pieces are trimmed, keeping everything up to the last non-empty
                // piece.
                for (i in stringArrayList.indices.reversed()) {
                    if (stringArrayList[i].isNotEmpty()) {
                        lastNonEmptyStringIndex = i
                        break
                    }
                }
                val purgedList = stringArrayList.subList(0, lastNonEmptyStringIndex + 1)
                purgedList.toTypedArray()
            } else {
                arrayOf<String>()
            }
            val lengthFirst = array[0]
            itemBound = Pair(lengthFirst.length, lengthFirst.length + substring.length)
        }
        return itemBound
    }
}
