/*
 * Holds a helper's version string and URL, both nullable and null by default.
 */
package com.brivemex.sdk.api.services.accessautomation.response.document

data class HelperInfoDTO (
    val version: String? = null,
    val helperUrl: String? = null,
)
