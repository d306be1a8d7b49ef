/*
 * Describes a product variant as a Serializable open class with nullable fields that default to
 * null. Because it is not a data class, it compares by identity.
 */
package com.dorrodor.business.model.digitalservice

import java.io.Serializable

open class SCProductVariant(
    var sku: String? = null,
    var simplySalesLot: Int?= null,
    var name: String? = null,
    var description: String? = null,
    var price: Double? = null,
    var currency: String? = null,
    var hasOptions: Boolean? = null,
    var subscriptionFrequency: Int? = null,
    var subscriptionTrialPeriod: Int? = null,
    var isTrialAvailable: Boolean? = null
): Serializable
