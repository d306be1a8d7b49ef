/*
 * Keeps a paged list of items for data-bound screens. Subclasses fetch a page in updateItems and
 * hand the results back through loadItems, which merges them into items, decides whether the end
 * is reached, refreshes the empty-state and FAB visibility, and notifies listener.
 * startUpdatingItems skips a request for the page already marked as loading unless it is forced,
 * and setting searchQuery restarts from page 1. When a Bluetooth listener is supplied, onCreate
 * registers with the device provider, the BLE automation SDK and the access point synchronizer,
 * and onDestroy unregisters them. Each device or status event rebuilds bluetoothDevices and calls
 * onBluetoothItemsUpdated.
 */
package com.dorrodor.installer.automationsystems.listview.common.list

import android.view.View
import androidx.databinding.Bindable
import com.brivemex.sdk.api.common.Page
import com.brivemex.sdk.ble.JWSdkBleAccessAutomation
import com.brivemex.sdk.ble.JWSdkBleImpl
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.brivemex.sdk.ble.common.providers.BeaconProvider
import com.brivemex.sdk.ble.common.providers.DeviceProvider
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.viewmodel.ObservableViewModel
import com.dorrodor.installer.automationsystems.listeners.BluetoothListener
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.BluetoothUtils
import java.util.LinkedList

/**
 * Constructor callbacks are copied in init into mutable properties of the same names, so they can
 * be swapped later.
 */
abstract class PaginatedListViewModel<T>(blueToothListener: BluetoothListener? = null, listener: ((List<T>) -> Unit)?, connectionListener : ((Boolean) -> Unit) ?= null) : ObservableViewModel(), DeviceProvider.Listener, AccessPointStatusSynchronizer.Listener, JWSdkBleImpl.BluetoothConnectionStatusChangedListener {

    companion object {
        /**
         * isEndReached treats a page shorter than this as the last one, so with 16 a page of 10
         * items ends paging.
         */
        const val PAGE_SIZE = 16
    }

    /**
     * resetEmptyView keeps the FAB visible even with no items while this is true, unless
     * forceHideFabButton is also true, which wins.
     */
    var forceVisibleFabButton = false
    var forceHideFabButton = false

    internal open val pageSize = PAGE_SIZE

    /**
     * Setting the query always asks for page 1, and the request is forced even when page 1 is
     * the last page requested.
     */
    var searchQuery: String? = null
        set(value) {
            field = value
            startUpdatingItems(1, true)
        }

    @Bindable
    open var headerLayout: Int = 0

