/*
 * Holds a linked assistant's mobile name, id, last usage and provider, with equality and hash
 * resting on mobileId alone.
 */
package com.dorrodor.business.model.homeassistant

import com.dorrodor.business.model.SCGenericModel

class HomeAssistant: SCGenericModel() {
    var mobileName: String? = null
    var mobileId: String? = null
    var lastUsage: String? = null
    var provider: Provider? = null

    override fun equals(other: Any?): Boolean {
        // Two instances whose mobileId is null count as equal.
        return (other as? HomeAssistant)?.let {
            it.mobileId == mobileId
        } ?: false
    }

    override fun hashCode(): Int {
        return mobileId?.hashCode() ?: 0
    }
}
