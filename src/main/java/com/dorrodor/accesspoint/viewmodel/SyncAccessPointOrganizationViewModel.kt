/*
 * Syncs installed access points with the current user's organization, one at a time.
 * loadAccessPoints fills a shared list page by page, then refreshes the whitelist of each entry
 * that has no myUuidm. After that, performDoCallSyncAutomation walks the list by index through
 * chained callbacks. For each item it calls the sync service, pushes the returned public keys to
 * the access point's whitelist and records the result in the list. Status fields notify data
 * binding, so the bound message and access point name follow the run as it moves.
 */
package com.dorrodor.accesspoint.viewmodel

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.AccessPointServiceDao
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.UuidmAndPublicKeyDTO
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.JWBLEWhitelistItem
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.WhitelistItemsUpdater
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.Settings
import com.dorrodor.utils.handleCall

/**
 * With skipConfirm set, the idle prompt is skipped and the start-of-sync message shows even before
 * a run begins.
 */
class SyncAccessPointOrganizationViewModel(
        val skipConfirm: Boolean
) : BaseObservable() {

    /**
     * Pairs an access point with its sync result; entries are replaced with copy rather than
     * changed in place.
     */
    private data class AccessPointToSync(
            val isSynched: Boolean,
            val accessPoint: AccessPoint
    )

    /**
     * Entries are appended in page order and never removed here, so list indexes stay stable for
     * the sync loop.
     */
    private val listAccessPointToSync = mutableListOf<AccessPointToSync>()
    private val user = Settings.get(getContext()).user
    private val accessPointService: AccessPointServiceDao = JWServicesFactory.AccessAutomation.accessPointService

    /**
     * Starts true and is switched off the first time an online query returns an empty page; every
     * later page request then asks for offline access points.
     */
    private var online: Boolean = true

    /**
     * Set to true only when a run reaches its last item, and reset when a new run starts.
     */
    var afterSyncCall: Boolean = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.currentMessageToShow)
        }
    private var currentAutomationToSync: AccessPoint? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.currentAccessPointToSync)
        }
    /**
     * Also read by the sync loop before each item, so setting it to false stops the run before the
     * next access point starts.
     */
    var isCurrentSync: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.syncing)
            notifyPropertyChanged(BR.currentMessageToShow)
        }

    private var someSyncError: Boolean = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.currentMessageToShow)
        }

    @Bindable
    fun isSyncing(): Boolean {
        return isCurrentSync
    }

    @Bindable
    fun getCurrentMessageToShow(): String {
        return when {
            // The first matching branch wins, so order matters. An idle dialog without skipConfirm
            // shows the global prompt, and a running sync shows the start label. A finished run
            // shows the error text if any item failed, or the end label otherwise; any other mix
            // gives "".
            !isCurrentSync && !someSyncError && !afterSyncCall && !skipConfirm -> JWLocalizer.get(R.string.common_label_users_enterprise_sync_global_message, getContext())
            (isCurrentSync || skipConfirm) && !someSyncError && !afterSyncCall -> JWLocalizer.get(R.string.common_label_START_SYNC, getContext())
            !isCurrentSync && someSyncError && afterSyncCall -> JWLocalizer.get(R.string.automationSystem_syncAutomationForOrganization_dialog_errorAutomationSync, getContext())
            !isCurrentSync && !someSyncError && afterSyncCall -> JWLocalizer.get(R.string.common_label_END_SYNC, getContext())
            else -> ""
        }
    }

    @Bindable
    fun getCurrentAccessPointToSync(): String {
        // While no access point is being synced, the name is inserted as an empty string.
        return JWLocalizer.get(R.string.automationSystem_syncAutomationForOrganization_dialog_currentAutomationSync, getContext(), mapOf("name" to (currentAutomationToSync?.name?:"")))
    }

    private fun getContext(): Context {
        return SCApplication.getStaticInstance().applicationContext
    }

    fun performDoCallSyncAutomation(completion: (synchedWithSuccess:Boolean) -> Unit) {
        // isCurrentSync must be true before the loop starts, because the loop stops at once when
        // it is false.
        isCurrentSync = true
        afterSyncCall = false
        doCallSyncAutomationsForOrganizations(0, completion)
    }

    fun hasAccessPointsToSync(): Boolean = listAccessPointToSync.isNotEmpty()

    fun loadAccessPoints(completion: (error: Throwable?) -> Unit) {
        // Pages are numbered from 1, while the whitelist pass indexes the list from 0.
        loadAccessPointPage(1) { loadError ->
            if (loadError == null) {
                loadWhitelist(0, completion)
            } else {
                completion(loadError)
            }
        }
    }

    private fun loadAccessPointPage(page: Int, completion: (error: Throwable?) -> Unit) {
        // Only INSTALLED access points are requested, 10 per page. With 23 items, pages 1, 2 and 3
        // are fetched, and the chain stops once isEndReached reports the last page.
        accessPointService.getAccessPoints(organizationId = null,
                deviceId = null,
                isOnline = online,
                installationStatus = AccessPointInstallationStatusDTO.InstallationStatus.INSTALLED,
                page = page, pageSize = 10).handleCall(
                { accessPointsResponse ->
                    val accessPoints = accessPointsResponse.page.items.map {
                        val accessPoint = it.toAccessPoint()
                        AccessPointToSync(
                                isSynched = false,
                                accessPoint = accessPoint
                        )
                    }
                    listAccessPointToSync.addAll(accessPoints)

                    // An empty result while online is retried from the first page with online turned off
                    if (accessPoints.isEmpty() && online) {
                        online = false
                        loadAccessPointPage(1, completion)
                    } else {
                        // A non-empty online page, or any offline page, either ends loading or
                        // moves on to the next page.
                        if (SCUtils.isEndReached(accessPointsResponse.page)) {
                            completion(null)
                        } else {
                            loadAccessPointPage(page + 1, completion)
                        }
                    }
                }, { err ->
                    completion(err)
                })
    }

    private fun loadWhitelist(index: Int, completion: (error: Throwable?) -> Unit) {
        // An empty list, or an index one past the last entry, completes the load with no error.
        if (index == listAccessPointToSync.size) {
            completion(null)
        } else {

            val item = listAccessPointToSync[index].accessPoint
            if (item.myUuidm == null) {
                // The synchronizer's results are ignored, so loading goes on to the next entry
                // either way.
                AccessPointStatusSynchronizer.updateWhitelist(item) { _, _, _ ->
                    loadWhitelist(index + 1, completion)
                }
            } else {
                loadWhitelist(index + 1, completion)
            }
        }
    }

    private fun doCallSyncAutomationsForOrganizations(currentIndex: Int, completion: (synchedWithSuccess: Boolean) -> Unit) {
        // The loop ends quietly when the index runs past the last entry or the run was cancelled.
        // It also returns here when the user has no current organization.
        if (currentIndex <= listAccessPointToSync.size - 1 && isCurrentSync) {
            val item = listAccessPointToSync[currentIndex]
            val orgSCId = user?.getCurrentRole()?.organizationId ?: return

            if (!item.isSynched) {
                val accessPoint = item.accessPoint
                val accessPointSCId = accessPoint.scId
                // An access point without scId ends the whole run with false, and the remaining
                // entries are not tried.
                if (accessPointSCId == null) {
                    completion(false)
                    return
                }
                currentAutomationToSync = accessPoint
                // Sync success is counted only if the whitelist update that follows also reports
                // true.
                accessPointService.syncOrganizationForAccessPoint(accessPointSCId, orgSCId).handleCall({ response ->
                    updateWhiteList(accessPoint, response.item.uuidmAndPublicKeys.orEmpty()) {
                        if (it) {
                            manageSyncSuccessAndProceedWithNext(currentIndex, item, completion)
                        } else {
                            manageSyncErrorAndProceedWithNext(currentIndex, item, completion)
                        }
                    }
                }, {
                    manageSyncErrorAndProceedWithNext(currentIndex, item, completion)
                })
            } else {
                // Entries marked synched in an earlier run are skipped, so calling again retries
                // only the failures.
                doCallSyncAutomationsForOrganizations(currentIndex + 1, completion)
            }
        }

    }

    private fun manageSyncErrorAndProceedWithNext(currentIndex: Int, item: AccessPointToSync, completion: (synchedWithSuccess: Boolean) -> Unit) {
        listAccessPointToSync[currentIndex] = item.copy(isSynched = false)
        // The run ends at the last index. If an earlier item failed but the last succeeded, the
        // success handler catches the earlier failure through its any check.
        if (currentIndex == listAccessPointToSync.size - 1) {
            isCurrentSync = false
            someSyncError = true
            afterSyncCall = true
            completion(false)
        } else {
            doCallSyncAutomationsForOrganizations(currentIndex + 1, completion)
        }
    }

    private fun manageSyncSuccessAndProceedWithNext(currentIndex: Int, item: AccessPointToSync, completion: (synchedWithSuccess: Boolean) -> Unit) {
        listAccessPointToSync[currentIndex] = item.copy(isSynched = true)
        // Success is reported only when every item is synched. Earlier items were already handled
        // before it.
        if (currentIndex == listAccessPointToSync.size - 1) {
            isCurrentSync = false
            // With three items where the first failed, reaching index 2 gives anyFailed true and
            // completion(false).
            val anyFailed = listAccessPointToSync.any { !it.isSynched }
            someSyncError = anyFailed
            afterSyncCall = true
            completion(!anyFailed)
        } else {
            doCallSyncAutomationsForOrganizations(currentIndex + 1, completion)
        }
    }


    private fun updateWhiteList(accessPoint: AccessPoint,
                                uuidmAndPublicKeys: List<UuidmAndPublicKeyDTO>,
                                callback: ((Boolean) -> Unit)?) {
        // Entries without a public key are dropped, so three entries with one null key produce two
        // whitelist items.
        val whiteListItems = uuidmAndPublicKeys.mapNotNull {
            if (it.publicKey == null) null
            else JWBLEWhitelistItem(
                    it.uuidm,
                    it.publicKey,
                    JWBLEWhitelistItem.KeyType.PUBLIC_KEY
            )
        }
        // The updater waits for a server-sent event before completing, and its boolean is passed
        // to the optional callback.
        WhitelistItemsUpdater(accessPoint = accessPoint,
                whitelistToUpdate = whiteListItems,
                awaitSseResponse = true,
                completion = { callback?.invoke(it) }).update()
    }
}
