/*
 * Holds one device being edited and adds accessory components to it through the access automation
 * services. A caller must pass a Device to setupDevice first, because the other methods read the
 * lateinit device and throw while it is unset. checkComponent looks up a scanned code, and
 * addComponent inserts a component and then re-fetches the device so setupDevice rebuilds the
 * local state. needXMulticomComponent combines the optional BLE device type with the stored device
 * and its active components.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointComponentRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentWithRecognizedTypeDTO
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEAccessPointInfo
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBleAccessPoint
import com.dorrodor.SCApplication
import com.dorrodor.business.mappers.toDevice
import com.dorrodor.business.model.accesspoint.AccessPointComponent
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.accesspoint.isXMulticom
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.handleCall

class DeviceComponentViewModel {

    lateinit var device: Device
        private set

    fun setupDevice(device: Device) {
        this.device = device
        // Every component is overwritten to XMULTICOM, including those reloaded after
        // addComponent, so needXMulticomComponent sees any active stored component as XMULTICOM.
        this.device.components.forEach { it.type = AccessPointComponentDTO.Type.XMULTICOM }
    }

    fun checkComponent(
        code: String,
        onlyProductCode: Boolean,
        onSuccess: (AccessPointComponentWithRecognizedTypeDTO) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val call = JWServicesFactory.AccessAutomation.accessPointService
            .getAccessPointComponentStandardType(code, onlyProductCode)
        // Only the response's item reaches onSuccess; failures are forwarded to onError unchanged.
        call.handleCall({ response -> onSuccess(response.item) }, { onError(it) })
    }

    fun isComponentSerialNumberAlreadyUsed(serialNumber: String?): Boolean {
        // A null serialNumber matches any component whose serial number is also null.
        return device.components.any { component -> component.serialNumber == serialNumber }
    }

    fun addComponent(
        recognizedComponent: AccessPointComponentWithRecognizedTypeDTO,
        lastUnrecognizedCode: String?,
        selectedStep: AccessPointComponentDTO.Type,
        completion: (Throwable?) -> Unit
    ) {
        val request = AccessPointComponentRequest.Builder().apply {

            // A non-empty recognized type id takes priority over the unrecognized code. For
            // example, id "" with code "ABC" sends lastUnrecognizedCode "ABC", and if both are
            // empty neither is sent.
            var codeAttached = false
            recognizedComponent.recognizedComponentType?.id?.let {
                if (it.isNotEmpty()) {
                    recognizedComponentTypeId(recognizedComponent.recognizedComponentType?.id)
                    codeAttached = true
                }
            }
            if (!codeAttached) {
                lastUnrecognizedCode?.let {
                    if (it.isNotEmpty()) {
                        lastUnrecognizedCode(it)
                        codeAttached = true
                    }
                }
            }

            serialNumber(recognizedComponent.serialNumber)

            model(recognizedComponent.model)
            brand(recognizedComponent.brand)
            type(AccessPointComponentDTO.Type.ACCESSORY)
        }.build()

        // The !! throws if the device has no scId.
        val call = JWServicesFactory.AccessAutomation.deviceService.insertComponent(
            this.device.scId!!,
            request
        )

        // The device is reloaded only after a successful insert, so completion(null) runs after
        // setupDevice has replaced device with the server copy; a failure in either call goes to
        // completion and leaves device as it was.
        call.handleCall(
            { _ ->
                // Get Device to refresh component list
                val getCall = JWServicesFactory.AccessAutomation.deviceService.getDevice(this.device.scId!!)
                getCall.handleCall(
                    { response ->
                        this.setupDevice(response.item.toDevice())
                        completion(null)
                    },
                    { completion(it) }
                )
            },
            {
                completion(it)
            }
        )
    }

    /**
     * Null means no BLE type was set, and needXMulticomComponent then checks only the stored
     * device.
     */
    private var deviceTypeFromBle: Device.Type? = null

    fun set(deviceTypeFromBle: Device.Type?) {
        this.deviceTypeFromBle = deviceTypeFromBle
    }

    fun needXMulticomComponent(): Boolean {
        // In end-user mode the result is always false. With a BLE type, both it and the stored
        // device must be XMulticom; otherwise only the stored device is checked. The result is
        // then true only if no active component is XMULTICOM, and since the first active entry is
        // typed DEVICE, only a stored component can match.
        if (AvailableFeaturesChecker.isEndUserMode()) return false
        // Device from bleManager
        this.deviceTypeFromBle?.let { deviceType ->
            if (!deviceType.isXMulticom() || !this.device.isXMulticom()) return false
        } ?: run { // Or to Device from back-end
            if (!this.device.isXMulticom()) return false
        }

        // Do not add XMulticom if we already have XMulticom devices
        return this.getActiveComponents().none { component -> component.type == AccessPointComponentDTO.Type.XMULTICOM }
    }

    fun needXMulticomComponentForAccessPointCategory(accessPointBLEInfos: List<JWBLEAccessPointInfo?>): Boolean {
        if (AvailableFeaturesChecker.isEndUserMode()) return false

        // From BLE negotiation
        return accessPointBLEInfos.none { info -> info?.category == JWBleAccessPoint.AccessPointCategory.MULTICOM }
    }

    /**
     * Returns at most two entries: a DEVICE entry built from the device itself, which is mandatory
     * and active and whose model is the localized type label or null when there is no type, then
     * the first active stored component, if any.
     */
    fun getActiveComponents(): MutableList<AccessPointComponent> {
        val result = mutableListOf<AccessPointComponent>()
        result.add(
            AccessPointComponent(
                scId = device.scId,
                serialNumber = device.serialNumber,
                brand = "Northgate",
                model = device.type?.let { deviceType ->
                    JWLocalizer.get(deviceType.labelResId, SCApplication.staticInstance)
                },
                type = AccessPointComponentDTO.Type.DEVICE,
                mandatory = true,
                isActive = true
            )
        )
        device.components.firstOrNull { it.isActive }?.let {
            result.add(it)
        }
        return result
    }

}