    @Bindable
    var forceVisibileHeaderIfEmpty = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.forceVisibileHeaderIfEmpty)
        }

    @Bindable
    var descriptionNoItemsVisiblity = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.descriptionNoItemsVisiblity)
        }

    val items = arrayListOf<T>()

    /**
     * Recomputed by every loadItems call from the size of the page just received.
     */
    var isEndReached = true

    var listener: ((List<T>) -> Unit)? = null
    var blueToothListener: BluetoothListener? = null
    public var connectionListener : ((Boolean) -> Unit) ?= null

    @Bindable
    open fun isEmpty() = items.isEmpty()

    @Bindable
    var emptyCollectionVisibility = View.GONE
        set(value) {
            field = value
            notifyPropertyChanged(BR.emptyCollectionVisibility)
        }

    @Bindable
    open var fabButtonVisibility = View.GONE
        set(value) {
            field = value
            notifyPropertyChanged(BR.fabButtonVisibility)
        }

    @Bindable
    open var noItemsImage  =  R.drawable.ic_device

    @Bindable
    open var noItemsTitle = R.string.dashboard_noItems_title

    @Bindable
    open var noItemsDetails = R.string.dashboard_noItems_details

    @Bindable
    open var addButtonVisibility = View.GONE
        set(value) {
            field = value
            notifyPropertyChanged(BR.addButtonVisibility)
        }

    @Bindable
    open var labelAddButton = R.string.selectDevice_add
        set(value) {
            field = value
            notifyPropertyChanged(BR.labelAddButton)
        }

    init {
        this.blueToothListener = blueToothListener
        this.listener = listener
        this.connectionListener = connectionListener

    }

    var lastLoadedPageIndex: Int? = null
        internal set

    /**
     * Set before updateItems runs and not cleared by loadItems, so asking again for the same page
     * is ignored until another page is requested or the call is forced.
     */
    var loadingPageIndex: Int? = null
        internal set

    /**
     * Fetches the given 1-based page; results reach the list through loadItems.
     */
    protected abstract fun updateItems(page: Int)

    /**
     * Returning true drops currentItem from the merge; the default keeps every item.
     */
    open fun checkDuplicated(currentItem: T, keptItems: List<T>): Boolean {
        return false
    }

    /**
     * Returning false turns off the same-page guard in startUpdatingItems, so every call reaches
     * updateItems.
     */
    open fun checkPageIndex(): Boolean {
        return true
    }

    open fun setFirstFilter(position: Int, value: String) {
    }

    open fun setSecondFilter(position: Int, value: String) {
    }

    open fun setThirdFilter(position: Int, value: String) {
    }

    open fun setFourthFilter(position: Int, value: String) {

    }

    //region List updating

    fun <I> loadItems(pageIndex: Int, page: Page<I>?, getItemsFromPage: (Page<I>?) -> List<T>, itemsToPrefix: List<T> = listOf()) {
        // Prefix items go before the page's items and pass through the same duplicate check.
        loadItems(pageIndex, itemsToPrefix + getItemsFromPage(page))
    }

    fun loadItems(pageIndex: Int, newItems: List<T>) {
        lastLoadedPageIndex = pageIndex

        // Page 1 replaces the current list, while any other page appends to it.
        if (pageIndex == 1) {
            items.clear()
        }
        for (newItem in newItems)
            if (!checkDuplicated(newItem, items))
                items.add(newItem)

        // Counts newItems before duplicates are removed, so a full page of 16 duplicates still
        // leaves paging open.
        isEndReached = isEndReached(pageIndex, newItems)

        resetEmptyView()
        listener?.invoke(items)
    }

    open fun isEndReached(page: Int, newItems: List<T>): Boolean {
        return newItems.size < pageSize
    }

    fun startUpdatingItems(page: Int, forced: Boolean = false) {
        if(checkPageIndex()) {
            // Example: after startUpdatingItems(2), a second startUpdatingItems(2) returns here,
            // but startUpdatingItems(2, true) fetches page 2 again.
            if (loadingPageIndex == page && !forced) {
                return
            }
        }
        loadingPageIndex = page
        updateItems(page)
    }

    open fun resetEmptyView() {
        emptyCollectionVisibility = if (isEmpty()) View.VISIBLE else View.GONE
        // The FAB is hidden when forced hidden; otherwise it is hidden only if the list is empty
        // and forceVisibleFabButton is false.
        fabButtonVisibility = if (forceHideFabButton || (!forceVisibleFabButton && isEmpty())) View.GONE else View.VISIBLE
        // BR.empty refers to the bindable isEmpty getter, so bound views re-read it after each
        // load.
        notifyPropertyChanged(BR.empty)
    }

    //endregion List updating

    //region Life cycle

    fun onCreate() {
        // Registration and unregistration happen only when a Bluetooth listener exists, because
        // the device events only feed that listener.
        if (blueToothListener != null) {
            //inicializamos por defecto los listener de bluetooth
            DeviceProvider.getInstance(BluetoothUtils.bluetoothAdapter).registerListener(this)
            JWSdkBleAccessAutomation.getInstance().registerListener(this)
            AccessPointStatusSynchronizer.registerListener(this)
            // Fills bluetoothDevices right away instead of waiting for the first device event.
            updateBluetoothAccessPoint()
        }
    }

    fun onDestroy() {
        if (blueToothListener != null) {
            DeviceProvider.getInstance(BluetoothUtils.bluetoothAdapter).unregisterListener(this)
            JWSdkBleAccessAutomation.getInstance().unregisterListener(this)
            AccessPointStatusSynchronizer.unregisterListener(this)
        }
    }

    override fun onConnectionStatusChanged(status: JWSdkBleImpl.ConnectionStatus) {
        updateBluetoothAccessPoint()
    }

    override fun onDeviceAppeared(gate: JWBleDevice) {
        updateBluetoothAccessPoint()
    }

    override fun onDeviceChanged(gate: JWBleDevice) {
        updateBluetoothAccessPoint()
    }

    override fun onDeviceDisappeared(gate: JWBleDevice) {
        updateBluetoothAccessPoint()
    }

    /**
     * Scan failures leave bluetoothDevices and the listener untouched.
     */
    override fun onDeviceProviderFailed(failure: BeaconProvider.ScanFailure) {
    }

    override fun onAccessPointStatusUpdated(accessPoint: AccessPoint) {
        updateBluetoothAccessPoint()
    }

    protected val bluetoothDevices = LinkedList<JWBleDevice>()

    private fun updateBluetoothAccessPoint() {

        // Clearing first makes the list a fresh copy of the provider's current devices rather than
        // a growing history.
        bluetoothDevices.clear()
        bluetoothDevices.addAll(DeviceProvider.getInstance(BluetoothUtils.bluetoothAdapter).buildList())
        if (blueToothListener != null) {
            blueToothListener!!.onBluetoothItemsUpdated()
        }
    }

    //endregion Life cycle

    //region Getters/Setters

    @Bindable
    fun isInstaller() = AvailableFeaturesChecker.isInstallerMode()

    /**
     * When this is null, addBtnClickEvent does nothing.
     */
    var listenerAddButton : AddButtonClick ? = null

    public fun addBtnClickEvent(){
        listenerAddButton?.addBtnClickEvent()
    }

    interface AddButtonClick {
        fun addBtnClickEvent()
    }

}
