/*
 * Bundles an optional product item, WhitelistedUuidm and access point for one view, plus a flag
 * for showing automation data.
 */
package com.dorrodor.business.model.digitalservice

import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.WhitelistedUuidm

data class UserViewAccessRight(
    val productItem: SCProductItem?,
    val whitelistedUuidm: WhitelistedUuidm?,
    val accessPoint: AccessPoint?,
    val showAutomationData: Boolean
)
