/*
 * Backs a place-details screen: it reads one place from the local database, refreshes it from the
 * remote place service, and pages that place's access points into a list. Remote results are
 * written back to the local database, and when a page request fails the list is rebuilt from
 * locally stored access points for this place. Device appearance, disappearance, change and
 * connection-status events rebuild a snapshot of nearby Bluetooth devices, which
 * getBluetoothDevice matches against access points. onCreate registers with three event sources
 * and onDestroy unregisters from the same three; results reach the screen through the Listener and
 * data-binding property notifications.
 */
package com.dorrodor.place.details

import android.content.Context
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Page
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.brivemex.sdk.ble.JWSdkBleAccessAutomation
import com.brivemex.sdk.ble.JWSdkBleImpl
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.brivemex.sdk.ble.common.providers.BeaconProvider
import com.brivemex.sdk.ble.common.providers.DeviceProvider
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.mappers.toDBPlace
import com.dorrodor.business.mappers.toPlace
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.database.DataBase
import com.dorrodor.place.listview.PlaceCardViewModel
import com.dorrodor.utils.BluetoothUtils
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.UploadLimitUtils
import com.dorrodor.utils.handleCall
import java.io.File
import java.util.LinkedList

/**
 * Construction throws if no place with placeScId is stored locally, because the database lookup is
 * force-unwrapped.
 */
