/*
 * Keeps one client as a Realm record keyed by scId, with contact, company and tax fields next to
 * the shared address fields of DBAddressInformation. Every property is open because Realm
 * subclasses model classes at run time.
 */
package com.dorrodor.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

/**
 * A stored client of an installer, with its address.
 */
@RealmClass
open class DBClient : RealmObject(), DBAddressInformation {
    /**
     * Realm needs this key unique and non-null. The empty default only serves the no-argument
     * constructor that Realm needs.
     */
    @Required @PrimaryKey open var scId: String = ""
    open var referentName: String? = null
    open var referentLastName: String? = null
    open var phoneNumber: String? = null
    open var email: String? = null
    open var type: String? = null
    open var SDI: String? = null
    open var rsa: String? = null
    open var companyName: String? = null
    open var installer: String? = null
    /**
     * New clients start editable unless a caller clears the flag.
     */
    open var isEditable: Boolean = true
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
