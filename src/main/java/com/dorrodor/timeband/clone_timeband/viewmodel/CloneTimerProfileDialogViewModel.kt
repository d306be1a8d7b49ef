/*
 * Holds the name entered for cloning the timer archive identified by id, and sends the clone
 * request with that name. Every edit is written to the SavedStateHandle under CURRENT_NAME, and
 * init reads it back, so a recreated view model keeps the typed name. clone passes the service
 * call to handleCall and reports the outcome through its completion callback. Factory supplies the
 * SavedStateHandle that the constructor needs.
 */
package com.dorrodor.timeband.clone_timeband.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.brivemex.sdk.api.services.accessautomation.TimerArchiveServiceDao
import com.brivemex.sdk.api.services.accessautomation.request.timeband.CloneTimerArchiveRequest
import com.dorrodor.common.viewmodel.ObservableViewModel
import com.dorrodor.utils.handleCall

class CloneTimerProfileDialogViewModel(
    val id: String?,
    private val timebandService: TimerArchiveServiceDao,
    private val savedStateHandle: SavedStateHandle
) : ObservableViewModel() {

    /**
     * The setter is private, so edits go through onNameChanged, which also persists them.
     */
    var nameValue: String = ""
        private set

    init {
        savedStateHandle.get<String>(CURRENT_NAME)
            ?.let {
                nameValue = it
            }
    }

    fun onNameChanged(newName: String?) {
        // A null input becomes an empty string, so nameValue is never null and isValidForArchive
        // rejects it.
        nameValue = newName ?: ""
        savedStateHandle.set(CURRENT_NAME, nameValue)
    }

    fun isValidForArchive(): Boolean {
        // A whitespace-only name such as "   " is invalid as well.
        return nameValue.isNotBlank()
    }

    fun clone(completion: (Boolean, Throwable?) -> Unit) {
        id?.let { id ->
            handleCall(
                call = timebandService.cloneTimerArchive(
                    CloneTimerArchiveRequest(
                        timeArchiveId = id,
                        name = nameValue
                    )
                ),
                onSuccess = {
                    notifyChange()
                    completion(true, null)
                },
                onError = {
                    completion(false, it)
                })
        }
    }

    class Factory(
        private val id: String?,
        private val timebandService: TimerArchiveServiceDao,
        owner: SavedStateRegistryOwner
    ) : AbstractSavedStateViewModelFactory(owner, null) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Only this view model class can be built; asking for any other class throws.
            return if (modelClass.isAssignableFrom(CloneTimerProfileDialogViewModel::class.java)) {
                CloneTimerProfileDialogViewModel(id, timebandService, handle) as T
            } else {
                throw IllegalArgumentException("Couldn't create viewModel")
            }
        }
    }

    companion object {
        const val CURRENT_NAME = "currentName"
    }
}
