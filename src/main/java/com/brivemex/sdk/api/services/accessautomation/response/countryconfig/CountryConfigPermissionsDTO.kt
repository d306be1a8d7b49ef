/*
 * Holds per-country permission flags parsed from JSON with Gson.
 */
package com.brivemex.sdk.api.services.accessautomation.response.countryconfig

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the annotated keys: iso fills country, and each flag key lacks the property's is
 * prefix.
 */
data class CountryConfigPermissionsDTO(

    @SerializedName("iso")
    val country: String,

    @SerializedName("installerAppAllowed")
    val isInstallerAppAllowed: Boolean,

    @SerializedName("installationFromEndUserAllowed")
    val isInstallationFromEndUserAllowed: Boolean,

    @SerializedName("businessModelAllowed")
    val isBusinessModelAllowed: Boolean,

    )
