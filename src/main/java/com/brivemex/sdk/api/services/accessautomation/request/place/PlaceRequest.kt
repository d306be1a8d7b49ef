/*
 * Builds a place request that inherits its address fields from AddressInformationRequest. Callers
 * fill a Builder through chained setters, and build() hands the builder to the private
 * constructor, which copies its values into private read-only properties. If an address request
 * was supplied, init copies its coordinates and address parts onto this object. It then calls
 * refreshAddressStringIfNecessary on the finished object.
 */
package com.brivemex.sdk.api.services.accessautomation.request.place

import com.brivemex.sdk.api.common.addressinformation.request.AddressInformationRequest
import com.brivemex.sdk.api.services.authentication.response.UserDTO

class PlaceRequest private constructor(
    builder: Builder,
) : AddressInformationRequest() {
    class Builder {
        internal var id: String? = null
        internal var name: String? = null
        internal var type: String? = null
        internal var backgroundImageUrl: String? = null
        internal var user: UserDTO? = null
        internal var accessPoints: List<String>? = null
        internal var addressInformationRequest: AddressInformationRequest? = null
        fun setAddressInformationRequest(addressInformationRequest: AddressInformationRequest?): Builder {
            this.addressInformationRequest = addressInformationRequest
            // The refresh runs on the caller's own address request when it is set, not on a copy;
            // the ?. call skips it when null is passed.
            this.addressInformationRequest?.refreshAddressStringIfNecessary()
            return this
        }

        /**
         * The constructor is private, so build() is the only way to create a PlaceRequest.
         */
        fun build(): PlaceRequest {
            return PlaceRequest(this)
        }

        fun accessPoints(accessPoints: List<String>?) = apply {
            this.accessPoints = accessPoints
        }

        fun backgroundImageUrl(backgroundImageUrl: String?) = apply {
            this.backgroundImageUrl = backgroundImageUrl
        }

        fun id(id: String?) = apply { this.id = id }
        fun name(name: String?) = apply { this.name = name }
        fun type(type: String?) = apply { this.type = type }
        fun user(user: UserDTO?) = apply { this.user = user }

    }

    /**
     * Read once at construction, so reassigning Builder fields later does not change this
     * instance; the list reference is shared, not copied.
     */
    private val id: String? = builder.id
    private val name: String? = builder.name
    private val type: String? = builder.type
    private val backgroundImageUrl: String? = builder.backgroundImageUrl
    private val user: UserDTO? = builder.user
    private val accessPoints: List<String>? = builder.accessPoints


    /**
     * Runs after the property initializers above because it is declared after them; with no
     * address request, inherited fields keep whatever the base class set.
     */
    init {
        builder.addressInformationRequest?.let { request ->
            latitude = request.latitude
            longitude = request.longitude
            addressCountry = request.addressCountry
            city = request.city
            street = request.street
            civicNumber = request.civicNumber
            zipCode = request.zipCode
            addressString = request.addressString
        }
        // Called even when no address request was given, so the refresh also sees base-class
        // values.
        refreshAddressStringIfNecessary()
    }
}
