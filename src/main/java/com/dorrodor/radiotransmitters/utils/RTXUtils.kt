/*
 * Provides shared helpers for the radio transmitter (RTX) screens: an action enum, warning
 * dialogs, builders for RTXItemUI presentation values, form filling and per-configuration field
 * visibility, per-action permission rules, label-key construction for commands and subtypes, a
 * shortcut dialog that marks a device or access point as pending on the server, and a pre-flight
 * check run before a transmitter command is sent. Forms are expected to be filled by setupForm and
 * then adjusted by refreshFormForConfiguration, since only the second one decides visibility and
 * wires the command search dialog. checkRTXCanProceed first checks the board's radio notification
 * locally, then asks the server through checkPendingCommand and reports the outcome through
 * onProceed or onFailed.
 */
package com.dorrodor.radiotransmitters.utils

import android.app.AlertDialog
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.UpdateAccessPointForBLERequest
import com.brivemex.sdk.api.services.accessautomation.request.device.DevicePendingCommandRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetCommandRequestPayload
import com.dorrodor.BuildConfig
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.common.ApiResult
import com.dorrodor.business.mappers.toAccessPointCommand
import com.dorrodor.business.mappers.toPendingCommand
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointNotificationIdx
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.database.DataBase
import com.dorrodor.databinding.RtxFormFragmentBinding
import com.dorrodor.radiotransmitters.adapter.RTXItemUI
import com.dorrodor.radiotransmitters.addRTX.viewmodel.RTXFormViewModel
import com.dorrodor.radiotransmitters.mapping.toRequest
import com.dorrodor.radiotransmitters.model.AccessPointRTX
import com.dorrodor.radiotransmitters.model.AccessPointRTXConfiguration
import com.dorrodor.radiotransmitters.model.RadioType
import com.dorrodor.search.rtxcommand.RTXCommandSearchDialogFragment
import com.dorrodor.users.timer_profiles.AccessPointTimerProfileSearchDialogFragment
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.utils.handleCall
import java.io.Serializable

/**
 * Stateless singleton whose functions take everything they need as parameters; only the database
 * and service factory calls reach shared state.
 */
object RTXUtils {
    /**
     * Being Serializable, values can go wherever java.io.Serializable is accepted. isAllowedTo
     * applies specific rules only to ADD, EDIT, REPLACE and REMOVE, while checkRTXCanProceed gives
     * special treatment to ADJUST, RESTORE and CLEAR_ALL.
     */
    enum class RTXAction : Serializable {
        ADD,
        EDIT,
        REPLACE,
        REMOVE,
        VERIFY,
        ADJUST,
        RESTORE,
        CLEAR_ALL
    }

    /**
     * The three help dialogs below differ only in their message; all of them use the generic
     * warning title.
     */
    fun showErrorHelp(scFragment: SCGenericFragment) {
        scFragment.showHelpAlertDialog(R.string.common_label_RADIO_help_inError, R.string.generic_warning)
    }

    fun showWaitingHelp(scFragment: SCGenericFragment) {
        scFragment.showHelpAlertDialog(R.string.common_label_RADIO_help_waiting, R.string.generic_warning)
    }

    fun showPendingDeleteHelp(scFragment: SCGenericFragment) {
        scFragment.showHelpAlertDialog(
            R.string.common_label_RADIO_deleteRTX_error,
            R.string.generic_warning
        )
    }

    /**
     * These builders wrap values in the matching RTXItemUI variants, so callers pick shown or
     * hidden without naming the nested types.
     */
    fun visibleLabel(value: RTXItemUI.UILabel): RTXItemUI.LabelPresentation = RTXItemUI.LabelPresentation.Visible(value)
    fun invisibleLabel(): RTXItemUI.LabelPresentation = RTXItemUI.LabelPresentation.Invisible

    fun visibleButton(callback: () -> Unit): RTXItemUI.CallbackButton = RTXItemUI.CallbackButton.Visible(callback)
    fun invisibleButton(): RTXItemUI.CallbackButton = RTXItemUI.CallbackButton.Invisible

