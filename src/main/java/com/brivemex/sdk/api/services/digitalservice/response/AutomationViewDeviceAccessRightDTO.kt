/*
 * Pairs a whitelist entry with a service item, and Gson fills serviceItem from the JSON key
 * "service" rather than from the property name.
 */
package com.brivemex.sdk.api.services.digitalservice.response

import com.google.gson.annotations.SerializedName
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.WhitelistUuidmDTO

data class AutomationViewDeviceAccessRightDTO(
	@SerializedName(value = "service")
	val serviceItem: SCProductItemDTO?,
	val whitelist: WhitelistUuidmDTO?
)
