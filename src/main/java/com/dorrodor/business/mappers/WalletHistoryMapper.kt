/*
 * Maps one wallet history entry from the digital service response to the business model. A missing
 * id becomes empty, and destination and source each keep only a name and an access id.
 */
package com.dorrodor.business.mappers

import com.brivemex.sdk.api.services.digitalservice.response.WalletHistoryItemDTO
import com.dorrodor.business.model.digitalservice.WalletHistoryItem

fun WalletHistoryItemDTO.toBusiness(): WalletHistoryItem = WalletHistoryItem(
    id = id.orEmpty(),
    date = date,
    message = message,
    quantity = quantity,
    user = user,
    oldStatus = oldStatus,
    destination = destination?.let { WalletHistoryItem.WalletHistoryItemDetails(it.name, it.accessId) },
    source = source?.let { WalletHistoryItem.WalletHistoryItemDetails(it.name, it.accessId) },
    automationName = automationName,
    expiringDate = expiringDate,
)
