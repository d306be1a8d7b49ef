/*
 * Maps one Site onto the fields the map preview displays, reading each value from the current item
 * every time. updateItem reloads the site from the remote service by its ID, replaces the item,
 * notifies observers and then runs the completion.
 */
package com.dorrodor.installer.automationsystems.mapview.site.preview

import com.google.android.gms.maps.model.LatLng
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.business.mappers.toSite
import com.dorrodor.business.model.installer.Site
import com.dorrodor.common.view.components.toFormattedPhoneNumber
import com.dorrodor.gallery.models.GalleryModel
import com.dorrodor.installer.automationsystems.mapview.common.preview.MapPreviewViewModel
import com.dorrodor.utils.handleCall

import com.dorrodor.business.model.address.AddressInformation

class SiteMapPreviewViewModel(site: Site): MapPreviewViewModel<Site>(site) {

    override val drawableRes = R.drawable.ic_site
    override val onlineMessage: Int
        get() = 0

    override val id: String?
        get() = item.scId
    override val name: String?
        get() = item.name
    override val description: String?
        get() = item.description
    /**
     * Gives null unless the site is also an AddressInformation.
     */
    override val address: String?
        get() = (item as? AddressInformation)?.addressString
    override val email: String?
        get() = item.client?.email
    /**
     * Formatted for display. It is null when there is no client or no phone number.
     */
    override val phoneNumber: String?
        get() = item.client?.phoneNumber?.toFormattedPhoneNumber()
    override val referenceName: String?
        get() = item.clientFullName

    /**
     * Always holds exactly one picture entry: a site with no picture gives an empty-string URL,
     * and a missing name gives an empty title.
     */
    override val galleryModel: GalleryModel
        get() = GalleryModel(
            GalleryModel.GalleryModelParameters(
                pictures = listOf(item.picture ?: ""),
                photoTitle = item.name ?: ""
            )
        )

    override val latLng: LatLng?
        get() = item.latLng

    /**
     * When the site has no scId no request is made, and completion is never called.
     */
    override fun updateItem(completion: () -> Unit) {
        item.scId?.let {
            JWServicesFactory.AccessAutomation.siteService.getSite(it)
            .handleCall({ response ->
                item = response.item.toSite()
                // The item is replaced before observers are notified, so they read the fresh site,
                // and completion runs after that.
                notifyChange()
                completion()
            })
        }
    }
}
