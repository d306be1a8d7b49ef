/*
 * Binds an access point's warranty, client and site details to a card and runs warranty actions
 * against the access point service. The getters read from item, which CardViewModel holds.
 * updateItem replaces item from the server, then refreshes its device if one is set, and calls
 * notifyChange so the bound getters read the new data. The network methods call
 * progressBarListener with false when a request starts and with true when it ends. call, sendEmail
 * and navigate start external activities from the client's phone, email or the site's coordinates.
 */
package com.dorrodor.warranty.view.edit_warranty

import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.ChangeWarrantyRequest
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.databinding.Bindable

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDetailsDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.DeviceDetailsDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.toAccessPointDetails
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.mappers.getLocalizedDate
import com.dorrodor.business.mappers.toDevice
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.address.AddressInformation
import com.dorrodor.business.model.user.isOrganization
import com.dorrodor.common.view.components.toFormattedPhoneNumber
import com.dorrodor.installer.automationsystems.listview.common.list.CardViewModel
import com.dorrodor.utils.handleCall
import com.dorrodor.utils.Settings

class EditWarrantyViewModel(
    private val context: Context?,
    warranty: AccessPoint,
    private val progressBarListener: (Boolean) -> Unit,
    private val refreshCloseWarrantyButtonVisibility: () -> Unit,
    forceVisibilityEditWarranty: Boolean = false
) : CardViewModel<AccessPoint>(warranty) {
    /**
     * This is true only when warrantyEnd is exactly true and the force flag is off. It is computed
     * once at construction, so a later updateItem does not change it.
     */
    val isEnded = warranty.warrantyEnd == true && !forceVisibilityEditWarranty

    /**
     * If warrantyAP is null, or converting it gives null, this shows the localized "not available"
     * label instead of a date.
     */
    @Bindable
    fun getWarrantyAPMessage(): String? = warrantyAPDate?.toDateTime()?.getLocalizedDate(context)
        ?: JWLocalizer.get(R.string.common_label_warranty_expiration_not_available, context)

    val warrantyAPDate: String?
        get() = item.warrantyAP

    @Bindable
    fun getClient(): String = item.site?.clientFullName ?: JWLocalizer.get(
        R.string.common_label_NO_NAME_INFORMATION, context
    )

    @Bindable
    fun getSite(): String = item.site?.name ?: ""

    /**
     * The address is used only when site implements AddressInformation and its addressString is
     * non-null. Otherwise the "no address" label is shown.
     */
    @Bindable
    fun getAddress(): String = (item.site as? AddressInformation)?.addressString
        ?: (item.site as? AddressInformation)?.addressString
        ?: JWLocalizer.get(R.string.common_label_NO_ADDRESS_INFORMATION, context)

    @Bindable
    fun getEmail(): String = item.site?.client?.email ?: JWLocalizer.get(
        R.string.common_label_NO_EMAIL_INFORMATION, context
    )

    /**
     * With a null region, only numbers in international form (with a leading +) parse. For
     * example, +14155552671 becomes "+1 (415) 555-2671". Any other string makes parse throw, and
     * the raw number is shown as it was stored.
     */
    @Bindable
    fun getPhoneNumber(): String = item.site?.client?.phoneNumber?.let { phoneNumber ->
        try {
            val phoneUtil = PhoneNumberUtil.getInstance()
            val number = phoneUtil.parse(phoneNumber, null)
            val formattedNumber =
                phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
            "+${number.countryCode} $formattedNumber"
        } catch (e: Exception) {
            phoneNumber
        }
    } ?: JWLocalizer.get(
        R.string.common_label_NO_PHONE_INFORMATION, context
    )

    /**
     * This returns true when there is no user or no current role. It returns false only for an
     * organization role when the item is read-only.
     */
    fun canEdit(): Boolean = Settings.get(context).user?.let { user ->
        val role = user.getCurrentRole()
        role?.let {
            !role.isOrganization() || !item.amIReadOnly
        }
    } ?: true

    /** Reloads the access point and its device, then refreshes the bindings. */
    fun updateItem() {
        // Without an scId the method does nothing, so the progress indicator and bindings are left
        // as they are.
        val scId = item.scId
        if (scId != null) {
            progressBarListener(false)
            JWServicesFactory.AccessAutomation.accessPointService.getAccessPoint(scId).handleCall(
                { response ->
                    item = (response.item as AccessPointDetailsDTO).toAccessPointDetails()
                    refreshCloseWarrantyButtonVisibility()
                    val deviceScId = item.device?.scId
                    // All three device outcomes end through this shared block, so the bindings
                    // refresh and progress ends exactly once. If the device request fails, item
                    // keeps the device that came with the access point response.
                    val notifyFinish = {
                        notifyChange()
                        progressBarListener(true)
                    }
                    if (deviceScId != null) {
                        JWServicesFactory.AccessAutomation.deviceService.getDevice(deviceScId).handleCall(
                            { deviceResponse ->
                                item.device = (deviceResponse.item as DeviceDetailsDTO).toDevice()
                                notifyFinish()
                            },
                            {
                                notifyFinish()
                            }
                        )
                    } else {
                        notifyFinish()
                    }
                },
                {
                    // When the reload fails, item stays unchanged, but the close-warranty button
                    // visibility is still re-evaluated and progress is ended.
                    refreshCloseWarrantyButtonVisibility()
                    progressBarListener(true)
                }
            )
        }
    }

    /**
     * item.scId must be non-null here, or the !! throws before any request is sent. After a
     * successful change, a warranty event is created. updateItem runs whether that request
     * succeeds or fails, and updateItem is what ends the progress.
     */
    fun changeWarrantyDate(warrantyAP: String) {
        progressBarListener(false)
        JWServicesFactory.AccessAutomation.accessPointService.changeWarrantyDate(
            item.scId!!,
            ChangeWarrantyRequest(warrantyAP)
        ).handleCall(
            {
                JWServicesFactory.AccessAutomation.accessPointService.createWarrantyEvent(
                    item.scId!!
                ).handleCall(
                    {
                        updateItem()
                    },
                    {
                        updateItem()
                    }
                )
            },
            {
                // If the date change fails, no event is created and no reload happens; only the
                // progress is ended.
                progressBarListener(true)
            }
        )
    }

    /**
     * The listener receives null on success or the failure's throwable. item is not reloaded here,
     * so the caller must refresh it if needed.
     */
    fun endWarranty(listener: (Throwable?) -> Unit) {
        progressBarListener(false)
        JWServicesFactory.AccessAutomation.accessPointService.closeWarranty(
            item.scId!!
        ).handleCall(
            {
                progressBarListener(true)
                listener(null)
            },
            {
                progressBarListener(true)
                listener(it)
            }
        )
    }

    /**
     * The method returns silently if the site, client or phone number is missing, or if the
     * formatted number is blank. The DIAL action only opens the dialer with the number filled in,
     * and the user places the call.
     */
    fun call(context: Context) {
        val site = item.site
        val client = site?.client
        val phoneNumber = client?.phoneNumber
        val formattedPhoneNumber = if (site != null && client != null && phoneNumber != null) {
            phoneNumber.toFormattedPhoneNumber()
        } else null
        if (formattedPhoneNumber.isNullOrBlank()) return
        context.startActivity(
            Intent("android.intent.action.DIAL", Uri.fromParts("tel", formattedPhoneNumber, null))
        )
    }

    /**
     * The intent carries only the recipient address, with no subject or body. The chooser lets the
     * user pick which app sends it.
     */
    fun sendEmail(context: Context) {
        val email = item.site?.client?.email ?: return
        val emailIntent = Intent("android.intent.action.SEND").apply {
            type = "text/html"
            putExtra("android.intent.extra.EMAIL", arrayOf(email))
        }
        context.startActivity(Intent.createChooser(emailIntent, null))
    }

    fun navigate(context: Context) {
        val latLng = item.latLng ?: return
        // The coordinates go into the URI through Double's string form, for example
        // "google.navigation:q=45.0,9.2". Setting the package limits the intent to the Maps app.
        val gmmIntentUri = Uri.parse("google.navigation:q=${latLng.latitude},${latLng.longitude}")
        Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
            `package` = "com.google.android.apps.maps"
            context.startActivity(this)
        }
    }
}
