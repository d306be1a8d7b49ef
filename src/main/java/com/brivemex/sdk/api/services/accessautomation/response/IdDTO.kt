package com.brivemex.sdk.api.services.accessautomation.response

import java.io.Serializable

/**
 * Base of the DTOs that carry the server's identifier.
 */
open class IdDTO : Serializable {
    var id: String? = null
}
