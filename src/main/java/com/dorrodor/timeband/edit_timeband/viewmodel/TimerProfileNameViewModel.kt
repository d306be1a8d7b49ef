/*
 * Holds the profile name being edited. It is restored from SavedStateHandle, or else taken from
 * the initial name with null treated as empty. Each change is saved under CURRENT_NAME, and the
 * name is valid for archiving only when it is not blank.
 */
package com.dorrodor.timeband.edit_timeband.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.dorrodor.common.viewmodel.ObservableViewModel

class TimerProfileNameViewModel(
    initialName: String?,
    private val savedStateHandle: SavedStateHandle,
    private val editable: Boolean
) : ObservableViewModel(),
    TimerProfileBaseViewModel {

    private val initialName = initialName ?: ""
    var currentName = getCurrentNameInitialValue()
        private set

    fun onNameChanged(newName: String?) {
        currentName = newName ?: ""
        savedStateHandle[CURRENT_NAME] = currentName
    }

    override fun isValidForArchive() = !isEmpty()

    override fun clearData() {
        currentName = ""
        savedStateHandle[CURRENT_NAME] = currentName
    }

    /**
     * An exact comparison, so a name that only adds spaces counts as edited.
     */
    override fun isEdited() = currentName != initialName

    override fun isEmpty() = currentName.isBlank()

    private fun getCurrentNameInitialValue(): String {
        return savedStateHandle.get<String>(CURRENT_NAME) ?: initialName
    }

    override val isEditable: Boolean get() = editable

    companion object {
        const val CURRENT_NAME = "currentName"
    }
}
