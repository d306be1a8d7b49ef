/*
 * Describes one field to fill in after an access point is installed, read from JSON by Gson;
 * multipleMotorFields can nest further field lists inside a field.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

import com.google.gson.annotations.SerializedName

data class AccessPointPostInstallationFieldDTO(
    val description: String?,
    val isRequired: Boolean?,
    val name: String?,
    val type: Type?,
    val multipleMotorFields: List<AccessPointPostInstallationMultipleMotorFieldsDTO>?,
    val measurementOptions: String?
) {
    enum class Type {
        @SerializedName("string")
        STRING,

        @SerializedName("number")
        NUMBER,

        /**
         * Gson maps the JSON value photo to PICTURES and files to DOCUMENTS, so these constant
         * names differ from the wire values.
         */
        @SerializedName("photo")
        PICTURES,

        @SerializedName("files")
        DOCUMENTS,
        @SerializedName("date")
        DATE
    }
}
