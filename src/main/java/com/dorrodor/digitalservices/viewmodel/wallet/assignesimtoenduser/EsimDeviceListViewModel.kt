/*
 * Loads pages of devices that have an active service from the remote device service and turns each
 * into a DisplayedDevice holding its mapped access points. A call to updateItems builds the
 * request, and the paged response goes through loadItems with getItemsFromPage as the mapper. That
 * mapper also writes the devices and access points to the local database. The sub-status filter is
 * shared state: the spinner labels, the selection and the selected index all use the order of
 * substatusFilterValues. A selection only affects the next updateItems call, and only when
 * isAssign is false.
 */
package com.dorrodor.digitalservices.viewmodel.wallet.assignesimtoenduser

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Page
import com.brivemex.sdk.api.services.accessautomation.DeviceServiceDao
import com.brivemex.sdk.api.services.accessautomation.request.device.XMBDevicesRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.DeviceDetailsDTO
import com.brivemex.sdk.api.services.digitalservice.response.ServiceStatusDTO
import com.brivemex.sdk.api.services.digitalservice.response.ServiceSubStatusDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.mappers.toDBDevice
import com.dorrodor.business.mappers.toDevice
import com.dorrodor.business.mappers.digitalservice.toDTO
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.database.DataBase
import com.dorrodor.database.dao.DBAccessPointDAO
import com.dorrodor.database.dao.DataBaseDAO
import com.dorrodor.database.model.DBDevice
import com.dorrodor.digitalservices.business.BusinessUtils
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.handleCall

class EsimDeviceListViewModel(listener: (List<DisplayedDevice>) -> Unit, isAssign: Boolean) :
    PaginatedListViewModel<EsimDeviceListViewModel.DisplayedDevice>(null, listener, null) {

    /**
     * When true, the user's sub-status filter is ignored and the request is fixed to expired,
     * expiring and grace-time services.
     */
    private val isAssign: Boolean

    private val deviceService: DeviceServiceDao
    private val deviceDao: DataBaseDAO<DBDevice>
    private val accessPointDao: DBAccessPointDAO

    @DrawableRes
    override var noItemsImage: Int = 0

    @StringRes
    override var noItemsTitle: Int = 0

    @StringRes
    override var noItemsDetails: Int = 0

    @LayoutRes
    override var headerLayout: Int = 0

    /**
     * Position 0 is null and means "no filter", so spinner position n maps to element n of this
     * list.
     */
    private val substatusFilterValues: List<ServiceSubStatus?>

    /**
     * Only ever set from substatusFilterValues, so it is either null or one of its entries.
     */
    var substatusFilterValue: ServiceSubStatus? = null
        private set

    init {
        forceHideFabButton = true
        forceVisibileHeaderIfEmpty = true

        deviceService = JWServicesFactory.AccessAutomation.deviceService
        deviceDao = DataBase.getDeviceDao()
        accessPointDao = DataBase.getAccessPointDao()

        noItemsImage = R.drawable.ic_device
        noItemsTitle = R.string.device_noItems_title
        headerLayout = R.layout.active_services_enduser_esim_header

        substatusFilterValues = listOf(
            null, ServiceSubStatus.VALID, ServiceSubStatus.EXPIRING, ServiceSubStatus.GRACE_TIME,
            ServiceSubStatus.EXPIRED
        )

        this.isAssign = isAssign
    }

    /**
     * For example, when not assigning and the filter is EXPIRING, the request has statuses
     * [ACTIVE] and subStatuses [EXPIRING]. With no filter, subStatuses is null.
     */
    override fun updateItems(page: Int) {
        val statuses: List<ServiceStatusDTO> = listOf(ServiceStatusDTO.ACTIVE)
        val subStatuses: List<ServiceSubStatusDTO?>?
        if (isAssign) {
            subStatuses = listOf(
                ServiceSubStatusDTO.EXPIRED, ServiceSubStatusDTO.EXPIRING,
                ServiceSubStatusDTO.GRACE_TIME
            )
        } else {
            subStatuses = if (this.substatusFilterValue != null) {
                listOf(
                    this.substatusFilterValue!!.toDTO()
                )
            } else {
                null
            }
        }
        val request = XMBDevicesRequest(statuses, subStatuses)
        // On failure loadItems still runs, with a null page, so getItemsFromPage yields an empty
        // list instead of leaving the page unloaded.
        handleCall(
            call = deviceService.getXMBDevices(page, pageSize, request),
            onSuccess = { responsePage -> loadItems(page, responsePage.page, ::getItemsFromPage) },
            onError = { loadItems(page, null, ::getItemsFromPage) })
    }

    /**
     * A null page or null item array gives an empty result. A device without an access point list
     * gets an empty access point list.
     */
    internal fun getItemsFromPage(page: Page<DeviceDetailsDTO>?): List<DisplayedDevice> {
        val result: List<DisplayedDevice> = (page?.items ?: arrayOf<DeviceDetailsDTO>())
            .map { dto ->
                val device = dto.toDevice()
                val accessPoints = (dto.accessPointList ?: arrayOf<AccessPointDTO>()).map { apDto ->
                    apDto.toAccessPoint()
                }
                // Every access point gets one permission, chosen by the global installer mode,
                // plus a back-reference to its parent device.
                accessPoints.forEach { ap ->
                    if (AvailableFeaturesChecker.isInstallerMode) ap.permissions =
                        listOf(WhitelistedUser.Permission.INSTALLER_BASIC)
                    else ap.permissions = listOf(WhitelistedUser.Permission.END_USER_MANAGER)
                    ap.device = device
                }
                DisplayedDevice(device, accessPoints)
            }

        // Both writes are started asynchronously with no callback, so the result is returned
        // without waiting for the cache to be updated.
        deviceDao.insertOrUpdateAsync(result.map { it.device.toDBDevice() }, null)
        // Access points are flattened across all devices so they can be written in one batch.
        val accessPoints: MutableList<AccessPoint> = mutableListOf()
        result.forEach {
            accessPoints.addAll(it.accessPoints)
        }
        accessPointDao.insertOrUpdateAsync(accessPoints.map { it.toDBAccessPoint() }, null)
        return result
    }

    /**
     * Labels come out in the same order as substatusFilterValues, so index 0 is the "no filter"
     * label. A missing label becomes an empty string.
     */
    fun getSubstatusFilterSpinner(context: Context): Array<String> {
        return substatusFilterValues.map { status ->
            BusinessUtils.getSubstatusFilterLabel(
                context,
                status
            ) ?: ""
        }.toTypedArray()
    }

    fun onSubstatusFilterSelected(position: Int) {
        // An out-of-range position gives null, which clears the filter just as position 0 does.
        substatusFilterValue = substatusFilterValues.getOrNull(position)
    }

    fun getSubstatusFilterSelectedIndex(): Int {
        // Never -1, because the value always comes from the list. A cleared filter returns 0.
        return substatusFilterValues.indexOf(substatusFilterValue)
    }









    /**
     * Pairs a device with the access points mapped from the same response item.
     */
    data class DisplayedDevice(val device: Device, val accessPoints: List<AccessPoint>)
}