    fun invisiblePosition(): RTXItemUI.PositionPresentation = RTXItemUI.PositionPresentation.Invisible

    /**
     * localizable carries a key that still has to be translated, whereas localized carries text
     * that is shown as given.
     */
    fun localizable(key: String): RTXItemUI.UILabel = RTXItemUI.UILabel.Localizable(key)
    fun localized(label: String): RTXItemUI.UILabel = RTXItemUI.UILabel.Localized(label)

    /**
     * Fills every field with the view model's current values and attaches listeners that write
     * edits back to it. Visibility and enabled state are left untouched here and come from
     * refreshFormForConfiguration.
     */
    fun setupForm(
        binding: RtxFormFragmentBinding,
        viewModel: RTXFormViewModel,
        childFragmentManager: FragmentManager,
        refreshHeader: () -> Unit
    ): Unit = with(binding) {
        refreshHeader()
        headerEditTextName.setHeaderLabel(R.string.common_label_NAME)
        headerEditTextName.setTextValue(viewModel.rtx.description)
        headerEditTextName.listener = NameHeaderListener(viewModel)
        headerAutocompleteCommand.setHeaderLabel(R.string.common_label_RADIO_addRTX_command)
        // Items of the command picker are treated as localizer keys rather than as final display
        // text.
        headerAutocompleteCommand.isItemLocalizerKey = true
        headerAutocompleteCommand.setSelected(viewModel.command)
        headerAutocompleteCommand.onItemSelectedListener = CommandItemSelectedListener(viewModel, this)
        headerAutocompleteTimeband.setHeaderLabel(R.string.common_label_RADIO_addRTX_timeband)
        headerAutocompleteTimeband.setSelected(viewModel.timeband)
        headerAutocompleteTimeband.onItemSelectedListener = TimebandItemSelectedListener(viewModel)
        // The timeband picker gets a search dialog scoped to the view model's access point.
        val accessPointTimerProfileSearchDialogFragment =
            AccessPointTimerProfileSearchDialogFragment.getInstance(viewModel.accessPoint, true)
        headerAutocompleteTimeband.setup(
            accessPointTimerProfileSearchDialogFragment,
            false,
            childFragmentManager
        )
        headerSwitchActive.setHeaderLabel(R.string.common_label_RADIO_addRTX_active)
        headerSwitchActive.checked = viewModel.active
        headerSwitchActive.setListener(ActiveSwitchListener(viewModel))
        headerEditTextNote.setHeaderLabel(R.string.common_label_RADIO_addRTX_note)
        headerEditTextNote.setTextValue(viewModel.note)
        headerEditTextNote.listener = NoteHeaderListener(viewModel)
    }

