/*
 * Models an installer site: a named address entry that can link a Client, a picture, a list of
 * access point ids and a read-only flag. It builds on AddressInformation and adds its own
 * completeness check. Its custom Java serialization writes the site fields first, then the
 * inherited address fields, and readObject must read them back in the same order.
 */
package com.dorrodor.business.model.installer

import com.dorrodor.business.model.address.AddressInformation
import com.dorrodor.search.address.Country
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class Site(
    scId: String? = null,
    var name: String? = null,
    var description: String? = null,
    var client: Client? = null,
    var picture: String? = null,
    var accessPointList: List<String> = emptyList(),
    var amIReadOnly: Boolean = false
) : AddressInformation(scId) {


    fun getClientFullName(): String?  = client?.fullName

    /**
     * Exposes the same value as a property. Its JVM getter is renamed because the default name,
     * getClientFullName, would clash with the function above.
     */
    val clientFullName: String?
        @JvmName("clientFullNameValue") get() = getClientFullName()


    override fun setupFromUnsuccessfulQuery(query: String?) {
        super.setupFromUnsuccessfulQuery(query)
        // After the parent handles the failed query, the raw query text is kept as the site name.
        this.name = query
    }

    override fun isFilledIn(): Boolean {
        // Complete only when the parent check passes, the name has non-blank text, and the address
        // is either valid or null according to the inherited checks.
        return super.isFilledIn() && !name.isNullOrBlank() && (isValidAddress() || isNullAddress())
    }

    // Java serialization hook: writes the site fields followed by the address fields
    private fun writeObject(out: ObjectOutputStream) {
        with(out) {
            writeObject(name)
            writeObject(description)
            writeObject(client)
            writeObject(picture)
            writeObject(accessPointList)
            writeBoolean(amIReadOnly)
            writeObject(city)
            writeObject(zipCode)
            writeObject(civicNumber)
            writeObject(latitude)
            writeObject(longitude)
            writeObject(street)
            writeObject(selectCountry)
        }
    }

    // Reads the fields back in the order written by writeObject
    private fun readObject(input: ObjectInputStream) {
        with(input) {

            // Each as? cast yields null when the stored value has a different type, so a mismatch
            // blanks the field instead of throwing.
            name = readObject() as? String
            description = readObject() as? String
            client = readObject() as? Client
            picture = readObject() as? String
            @Suppress("UNCHECKED_CAST")
            accessPointList = readObject() as? List<String> ?: emptyList()
            // This must stay in the same position as writeBoolean; moving it would shift every
            // later read.
            amIReadOnly = readBoolean()
            city = readObject() as? String
            zipCode = readObject() as? String
            civicNumber = readObject() as? String
            latitude = readObject() as? Double
            longitude = readObject() as? Double
            street = readObject() as? String
            selectCountry = readObject() as? Country
        }
    }


    override fun toString(): String {
        return name ?:""
    }
}
