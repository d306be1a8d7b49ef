package com.dorrodor.business.model.accesspoint

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointPostInstallationFieldDTO
import java.io.Serializable

/**
 * A detail the installer fills in after installing an access point (a text, number, date, photos or
 * documents), with the value being edited; motorIndex is set for a per-motor field.
 */
class AccessPointPostInstallationField(
    val name: String?,
    val description: String?,
    val isRequired: Boolean,
    val type: AccessPointPostInstallationFieldDTO.Type?,
    val measurementOptions: String?,
    val motorIndex: Int?
) : Serializable {
    var value: Any? = null
    var editable: Boolean = true
    /** The unit of measure of value, for a field with measurement options. */
    var currentUm: String? = null

    /**
     * Whether the field may be saved as it is: an optional field always, a required one once it
     * holds a value (blank text and an empty list of photos or documents count as none).
     */
    val isValid: Boolean
        get() = !isRequired || when (val v = value) {
            null -> false
            is CharSequence -> v.isNotBlank()
            is Collection<*> -> v.isNotEmpty()
            is Array<*> -> v.isNotEmpty()
            else -> true
        }
}
