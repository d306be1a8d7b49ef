/*
 * Loads the timer profiles linked to one access point and keeps only the FUNCTIONALITY and
 * USERS_RTX timers the current viewer may see. loadPage ignores its page number and sends one
 * request keyed by the access point's scId and scTypeId. Each exit path (missing id, success or
 * error) clears loadingPageIndex and then calls completion, so the list always leaves the loading
 * state. Deleting does nothing here. The nested Factory builds the view model from an access
 * point, a use case and a user, with no listener.
 */
package com.dorrodor.accesspoint.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.ResponseItems
import com.brivemex.sdk.api.services.accessautomation.TimerArchiveServiceDao
import com.brivemex.sdk.api.services.accessautomation.response.AccessPointTimerProfileDTO
import com.dorrodor.R
import com.dorrodor.accesspoint.usecase.sendtimeband.SendTimebandUseCase
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.user.User
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.timeband.mappers.toBusiness
import com.dorrodor.timeband.model.AccessPointTimerProfile
import com.dorrodor.timeband.model.TimerStatus
import com.dorrodor.timeband.model.TimerType
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.handleCall

class AccessPointTimerProfilesListViewModel(
    val accessPoint: AccessPoint,
    val sendTimebandUseCase: SendTimebandUseCase,
    val myUser: User?,
    listener: ((List<AccessPointTimerProfile>) -> Unit)? = null
) : ModelListViewModel<AccessPointTimerProfile>(listener) {

    private val timebandService: TimerArchiveServiceDao = JWServicesFactory.AccessAutomation.timebandService

    override var headerLayout: Int = 0
    override var noItemsImage: Int = R.drawable.ic_mn_timer_archive
    override var noItemsTitle: Int = R.string.common_label_TIMEBAND_noItems_title
    override var noItemsDetails: Int = 0

    override fun createNew(): AccessPointTimerProfile = AccessPointTimerProfile.new

    override fun loadPage(page: Int, completion: (List<AccessPointTimerProfile>) -> Unit) {
        // When either id is null, no request is sent and completion gets an empty list, the same
        // result as a failed call.
        val scId = accessPoint.scId ?: run { loadingPageIndex = null; completion(emptyList()); return }
        val scTypeId = accessPoint.scTypeId ?: run { loadingPageIndex = null; completion(emptyList()); return }

        // The page argument plays no part in the request, so each call returns the full filtered
        // set. Items are mapped with toBusiness before the type check and isItemVisible run.
        timebandService.getTimerProfilesForAutomation(scId, scTypeId).handleCall<ResponseItems<AccessPointTimerProfileDTO>>(
            onSuccess = { response ->
                loadingPageIndex = null

                val list = response.items.map { it.toBusiness() }
                    .filter { it.type in setOf(TimerType.FUNCTIONALITY, TimerType.USERS_RTX) && isItemVisible(it) }

                completion(list)
            },
            onError = {
                loadingPageIndex = null
                completion(emptyList())
            },
            connectionListener = connectionListener,
        )
    }

    override fun deleteItem(item: AccessPointTimerProfile, completion: (Boolean, Throwable?) -> Unit) {
        // do nothing
    }

    /**
     * Branches are tested in order and the first match wins, so earlier rules override later ones.
     */
    private fun isItemVisible(item: AccessPointTimerProfile): Boolean = when {
        // Installer mode or being the access point's manager shows every timer, whatever its
        // status or enabled flag.
        AvailableFeaturesChecker.isInstallerMode() || accessPoint.iAmTheManager() -> true
        // A FUNCTIONALITY timer is shown only when enabled is true; a null enabled counts as
        // hidden.
        item.type == TimerType.FUNCTIONALITY -> item.enabled ?: false
        // Other timers are hidden unless PENDING or ACTIVE. An ACTIVE user timer whose userIds
        // include myUser's id is shown, while one without that id is not.
        item.status != TimerStatus.PENDING && item.status != TimerStatus.ACTIVE -> false
        else -> item.userIds.any { it.userId == myUser?.userId }
    }

    companion object {
        class Factory(
            private val accessPoint: AccessPoint,
            private val sendTimebandUseCase: SendTimebandUseCase,
            private val myUser: User?
        ) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ): T {
                // Only this view model class is built here; any other class goes to the default
                // create.
                if (modelClass.isAssignableFrom(AccessPointTimerProfilesListViewModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    return AccessPointTimerProfilesListViewModel(
                        accessPoint,
                        sendTimebandUseCase,
                        myUser
                    ) as T
                }
                return super.create(modelClass, extras)
            }
        }
    }

}
