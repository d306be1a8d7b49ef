/*
 * Moves access point components between the API DTO, the domain AccessPointComponent and the Realm
 * row. The DTO mapping fills defaults: a missing active flag counts as active, the other missing
 * flags as false, and missing sell and buy document picture lists as empty; it also keeps the
 * whole DTO on recognizedType. The row keeps only the recognised type's id and the supplier's scId
 * and rsa. A component read back from the database is therefore not given a recognizedType, and
 * its supplier is rebuilt from those two values alone.
 */
package com.dorrodor.business.mappers

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentWithRecognizedTypeDTO
import com.dorrodor.business.model.accesspoint.AccessPointComponent
import com.dorrodor.business.model.installer.Supplier
import com.dorrodor.database.model.DBAccessPointComponent
import io.realm.RealmList

/**
 * Missing active means true, unlike the other flags, which default to false; pictures and type
 * pass through as the DTO has them, null included.
 */
fun AccessPointComponentWithRecognizedTypeDTO.toAccessPointComponent(): AccessPointComponent = AccessPointComponent(
    scId = id,
    serialNumber = serialNumber,
    productCode = productCode,
    model = model,
    brand = brand,
    isActive = active ?: true,
    pictures = pictures,
    type = type,
    installationDate = installationDate,
    installerWarranty = installerWarranty,
    sellFiscalDocumentNumber = sellFiscalDocumentNumber,
    sellFiscalDocumentDate = sellFiscalDocumentDate,
    sellFiscalDocumentPicture = sellFiscalDocumentPicture ?: listOf(),
    faacWarranty = faacWarranty,
    buyFiscalDocumentNumber = buyFiscalDocumentNumber,
    buyFiscalDocumentDate = buyFiscalDocumentDate,
    buyFiscalDocumentPicture = buyFiscalDocumentPicture ?: listOf(),
    buyFromFaac = buyFromFaac ?: false,
    supplier = supplier?.toSupplier(),
    mandatory = mandatory ?: false,
    missingPicture = missingPicture ?: false,
    warrantyClosed = warrantyClosed ?: false,
    recognizedComponentTypeId = recognizedComponentType?.id,
).also { it.recognizedType = this }

/**
 * The component type is stored by name and the supplier flattened into its scId and rsa columns;
 * recognizedType itself is not stored.
 */
fun AccessPointComponent.toDBAccessPointComponent(): DBAccessPointComponent = DBAccessPointComponent().also {
    it.scId = scId
    it.serialNumber = serialNumber
    it.productCode = productCode
    it.model = model
    it.brand = brand
    it.isActive = isActive
    // Null pictures stay null, while the sell and buy document picture lists are always stored.
    it.pictures = pictures?.let { list -> RealmList(list) }
    it.type = type?.name
    it.installationDate = installationDate
    it.installerWarranty = installerWarranty
    it.sellFiscalDocumentNumber = sellFiscalDocumentNumber
    it.sellFiscalDocumentDate = sellFiscalDocumentDate
    it.sellFiscalDocumentPicture = RealmList(sellFiscalDocumentPicture)
    it.faacWarranty = faacWarranty
    it.buyFiscalDocumentNumber = buyFiscalDocumentNumber
    it.buyFiscalDocumentDate = buyFiscalDocumentDate
    it.buyFiscalDocumentPicture = RealmList(buyFiscalDocumentPicture)
    it.buyFromFaac = buyFromFaac
    it.supplierScId = supplier?.scId
    it.supplierRsa = supplier?.rsa
    it.mandatory = mandatory
    it.missingPicture = missingPicture
    it.warrantyClosed = warrantyClosed
    it.recognizedComponentTypeId = recognizedComponentTypeId
}

/**
 * Inverse of the row mapping: an unknown stored type name becomes null, and a supplier is rebuilt
 * only when its scId column is set, so an rsa with no scId is dropped.
 */
fun DBAccessPointComponent.toAccessPointComponent(): AccessPointComponent = AccessPointComponent(
    scId = scId,
    serialNumber = serialNumber,
    productCode = productCode,
    model = model,
    brand = brand,
    isActive = isActive,
    pictures = pictures?.toList(),
    type = enumOrNull<AccessPointComponentDTO.Type>(type),
    installationDate = installationDate,
    installerWarranty = installerWarranty,
    sellFiscalDocumentNumber = sellFiscalDocumentNumber,
    sellFiscalDocumentDate = sellFiscalDocumentDate,
    sellFiscalDocumentPicture = sellFiscalDocumentPicture.toList(),
    faacWarranty = faacWarranty,
    buyFiscalDocumentNumber = buyFiscalDocumentNumber,
    buyFiscalDocumentDate = buyFiscalDocumentDate,
    buyFiscalDocumentPicture = buyFiscalDocumentPicture.toList(),
    buyFromFaac = buyFromFaac,
    supplier = supplierScId?.let { Supplier(it, rsa = supplierRsa) },
    mandatory = mandatory,
    missingPicture = missingPicture,
    warrantyClosed = warrantyClosed,
    recognizedComponentTypeId = recognizedComponentTypeId,
)
