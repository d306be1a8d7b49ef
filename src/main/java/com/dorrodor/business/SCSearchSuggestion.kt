/*
 * Carries one search suggestion for the floating search view through a Parcel: body, subtitle and
 * address are written in that order, and CREATOR reads them back in the same order.
 */
package com.dorrodor.business

import android.location.Address
import android.os.Parcel
import android.os.Parcelable
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion

/**
 * A place the map's search found: its address line as the body, the area as subtitle.
 */
class SCSearchSuggestion(private val body: String?, val subtitle: String?, val address: Address?) : SearchSuggestion {

    /**
     * A null body shows as an empty string.
     */
    override fun getBody(): String = body ?: ""

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel, so a change to one needs the
     * same change to the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(body)
        dest.writeString(subtitle)
        dest.writeParcelable(address, flags)
    }

    companion object CREATOR : Parcelable.Creator<SCSearchSuggestion> {
        override fun createFromParcel(source: Parcel) = SCSearchSuggestion(
            source.readString(), source.readString(), source.readParcelable(Address::class.java.classLoader))

        override fun newArray(size: Int) = arrayOfNulls<SCSearchSuggestion>(size)
    }
}