    /**
     * Each field is hidden when its configuration entry is null or not visible; otherwise it is
     * shown and enabled only if the entry is editable. Name and notes are also hidden when the
     * view model is a pack. For example, notes with visible = true and editable = false are shown
     * but disabled, unless isPack() is true.
     */
    fun refreshFormForConfiguration(
        binding: RtxFormFragmentBinding,
        viewModel: RTXFormViewModel,
        childFragmentManager: FragmentManager,
        refreshHeader: () -> Unit
    ): Unit = with(binding) {
        val rtxConfiguration = viewModel.configuration
        refreshHeader()

        rtxConfiguration.nameConf?.let { nameConfiguration ->
            if (!nameConfiguration.visible || viewModel.isPack()) {
                headerEditTextName.visibility = View.GONE
            } else {
                headerEditTextName.visibility = View.VISIBLE
                headerEditTextName.isEnabled = nameConfiguration.editable
            }
        } ?: run {
            headerEditTextName.visibility = View.GONE
        }

        // The command entry and the command list are resolved against the access point, so
        // different access points can show different commands under the same configuration.
        val commandConfiguration = rtxConfiguration.getActiveCommandConfiguration(viewModel.accessPoint)
        val commands = rtxConfiguration.getRTXCommands(viewModel.accessPoint)

        commandConfiguration?.let { configuration ->
            if (!configuration.visible) {
                headerAutocompleteCommand.visibility = View.GONE
            } else {
                headerAutocompleteCommand.visibility = View.VISIBLE
                headerAutocompleteCommand.isEnabled = configuration.editable
            }
        } ?: run {
            headerAutocompleteCommand.visibility = View.GONE
        }

        // The search dialog is rebuilt and attached on every refresh, even when the command field
        // is hidden. A null command list becomes an empty list.
        val rtxCommandSearchDialogFragment =
            RTXCommandSearchDialogFragment.newInstance(viewModel.accessPoint, commands ?: listOf())
        headerAutocompleteCommand.setup(
            rtxCommandSearchDialogFragment,
            false,
            childFragmentManager
        )

        rtxConfiguration.timeband?.let { configuration ->
            if (!configuration.visible) {
                headerAutocompleteTimeband.visibility = View.GONE
            } else {
                headerAutocompleteTimeband.visibility = View.VISIBLE
                headerAutocompleteTimeband.isEnabled = configuration.editable
            }
        } ?: run {
            headerAutocompleteTimeband.visibility = View.GONE
        }

        rtxConfiguration.enableDisable?.let { configuration ->
            if (!configuration.visible) {
                headerSwitchActive.visibility = View.GONE
            } else {
                headerSwitchActive.visibility = View.VISIBLE
                headerSwitchActive.isEnabled = configuration.editable
            }
        } ?: run {
            headerSwitchActive.visibility = View.GONE
        }

        rtxConfiguration.notes?.let { configuration ->
            if (!configuration.visible || viewModel.isPack()) {
                headerEditTextNote.visibility = View.GONE
            } else {
                headerEditTextNote.visibility = View.VISIBLE
                headerEditTextNote.isEnabled = configuration.editable
            }
        } ?: run {
            headerEditTextNote.visibility = View.GONE
        }
    }

    /**
     * Installer mode and end-user mode have separate rule tables, and actions missing from a table
     * are allowed. Example in installer mode with an OLD_STYLE radio: ADD is refused outright,
     * REPLACE is refused, and REMOVE needs canInstallerRemoveRtx, canModifyRTX and the
     * INSTALLER_FULL permission all true.
     */
    fun isAllowedTo(
        action: RTXAction,
        accessPoint: AccessPoint,
        configuration: AccessPointRTXConfiguration
    ): Boolean {
        return when {
            AvailableFeaturesChecker.isInstallerMode() -> {
                val oldStyle = configuration.radioType == RadioType.OLD_STYLE
                // An access point without a permissions list counts as lacking INSTALLER_FULL.
                val isInstaller = accessPoint.permissions?.contains(
                    WhitelistedUser.Permission.INSTALLER_FULL) ?: false
                when (action) {
                    RTXAction.ADD -> if (oldStyle) false else configuration.canModifyRTX
                    RTXAction.EDIT -> configuration.canModifyRTX
                    RTXAction.REPLACE ->
                        if (!oldStyle) (configuration.canModifyRTX && isInstaller) else false
                    RTXAction.REMOVE ->
                        if (oldStyle) {
                            configuration.canInstallerRemoveRtx &&
                                    configuration.canModifyRTX && isInstaller
                        } else {
                            configuration.canModifyRTX && isInstaller
                        }
                    else -> true
                }
            }
            else -> {
                // For end users, ADD and REPLACE also need a radio that is not OLD_STYLE, while
                // REMOVE depends only on canEnduserAddOrRemoveRtx.
                val notOldStyle = configuration.radioType != RadioType.OLD_STYLE
                when (action) {
                    RTXAction.ADD -> notOldStyle && configuration.canEnduserAddOrRemoveRtx
                    RTXAction.EDIT -> configuration.canModifyRTX
                    RTXAction.REPLACE -> notOldStyle && configuration.canEnduserAddOrRemoveRtx
                    RTXAction.REMOVE -> configuration.canEnduserAddOrRemoveRtx
                    else -> true
                }
            }
        }
    }

