/*
 * Holds one postal address and keeps a display string, addressString, in step with its parts. It
 * can be filled from an Android geocoder Address, a Places PlaceLikelihood or
 * AutocompletePrediction, full Place details, or a plain map. Results from a likelihood or a
 * prediction are "flat": the whole text sits in street, and addressString is that text alone.
 * Otherwise the string is built from street, civic number, zip code, city and the localized
 * country name. Country codes are turned into display names in the app's locale, and Map
 * conversion reads and writes the ISO code under "country".
 */
package com.dorrodor.business.model.address

import android.location.Address
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.PlaceLikelihood
import com.dorrodor.SCApplication
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.calendar.viewmodel.getAppLocale
import com.dorrodor.search.address.Country
import com.dorrodor.utils.Settings
import java.util.Locale

/**
 * Coordinates, country and the parts can all be null, and addressString may disagree with the
 * parts until one of the setup methods rebuilds it.
 */
open class AddressInformation : SCGenericModel {
    var street: String? = null
    var zipCode: String? = null
    var civicNumber: String? = null
    var city: String? = null
    var addressString: String? = null
    var selectCountry: Country? = null
    var placeId: String? = null //set when the address comes from Google Places
    /**
     * Marked transient so serializers that honor the JVM transient modifier skip this callback.
     */
    @Transient
    var updateMap: (() -> Unit)? = null
    var isFlatAddress: Boolean = false

    @Transient
    var latLng: LatLng? = null
        get() {
            // The getter always builds the value from latitude and longitude, and returns null if
            // either one is missing.
            return if (latitude != null && longitude != null) LatLng(latitude!!, longitude!!)
            else null
        }
        set(value) {
            field = value
        }

    var latitude: Double? = null
        set(value) {
            field = value
        }

    var longitude: Double? = null
        set(value) {
            field = value
        }

    constructor(
        scId: String? = null,
        geocoder: Address? = null,
        placeLikelihood: PlaceLikelihood? = null,
        autocompletePrediction: AutocompletePrediction? = null
    ) : super(scId) {
        // Only the first non-null source is used, in this order: geocoder, then likelihood, then
        // prediction. With no source at all, the else branch gets a null prediction and leaves
        // every field empty.
        when {
            geocoder != null -> {
                setupUsingAddressFromGeocoder(geocoder)
            }
            placeLikelihood != null -> {
                setupUsingAddressGooglePlaceLikelihood(placeLikelihood)
            }
            else -> {
                setupUsingGooglePlaceAutocomplete(autocompletePrediction)
            }
        }
        // This runs again after the geocoder path has already resolved the country, so the display
        // name is recomputed from the ISO code.
        setupCountryFromISO()
    }

    //building the address from a string
    constructor(addressAsString: String?) : this() {
        street = addressAsString ?: ""
    }

    fun setupCity(value: String?) {
        // An unchanged value is ignored. Any other value rebuilds addressString unconditionally,
        // which overwrites a string loaded from elsewhere.
        if (value == city)
            return
        city = value
        refreshAddressString()
    }

    fun setupStreet(value: String?) {
        if (value == street)
            return
        street = value
        refreshAddressString()
    }

    fun setupZipCode(value: String?) {
        if (value == zipCode)
            return
        zipCode = value
        refreshAddressString()
    }

    fun setupCivicNumber(value: String?) {
        if (value == civicNumber)
            return
        civicNumber = value
        refreshAddressString()
    }

    fun setupCountry(value: Country?) {
        // Countries are compared only by ISO code, so changing just the display name is ignored.
        if (value?.isoCountry == selectCountry?.isoCountry)
            return

        if (selectCountry != null) {
            // The existing Country object is modified in place rather than replaced, so every
            // other reference to that same object sees the new values.
            selectCountry?.isoCountry = value?.isoCountry
            selectCountry?.country = value?.country
        } else {
            selectCountry = value
        }
        refreshAddressString()
    }

    /**
     * Clears both coordinates, so latLng becomes null, then notifies the map listener if one is
     * set.
     */
    private fun invalidateLatLng() {
        latitude = null
        longitude = null

        updateMap?.invoke()
    }

    /**
     * Rebuilds only when there is no usable string, so a stored or server-supplied addressString
     * is kept as is.
     */
    fun refreshAddressStringIfNecessary() {
        if (addressString.isNullOrBlank()) {
            refreshAddressString()
        }
    }

    private fun refreshAddressString() {
        addressString = this.getCompleteAddress()
    }

