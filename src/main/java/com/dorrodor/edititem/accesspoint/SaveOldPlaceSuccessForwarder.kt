/*
 * Reports a successful PlaceResponse to oldPlaceCompletion as null and ignores the response's
 * contents.
 */
package com.dorrodor.edititem.accesspoint

import com.brivemex.sdk.api.services.accessautomation.response.place.PlaceResponse

internal class SaveOldPlaceSuccessForwarder(
    private val oldPlaceCompletion: (Throwable?) -> Unit
) : (PlaceResponse) -> Unit {

    override fun invoke(response: PlaceResponse) {
        // Null here means that no error occurred.
        oldPlaceCompletion(null)
    }
}