    /**
     * Finds the configured command whose idx equals the transmitter's cmdIdx and passes its id
     * along. When no command matches, the id is null; in the multicom branch of getCommandKey that
     * yields an empty string.
     */
    fun getCommandKeyForRTX(
        accessPoint: AccessPoint,
        rtx: AccessPointRTX,
        configuration: AccessPointRTXConfiguration
    ): String? {
        val rtxCommand = configuration.getRTXCommands(accessPoint)
            ?.firstOrNull { rtx.cmdIdx == it.idx }
        return getCommandKey(accessPoint, rtx.cmdIdx, rtxCommand?.id)
    }

    /**
     * In multicom mode the label is the stored command's description, looked up by id, or "" when
     * nothing is found. Otherwise a localizer key is built from the index.
     */
    fun getCommandKey(accessPoint: AccessPoint, idx: Int?, multicomCommandId: String?): String? {
        return if (useMulticomCommands(accessPoint)) {
            DataBase.accessPointCommandDao.getByScId(multicomCommandId)
                ?.toAccessPointCommand()?.description ?: ""
        } else {
            getKeyForCommandOrSubtype(accessPoint, idx, true)
        }
    }

    /**
     * Subtype keys use the same pattern as command keys, with "subType" in place of "command".
     */
    fun getSubtypeKey(accessPoint: AccessPoint, subtypeValue: Int?): String? {
        return getKeyForCommandOrSubtype(accessPoint, subtypeValue, false)
    }

    /**
     * Returns null when the board type, firmware, radio type, its request mapping or the index is
     * missing. Example: boardType B, firmware F, request value R and idx 3 give
     * "common.label.radio.B.F.command.R.3".
     */
    private fun getKeyForCommandOrSubtype(accessPoint: AccessPoint, idx: Int?, isCommand: Boolean): String? {
        val boardType = accessPoint.boardType ?: return null
        val firmware = accessPoint.firmware ?: return null
        val radioType = accessPoint.radioInfo?.radioType ?: return null
        val radioTypeDto = radioType.toRequest() ?: return null
        val curCommandIdx = idx ?: return null
        return "common.label.radio" + "." + boardType + "." + firmware + "." + (if (isCommand) "command" else "subType") +
                "." + radioTypeDto.value + "." + curCommandIdx
    }

    /**
     * The callback is shared by all three options and shows a plain alert titled SUCCESS or ERROR;
     * the error alert also carries the throwable's message label.
     */
    fun showPendingShortcutAlert(context: Context, accessPoint: AccessPoint) {
        val callback : (ApiResult<Unit>) -> Unit = { result ->
            val alertDialog = when(result) {
                is ApiResult.Success -> {
                    AlertDialog.Builder(context)
                        .setTitle("SUCCESS")
                }
                is ApiResult.Error -> {
                    AlertDialog.Builder(context)
                        .setTitle("ERROR")
                        .setMessage(result.throwable.getJWErrorMessageLabel())
                }
            }
            alertDialog.create().show()
        }

        // Either id may be null; the pending setters then report an error through the callback
        // without making a request.
        val deviceId = accessPoint.device?.scId
        val accessPointId = accessPoint.scId
        val options = listOf<Pair<String, () -> Unit>>(
            "1002 PENDING" to { setCommandPending(deviceId, true, callback) },
            "1001 PENDING" to { setCommandPending(deviceId, false, callback) },
            "CONF PENDING" to { setConfigurationPending(accessPointId, callback) },
        )
        AlertDialog.Builder(context)
            .setTitle("PENDING SHORTCUT")
            .setItems(
                options.map { it.first }.toTypedArray(),
                { dialog, index ->
                    dialog.dismiss()
                    // The index given by setItems follows the order of the labels built from
                    // options, so it selects the matching action.
                    options[index].second.invoke()
                }).create().show()
    }

