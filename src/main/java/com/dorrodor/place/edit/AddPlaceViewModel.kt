/*
 * Backs the form that creates or edits a place, holding the name, the type, an optional photo file
 * and the place object that carries the address. Picking an address from the autocomplete resets
 * the place's address, notifies the `address` binding and asks the view to refresh its map through
 * `updateMap`. `save()` updates the place when it already has an `scId` and inserts it otherwise.
 * On success it uploads `photoFile` if one is set, then reports the outcome through `listener`.
 */
package com.dorrodor.place.edit

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.place.PlaceRequest
import com.dorrodor.BR
import com.dorrodor.business.mappers.toAddressInformationRequest
import com.dorrodor.business.mappers.toPlace
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.address.AddressInformation
import com.dorrodor.business.model.enduser.Place
import com.dorrodor.common.view.components.HeaderAndAutoCompleted
import com.dorrodor.utils.handleCall
import com.dorrodor.utils.UploadLimitUtils

import java.io.File

/**
 * `listener` gets true with the resulting place when the save succeeds, and false with null when
 * any service call fails.
 */
class AddPlaceViewModel(place: Place, private val listener: (Boolean, Place?) -> Unit) :
    BaseObservable() {
    private val placeService = JWServicesFactory.AccessAutomation.placeService

    @Bindable
    var photoFile: File? = null
    /**
     * Set by the view; when it is null, an address change refreshes no map.
     */
    var updateMap: (() -> Unit)? = null

    private var place: Place = place

    val types = Place.Type.values()

    var type: Place.Type? = place.type
        set(value) {
            field = value
        }

    val onAddressSelectedListener: HeaderAndAutoCompleted.OnItemSelectedListener =
        object : HeaderAndAutoCompleted.OnItemSelectedListener {
            override fun onItemSelected(selectedItem: SCGenericModel?) {
                // The safe cast passes null to `reset` when the selection is not an
                // `AddressInformation`.
                this@AddPlaceViewModel.place.reset(selectedItem as? AddressInformation)
                notifyPropertyChanged(BR.address)
                updateMap?.invoke()
            }
        }

    @Bindable
    fun setType(type: Int) {
        // Maps a spinner position to the enum by ordinal, so index 1 gives `types[1]`; an index
        // outside `types` throws.
        this.type = types[type]
    }

    @Bindable
    var name: String? = place.name
        set(value) {
            field = value
        }

    /**
     * A place counts as being edited once it has a server id.
     */
    fun isEditingMode() = place.scId != null

    /**
     * Saving needs a non-empty name, an address that `Place` accepts and a chosen type.
     */
    fun isValid(): Boolean {
        return !name.isNullOrEmpty() && place.isValidAddress() && type != null
    }

    @get:Bindable
    val selectedType: Int?
        get() {
            return if (this.type == null || type == null) {
                null
            } else {
                this.type?.ordinal
            }
        }

    fun save() {
        val request = PlaceRequest.Builder()
            .id(place.scId)
            .name(name)
            .setAddressInformationRequest(place.toAddressInformationRequest())
            .accessPoints(place.accessPointList)
            .type(type.toString())
            .backgroundImageUrl(place.backgroundImageUrl)
            .build()
        // The presence of `scId` decides between updating and inserting.
        val output = if (place.scId != null) {
            placeService.updatePlace(place.scId!!, request)
        } else {
            placeService.insertPlace(request)
        }
        // Converts the response item to a `Place` before uploading, so a newly inserted place
        // uploads under the id the server returned.
        output.handleCall(
            onSuccess = {
                uploadImage(it.item!!.toPlace())
            },
            onError = {
                listener(false, null)
            }
        )
    }

    fun getUrlImagePlace(): String? {
        return place.backgroundImageUrl
    }

    private fun uploadImage(place: Place) {
        // With no photo chosen, the saved place goes straight to the listener.
        photoFile?.let {
            // The photo is shrunk to the place-picture limit first, and the file given to the
            // callback is the one uploaded.
            UploadLimitUtils.resize(it, UploadLimitUtils.MaxSizes.PlacePicture) {
                placeService.uploadImagePlace(place.scId!!, it).handleCall(
                    onSuccess = {
                        listener(true, it.item!!.toPlace())
                    },
                    onError = {
                        listener(false, null)
                    }
                )
            }
        } ?: listener(true, place)
    }

    /**
     * Exposes the whole place so the layout can read its address fields; it is refreshed through
     * `BR.address` after a selection.
     */
    val address: Place
        @Bindable get() = place
}
