/*
 * Models an installer's client as an address plus referent, contact, company and type fields,
 * using the referent's full name as display text and a stricter completeness check on top of
 * AddressInformation's.
 */
package com.dorrodor.business.model.installer

import com.dorrodor.business.model.address.AddressInformation

class Client(
    scId: String? = null,
    var referentName: String? = null,
    var referentLastName: String? = null,
    var phoneNumber: String? = null,
    var email: String? = null,
    var type: String? = null,
    var SDI: String? = null,
    var rsa: String? = null,
    var companyName: String? = null,
    var installer: String? = null,
    var isEditable: Boolean = true
) : AddressInformation(scId, null) {

    /**
     * Null parts are skipped, e.g. first name "A" and null last name give "A"; both null give an
     * empty string.
     */
    val fullName: String
        get() = arrayOf(referentName, referentLastName).filterNotNull().joinToString(" ")

    override fun toString(): String =
        fullName

    override fun isFilledIn(): Boolean {
        // Needs non-blank first and last names and a type, and accepts an address that is either
        // valid or null.
        return super.isFilledIn() &&
                referentName != null && referentName!!.isNotBlank() &&
                referentLastName != null && referentLastName!!.isNotBlank() &&
                type != null &&
                (isValidAddress() || isNullAddress())
    }

    override fun setupFromUnsuccessfulQuery(query: String?) {
        // Base setup runs first, then the unmatched query becomes the referent's first name.
        super.setupFromUnsuccessfulQuery(query)
        this.referentName = query
    }
}
