package com.dorrodor.business

import com.brivemex.sdk.api.websoket.response.Data

/** The action needs the phone connected to the board over Bluetooth. */
class BluetoothConnectionNeededException : Exception()

/** The cloud answered a live command with this notification instead of carrying it out. */
class CloudLiveException(val notification: Data.Notification) : Exception(notification.name)
