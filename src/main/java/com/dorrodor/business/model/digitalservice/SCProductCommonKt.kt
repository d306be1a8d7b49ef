package com.dorrodor.business.model.digitalservice

import android.content.Context
import android.text.SpannableString
import com.dorrodor.digitalservices.business.BusinessUtils

/**
 * Folds the enterprise variant of a product into this one, so that the two show as one card: the
 * counters add up, the service items are joined and the variants not yet listed are added.
 */
fun SCProductCommon.merge(other: SCProductCommon) {
    qty += other.qty
    qtyNew += other.qtyNew
    qtyActive += other.qtyActive
    qtyPending += other.qtyPending
    qtyPendingActivation += other.qtyPendingActivation
    qtyOnGoing += other.qtyOnGoing
    qtyOnGoingAssignable += other.qtyOnGoingAssignable
    qtySubstatusExpiring += other.qtySubstatusExpiring
    qtySubstatusValid += other.qtySubstatusValid
    qtySubstatusExpired += other.qtySubstatusExpired
    qtySubstatusGraceTime += other.qtySubstatusGraceTime
    items = items + other.items
    variant = variant + other.variant.filter { extra -> variant.none { it.sku == extra.sku } }
}

/** The message on a service item's substatus (expiring, in grace time, expired), null when valid. */
fun SCProductItem.getSubstatusSpannableMessage(context: Context): SpannableString? =
    BusinessUtils.getAccessRightSubstatusSpannableString(context, this)
