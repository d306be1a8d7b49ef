/*
 * A part of an access point as stored in Realm, reached through DBAccessPoint.components. It has
 * no primary key and its scId is nullable, so Realm does not merge duplicates: storing the same
 * part twice gives two rows. The sale and purchase documents are each a number, a date and a
 * picture list. Those picture lists start empty and are never null, while pictures is nullable.
 */
package com.dorrodor.database.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * A part of an access point (board, motor, accessory), with its warranty documents.
 */
@RealmClass
open class DBAccessPointComponent : RealmObject() {
    open var scId: String? = null
    open var serialNumber: String? = null
    open var productCode: String? = null
    open var model: String? = null
    open var brand: String? = null
    /**
     * A new component counts as active unless this is set to false.
     */
    open var isActive: Boolean = true
    open var pictures: RealmList<String>? = null
    open var type: String? = null
    open var installationDate: String? = null
    open var installerWarranty: String? = null
    open var sellFiscalDocumentNumber: String? = null
    open var sellFiscalDocumentDate: String? = null
    open var sellFiscalDocumentPicture: RealmList<String> = RealmList()
    open var faacWarranty: String? = null
    open var buyFiscalDocumentNumber: String? = null
    open var buyFiscalDocumentDate: String? = null
    open var buyFiscalDocumentPicture: RealmList<String> = RealmList()
    open var buyFromFaac: Boolean = false
    open var supplierScId: String? = null
    open var supplierRsa: String? = null
    open var mandatory: Boolean = false
    open var missingPicture: Boolean = false
    open var warrantyClosed: Boolean = false
    open var recognizedComponentTypeId: String? = null
}