    /**
     * True only when the device reports isXMulticom and the access point's category is not
     * MULTICOM. A null access point or device gives false.
     */
    fun useMulticomCommands(accessPoint: AccessPoint?) =
        if (accessPoint?.device?.isXMulticom() == true) accessPoint.category != AccessPoint.Category.MULTICOM else false

    /**
     * isClearAll chooses between deleting from both device and board and deleting from the device
     * only. The result arrives through callback after the service call completes.
     */
    internal fun setCommandPending(
        deviceId: String?,
        isClearAll: Boolean,
        callback: (ApiResult<Unit>) -> Unit) {
        // A missing device id is reported at once as an error with an empty Throwable, so the
        // caller's callback still runs exactly once.
        if (deviceId == null) {
            callback(ApiResult.Error(Throwable()))
            return
        }
        val payload = if (isClearAll) {
            SetCommandRequestPayload.RADIO_ACTION_DELETE_FROM_DEVICE_AND_BOARD
        } else {
            SetCommandRequestPayload.RADIO_ACTION_DELETE_FROM_DEVICE
        }
        val request = DevicePendingCommandRequest(deviceId, payload)
        JWServicesFactory.AccessAutomation.getDeviceService()
            .setPendingCommand(request)
            .handleCall(
                onSuccess = { callback(ApiResult.Success(Unit)) },
                onError = { callback(ApiResult.Error(it))
            }
        )
    }

    /**
     * Sends an update whose only non-null argument is the PENDING data status.
     */
    internal fun setConfigurationPending(
        accessPointId: String?,
        callback: (ApiResult<Unit>) -> Unit) {
        if (accessPointId == null) {
            callback(ApiResult.Error(Throwable()))
            return
        }
        val request = UpdateAccessPointForBLERequest(null, null, null, null, null, null, AccessPointDTO.DataStatusDTO.PENDING)
        JWServicesFactory.AccessAutomation.getAccessPointService()
            .updateAccessPointForBleFields(accessPointId, request)
            .handleCall(
                onSuccess = { callback(ApiResult.Success(Unit)) },
                onError = { callback(ApiResult.Error(it)) }
            )
    }

    /**
     * Check if can proceed or not with a command by
     * invoking the HTTP API gateway and getting the last pending command for the device.
     * Then compare the object with the passed one.
     * @param deviceId The id of the device for which checking the last pending command
     * @param currentCommand The pending command the application is currently aware of
     * @param callback Fun called on HTTP request completion, with true if the user can proceed with the process
     */
    private fun checkPendingCommand(
        deviceId: String,
        currentCommand: Device.PendingCommand?,
        callback: (Boolean, Device.PendingCommand?, Throwable?) -> Unit
    ) {
        // Decision table: no pending command on the server allows; a server command the app didn't
        // expect, or one that differs, refuses and returns the server's command; an equal command
        // allows; a request failure refuses and returns the throwable. Example: current RADIO1001
        // and server RADIO1001 give (true, RADIO1001, null).
        JWServicesFactory.AccessAutomation.getDeviceService()
            .getDevice(deviceId)
            .handleCall(
                onSuccess = {
                    val newCommand = it.item.pendingCommand?.toPendingCommand()
                    if (newCommand == null) {
                        // Returns early so the comparison below never sees a null server command.
                        callback(true, null, null)
                        return@handleCall
                    }
                    if (currentCommand == null) {
                        callback(false, newCommand, null)
                    } else if (currentCommand != newCommand) {
                        callback(false, newCommand, null)
                    } else {
                        callback(true, newCommand, null)
                    }
                },
                onError = {
                    callback(false, null, it)
                }
            )
    }

