/*
 * Combines the name, timebands and special days child view models into one detail view model for a
 * timer archive, answering the editable, valid, edited and empty queries by folding over the
 * children. Saving builds an UpdateTimerArchiveRequest from the given values, then updates the
 * archive when the starting profile has an id or adds a new one otherwise, and reports the outcome
 * through a completion callback.
 */
package com.dorrodor.timeband.edit_timeband.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brivemex.sdk.api.services.accessautomation.TimerArchiveServiceDao
import com.brivemex.sdk.api.services.accessautomation.request.timeband.UpdateTimerArchiveRequest
import com.dorrodor.timeband.mappers.toRequest
import com.dorrodor.timeband.model.SpecialDay
import com.dorrodor.timeband.model.TimeBand
import com.dorrodor.timeband.model.TimerProfileArchive
import com.dorrodor.utils.handleCall

class TimerProfileArchiveDetailViewModel(
    val initialProfile: TimerProfileArchive?,
    private val nameViewModel: TimerProfileBaseViewModel,
    private val timebandsViewModel: TimerProfileBaseViewModel,
    private val specialDaysViewModel: TimerProfileBaseViewModel,
    private val timebandService: TimerArchiveServiceDao
) : ViewModel(),
    TimerProfileBaseViewModel {
    companion object {
        /**
         * The profileViewModel argument becomes the timebands child, and the returned factory
         * ignores modelClass, always building this class cast unchecked to T.
         */
        fun getFactory(
            initialProfile: TimerProfileArchive?,
            nameViewModel: TimerProfileBaseViewModel,
            profileViewModel: TimerProfileBaseViewModel,
            specialDaysViewModel: TimerProfileBaseViewModel,
            timebandService: TimerArchiveServiceDao
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = TimerProfileArchiveDetailViewModel(
                initialProfile = initialProfile,
                nameViewModel = nameViewModel,
                timebandsViewModel = profileViewModel,
                specialDaysViewModel = specialDaysViewModel,
                timebandService = timebandService
            ) as T
        }
    }

    /**
     * Built fresh on each call in the fixed order name, timebands, special days; all and any stop
     * at the first deciding child in that order.
     */
    private fun getChildren() = listOf(
        nameViewModel,
        timebandsViewModel,
        specialDaysViewModel
    )

    override val isEditable: Boolean get() = getChildren().all { it.isEditable }

    fun save(
        name: String,
        timeBands: List<TimeBand>,
        specialDays: List<SpecialDay>,
        completion: (Boolean, Throwable?) -> Unit
    ) {
        val id = initialProfile?.id
        // Entries whose toRequest yields null are dropped, so three time bands with one unmappable
        // band send only two.
        val request = UpdateTimerArchiveRequest(
            name = name,
            timebands = timeBands.map { it.toRequest() }.filterNotNull(),
            specialDays = specialDays.map { it.toRequest() }.filterNotNull()
        )
        // A known id means the archive exists and is updated; without one the same request adds a
        // new archive, the case isNew reports.
        if (id != null) {
            timebandService.updateTimerArchive(id, request).handleCall(
                onSuccess = { completion(true, null) },
                onError = { error -> completion(false, error) },
            )
        } else {
            timebandService.addTimerArchive(request).handleCall(
                onSuccess = {
                    completion(true, null)
                },
                onError = { error ->
                    completion(false, error)
                }
            )
        }
    }
    fun isNew(): Boolean = initialProfile?.id == null

    override fun isValidForArchive() = getChildren().all { it.isValidForArchive() }

    override fun clearData() = getChildren().forEach { it.clearData() }

    /**
     * True as soon as one child is edited, while isEmpty below needs every child to be empty.
     */
    override fun isEdited() = getChildren().any { it.isEdited() }

    override fun isEmpty() = getChildren().all { it.isEmpty() }
}
