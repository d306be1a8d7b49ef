package com.dorrodor.accesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.request.timeband.UpdateAccessPointTimerProfileRequest
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.brivemex.sdk.api.services.accessautomation.TimerArchiveServiceDao
import com.dorrodor.accesspoint.usecase.sendtimeband.SendTimebandUseCase
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.timeband.edit_timeband.viewmodel.TimerProfileBaseViewModel
import com.dorrodor.timeband.model.AccessPointTimerProfile
import com.dorrodor.timeband.model.TimerStatus
import com.dorrodor.timeband.model.TimerType
import com.dorrodor.utils.handleCall

/**
 * Edits one timer profile of an access point: its name, timebands, special days and, for a
 * function profile, its functions and whether it is enabled. The state checks aggregate over the
 * section view models; sending goes through sendTimebandUseCase.
 */
class AccessPointTimerProfileDetailViewModel(
    val initialProfile: AccessPointTimerProfile,
    private val accessPoint: AccessPoint,
    private val nameViewModel: TimerProfileBaseViewModel,
    private val timebandsViewModel: TimerProfileBaseViewModel,
    private val specialDaysViewModel: TimerProfileBaseViewModel,
    private val functionsViewModel: TimerProfileBaseViewModel,
    private val timebandService: TimerArchiveServiceDao,
    val sendTimebandUseCase: SendTimebandUseCase
) : ViewModel(), TimerProfileBaseViewModel {

    companion object {
        fun getFactory(
            initialProfile: AccessPointTimerProfile,
            accessPoint: AccessPoint,
            nameViewModel: TimerProfileBaseViewModel,
            timebandsViewModel: TimerProfileBaseViewModel,
            specialDaysViewModel: TimerProfileBaseViewModel,
            functionsViewModel: TimerProfileBaseViewModel,
            timebandService: TimerArchiveServiceDao,
            sendTimebandUseCase: SendTimebandUseCase,
            owner: SavedStateRegistryOwner
        ): AbstractSavedStateViewModelFactory = object : AbstractSavedStateViewModelFactory(owner, null) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                AccessPointTimerProfileDetailViewModel(
                    initialProfile, accessPoint, nameViewModel, timebandsViewModel, specialDaysViewModel,
                    functionsViewModel, timebandService, sendTimebandUseCase
                ) as T
        }
    }

    /** Why a profile can or cannot be sent. */
    enum class SendValidity {
        VALID,
        RENAME_IN_CURRENT_EMPTY_PROFILE,
        NO_CHANGES_IN_EMPTY_PROFILE,
        EMPTY_SLOTS_BUT_SPECIAL_DAYS_SELECTED,
        INVALID_FUNCTIONS_IN_PROFILE
    }

    val isFunctionType: Boolean
        get() = initialProfile.isFunctionType

    var isEnabled: Boolean = initialProfile.enabled ?: false
        private set

    fun setIsEnabled(value: Boolean) {
        isEnabled = value
    }

    /** The profile, its access point and its type, as the send use case takes them. */
    /** The profile, its automation and whether it is to be sent enabled. */
    val sendParameters: Triple<AccessPointTimerProfile, AccessPoint, Boolean>
        get() = Triple(initialProfile, accessPoint, isEnabled)

    private fun getChildren() =
        if (isFunctionType) listOf(nameViewModel, timebandsViewModel, specialDaysViewModel, functionsViewModel)
        else listOf(nameViewModel, timebandsViewModel, specialDaysViewModel)

    override val isEditable: Boolean
        get() = getChildren().all { it.isEditable }

    override fun isValidForArchive() = getChildren().all { it.isValidForArchive() }

    override fun clearData() = getChildren().forEach { it.clearData() }

    override fun isEdited() = getChildren().any { it.isEdited() } || isEnabled != (initialProfile.enabled ?: false)

    override fun isEmpty() = getChildren().filter { it !== nameViewModel }.all { it.isEmpty() }

    /** Only the name changed. */
    fun isOnlyRenamed() = nameViewModel.isEdited() &&
            getChildren().none { it !== nameViewModel && it.isEdited() } &&
            isEnabled == (initialProfile.enabled ?: false)

    /**
     * A profile that is still empty on the access point must get some content, not only a name;
     * timebands are needed for special days to apply; functions must be valid.
     */
    fun isValidForSend(emptyProfile: Boolean, invalidFunctions: Boolean): SendValidity = when {
        invalidFunctions -> SendValidity.INVALID_FUNCTIONS_IN_PROFILE
        emptyProfile && initialProfile.status == TimerStatus.EMPTY && isOnlyRenamed() -> SendValidity.RENAME_IN_CURRENT_EMPTY_PROFILE
        emptyProfile && initialProfile.status == TimerStatus.EMPTY && !isEdited() -> SendValidity.NO_CHANGES_IN_EMPTY_PROFILE
        timebandsViewModel.isEmpty() && !specialDaysViewModel.isEmpty() -> SendValidity.EMPTY_SLOTS_BUT_SPECIAL_DAYS_SELECTED
        else -> SendValidity.VALID
    }

    /** completion gets whether the cloud renamed the profile, and the error otherwise. */
    fun renameProfile(accessPointId: String?, idx: Int?, name: String, completion: (Boolean, Throwable?) -> Unit) {
        if (accessPointId == null || idx == null) return completion(false, null)
        // Only the name is sent; the other fields stay as the cloud holds them.
        timebandService.updateAccessPointTimerProfile(accessPointId, idx,
            UpdateAccessPointTimerProfileRequest(name, null, null, null, null, null, null, null))
            .handleCall({ completion(true, null) }, { completion(false, it) })
    }
}
