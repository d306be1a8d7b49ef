/*
 * Wraps a single nullable removeUuidmFromDevice flag read from a response.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

data class AccessPointRemoveUuidm(val removeUuidmFromDevice: Boolean?)
