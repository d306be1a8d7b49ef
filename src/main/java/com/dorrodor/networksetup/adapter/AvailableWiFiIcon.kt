package com.dorrodor.networksetup.adapter

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.AvailableWiFi
import com.dorrodor.R

/**
 * The icon of a Wi-Fi network found by the device: a protected network shows a lock.
 */
val AvailableWiFi.iconResId: Int
    get() = if (isProtected) R.drawable.ic_wifi_locked else R.drawable.ic_wifi_open
