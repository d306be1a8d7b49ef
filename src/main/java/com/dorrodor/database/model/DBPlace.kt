/*
 * Keeps one end-user place as a Realm record keyed by scId. It holds its access points as plain
 * strings, its firmware flags, an image link and the shared DBAddressInformation fields.
 */
package com.dorrodor.database.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

/**
 * A stored place of an end user (home, work), with its address. The type is kept by name.
 */
@RealmClass
open class DBPlace : RealmObject(), DBAddressInformation {
    @Required @PrimaryKey open var scId: String = ""
    /**
     * accessPointListCount is stored on its own and is not derived from this list, so the two can
     * differ.
     */
    open var accessPointList: RealmList<String> = RealmList()
    open var name: String? = null
    open var type: String? = null
    open var newFirmwareAvailable: Boolean = false
    /**
     * Both firmware flags default to false for a new place.
     */
    open var newFirmwareMandatory: Boolean = false
    open var accessPointListCount: Int? = null
    open var backgroundImageUrl: String? = null
    override var street: String? = null
    override var zipCode: String? = null
    override var civicNumber: String? = null
    override var city: String? = null
    override var addressString: String? = null
    override var isoCountry: String? = null
    override var country: String? = null
    override var placeId: String? = null
    override var isFlatAddress: Boolean = false
    override var latitude: Double? = null
    override var longitude: Double? = null
}
