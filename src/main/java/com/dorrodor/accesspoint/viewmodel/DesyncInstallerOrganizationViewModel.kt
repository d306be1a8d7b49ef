/*
 * Removes listed whitelist entries from a set of access points and reports progress through data
 * binding. The companion's preload fetches the organization service's list ten items per page and
 * passes the combined (access point id, uuidms) pairs to the constructor. A caller then runs load,
 * which fetches each access point's details and then makes sure its uuidm is loaded. After that,
 * removeInstallerFromWhitelist walks the same list, updating each whitelist and setting the
 * syncing and done flags that the bindable getters read. All per-item progress is kept in one
 * fixed-size list, and each step replaces an entry at its index with a copy.
 */
package com.dorrodor.accesspoint.viewmodel

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.JWBLEWhitelistItem
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.WhitelistItemsUpdater
import com.dorrodor.business.mappers.toAccessPointDetails
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.handleCall
import java.io.Serializable

class DesyncInstallerOrganizationViewModel(
    val skipConfirm: Boolean,
    input: List<AccessPointToDesyncInput>
) : BaseObservable() {

    companion object {
        private const val PAGE_SIZE = 10

        /**
         * Paging starts at page 1. On any failed page the completion gets an empty list and the
         * error, so pages already fetched are dropped.
         */
        fun preload(userId: String?, completion: (List<AccessPointToDesyncInput>, Throwable?) -> Unit) {
            loadPage(userId, 1, listOf(), completion)
        }

        private fun loadPage(
            userId: String?,
            index: Int,
            previousList: List<AccessPointToDesyncInput>,
            completion: (List<AccessPointToDesyncInput>, Throwable?) -> Unit
        ) {
            // The signed-in user is requested without an explicit id
            val requestUserId = if (userId == SCSecKeysManager.userId) null else userId
            // Each successful page either finishes or asks for the next page. For example, three
            // pages give calls with index 1, 2 and 3, and each call appends its items to the list
            // carried over from the one before.
            handleCall(
                JWServicesFactory.AccessAutomation.organizationService.getInstallerUuidmsToDelete(requestUserId, index, PAGE_SIZE),
                { response ->
                    val isEndReached = SCUtils.isEndReached(response.page)
                    // A new list is built for each page, so previousList is never modified.
                    val finalList = ArrayList<AccessPointToDesyncInput>().apply {
                        addAll(previousList)
                        addAll(response.page.items.map {
                            AccessPointToDesyncInput(
                                it.accessPointId,
                                it.uuidmToRemove
                            )
                        })
                    }
                    if (isEndReached) {
                        completion(finalList, null)
                    } else {
                        loadPage(userId, index + 1, finalList, completion)
                    }
                },
                { error ->
                    completion(listOf(), error)
                }
            )
        }
    }

    /**
     * The uuidms are the entries that are turned into whitelist items and removed from that access
     * point.
     */
    data class AccessPointToDesyncInput(
        val accessPointId: String,
        val uuidms: List<String>
    ) : Serializable

    /**
     * accessPoint stays null until its details load, and it stays null if the fetch fails.
     * isUuidmLoaded is set by loadMyUuidm, and isRemoved is set only after a successful whitelist
     * update.
     */
    private data class AccessPointToDesync(
        val accessPointId: String,
        val accessPoint: AccessPoint?,
        val isUuidmLoaded: Boolean,
        val isRemoved: Boolean,
        val uuidms: List<String>
    )

    private val accessPointService = JWServicesFactory.AccessAutomation.accessPointService

    /**
     * Entries are replaced but never added or removed, so the indexes used by the recursive passes
     * stay valid.
     */
    private val listAccessPointToDesync = input.map { AccessPointToDesync(it.accessPointId, null, false, false, it.uuidms) }.toMutableList()
    private var currentAutomationToDesync: AccessPoint? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.currentAccessPointToSync)
        }

    private val context: Context
        get() = SCApplication.getStaticInstance().applicationContext

    @Bindable
    fun getCurrentMessageToShow(): String {
        return JWLocalizer.get(
            when {
                // The branches are checked in order. If one of three points was not removed, the
                // error text wins over the end text. With skipConfirm, the start text shows even
                // before syncing begins.
                didSync && listAccessPointToDesync.any { !it.isRemoved } -> R.string.automationSystem_desyncOrganizationInstaller_error
                didSync -> R.string.common_label_END_DESYNC
                isSynching || skipConfirm -> R.string.common_label_START_DESYNC
                else -> R.string.common_label_desync_installer_message
            },
            context
        )
    }

    @Bindable
    fun isSyncing() : Boolean {
        return isSynching
    }

    @Bindable
    fun getCurrentAccessPointToSync(): String {
        return JWLocalizer.get(
            R.string.automationSystem_desyncOrganizationInstaller_currentAutomationSync,
            context,
            mapOf("automationName" to (currentAutomationToDesync?.name ?: ""))
        )
    }

    private var isSynching: Boolean = false
        /**
         * Both properties are notified because the message text depends on isSynching.
         */
        private set(value) {
            field = value
            notifyPropertyChanged(BR.syncing)
            notifyPropertyChanged(BR.currentMessageToShow)
        }
    var didSync = false
        private set

    fun hasAccessPointsToDesync(): Boolean {
        // Gives false for an empty list, and also if even one access point failed to load or its
        // uuidm was never loaded.
        return listAccessPointToDesync.isNotEmpty() && listAccessPointToDesync.all { it.accessPoint != null && it.isUuidmLoaded }
    }

    fun removeInstallerFromWhitelist(completion: (Throwable?) -> Unit) {
        removeInstallerFromWhitelist(0, completion)
    }

    private fun removeInstallerFromWhitelist(index: Int, completion: (Throwable?) -> Unit) {
        // Completes with a plain Throwable if any entry is still not removed, including entries
        // skipped because their details never loaded.
        if (index == listAccessPointToDesync.size) {
            isSynching = false
            didSync = true
            completion(if (listAccessPointToDesync.any { !it.isRemoved }) Throwable() else null)
            return
        }
        // Set again at each step, which sends the change notifications again for every item.
        isSynching = true
        val accessPointToDesync = listAccessPointToDesync[index]
        val accessPoint = accessPointToDesync.accessPoint
        if (accessPoint == null) {
            removeInstallerFromWhitelist(index + 1, completion)
            return
        }
        val whitelist = accessPointToDesync.uuidms.map { uuidm -> JWBLEWhitelistItem(uuidm) }
        currentAutomationToDesync = accessPoint
        // The callback moves on to the next index whether or not the update succeeded, so one
        // failure does not stop the remaining access points.
        WhitelistItemsUpdater(accessPoint, whitelist, true, true, true, true) { isUpdated ->
            if (isUpdated) {
                listAccessPointToDesync[index] = accessPointToDesync.copy(isRemoved = true)
            }
            removeInstallerFromWhitelist(index + 1, completion)
        }.update()
    }

    fun load(completion: (Throwable?) -> Unit) {
        // Details must be loaded first because loadMyUuidm reads each entry's accessPoint.
        loadAccessPoints { error ->
            if (error == null) {
                loadMyUuidm(completion)
            } else {
                completion(error)
            }
        }
    }

    private fun loadAccessPoints(completion: (Throwable?) -> Unit) {
        loadAccessPoint(0, completion)
    }

    private fun loadAccessPoint(index: Int, completion: (Throwable?) -> Unit) {
        if (index == listAccessPointToDesync.size) {
            completion(null)
        } else {
            val accessPointToDesync = listAccessPointToDesync[index]
            val accessPointId = accessPointToDesync.accessPointId
            // A failed fetch also moves on to the next index without passing the error up, so this
            // entry keeps a null accessPoint and later passes skip it.
            handleCall(
                accessPointService.getAccessPoint(accessPointId),
                { response ->
                    val accessPoint = response.item.toAccessPointDetails()
                    // The entry captured before the call is copied, which keeps its uuidms and
                    // flags while filling in the details.
                    listAccessPointToDesync.set(index, accessPointToDesync.copy(
                        accessPoint = accessPoint
                    ))
                    this.loadAccessPoint(index + 1, completion)
                },
                { error ->
                    loadAccessPoint(index + 1, completion)
                }
            )
        }
    }

    private fun loadMyUuidm(completion: (Throwable?) -> Unit) {
        loadMyUuidm(0, completion)
    }

    private fun loadMyUuidm(index: Int, completion: (Throwable?) -> Unit) {
        if (index == listAccessPointToDesync.size) {
            completion(null)
        } else {
            val accessPointToDesync = listAccessPointToDesync[index]
            val accessPoint = accessPointToDesync.accessPoint
            if (accessPoint == null) {
                loadMyUuidm(index + 1, completion)
                return
            }
            // Only access points without myUuidm trigger the whitelist synchronizer.
            if (accessPoint.myUuidm == null) {
                // The callback's arguments are ignored, so the entry is marked loaded whatever the
                // result was.
                AccessPointStatusSynchronizer.updateWhitelist(accessPoint) { _, _, _ ->
                    listAccessPointToDesync[index] = accessPointToDesync.copy(isUuidmLoaded = true)
                    loadMyUuidm(index + 1, completion)
                }
            } else {
                listAccessPointToDesync[index] = accessPointToDesync.copy(isUuidmLoaded = true)
                loadMyUuidm(index + 1, completion)
            }
        }
    }
}
