/*
 * Keeps the name a user types for a new timer archive in a SavedStateHandle, so the name survives
 * recreation, and sends it with the given time bands and special days to the timer archive
 * service. The init block restores a saved name over the initial one, and onNameChanged writes
 * every edit back under the same CURRENT_NAME key. archive builds the request from the current
 * state and reports the outcome through a completion callback. Factory passes the handle it
 * receives into the constructor.
 */
package com.dorrodor.timeband.archive_timeband.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.brivemex.sdk.api.services.accessautomation.TimerArchiveServiceDao
import com.brivemex.sdk.api.services.accessautomation.request.timeband.UpdateTimerArchiveRequest
import com.dorrodor.common.viewmodel.ObservableViewModel
import com.dorrodor.timeband.mappers.toRequest
import com.dorrodor.timeband.model.SpecialDay
import com.dorrodor.timeband.model.TimeBand
import com.dorrodor.utils.handleCall

class ArchiveTimerProfileDialogViewModel(
        initialName: String,
        val timeBands: List<TimeBand>,
        val specialDays: List<SpecialDay>,
        private val timebandService: TimerArchiveServiceDao,
        private val savedStateHandle: SavedStateHandle
): ObservableViewModel() {

    companion object {
        const val CURRENT_NAME = "currentName"
    }

    var nameValue: String = initialName
        private set

    init {
        // A saved name wins over initialName: with initial "Office" and saved "Office 2", the
        // result is "Office 2". Only a missing key falls back to initialName.
        nameValue = savedStateHandle[CURRENT_NAME] ?: nameValue
    }

    fun onNameChanged(name: String?) {
        // Null is stored as empty text, which isFormValid then rejects as blank.
        this.nameValue = name ?: ""
        savedStateHandle[CURRENT_NAME] = nameValue
    }

    fun isFormValid(): Boolean {
        return nameValue.isNotBlank()
    }


    fun archive(completion: (
            success: Boolean,
            error: Throwable?
            ) -> Unit) {
        val updatedTimerArchive = UpdateTimerArchiveRequest(
                nameValue,
                timeBands.map(TimeBand::toRequest).filterNotNull(),
                specialDays.map { it.toRequest() }.filterNotNull()
        )
        // The first lambda reports success with no error; the second passes the received Throwable
        // with success false.
        timebandService.addTimerArchive(updatedTimerArchive).handleCall({
            completion(true, null)

        }, {
            completion(false, it)

        })

    }

    class Factory(private val initialName: String, val timeBands: List<TimeBand>, val specialDays: List<SpecialDay>,
                  private val timebandService: TimerArchiveServiceDao,
                  owner: SavedStateRegistryOwner): AbstractSavedStateViewModelFactory(owner, null) {

        override fun <T : androidx.lifecycle.ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            if(modelClass.isAssignableFrom(ArchiveTimerProfileDialogViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ArchiveTimerProfileDialogViewModel(initialName, timeBands, specialDays, timebandService, handle) as T
            }

            throw IllegalArgumentException("Couldn't create viewModel")
        }

    }
}
