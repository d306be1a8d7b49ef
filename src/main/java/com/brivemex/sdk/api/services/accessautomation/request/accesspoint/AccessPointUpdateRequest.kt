/*
 * Describes an update request: doNotNotifyEnduser, an optional board and optional accessory
 * type/version items.
 */
package com.brivemex.sdk.api.services.accessautomation.request.accesspoint

data class AccessPointUpdateRequest(
    val doNotNotifyEnduser: Boolean,
    val board: Item?,
    val accessories: List<Item>?
) {
    class Item {
        var type: String? = null
        var version: String? = null
    }
}
