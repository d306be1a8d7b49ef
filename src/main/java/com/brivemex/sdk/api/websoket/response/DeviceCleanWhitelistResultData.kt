package com.brivemex.sdk.api.websoket.response

import com.brivemex.sdk.api.services.accessautomation.response.device.model.UuidmsToRemoveAndAddDTO

/**
 * Class DeviceCleanWhitelistResultData stores data with result of clean device whitelist.
 *
 * @property uuidmAndPublicKeysToAdd List with uuidm and public keys to add.
 * @property uuidmToRemove List with uuidm to remove.
 * @property error Error message.
 */
class DeviceCleanWhitelistResultData(
    notification: Data.Notification? = null,
    deviceId: String,

    val uuidmAndPublicKeysToAdd: Array<UuidmsToRemoveAndAddDTO.UuidmAndPublicKeyToAdd>?,
    val uuidmToRemove: Array<String>?,
    val error: String?
) : DeviceData(notification, deviceId)
