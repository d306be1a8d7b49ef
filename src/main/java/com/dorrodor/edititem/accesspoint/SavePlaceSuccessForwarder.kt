/*
 * Reports a successful PlaceResponse to finalCompletion as null and never reads the response's
 * contents.
 */
package com.dorrodor.edititem.accesspoint

import com.brivemex.sdk.api.services.accessautomation.response.place.PlaceResponse

internal class SavePlaceSuccessForwarder(
    private val finalCompletion: (Throwable?) -> Unit
) : (PlaceResponse) -> Unit {

    override fun invoke(response: PlaceResponse) {
        finalCompletion(null)
    }
}
