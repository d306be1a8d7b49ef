/*
 * Gives each device call its own response type by fixing the item type of `ResponseItem`, one
 * subclass per DTO. A named subclass keeps its type argument in its class signature, where
 * reflection can read it.
 */
package com.brivemex.sdk.api.services.accessautomation.response.device

import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.services.accessautomation.response.device.model.APNConfigurationDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.BrokerConfigurationDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.CheckTemporaryUuidmDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.DeviceDetailsDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.InstallDeviceDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.PairDTO

/**
 * The classes add nothing to their base; only the type argument differs between them.
 */
class DeviceResponse : ResponseItem<DeviceDetailsDTO>()

class InstallDeviceResponse : ResponseItem<InstallDeviceDTO>()

class APNConfigurationResponse : ResponseItem<APNConfigurationDTO>()

class BrokerConfigurationResponse : ResponseItem<BrokerConfigurationDTO>()

class CheckTemporaryUuidmResponse : ResponseItem<CheckTemporaryUuidmDTO>()

class PairResponse : ResponseItem<PairDTO>()

/**
 * Makes the caller the device's end user; the data proves the phone talked to the device.
 */
class MakeMeEndUserRequest(val encryptedData: String?)
