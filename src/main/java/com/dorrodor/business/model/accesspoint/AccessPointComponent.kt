/*
 * Serializable record for one access-point component, holding identification, warranty and
 * fiscal-document data from the constructor, plus mutable fields set after construction. Several
 * constructor properties are var, so callers can edit them in place. The single picture to show is
 * taken from the pictures list, and isForDevice classifies the component by its type.
 */
package com.dorrodor.business.model.accesspoint

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO.Type
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentWithRecognizedTypeDTO
import com.dorrodor.business.model.installer.Supplier
import java.io.Serializable

class AccessPointComponent(
    var scId: String? = null,
    var serialNumber: String? = null,
    val productCode: String? = null,
    var model: String? = null,
    val brand: String? = null,
    var isActive: Boolean = true,
    val pictures: List<String>? = null,
    var type: Type? = null,
    val installationDate: String? = null,
    val installerWarranty: String? = null,
    val sellFiscalDocumentNumber: String? = null,
    val sellFiscalDocumentDate: String? = null,
    val sellFiscalDocumentPicture: List<String> = listOf(),
    val faacWarranty: String? = null,
    val buyFiscalDocumentNumber: String? = null,
    val buyFiscalDocumentDate: String? = null,
    val buyFiscalDocumentPicture: List<String> = listOf(),
    var buyFromFaac: Boolean = false,
    val supplier: Supplier? = null,
    var mandatory: Boolean,
    val missingPicture: Boolean = false,
    val warrantyClosed: Boolean = false,
    val recognizedComponentTypeId: String? = null
) : Serializable {
    /**
     * Evaluated once at construction as the last entry of pictures, or null when pictures is null
     * or empty.
     */
    val picture: String? = this.pictures?.lastOrNull()
    var boardReplacementInfo: BoardReplacementInfo? = null
    var notNeeded: Boolean? = null
    var recognizedType: AccessPointComponentWithRecognizedTypeDTO? = null

    /**
     * True for DEVICE or XMULTICOM; a null type gives false.
     */
    fun isForDevice(): Boolean = type == Type.DEVICE || type == Type.XMULTICOM
}
