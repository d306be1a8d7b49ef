/*
 * Mutable request with three nullable strings, all null until the caller sets them.
 */
package com.brivemex.sdk.api.services.accessautomation.request

class HomeAssistantRequest {
    var mobileId: String? = null

    var sessionToken: String? = null

    var provider: String? = null
}
