/*
 * Keeps one installation site as a Realm record keyed by scId. It links to its DBClient and holds
 * its access points as plain strings, plus the shared DBAddressInformation fields.
 */
package com.dorrodor.database.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

/**
 * A stored installation site, with its client and address.
 */
@RealmClass
open class DBSite : RealmObject(), DBAddressInformation {
    @Required @PrimaryKey open var scId: String = ""
    open var name: String? = null
    open var description: String? = null
    /**
     * This is a link to the stored client record. Several sites may link to the same client, and a
     * change to it shows through each of them.
     */
    open var client: DBClient? = null
    open var picture: String? = null
    open var accessPointList: RealmList<String> = RealmList()
    open var amIReadOnly: Boolean = false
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
