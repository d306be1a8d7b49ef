/*
 * Holds a nullable sku and service type; sku is private, so code outside the class cannot read it.
 */
package com.brivemex.sdk.api.services.digitalservice.request

data class StartTrialRequest(private val sku: String?, val serviceType: String?)