    private fun getCompleteAddress(): String {

        if (isFlatAddress) {
            return street ?: ""
        }

        // Example: street "Via Roma", civic "10", zip "00100", city "Roma", country "Italia" gives
        // "Via Roma 10, 00100 Roma, Italia". Without the zip it gives "Via Roma 10, Roma, Italia".
        var address = ""

        if (!street.isNullOrEmpty()) {
            address += street
            // A civic number is only used after a street. With no street it is dropped.
            if (!civicNumber.isNullOrEmpty())
                address += " $civicNumber"
        }

        if (!zipCode.isNullOrEmpty()) {
            address += if (address.isEmpty()) "$zipCode" else ", $zipCode"
        }

        if (!city.isNullOrEmpty()) {
            address += when { address.isEmpty() -> "$city"; zipCode.isNullOrEmpty() -> ", $city"; else -> " $city" }
        }

        // The country is never the whole string. With only a country set, the result is "".
        if (!selectCountry?.country.isNullOrEmpty() && address.isNotEmpty()) {
            address += ", ${selectCountry?.country}"
        }

        return address
    }

    fun setupCountryFromISO() {
        // Without an ISO code this does nothing, and any existing display name stays.
        if (selectCountry?.isoCountry != null) {
            val resources = SCApplication.getStaticInstance().applicationContext.resources
            val configuration = resources.configuration
            val sharedSetting =
                Settings.get(SCApplication.getStaticInstance().applicationContext)
            val locale: Locale = sharedSetting.getAppLocale()
            configuration.setLocale(locale)

            val myLangauge = locale.language
            // Builds the display name from the ISO code in the app language. For example, the code
            // "IT" under an English locale gives the English name. A new Country replaces the old
            // object, so shared references are not changed.
            val country = Locale(myLangauge, selectCountry?.isoCountry).getDisplayCountry(locale)
            selectCountry = Country(country, selectCountry?.isoCountry)
        }
    }

    /**
     * Prediction and likelihood results are flat, so their full text becomes the whole address.
     */
    private fun setupUsingGooglePlaceAutocomplete(value: AutocompletePrediction?) {
        value?.let {
            street = it.getFullText(null).toString()
            placeId = it.placeId
            isFlatAddress = true

            refreshAddressStringIfNecessary()
        }
    }

    private fun setupUsingAddressGooglePlaceLikelihood(value: PlaceLikelihood?) {
        value?.let {
            street = it.place.address
            placeId = it.place.id
            isFlatAddress = true

            refreshAddressStringIfNecessary()
        }
    }

    private fun setupUsingAddressFromGeocoder(value: Address?) {
        value?.let {
            // When locality is absent, the city falls back to the sub-administrative area.
            city = it.locality ?: it.subAdminArea
            zipCode = it.postalCode
            street = it.thoroughfare
            civicNumber = it.subThoroughfare
            latitude = it.latitude
            longitude = it.longitude

            it.countryCode?.let { countryCode ->
                selectCountry = Country(null, countryCode)
                setupCountryFromISO()
            }

            refreshAddressStringIfNecessary()
        }
    }

    /**
     * A flat address only needs a street. A structured one needs city, zip code, street and both
     * country fields to be non-blank. The civic number is never required.
     */
    fun isValidAddress(): Boolean {
        if (isFlatAddress) {
            return !street.isNullOrEmpty()
        }

        return listOf(
            this.city,
            this.zipCode,
            this.street,
            this.selectCountry?.isoCountry,
            this.selectCountry?.country
        ).all {
            !it.isNullOrBlank()
        }
    }

    /**
     * Civic number and coordinates are not checked. For a structured address, any non-blank
     * addressString counts as non-null even when every part is empty.
     */
    fun isNullAddress(): Boolean {
        if (isFlatAddress) {
            return street.isNullOrEmpty()
        }
        return addressString.isNullOrBlank() && listOf(
            this.city,
            this.zipCode,
            this.street,
            this.selectCountry?.country,
            this.selectCountry?.isoCountry
        ).all {
            it.isNullOrBlank()
        }
    }

    /**
     * Copies the parts from the other instance, or clears them all when given null. isFlatAddress,
     * placeId and updateMap keep their current values. selectCountry starts as a shared reference
     * and is only replaced when it has an ISO code.
     */
    fun reset(addressInformation: AddressInformation?): AddressInformation {
        selectCountry = addressInformation?.selectCountry
        street = addressInformation?.street
        zipCode = addressInformation?.zipCode
        civicNumber = addressInformation?.civicNumber
        city = addressInformation?.city
        latitude = addressInformation?.latitude
        longitude = addressInformation?.longitude
        addressString = addressInformation?.addressString
        setupCountryFromISO()
        refreshAddressStringIfNecessary()

        return this
    }

    /**
     * Fills the parts from the Place's typed components. Several component types map to city, so
     * the last matching one in the list wins. For example, postal_town followed by locality leaves
     * the locality name. The country uses shortName, which is the ISO code that
     * setupCountryFromISO expects.
     */
    fun fillFromGooglePlaceDetails(place: Place) {
        isFlatAddress = false
        place.addressComponents?.asList()?.let { components ->
            components.forEach { component ->
                component.types.forEach { type ->
                    when (type) {
                        "route" -> this.street = component.name
                        "street_number" -> this.civicNumber = component.name
                        "postal_town" -> this.city = component.name
                        "locality" -> this.city = component.name
                        "administrative_area_level_3" -> this.city = component.name
                        "administrative_area_level_4" -> this.city = component.name
                        "administrative_area_level_5" -> this.city = component.name
                        "country" -> this.selectCountry = Country(null, component.shortName)
                        "postal_code" -> this.zipCode = component.name
                    }
                }
            }
        }

        setupCountryFromISO()
        this.latitude = place.latLng?.latitude
        this.longitude = place.latLng?.longitude
        // addressString is only rebuilt when blank, so an existing string does not pick up these
        // new parts.
        refreshAddressStringIfNecessary()
    }

