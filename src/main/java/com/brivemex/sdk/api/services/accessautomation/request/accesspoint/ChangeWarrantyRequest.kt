/*
 * Wraps a single non-null warrantyAP string; equality compares that value.
 */
package com.brivemex.sdk.api.services.accessautomation.request.accesspoint

data class ChangeWarrantyRequest(val warrantyAP: String)