class PlaceDetailsViewModel(placeScId : String, context: Context) :
    PlaceCardViewModel(DataBase.placeDao.getByScId(placeScId)!!.toPlace(), context),
    DeviceProvider.Listener, AccessPointStatusSynchronizer.Listener, JWSdkBleImpl.BluetoothConnectionStatusChangedListener {
    /**
     * Stays true until a loaded page reports that more remain, and is forced back to true after a
     * load failure.
     */
    var isEndReached = true
        private set
    private var listener: Listener? = null
    private val pageSize = 16
    private val bluetoothDevices =  LinkedList<JWBleDevice>()
    internal val accessPoints = mutableListOf<AccessPoint>()
    private val placeService = JWServicesFactory.AccessAutomation.placeService
    private val placeDao = DataBase.placeDao

    fun getTitle() = place.name

    @Bindable
    fun getTotalPairedAccessPoints(): String {
        // A null count is treated as zero, and zero is shown with the localized "no" word instead
        // of a number.
        val intValue : Int = place.accessPointListCount ?: 0
        return JWLocalizer.get(R.string.place_severalPairedAccessPoint, context,
            mapOf("count" to if(intValue == 0) JWLocalizer.get(R.string.generic_no, context) else intValue.toString()))
    }


    @Bindable
    fun getRecycleViewVisible(): Boolean {
        // Each binding read also tells the listener whether scrolling should be enabled, matching
        // the returned visibility.
        listener?.isScrollingEnable(accessPoints.isNotEmpty())
        return accessPoints.isNotEmpty()
    }

    fun onCreate() {
        DeviceProvider.getInstance(BluetoothUtils.bluetoothAdapter).registerListener(this)
        JWSdkBleAccessAutomation.getInstance().registerListener(this)
        AccessPointStatusSynchronizer.registerListener(this)
    }

    fun onResume() {
        update()
        updateBluetoothDevices()
    }

    fun onDestroy() {
        DeviceProvider.getInstance(BluetoothUtils.bluetoothAdapter).unregisterListener(this)
        JWSdkBleAccessAutomation.getInstance().unregisterListener(this)
        AccessPointStatusSynchronizer.unregisterListener(this)
    }

    override fun onConnectionStatusChanged(status: JWSdkBleImpl.ConnectionStatus) {
        updateBluetoothDevices()
    }


    override fun onDeviceAppeared(gate: JWBleDevice) {
        updateBluetoothDevices()
    }

    override fun onDeviceDisappeared(gate: JWBleDevice) {
        updateBluetoothDevices()
    }

    override fun onDeviceProviderFailed(failure: BeaconProvider.ScanFailure) {
        // Scan failures are ignored here.
    }

    override fun onDeviceChanged(gate: JWBleDevice) {
        updateBluetoothDevices()
    }

    /**
     * The access point list is reloaded from page 1 whether the place fetch succeeds or fails; on
     * success the refreshed place is stored first, so the request uses the fresh place.
     */
    fun update() {
        val updateAccessPoints = {
            loadMore(1)
        }

        handleCall(placeService.getPlace(place.scId!!),
            {
                place = it.item.toPlace()
                placeDao.insertOrUpdate(place.toDBPlace())
                updateAccessPoints()
            },
            {
                updateAccessPoints()
            })
    }

    /**
     * Pages are 1-based and each request asks for pageSize (16) items; page 1 replaces the list
     * and later pages append to it.
     */
    fun loadMore(page: Int) {
        handleCall(placeService.getAccessPointsForPlace(place.scId!!, page, pageSize),
            { onPageLoaded(pageIndex = page, page = it.page) },
            { onErrorLoadingPage()}
        )
    }

    private fun onPageLoaded(pageIndex: Int, page: Page<AccessPointDTO>) {
        val mappedPage = page.items.map { it!!.toAccessPoint() }

        // For example, page 1 then page 2 gives up to 32 entries, while a new page 1 clears first
        // so entries are not duplicated.
        if(pageIndex == 1){
            accessPoints.clear()
        }
        isEndReached = SCUtils.isEndReached(page = page)
        accessPoints.addAll(mappedPage)
        // These cached rows are what onErrorLoadingPage falls back to later.
        DataBase.accessPointDao.insertOrUpdateAsync(mappedPage.map { it.toDBAccessPoint() }, null)
        listener?.onDevicesUpdatedFromJW()
        notifyPropertyChanged(BR.totalPairedAccessPoints)
        notifyPropertyChanged(BR.recycleViewVisible)
    }

    private fun onErrorLoadingPage() {
        accessPoints.clear()
        // Loads every stored access point and keeps only those whose place equals the current
        // place.
        accessPoints.addAll(DataBase.accessPointDao.getAll().map { it!!.toAccessPoint() }.filter {
            it.place == place
        })
        // The cached list is treated as complete.
        isEndReached = true
        listener?.onDevicesUpdatedFromJW()
        notifyPropertyChanged(BR.totalPairedAccessPoints)
        notifyPropertyChanged(BR.recycleViewVisible)
    }

    private fun updateBluetoothDevices() {
        // The snapshot is replaced rather than merged, so devices missing from the provider's list
        // drop out.
        bluetoothDevices.clear()
        bluetoothDevices.addAll(DeviceProvider.getInstance(BluetoothUtils.bluetoothAdapter).buildList())
        listener?.onDeviceStatusesUpdated()
    }

    fun delete() {
        handleCall(placeService.deletePlace(place.scId!!),
            {
                // The local row is removed only after the remote delete succeeds; the listener
                // gets true on success and false on failure.
                placeDao.delete(placeDao.getByScId(place.scId!!)!!, null)
                listener?.onPlaceDeleted(true)
            },
            { listener?.onPlaceDeleted(false) })
    }

    fun uploadPicture(file: File, listener:()->Unit){
        UploadLimitUtils.resize(file, UploadLimitUtils.MaxSizes.PlacePicture){
            // The local path is assigned before the upload and kept even if it fails; the caller's
            // callback runs on success and failure alike.
            place.backgroundImageUrl = file.path
            handleCall(placeService.uploadImagePlace(place.scId!!, it), {listener()}, {listener()})
        }
    }

    /**
     * Returns the first device in the latest snapshot for which isEquals is true, or null if none
     * matches.
     */
    fun getBluetoothDevice(accessPoint: AccessPoint) = bluetoothDevices.firstOrNull { accessPoint.isEquals(it)  }

    /**
     * A status change only triggers a redraw; the access point list is not reloaded.
     */
    override fun onAccessPointStatusUpdated(accessPoint: AccessPoint) {
        listener?.onDeviceStatusesUpdated()
    }

    fun onAddAccessPoint() {
        listener?.onAddAccessPoints()
    }

    fun getAccessPoints() = accessPoints

    fun setListener(listener: PlaceDetailsViewModel.Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onDevicesUpdatedFromJW()
        fun onDeviceStatusesUpdated()
        fun onPlaceDeleted(success: Boolean)
        fun isScrollingEnable(enabled: Boolean)
        fun onAddAccessPoints()
    }
}
