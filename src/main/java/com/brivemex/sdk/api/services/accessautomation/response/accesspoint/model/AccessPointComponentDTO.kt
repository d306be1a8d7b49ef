/*
 * Models an access point component as mutable, nullable properties that are filled in after
 * construction, with `id` inherited from `IdDTO`. The subclass adds what the server recognized
 * about the component plus a Bluetooth field. Its constructor copies six given values into the
 * inherited properties in `init` and leaves the rest null. `InterventionDTO.ComponentDTO` reads
 * `serialNumber`, `model`, `brand`, `id` and the recognized type's `id` from it.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

import com.brivemex.sdk.api.services.accessautomation.response.IdDTO
import com.brivemex.sdk.api.services.accessautomation.response.supplier.SupplierDTO
import java.io.Serializable

/**
 * A component of an access point (board, motor, device, accessory...) with its warranty papers.
 */
open class AccessPointComponentDTO : IdDTO(), Serializable {
    /**
     * Every property starts null, so readers must handle a component whose fields were never
     * filled.
     */
    var serialNumber: String? = null
    var productCode: String? = null
    var model: String? = null
    var brand: String? = null
    var active: Boolean? = null
    var pictures: List<String>? = null
    var type: Type? = null
    var installationDate: String? = null
    var installerWarranty: String? = null
    var sellFiscalDocumentNumber: String? = null
    var sellFiscalDocumentDate: String? = null
    var sellFiscalDocumentPicture: List<String>? = null
    var faacWarranty: String? = null
    var buyFiscalDocumentNumber: String? = null
    var buyFiscalDocumentDate: String? = null
    var buyFiscalDocumentPicture: List<String>? = null
    var buyFromFaac: Boolean? = null
    var supplier: SupplierDTO? = null
    var mandatory: Boolean? = null
    var missingPicture: Boolean? = null
    var warrantyClosed: Boolean? = null

    /**
     * The kind of component; `ComponentDTO` copies this value as its `type`.
     */
    enum class Type {
        CONTROL_BOARD,
        MOTOR,
        DEVICE,
        ACCESSORY,
        XMULTICOM
    }
}

/**
 * A component, with the standard component type the server recognized from its code.
 */
class AccessPointComponentWithRecognizedTypeDTO(
    id: String? = null,
    productCode: String? = null,
    serialNumber: String? = null,
    model: String? = null,
    brand: String? = null,
    type: Type? = null
) : AccessPointComponentDTO() {
    /**
     * Null until the server fills it; `ComponentDTO` keeps only its `id`, stored as
     * `recognizedComponentTypeId`.
     */
    var recognizedComponentType: RecognizedComponentTypeDTO? = null
    var bleInformation: BleInformationDTO? = null

    /**
     * This runs after the superclass constructor, so the arguments replace the inherited null
     * defaults. Called with no arguments, it leaves all six properties null.
     */
    init {
        this.id = id
        this.productCode = productCode
        this.serialNumber = serialNumber
        this.model = model
        this.brand = brand
        this.type = type
    }

    /**
     * What a component with Bluetooth says about it.
     */
    class BleInformationDTO : Serializable {
        var ble: String? = null
    }

    /**
     * The standard type matched from the component's code. Its `id` is separate from the
     * component's own `id`.
     */
    class RecognizedComponentTypeDTO : Serializable {
        var id: String? = null
        var productCode: String? = null
        var model: String? = null
        var brand: String? = null
    }
}
