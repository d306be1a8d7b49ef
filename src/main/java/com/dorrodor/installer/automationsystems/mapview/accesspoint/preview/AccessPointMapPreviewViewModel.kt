/*
 * Adapts an access point to the fields that the shared map preview reads, and refreshes it from
 * the access automation service on request. Each property is a getter over the current item, so
 * when updateItem replaces item, all of them change together and notifyChange lets bound views
 * pick that up.
 */
package com.dorrodor.installer.automationsystems.mapview.accesspoint.preview

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.mappers.toAccessPointDetails
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.getIconResId
import com.dorrodor.common.view.components.toFormattedPhoneNumber
import com.dorrodor.database.DataBase
import com.dorrodor.gallery.models.GalleryModel
import com.dorrodor.installer.automationsystems.mapview.common.preview.MapPreviewViewModel
import com.dorrodor.utils.handleCall

class AccessPointMapPreviewViewModel(accessPoint: AccessPoint, private val context: Context?) : MapPreviewViewModel<AccessPoint>(accessPoint) {
    override val id get() = item.scId
    override val name get() = item.name
    override val description get() = item.description
    override val drawableRes get() = item.getIconResId()
    /**
     * The icon and background colours both come from the real-time status, which is looked up
     * separately for each.
     */
    override val drawableIconColor get() = AccessPointStatusSynchronizer.realTimeStatus(item).getColorForIcon()
    override val drawableBackgroundColor get() = AccessPointStatusSynchronizer.realTimeStatus(item).getColorForBackground()
    override val address get() = item.addressString
    override val email get() = item.site?.client?.email
    override val phoneNumber get() = item.site?.client?.phoneNumber?.toFormattedPhoneNumber()
    override val isDisabled get() = item.isDisabled
    override val isInMaintenance get() = item.isInMaintenance()
    override val isInError get() = item.isInError
    override val isNewFirmwareAvailable get() = item.isNewFirmwareAvailable
    override val referenceName get() = item.site?.clientFullName
    override val galleryModel get() = GalleryModel(GalleryModel.GalleryModelParameters(item))
    /**
     * Online gives the online text, offline smart access points give the offline text, and offline
     * non-smart ones give 0.
     */
    override val onlineMessage get() = if (item.isOnline) R.string.accessPoint_online else if (item.isSmart) R.string.accessPoint_offline else 0
    override val latLng get() = item.latLng

    override fun updateItem(completion: () -> Unit) {
        // Without an id nothing is fetched and completion never runs. Otherwise completion runs
        // only from the success callback passed to handleCall. Before that, the item is replaced,
        // saved to the local database and observers are notified.
        item.scId?.let { id ->
            JWServicesFactory.AccessAutomation.accessPointService.getAccessPoint(id).handleCall({
                item = it.item.toAccessPointDetails()
                DataBase.accessPointDao.insertOrUpdate(item.toDBAccessPoint())
                notifyChange()
                completion.invoke()
            })
        }
    }
}
