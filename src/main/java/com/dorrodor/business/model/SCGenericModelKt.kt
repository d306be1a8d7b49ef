/*
 * Nullable SCGenericModel helpers: a filled-in check, and an AddressInformation cast returning
 * null for null addresses.
 */
package com.dorrodor.business.model

import com.dorrodor.business.model.address.AddressInformation

fun SCGenericModel?.isNotNullAndFilledIn() = this != null && this.isFilledIn()

fun SCGenericModel?.asAddressInformation(): AddressInformation? {
    return when (this) {
        is AddressInformation -> if (this.isNullAddress()) null else this
        else -> null
    }
}
