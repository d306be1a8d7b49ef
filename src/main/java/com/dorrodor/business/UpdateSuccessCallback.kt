/*
 * Turns an access point details response into an AccessPoint, caches it and passes it to the
 * optional completion. The item is cast to AccessPointDetailsDTO, so any other item type throws
 * ClassCastException before caching.
 */
package com.dorrodor.business

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointDetailsResposne
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDetailsDTO
import com.dorrodor.business.mappers.toAccessPointDetails
import com.dorrodor.business.model.accesspoint.AccessPoint

internal class UpdateSuccessCallback(
	private val completion: ((AccessPoint) -> Unit)?
) : (AccessPointDetailsResposne) -> Unit {
	override fun invoke(detailsResponse: AccessPointDetailsResposne) {
		val parsedEntry = (detailsResponse.item as AccessPointDetailsDTO).toAccessPointDetails()
		AccessPointStatusSynchronizer.cache(parsedEntry)
		completion?.invoke(parsedEntry)
	}
}
