/*
 * Loads, page by page, the access points a place may use from the remote place service, caches
 * each page in the local database, and records which ones already belong to the place. Each page
 * goes into accessPoints and copyAccessPoints, while accessPointsAlreadyPlace holds the ids
 * already assigned. updatePlaceWithAccessPoints compares a selection against those ids and sends
 * only the additions and removals. Separately, onCreate and onDestroy register and unregister the
 * BLE listeners, and each device event rebuilds the list of nearby devices. Results reach the UI
 * through data binding on recycleViewVisible and through the Listener callbacks.
 */
package com.dorrodor.accesspoint.viewmodel

import android.content.Context

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dorrodor.BR

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Page
import com.brivemex.sdk.api.services.accessautomation.request.place.ManagePlaceAccessPointsRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.brivemex.sdk.ble.JWSdkBleAccessAutomation
import com.brivemex.sdk.ble.JWSdkBleImpl
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.brivemex.sdk.ble.common.providers.BeaconProvider
import com.brivemex.sdk.ble.common.providers.DeviceProvider
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.mappers.toPlace
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.enduser.Place
import com.dorrodor.database.DataBase
import com.dorrodor.utils.BluetoothUtils
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.handleCall

import java.util.LinkedList

class AddAutomationSystemViewModel(
    var place: Place,
    var context: Context?,
    private val listenerWebRequest: (Boolean, Place?) -> Unit,
    private val listener: Listener?
) :
    BaseObservable(), DeviceProvider.Listener, JWSdkBleImpl.BluetoothConnectionStatusChangedListener {

    /**
     * Each time binding reads this, it also pushes the save-button state, so saving is enabled
     * exactly when at least one access point is loaded.
     */
    @Bindable
    fun isRecycleViewVisible(): Boolean {
        listener?.saveButtonEnable(accessPoints.isNotEmpty())
        return accessPoints.isNotEmpty()
    }

    private val pageSize = 10
    val accessPoints = mutableListOf<AccessPoint>()
    val copyAccessPoints = mutableListOf<AccessPoint>()
    private val bluetoothDevices = LinkedList<JWBleDevice>()
    private val placeService = JWServicesFactory.AccessAutomation.getPlaceService()

    /**
     * Starts true and is overwritten from every page that loads, so callers should not page
     * further until a loaded page says more remain.
     */
    var isEndReached: Boolean = true
        private set

    private val accessPointsAlreadyPlace = mutableListOf<String>()

    /**
     * Builds the starting selection by mapping each already-assigned id to the first loaded access
     * point with that id; ids with no loaded match are dropped, and repeated ids collapse into one
     * entry.
     */
    fun getAccessPointsSelected(): HashMap<String, AccessPoint> {
        // For each id already in the place, pick the first matching loaded access point
        return HashMap(
            accessPointsAlreadyPlace.mapNotNull { scId ->
                copyAccessPoints.firstOrNull { it.scId == scId }?.let { Pair(scId, it) }
            }.toMap()
        )
    }

    /**
     * Page 1 counts as a fresh load that clears earlier results; place.scId must be non-null or
     * the call throws.
     */
    fun load(page: Int) {
        handleCall(
            placeService.getAvailableAccessPointsByPlace(place.scId!!, page, pageSize),
            { response ->
                onPageLoaded(page, response.page)
            },
            { onErrorLoadingPage() }
        )
    }

    private fun onPageLoaded(pageIndex: Int, page: Page<AccessPointDTO>) {
        val pageOfItems =
            page.items.map { accessPoint -> accessPoint!!.toAccessPoint() }

        // Only page 1 empties the three lists; later pages are appended to what is already there.
        if (pageIndex == 1) {
            accessPoints.clear()
            copyAccessPoints.clear()
            accessPointsAlreadyPlace.clear()
        }

        isEndReached = SCUtils.isEndReached(page)
        // The cache write is asynchronous and its result is ignored, so the in-memory lists are
        // updated without waiting for it.
        DataBase.getAccessPointDao().insertOrUpdateAsync(
            pageOfItems.map { it.toDBAccessPoint() },
            null, {}
        )
        accessPoints.addAll(pageOfItems)
        copyAccessPoints.addAll(pageOfItems)
        // Scans every loaded access point, not just this page, for ones whose place id equals this
        // place's id.
        accessPointsAlreadyPlace.addAll(accessPoints.filter { (it.place?.scId == place.scId) }
            .mapNotNull { it.scId })

        listener?.onDevicesUpdatedFromJW()
        notifyPropertyChanged(BR.recycleViewVisible)
    }

    /**
     * On failure the lists keep their previous contents, but the UI is still told to refresh.
     */
    private fun onErrorLoadingPage() {
        listener?.onDevicesUpdatedFromJW()
        notifyPropertyChanged(BR.recycleViewVisible)
    }

    /**
     * Returns null when no scanned device matches the access point.
     */
    fun getBluetoothDevice(accessPoint: AccessPoint): JWBleDevice? =
        bluetoothDevices.firstOrNull { element -> accessPoint.isEquals(element) }

    fun onCreate() {
        DeviceProvider.getInstance(BluetoothUtils.bluetoothAdapter).registerListener(this)
        JWSdkBleAccessAutomation.getInstance().registerListener(this)
    }

    fun onResume() {
        updateBluetoothDevices()
    }

    fun onDestroy() {
        DeviceProvider.getInstance(BluetoothUtils.bluetoothAdapter).unregisterListener(this)
        JWSdkBleAccessAutomation.getInstance().unregisterListener(this)
    }

    /**
     * Example: if the place already has {A, B} and the selection is {B, C}, the request adds [C]
     * and removes [A]; without a place id the callback gets false and no request is sent.
     */
    fun updatePlaceWithAccessPoints(accessPointsSelected: HashMap<String, AccessPoint>) {
        val selected = accessPointsSelected.keys.toList()
        val copyAccessPointsAlreadyPlace = ArrayList(accessPointsAlreadyPlace)
        val listAdd = selected.filterNot { copyAccessPointsAlreadyPlace.contains(it) }.distinct()
        val listRemove = accessPointsAlreadyPlace.filterNot { selected.contains(it) }.distinct()

        val scId = place.scId
        if (scId != null) {
            handleCall(placeService.managePlaceAccessPoints(
                placeScId = scId,
                accessPointsRequest = ManagePlaceAccessPointsRequest(
                    accessPointIdsToAdd = listAdd, accessPointIdsToRemove = listRemove
                )
            ), {
                listenerWebRequest(true, it.item.toPlace())
            }, {
                listenerWebRequest(false, null)
            })
        } else {
            listenerWebRequest(false, null)
        }

    }

    /////BluetoothConnectionStatusChangedListener

    override fun onConnectionStatusChanged(status: JWSdkBleImpl.ConnectionStatus) {
        updateBluetoothDevices()
    }
    /////DeviceProviderListener
    override fun onDeviceChanged(gate: JWBleDevice) {
    }

    override fun onDeviceAppeared(gate: JWBleDevice) {
        updateBluetoothDevices()
    }

    override fun onDeviceDisappeared(gate: JWBleDevice) {
        updateBluetoothDevices()
    }

    override fun onDeviceProviderFailed(failure: BeaconProvider.ScanFailure) {
    }

    /**
     * Replaces the list instead of merging, so devices that have disappeared drop out before the
     * listener is told.
     */
    private fun updateBluetoothDevices() {
        bluetoothDevices.clear()
        bluetoothDevices.addAll(
            DeviceProvider.getInstance(BluetoothUtils.bluetoothAdapter).buildList()
        )
        listener?.onDeviceStatusesUpdated()
    }

    interface Listener {
        fun onDevicesUpdatedFromJW()
        fun onDeviceStatusesUpdated()
        fun saveButtonEnable(enable: Boolean)
    }

}
