/*
 * Holds one access point's automation details as a serializable value and rebuilds a business
 * AccessPoint from them when asked.
 */
package com.dorrodor.radiotransmitters.model

import com.dorrodor.business.model.accesspoint.AccessPoint
import java.io.Serializable

data class RTXAutomationData(
    val accessPointId: String,
    val typology: AccessPoint.Typology?,
    val category: AccessPoint.Category?,
    val configuration: String?,
    val clientName: String?,
    val siteName: String?,
    val clientEmail: String?,
    val clientPhoneNumber: String?,
    val address: String?,
    val online: Boolean,
    val isSmart: Boolean,
    val apName: String?,
    val radioType: RadioType
) : Serializable {
    /**
     * Builds a fresh AccessPoint on every read, so edits to the returned object are lost; a null
     * category becomes UNKNOWN and a null typology becomes NONE.
     */
    val accessPoint: AccessPoint
        get() = AccessPoint(accessPointId).apply {
            category = this@RTXAutomationData.category ?: AccessPoint.Category.UNKNOWN
            this@apply.typology = this@RTXAutomationData.typology ?: AccessPoint.Typology.NONE
            isOnline = this@RTXAutomationData.online
            isSmart = this@RTXAutomationData.isSmart
        }
}