    /**
     * Updates only city, country and zip code. Street, civic number and coordinates from the
     * geocoder are kept.
     */
    fun fillCityForGeocoderFromGooglePlaceDetails(place: Place) {
        isFlatAddress = false
        place.addressComponents?.asList()?.let { components ->
            components.forEach { component ->
                component.types.forEach { type ->
                    when (type) {
                        "postal_town" -> this.city = component.name
                        "locality" -> this.city = component.name
                        "administrative_area_level_3" -> this.city = component.name
                        "administrative_area_level_4" -> this.city = component.name
                        "administrative_area_level_5" -> this.city = component.name
                        "country" -> selectCountry = Country(null, component.shortName)
                        "postal_code" -> this.zipCode = component.name
                    }
                }
            }
        }

        val currentAddress = this.addressString
        // Appends the city to an existing string unless it already ends with it. For example, "Via
        // Roma 10" with city "Roma" becomes "Via Roma 10, Roma", and running it again adds
        // nothing.
        if (!this.city.isNullOrEmpty() && !currentAddress.isNullOrBlank() && !currentAddress.endsWith(", ${this.city}")) {
            this.addressString = "$currentAddress, ${this.city}"
        }

        setupCountryFromISO()
        refreshAddressStringIfNecessary()
    }

    override fun toString(): String {
        return addressString ?: ""
    }

    companion object {
        /**
         * Returns null when no display string can be had. That happens when "address" is missing
         * and no part yields text, for example a map holding only a country.
         */
        fun fromMap(map: Map<String, Any?>): AddressInformation? {
            val addressInformation = AddressInformation()

            // Prefers "country" over "countryCode". A Country object is created even when both are
            // absent.
            val countryName = (map["country"] ?: map["countryCode"]) as String?
            addressInformation.selectCountry = Country(null, countryName)
            addressInformation.street = map["street"] as String?
            addressInformation.zipCode = map["zipCode"] as String?
            addressInformation.civicNumber = map["civicNumber"] as String?
            addressInformation.city = map["city"] as String?
            addressInformation.latitude = when(map["latitude"]) {
                is String -> (map["latitude"] as String?)?.toDoubleOrNull()
                else -> map["latitude"] as Double?
            }
            // Coordinates may arrive as text or as Double. Unparsable text becomes null, while a
            // non-String value that is not a Double makes the cast throw.
            addressInformation.longitude = when(map["longitude"]) {
                is String -> (map["longitude"] as String?)?.toDoubleOrNull()
                else -> map["longitude"] as Double?
            }
            // A stored "address" wins over the parts, because the refresh below only runs when
            // this is blank.
            addressInformation.addressString = map["address"] as String?
            addressInformation.setupCountryFromISO()
            addressInformation.refreshAddressStringIfNecessary()

            return if (addressInformation.addressString.isNullOrEmpty()) {
                null
            } else addressInformation
        }

        /**
         * Writes into the caller's map and returns that same map. A null address writes null under
         * every key. The ISO code, not the display name, goes under "country", matching what
         * fromMap reads.
         */
        fun toMap(
            map: MutableMap<String, Any?>,
            addressInformation: AddressInformation?
        ): MutableMap<String, Any?> {
            map["country"] = addressInformation?.selectCountry?.isoCountry
            map["street"] = addressInformation?.street
            map["zipCode"] = addressInformation?.zipCode
            map["civicNumber"] = addressInformation?.civicNumber
            map["city"] = addressInformation?.city
            map["latitude"] = addressInformation?.latitude
            map["longitude"] = addressInformation?.longitude
            map["address"] = addressInformation?.addressString
            return map
        }

        /**
         * Like reset on a fresh instance: placeId and isFlatAddress are not copied, so a flat
         * source comes back as a structured address whose addressString is kept from the source.
         */
        fun copy(addressInformation: AddressInformation?): AddressInformation? {
            if (addressInformation == null)
                return null

            val information = AddressInformation()
            information.selectCountry = addressInformation.selectCountry
            information.street = addressInformation.street
            information.zipCode = addressInformation.zipCode
            information.civicNumber = addressInformation.civicNumber
            information.city = addressInformation.city
            information.latitude = addressInformation.latitude
            information.longitude = addressInformation.longitude
            information.addressString = addressInformation.addressString
            information.setupCountryFromISO()
            information.refreshAddressStringIfNecessary()

            return information
        }
    }
}
