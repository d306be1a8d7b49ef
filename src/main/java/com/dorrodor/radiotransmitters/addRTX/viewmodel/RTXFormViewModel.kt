/*
 * Holds the editable fields of a transmitter form (name, command, timeband, active, note). Each
 * setter writes the field, mirrors it into the SavedStateHandle and then notifies observers under
 * one shared property id. init seeds the handle from the transmitter only on first creation, then
 * reloads every field from the handle, so restored values take precedence over the transmitter.
 * The visibility flags combine RTXUtils permission checks with transmitter status and radio type.
 * isEdited compares the fields with the transmitter and disables replace and verify while changes
 * are unsaved.
 */
package com.dorrodor.radiotransmitters.addRTX.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.viewmodel.ObservableViewModel
import com.dorrodor.radiotransmitters.model.AccessPointRTX
import com.dorrodor.radiotransmitters.model.AccessPointRTXConfiguration
import com.dorrodor.radiotransmitters.model.RTXStatus
import com.dorrodor.radiotransmitters.model.RadioType
import com.dorrodor.radiotransmitters.utils.RTXUtils
import com.dorrodor.timeband.model.AccessPointTimerProfile

abstract class RTXFormViewModel(
    val accessPoint: AccessPoint,
    val rtx: AccessPointRTX,
    currentCmdDescription: String?,
    configuration: AccessPointRTXConfiguration,
    private val savedStateHandle: SavedStateHandle
): ObservableViewModel() {

    /**
     * toString gives the localized description, or an empty string when it is null.
     */
    class LocalizedRTXCommand(
        val idx: Int?,
        private val localizedDescription: String?
    ) : SCGenericModel() {
        override fun toString(): String {
            return localizedDescription ?: ""
        }
    }

    class RTXTimeband(val idx: Int?) : SCGenericModel() {
        override fun toString(): String {
            // For example, idx 3 gives "T3", and a null idx gives "-".
            return idx?.let {"T$it"} ?: "-"
        }
    }
    companion object {
        /**
         * Every field setter notifies with this one id, so a single observer of it sees any form
         * change.
         */
        const val ON_EDIT_PROPERTY_ID = 852
        private const val NAME = "name"
        private const val COMMAND = "command"
        private const val TIMEBAND = "timeband"
        private const val ACTIVE = "active"
        private const val NOTE = "note"
        /**
         * Set once seeding is done, so that later creations with the same handle restore user
         * input instead of overwriting it.
         */
        private const val IS_INITIALIZED = "isInitialized"
    }

    val configuration = configuration

    // Properties to be loaded
    var name: String = ""
        /**
         * Every setter follows the same order: field, then saved state, then notification, so the
         * handle always matches the field by the time observers run.
         */
        private set(value) {
            field = value
            savedStateHandle[NAME] = value
            notifyPropertyChanged(ON_EDIT_PROPERTY_ID)
        }

    var command: LocalizedRTXCommand? = null
        private set(value) {
            field = value
            savedStateHandle[COMMAND] = value
            notifyPropertyChanged(ON_EDIT_PROPERTY_ID)
        }

    var timeband: RTXTimeband? = null
        private set(value) {
            field = value
            savedStateHandle[TIMEBAND] = value
            notifyPropertyChanged(ON_EDIT_PROPERTY_ID)
        }

    var active: Boolean = false
        private set(value) {
            field = value
            savedStateHandle[ACTIVE] = value
            notifyPropertyChanged(ON_EDIT_PROPERTY_ID)
        }

    var note: String = ""
        private set(value) {
            field = value
            savedStateHandle[NOTE] = value
            notifyPropertyChanged(ON_EDIT_PROPERTY_ID)
        }

    // Public interface
    abstract fun isPack(): Boolean

    /**
     * Only a selected command with an idx is required; an empty name or note still counts as
     * valid.
     */
    val isValid: Boolean
        get() = (
            command?.idx != null
        )

    fun onNameChanged(newName: String) {
        this.name = newName
    }

    fun onCommandSelected(newCommand: LocalizedRTXCommand?) {
        this.command = newCommand
    }

    fun onTimebandSelected(newTimeband: AccessPointTimerProfile?) {
        // Only the profile's idx is kept; passing null clears the timeband.
        this.timeband = newTimeband?.let { RTXTimeband(idx = it.idx) }
    }

    fun onActiveChanged(newActive: Boolean) {
        this.active = newActive
    }

    fun onNoteChanged(newNote: String) {
        this.note = newNote
    }

    /**
     * Replace needs three things: the REPLACE permission, an ACTIVE transmitter and a FAAC_FDS
     * radio.
     */
    val isReplaceVisible: Boolean
        get() = RTXUtils.isAllowedTo(
            RTXUtils.RTXAction.REPLACE,
            accessPoint,
            configuration
        ) && rtx.status == RTXStatus.ACTIVE && accessPoint.radioInfo?.radioType == RadioType.FAAC_FDS

    /**
     * Replace and verify act on the stored transmitter, so they are disabled while the form has
     * unsaved changes.
     */
    val isReplaceEnabled: Boolean
        get() = !isEdited

    val isVerifyVisible: Boolean
        get() = RTXUtils.isAllowedTo(
            RTXUtils.RTXAction.VERIFY,
            accessPoint,
            configuration
        ) && rtx.status == RTXStatus.ACTIVE

    val isVerifyEnabled: Boolean
        get() = !isEdited

    val isSaveVisible: Boolean
        get() = RTXUtils.isAllowedTo(
            RTXUtils.RTXAction.EDIT,
            accessPoint,
            configuration
        )


    /**
     * A tbIdx of 0 on the transmitter means no timeband. For example, tbIdx 2 with T2 selected is
     * unchanged, but tbIdx 2 with no selection is edited, and tbIdx 0 with T1 selected is edited.
     */
    val isEdited: Boolean
        get() = (
            rtx.description != name ||
            rtx.cmdIdx != command?.idx ||
            (rtx.tbIdx != 0 && (timeband == null || rtx.tbIdx != timeband?.idx)) ||
            (rtx.tbIdx == 0 && timeband?.idx != null) ||
            rtx.enabled != active ||
            rtx.note != note
        )


    init {
        // Seed the saved state from the transmitter only on first creation
        if (savedStateHandle.get<Boolean>(IS_INITIALIZED) != true) {
            savedStateHandle[NAME] = rtx.description
            // An EMPTY transmitter gets no command, so command loads as null and isValid stays
            // false until the user picks one.
            if (rtx.status != RTXStatus.EMPTY)
                savedStateHandle[COMMAND] = LocalizedRTXCommand(
                    idx = rtx.cmdIdx, localizedDescription = currentCmdDescription
                )
            // A tbIdx of 0 is stored as null to match the "no timeband" state that isEdited
            // expects.
            savedStateHandle[TIMEBAND] = if (rtx.tbIdx == 0) null else RTXTimeband(idx = rtx.tbIdx)
            savedStateHandle[ACTIVE] = rtx.enabled
            savedStateHandle[NOTE] = rtx.note
            savedStateHandle[IS_INITIALIZED] = true
        }
        // These assignments go through the private setters, so they rewrite the handle and fire
        // notifications; the fallbacks apply only when a key is absent or null.
        name = savedStateHandle.get(NAME) ?: ""
        command = savedStateHandle.get(COMMAND)
        timeband = savedStateHandle.get(TIMEBAND)
        active = savedStateHandle.get(ACTIVE) ?: true
        note = savedStateHandle.get(NOTE) ?:""
    }


    /**
     * Two outcomes: the Success singleton, or Error carrying the Throwable.
     */
    sealed class GetFormResult {
        object Success: GetFormResult()
        data class Error(val throwable: Throwable): GetFormResult()
    }
}
