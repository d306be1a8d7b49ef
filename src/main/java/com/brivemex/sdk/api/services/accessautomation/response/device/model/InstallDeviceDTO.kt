/*
 * Bundles a device's details with its broker configuration in one response.
 */
package com.brivemex.sdk.api.services.accessautomation.response.device.model

data class InstallDeviceDTO(
    val device: DeviceDetailsDTO,
    val broker: BrokerConfigurationDTO
)
