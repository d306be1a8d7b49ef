/*
 * Pairs a nullable product item with a nullable whitelisted device entry in one immutable value.
 */
package com.dorrodor.business.model.digitalservice

import com.dorrodor.business.model.accesspoint.WhitelistedUuidm

data class AutomationViewDeviceAccessRight(
    val productItem: SCProductItem?,
    val whitelistedUuidm: WhitelistedUuidm?
)
