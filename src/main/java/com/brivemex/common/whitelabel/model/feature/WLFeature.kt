/*
 * Holds one white-label feature flag and decides where it applies. update copies the enabled flag,
 * and the attributes when present, from an AvailableFeatureDTO. The two isEnabledFor checks then
 * match a parking by installation code or by id. A parking matches only when the feature is
 * enabled and has attributes, and either allParkings is true or a listed parking has that
 * identifier.
 */
package com.brivemex.common.whitelabel.model.feature

import com.brivemex.sdk.api.services.whitelabel.response.AvailableFeatureDTO
import java.io.Serializable

class WLFeature : Serializable {

    enum class Key {
        GUEST_MODE,
        ANALYTICS,
        BOOKING,
        SUBSCRIPTION,
        TRANSIENT,
        REALTIME_OCCUPANCY,
        B2C_VOUCHER,
        INTERACTION_BUTTON,
        ON_STREET,
        IMPORT_LPR,
        SCAN_TRANSIENT,
        CC_REQUIRED,
        BUY_SUBSCRIPTION,
        ASK_TO_BUY_SUBSCRIPTION,
        EVENTS,
        LOYALTY,
        LICENSE_PLATE_REQUIRED
    }

    var key: Key? = null
        private set
    var enabled: Boolean = false
        private set
    var attributes: WLFeatureAttributes? = null
        private set

    fun update(feature: AvailableFeatureDTO?) {
        if (feature == null)
            return

        enabled = feature.isEnabled
        // A null attribute set keeps the earlier attributes instead of clearing them.
        feature.attributes?.let {
            attributes = it.toWLFeatureAttributes()
        }
    }

    fun isEnabledForInstallationCode(installationCode: String?): Boolean {
        if (installationCode == null) return false
        if (enabled == false) return false
        // Without attributes there is no parking scope, so the feature is denied even when
        // enabled.
        val attributes = this.attributes ?: return false

        if (attributes.allParkings == true)
            return true

        // Example: if parkings lists codes "A" and "B", then "B" returns true and "C" returns
        // false.
        val parking = this.attributes?.parkings?.firstOrNull { it.installationCode == installationCode }
        return parking != null
    }

    fun isEnabledForJWParkingId(jwParkingId: String?): Boolean {
        if (jwParkingId == null) return false
        if (enabled == false) return false
        val attributes = this.attributes ?: return false

        if (attributes.allParkings == true)
            return true

        val parking = this.attributes?.parkings?.firstOrNull { it.id == jwParkingId }
        return parking != null
    }
}