    /**
     * Check if for the submitted radio notifications it is allowed the execution of [commandToSend].
     * This function shows always an error item if the user is not allowed to send the requested command:
     * @param radioNotificationIdx The idx of radio notification reported from the board.
     * @param accessPoint The access point on which the user is trying to send the command.
     * @param commandToSend The command he is trying to send to the board
     * @param onProceed Callback called if the user can proceed with the [commandToSend] command
     * @param onFailed Callback called if the user is not allowed to send the command to the board.
     */
    fun checkRTXCanProceed(
        activity: SCGenericFragment,
        radioNotificationIdx: Int?,
        accessPoint: AccessPoint,
        commandToSend: RTXAction?,
        onProceed: () -> Unit,
        onFailed: (() -> Unit)? = null
    ): Unit = with(activity) {
        // Check if the radio notification blocks the transmitters
        val forceEnabledRadio = BuildConfig.ENABLE_DEVELOPER_FEATURES
                && SCApplication.getStaticInstance()?.settings?.isShowAllRadioActions == true
        // The notification gate runs only when the board reports a notification, and it is skipped
        // when developer features are built in and the show-all-radio-actions setting is on.
        if (radioNotificationIdx != null && !forceEnabledRadio) {
            // Example: with notification RADIO_803, RESTORE and CLEAR_ALL pass, but ADJUST does
            // not. Any other action, including a null one, is blocked whenever a notification is
            // present.
            val isAllowed = when (commandToSend) {
                RTXAction.ADJUST -> radioNotificationIdx == AccessPointNotificationIdx.RADIO_802.code
                RTXAction.RESTORE ->
                    radioNotificationIdx == AccessPointNotificationIdx.RADIO_802.code ||
                            radioNotificationIdx == AccessPointNotificationIdx.RADIO_803.code
                RTXAction.CLEAR_ALL -> true
                else -> false
            }
            // onFailed runs before the alert, and the alert message includes the notification idx.
            if (!isAllowed){
                onFailed?.invoke()
                val errorMessage = JWLocalizer.get(
                    R.string.RADIO_blockedByRadioNotification_error,
                    context,
                    mapOf("idx" to radioNotificationIdx.toString())
                )
                val errorTitle = JWLocalizer.get(R.string.generic_error, context)
                showOkAlertDialog(errorMessage, errorTitle)
                return
            }
        }

        // Check the pending command status
        val deviceId = accessPoint.device?.scId
        // Without a device id the server check cannot run, so the flow fails with a generic error
        // and no progress dialog is shown.
        if (deviceId == null) {
            onFailed?.invoke()
            showOkAlertDialog(R.string.error_generic_message, R.string.generic_error)
            return
        }
        // The progress dialog stays up until checkPendingCommand answers and is hidden first in
        // its callback, on success and on failure.
        showProgressDialog()
        // Only ADJUST and CLEAR_ALL expect a matching pending command. Every other action passes
        // null, which is allowed only when the server has no pending command at all.
        val pendingCommandToSend = when(commandToSend) {
            RTXAction.ADJUST -> Device.PendingCommand.RADIO1001
            RTXAction.CLEAR_ALL -> Device.PendingCommand.RADIO1002
            else -> null
        }
        checkPendingCommand(deviceId, pendingCommandToSend) { isAllowed, newCommand, error ->
            hideProgressDialog()
            if (isAllowed) {
                onProceed.invoke()
            } else {
                onFailed?.invoke()
                if (error != null) {
                    // Request failures show the throwable's error label instead of a
                    // pending-command message.
                    showOkAlertDialog(error.getJWErrorMessageLabel(),
                        R.string.error_generic_message,
                        R.string.generic_error)
                } else {
                    // The message depends on what the server reports: RADIO1002 gets the clear-all
                    // text, and every other command gets the adjust text.
                    val message = if (newCommand == Device.PendingCommand.RADIO1002) {
                        R.string.common_label_RADIO_pendingCommand_clear_error
                    } else {
                        R.string.common_label_RADIO_pendingCommand_adjust_error
                    }
                    showOkAlertDialog(message, R.string.generic_error)
                }
            }
        }
    }
}
