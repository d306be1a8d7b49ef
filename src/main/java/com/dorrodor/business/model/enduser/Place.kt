/*
 * Models a user's place as an address with a name, type, background image and access point list,
 * and serializes it by hand: writeObject and readObject move the same eleven values in one fixed
 * sequence, the last seven inherited from AddressInformation.
 */
package com.dorrodor.business.model.enduser

import android.content.Context
import androidx.annotation.StringRes
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.model.address.AddressInformation
import com.dorrodor.search.address.Country
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class Place(
    scId: String? = null,
    var accessPointList: List<String> = emptyList(),
    var name: String? = null,
    var type: Type? = null,
    var newFirmwareAvailable: Boolean = false,
    var newFirmwareMandatory: Boolean = false,
    var accessPointListCount: Int? = null,
    var backgroundImageUrl: String? = null
) : AddressInformation(scId, null) {
    // Field order here must match readObject
    @Throws(IOException::class)
    private fun writeObject(stream: ObjectOutputStream) {
        stream.writeObject(name)
        // Stored as the enum's name string, or null when unset.
        stream.writeObject(type?.name)
        stream.writeObject(backgroundImageUrl)
        stream.writeObject(accessPointList)
        stream.writeObject(city)
        stream.writeObject(zipCode)
        stream.writeObject(civicNumber)
        stream.writeObject(latitude)
        stream.writeObject(longitude)
        stream.writeObject(street)
        stream.writeObject(selectCountry)
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(stream: ObjectInputStream) {
        // Each as? cast gives null when the stored value is null or of another type, instead of
        // throwing.
        name = (stream.readObject() as? String)
        val typeAsString = (stream.readObject() as? String)
        if (typeAsString != null) {
            // valueOf throws IllegalArgumentException on a name with no matching constant; a null
            // name leaves type unchanged.
            type = Type.valueOf(typeAsString)
        }
        backgroundImageUrl = (stream.readObject() as? String)
        val apList = (stream.readObject() as? List<String>)
        // A null stored list becomes empty, keeping the property non-null.
        accessPointList = apList ?: emptyList()
        city = (stream.readObject() as? String)
        zipCode = (stream.readObject() as? String)
        civicNumber = (stream.readObject() as? String)
        latitude = (stream.readObject() as? Double)
        longitude = (stream.readObject() as? Double)
        street = (stream.readObject() as? String)
        selectCountry = (stream.readObject() as? Country)
    }

    init {
        // Runs after the AddressInformation constructor and the property assignments.
        refreshAddressStringIfNecessary()
    }

    enum class Type(
        @StringRes
        private val label: Int
    ) {
        HOME(R.string.place_typeHome),
        WORK(R.string.place_typeWork),
        OTHER(R.string.place_typeOther);

        fun getLabel(context: Context?): String =
            JWLocalizer.get(label, context)
    }

    /**
     * A null type or name renders as "null", e.g. unset type and name "Lake" gives "null - Lake".
     */
    override fun toString(): String =
        "${type?.getLabel(SCApplication.getStaticInstance().applicationContext)} - $name"
}
