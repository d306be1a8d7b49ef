/*
 * Tracks the device location in one of two modes, chosen by whether an address listener was given.
 * With an address listener, start asks once for a high-accuracy current fix and turns it into an
 * AddressInformation. It tries Geocoder first. If that gives no address, or one with neither
 * locality nor subAdminArea, it falls back to the Places current-place and place-details requests.
 * Without an address listener, start subscribes to periodic updates, which arrive in
 * onLocationResult and are forwarded to the location listener. Address results, with null on each
 * failure path, are posted to the main thread. lastLocation keeps the latest fix seen in either
 * mode.
 */
package com.dorrodor.installer.automationsystems.mapview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.dorrodor.business.model.address.AddressInformation
import timber.log.Timber
import java.io.IOException

class LocationTracker(
    private var locationListener: ((location: Location?) -> Unit)?,
    private var addressListener: ((selectedAddress: AddressInformation?) -> Unit)? = null
) : LocationCallback() {

    /**
     * Null until start runs with location permission granted, so stop before that does nothing.
     */
    private var fusedLocation: FusedLocationProviderClient? = null
    var lastLocation: Location? = null
    var geocoder: Geocoder? = null
    var placesClient: PlacesClient? = null

    @SuppressLint("MissingPermission")
    fun start(activity: Activity) {
        // Without fine location permission, the address listener gets null and nothing else
        // happens. The location listener is never called in that case.
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            invokeAddressListener(null)
            return
        }

        // The geocoder and places client are only created in address mode. Later calls reach them
        // through ?. so they stay unused otherwise.
        if (addressListener != null) {
            geocoder = Geocoder(activity)
            placesClient = Places.createClient(activity)
        }
        fusedLocation = LocationServices.getFusedLocationProviderClient(activity)

        if (addressListener != null) {

            Timber.d("AddressTracker -> getCurrentLocation")

            // The token lets the one-shot request be cancelled, and both the success and failure
            // handlers cancel it once a result arrives.
            val cancellationTokenSource = CancellationTokenSource()
            fusedLocation?.getCurrentLocation(
                LocationRequest.PRIORITY_HIGH_ACCURACY,
                cancellationTokenSource.token
            )?.addOnSuccessListener {
                    Timber.d("AddressTracker -> getCurrentLocation SUCCESS")
                    cancellationTokenSource.cancel()

                    // Stored even when null, so lastLocation can be reset to null by a fix-less
                    // result.
                    lastLocation = it

                    if (it == null) {
                        invokeAddressListener(null)
                    } else {
                        getResultsFromGeocoder(it)
                    }

            }?.addOnFailureListener {
                Timber.d("AddressTracker -> getCurrentLocation FAILURE")
                cancellationTokenSource.cancel()

                invokeAddressListener(null)
            }
        } else {
            // Asks for updates about every 10 seconds, but accepts them as often as every 3
            // seconds if they come sooner.
            val locationRequest = LocationRequest.create().apply {
                interval = 10000 // 10 sec
                fastestInterval = 3000 // 3 sec
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }

            // Passing this as the callback sends updates to onLocationResult on the main looper,
            // until stop removes them.
            fusedLocation?.requestLocationUpdates(locationRequest, this, Looper.getMainLooper())
        }
    }

    /**
     * Only removes periodic updates. A one-shot address lookup already under way still finishes
     * and reports.
     */
    fun stop() {
        fusedLocation?.removeLocationUpdates(this)
    }

    override fun onLocationResult(locationResult: LocationResult) {
        lastLocation = locationResult.lastLocation
        // lastLocation may become null, but the listener is only called with a non-null location.
        locationResult.lastLocation?.let { locationListener?.invoke(it) }
    }

    private fun getResultsFromGeocoder(location: Location) {

        Timber.d("AddressTracker -> getResultsFromGeocoder (${location.latitude};${location.longitude})")

        try {
            // From TIRAMISU on, the overload with a callback is used. Below it, the blocking call
            // can throw IOException, which is caught and treated as no result, so the Places
            // fallback runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                geocoder?.getFromLocation(location.latitude, location.longitude, 1) { addresses ->
                    onGeocoderResultsReceived(addresses)
                }
            } else {
                // Asks for at most one address. A null result from the geocoder becomes an empty
                // list.
                val addresses = geocoder?.getFromLocation(location.latitude, location.longitude, 1)?.toList() ?: emptyList()
                onGeocoderResultsReceived(addresses)
            }
        } catch (e: IOException) {
            Timber.d("AddressTracker -> getResultsFromGeocoder FAILURE: ${e.localizedMessage}")
            onGeocoderResultsReceived(emptyList())
        }
    }

    private fun onGeocoderResultsReceived(addresses: List<Address>) {

        val geocoderResult = addresses.firstOrNull()

        if (geocoderResult == null) {

            Timber.d("AddressTracker -> getResultsFromGeocoder FAILURE: empty")
            getResultsFromGooglePlaces(null)

        } else {

            Timber.d("AddressTracker -> getResultsFromGeocoder (${geocoderResult.locality} -  ${geocoderResult.subAdminArea})")
            // A geocoder address with neither locality nor subAdminArea is kept and passed on, so
            // the Places details can fill in its city instead of dropping it.
            if (geocoderResult.locality == null && geocoderResult.subAdminArea == null) {

                Timber.d("AddressTracker -> getResultsFromGeocoder FAILURE: null location and subAdminArea")
                getResultsFromGooglePlaces(geocoderResult)

            } else {

                val selectedAddress = AddressInformation(null, geocoder = geocoderResult)

                Timber.d("AddressTracker -> onGeocoderResultsReceived SUCCESS: ${selectedAddress.city}")
                invokeAddressListener(selectedAddress)
            }
        }
    }

    private fun getResultsFromGooglePlaces(addressFromGeocoder: Address?) {

        Timber.d("AddressTracker -> getResultsFromGooglePlaces")

        // The ID field is requested because the details request below needs the place id.
        val request = FindCurrentPlaceRequest.newInstance(listOf(Place.Field.ADDRESS, Place.Field.ID))
        placesClient?.findCurrentPlace(request)?.addOnSuccessListener {
            // Null when there is no place likelihood or the details request could not be started
            val placeTask = it.placeLikelihoods.firstOrNull()?.let { placeLikelihood ->

                Timber.d("AddressTracker -> getResultsFromGooglePlaces: placeLikelihood ${placeLikelihood.place.address}")

                // Only the most likely place is used. Its details request asks for address
                // components and coordinates, which the AddressInformation fill methods read.
                val placeRequest = FetchPlaceRequest.newInstance(placeLikelihood.place.id!!, listOf(Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG))
                placesClient?.fetchPlace(placeRequest)?.addOnSuccessListener { placeResponse ->

                    val place = placeResponse.place

                    // With a partial geocoder address, only the city is filled from the place.
                    // Without one, the whole address is built from the place likelihood and its
                    // details.
                    if (addressFromGeocoder != null) {
                        val selectedAddress = AddressInformation(null, geocoder = addressFromGeocoder)
                        selectedAddress.fillCityForGeocoderFromGooglePlaceDetails(place!!)

                        Timber.d("AddressTracker -> getResultsFromGooglePlaces SUCCESS: ${selectedAddress.city}")
                        invokeAddressListener(selectedAddress)
                    } else {
                        val selectedAddress = AddressInformation(null, placeLikelihood = placeLikelihood)
                        selectedAddress.fillFromGooglePlaceDetails(place!!)

                        Timber.d("AddressTracker -> getResultsFromGooglePlaces SUCCESS: ${selectedAddress.city}")
                        invokeAddressListener(selectedAddress)
                    }

                }?.addOnFailureListener {
                    Timber.d("AddressTracker -> getResultsFromGooglePlaces FAILURE: ${it.localizedMessage}")
                    invokeAddressListener(null)
                }

            }

            // Reached when there was no place likelihood, so the listener still gets an answer
            // instead of waiting forever.
            if (placeTask == null) {
                Timber.d("AddressTracker -> getResultsFromGooglePlaces FAILURE: empty")
                invokeAddressListener(null)
            }

        }?.addOnFailureListener {
            Timber.d("AddressTracker -> getResultsFromGooglePlaces FAILURE: ${it.localizedMessage}")
            invokeAddressListener(null)
        }
    }

    private fun invokeAddressListener(selectedAddress: AddressInformation?) {
        // Posting means the listener always runs later on the main thread, even when it is called
        // from inside start (the permission failure) or from a geocoder callback on another
        // thread.
        Handler(Looper.getMainLooper()).post {
            addressListener?.invoke(selectedAddress)
        }
    }
}
