/*
 * Sends the user's choice about a pending firmware update for one access point to the access point
 * service and reports success or failure through the boolean callback; canReject says whether
 * rejecting the update is allowed.
 */
package com.dorrodor.accesspoint.viewmodel

import androidx.databinding.BaseObservable

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointUpdateResponse
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.utils.handleCall

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

class AuthorizeAccessPointFirmwareUpdateViewModel(
    private val accessPoint: AccessPoint, private val listener: (Boolean) -> Unit
) :
    BaseObservable() {

    /**
     * The optional date is sent as an ISO-8601 string in UTC, and no date is sent when it is null;
     * accessPoint.scId must be non-null.
     */
    fun sendUpdate(choise:AccessPointUpdateResponse.Choice, date: DateTime? = null) {
        handleCall(
            JWServicesFactory.AccessAutomation.getAccessPointService()
                .authorizeAccessPointUpdate(
                    accessPoint.scId!!,
                    AccessPointUpdateResponse(
                        choice = choise,
                        dateForUpdate = date?.toString(ISODateTimeFormat.dateTime().withZoneUTC())
                    )
                ), { listener(true) }, { listener(false) }
        )
    }

    /**
     * Rejecting is allowed only when neither the board firmware nor the accessory firmware update
     * is mandatory.
     */
    fun canReject() =
        !(accessPoint.newFirmwareBoardMandatory || accessPoint.newFirmwareAccessoryMandatory)
}
