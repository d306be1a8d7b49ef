/*
 * Loads the pending work of one access point from remote services and exposes it to data binding.
 * reload chains the requests in a fixed order: it first fetches the access point, which refreshes
 * accessPoint and sets command and hasPendingConf. It then fetches pending timer profiles and a
 * first page of pending transmitters. Only when hasPendingConf is true does it also fetch the
 * configuration matching the refreshed firmware, board and radio type. Each step writes its own
 * fields before calling the next, and a failed request leaves empty lists or null.
 */
package com.dorrodor.installer.accesspointdetails.viewmodel

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.response.TimerStatusDTO
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.RTXStatusDTO
import com.dorrodor.BR
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.radiotransmitters.mapping.toBusiness
import com.dorrodor.radiotransmitters.mapping.toRequest
import com.dorrodor.radiotransmitters.model.AccessPointRTX
import com.dorrodor.radiotransmitters.model.AccessPointRTXConfiguration
import com.dorrodor.timeband.mappers.toBusiness
import com.dorrodor.timeband.model.AccessPointTimerProfile
import com.dorrodor.utils.handleCall

class AccessPointPendingItemsViewModel(
    accessPoint: AccessPoint,
) : BaseObservable() {
    /**
     * Replaced on each successful reloadAccessPoint; later steps read scId, firmware, boardType
     * and radioInfo from this refreshed value.
     */
    var accessPoint: AccessPoint = accessPoint

    var timerProfiles = listOf<AccessPointTimerProfile>()
        private set

    var rtxs = listOf<AccessPointRTX>()
        private set

    var command: Device.PendingCommand? = null
        private set

    var hasPendingConf = false
        private set

    var conf: AccessPointRTXConfiguration? = null
        private set

    var totalRtxs: Int = 0
        private set

    /**
     * Visible only when all four sources are empty; totalRtxs is not consulted, so only the loaded
     * rtxs list counts.
     */
    @Bindable
    fun getEmptyCollectionVisibility() =
        if (timerProfiles.isEmpty() && rtxs.isEmpty() && command == null && !hasPendingConf) View.VISIBLE else View.GONE

    fun reload(completion: () -> Unit) {
        val notifyUpdate = {
            notifyPropertyChanged(BR.emptyCollectionVisibility)
            completion()
        }

        // reloadAccessPoint must run first because it sets hasPendingConf and the accessPoint that
        // reloadConfiguration reads. The binding is notified once, after the last step.
        reloadAccessPoint {
            reloadTimerProfiles {
                reloadRtxs {
                    if (hasPendingConf)
                        reloadConfiguration { notifyUpdate() }
                    else
                        notifyUpdate()
                }
            }
        }
    }

    fun getNumberOfItems(type: PendingObjectType): Int =
        when (type) {
            PendingObjectType.TIMER_PROFILE -> timerProfiles.size
            // Uses the server total rather than the loaded list, so 12 pending with 5 loaded
            // yields 12.
            PendingObjectType.RTX -> totalRtxs
            PendingObjectType.COMMAND -> if (command != null) 1 else 0
            PendingObjectType.CONF -> if (hasPendingConf) 1 else 0
        }

    /**
     * With totalRtxs 12 and 5 loaded this is true; after reloadAllRtxs the two match and it is
     * false.
     */
    fun hasMoreRtxs(): Boolean = totalRtxs > rtxs.size

    fun reloadTimerProfiles(completion: () -> Unit) {
        val notifyUpdate = { items: List<AccessPointTimerProfile> ->
            this.timerProfiles = items
            completion()
        }
        val timebandService = JWServicesFactory.AccessAutomation.timebandService
        // When scId is null the method returns without calling completion, so a chain started by
        // reload stops and never notifies.
        val scId = accessPoint.scId ?: return
        timebandService
            .getTimerProfilesForAutomationAndUserWithStatus(scId, TimerStatusDTO.PENDING)
            .handleCall(
                { notifyUpdate(it.items.map { timerProfile -> timerProfile.toBusiness() }) },
                { notifyUpdate(listOf()) },
            )
    }

    fun reloadRtxs(completion: () -> Unit) {
        // The total falls back to the list size when the response carries none. A failed request
        // sets the list to empty and the total to 0.
        val notifyUpdate = { items: List<AccessPointRTX>, total: Int? ->
            this.rtxs = items
            this.totalRtxs = total ?: items.size
            completion()
        }
        val radioTXService = JWServicesFactory.AccessAutomation.radioTXService
        val scId = accessPoint.scId ?: return
        // Asks only for a single page with the arguments 1 and 5; reloadAllRtxs fetches the rest.
        radioTXService
            .getRTXForAutomationByStatus(scId, RTXStatusDTO.PENDING, 1, 5)
            .handleCall(
                { notifyUpdate(it.page.items.map { rtxs -> rtxs.toBusiness() }, it.total) },
                { notifyUpdate(listOf(), 0) },
            )
    }

    /**
     * Makes the total equal the list size and notifies the binding itself, since it runs outside
     * reload.
     */
    fun reloadAllRtxs(completion: () -> Unit) {
        val notifyUpdate = { items: List<AccessPointRTX> ->
            this.rtxs = items
            this.totalRtxs = items.size
            notifyPropertyChanged(BR.emptyCollectionVisibility)
            completion()
        }
        getAllRtx { items ->
            notifyUpdate(items)
        }
    }

    /**
     * Hands an empty list to completion on failure, but calls nothing when scId is null.
     */
    fun getAllRtx(completion: (List<AccessPointRTX>) -> Unit) {
        val radioTXService = JWServicesFactory.AccessAutomation.radioTXService
        val scId = accessPoint.scId ?: return
        radioTXService
            .getAllRTXForAutomationByStatus(scId, RTXStatusDTO.PENDING)
            .handleCall(
                { completion(it.items.map { rtxs -> rtxs.toBusiness() }) },
                { completion(listOf()) },
            )
    }

    fun reloadAccessPoint(completion: () -> Unit) {
        // hasPendingConf is true only when the radio info data status is PENDING. A failed fetch
        // clears both fields but keeps the previous accessPoint.
        val notifyUpdate = { pendingCommand: Device.PendingCommand?, dataStatus: AccessPoint.DataStatus? ->
            this.command = pendingCommand
            this.hasPendingConf = dataStatus == AccessPoint.DataStatus.PENDING
            completion()
        }
        val accessPointService = JWServicesFactory.AccessAutomation.accessPointService
        val scId = accessPoint.scId ?: return
        accessPointService
            .getAccessPoint(scId)
            .handleCall(
                {
                    val item = it.item.toAccessPoint()
                    this.accessPoint = item
                    notifyUpdate(item.device?.pendingCommand, item.radioInfo?.dataStatus)
                },
                { notifyUpdate(null, null) },
            )
    }

    fun reloadConfiguration(completion: () -> Unit) {
        val notifyUpdate = { configuration: AccessPointRTXConfiguration? ->
            this.conf = configuration
            completion()
        }
        val fw = accessPoint.firmware
        val boardType = accessPoint.boardType
        val radioType = accessPoint.radioInfo?.radioType?.toRequest()
        // When any input is missing, conf becomes null and no request is sent, while completion
        // still runs.
        if (fw == null || boardType == null || radioType == null) {
            notifyUpdate(null)
            return
        }
        JWServicesFactory.AccessAutomation
            .radioTXService
            .getConfigurationByType(fw, boardType, radioType)
            .handleCall(
                {
                    notifyUpdate(it.item.toBusiness())
                },
                { notifyUpdate(null) },
            )
    }
}
