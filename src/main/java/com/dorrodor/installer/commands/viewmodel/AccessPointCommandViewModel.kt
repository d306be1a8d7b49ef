/*
 * Backs one command button and drives a single run of the command from tap to result. execute()
 * picks the permission to check and the transport, then hands the checks to
 * AccessPointActionExecutorChecker. After that it calls either send(), which gives the maintenance
 * handler both a cloud payload builder and a Bluetooth request builder, or sendOverBle(), which
 * uses the negotiator directly. pendingRequest ties a Bluetooth answer to this button:
 * onRequestFailed() and onResponseReceived() ignore any message that is not the request this
 * instance sent. isRunning blocks new runs until onEnded() clears it, and starts and ends are
 * reported to the parent's listener.
 */
package com.dorrodor.installer.commands.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointSetCommandMqttRequestPayload
import com.brivemex.sdk.api.websoket.response.Data
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.AccessPointSetCommandRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponsePayload
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.business.AccessPointActionExecutorChecker
import com.dorrodor.business.model.accesspoint.AccessPointCommand
import com.dorrodor.database.DataBase
import com.dorrodor.database.model.DBAccessPointPassword
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.ChecksumEngine

/**
 * One command button of an access point. A tap runs the command once the checks pass (password,
 * reachability, permissions, confirmation): over the cloud when the parent's maintenance handler
 * prefers it, otherwise over Bluetooth. A persistent command runs while the button is pressed and
 * only over Bluetooth, as does every command when forceBle is set or useCloudIfPossible is off.
 * The parent's listener is told when the command starts and ends.
 */
class AccessPointCommandViewModel(
    private val context: Context?,
    var command: AccessPointCommand,
    private val forceBle: Boolean,
    private val parentViewModel: AccessPointDetailsViewModel
) : BaseObservable() {

    /**
     * Read only by execute(). When false, every command goes through sendOverBle() and never
     * through the maintenance handler.
     */
    var useCloudIfPossible = true

    /** The Bluetooth request sent for this command and not answered yet. */
    private var pendingRequest: RequestMessage<*>? = null

    /**
     * Falls back to the raw description, or an empty string, when there is no context or
     * getCommandDescription gives null.
     */
    @get:Bindable
    val title: String
        get() = context?.let { command.getCommandDescription(it) } ?: command.description.orEmpty()

    /**
     * notifyChange() refreshes every bindable of this object, not only isRunning. The setter is
     * private, so only onStarted() and onEnded() change it.
     */
    @get:Bindable
    var isRunning = false
        private set(value) {
            field = value
            notifyChange()
        }

    /**
     * Taps are ignored for persistent commands, which start from the touch listener instead.
     */
    val onClickListener = View.OnClickListener {
        if (!command.isPersistent) execute()
    }

    @SuppressLint("ClickableViewAccessibility")
    val onTouchListener = View.OnTouchListener { _, event ->
        if (command.isPersistent && event.action == MotionEvent.ACTION_DOWN) execute()
        // Returning false leaves the event unconsumed, so the view still handles its own press and
        // click. The click listener then ignores the click because the command is persistent.
        false
    }

    fun execute() {
        // A second tap during a run is dropped.
        if (isRunning) return
        val accessPoint = parentViewModel.accessPoint
        // overBle only chooses which permission is checked. It counts the handler's
        // fallbackToBLE(), which the send decision in the callback does not, because send() hands
        // both builders to the handler.
        val overBle = forceBle || !useCloudIfPossible || command.isPersistent || parentViewModel.maintenanceHandler.fallbackToBLE()
        val action = when {
            // Programming commands need the programming-mode permission whichever transport is
            // used.
            command.programming -> AccessPointPermissionsManager.Action.PROGRAMMING_MODE
            overBle -> AccessPointPermissionsManager.Action.SEND_COMMANDS_NEARBY
            else -> AccessPointPermissionsManager.Action.SEND_COMMANDS_REMOTELY
        }
        // The confirmation text is looked up as a localisation key and used as it stands when the
        // lookup returns null.
        val confirmation = if (command.confirmationRequired) {
            JWLocalizer.get(command.confirmationDescription, context) ?: command.confirmationDescription
        } else null
        // Nothing is sent unless check() calls its callback. The callback receives the checker,
        // whose password goes to the chosen send path.
        AccessPointActionExecutorChecker(accessPoint, parentViewModel)
            .setCheckUuidm()
            .setCheckPassword(command.passwordRequired)
            .setCheckReachable()
            .setCheckActuationWarning()
            .setCheckBoardReplacementNeeded()
            .setCheckBoardIsOperative()
            .setCheckDeviceIsMissing()
            .setCheckPermissionForAction(action)
            .setAskConfirmation(confirmation)
            .check(parentViewModel) { checker ->
                if (forceBle || !useCloudIfPossible || command.isPersistent) sendOverBle(checker.password) else send(checker.password)
            }
    }

    /**
     * The cloud builder also records the command on the parent as commandSentThroughCloud. The
     * Bluetooth builder stores its request in pendingRequest so the answer can be matched. A
     * password handed in by the handler takes precedence over the checker's.
     */
    private fun send(password: String?) {
        val code = command.code
        val checksum = ChecksumEngine.calculateCommandChecksum(code)
        // After the two builders come three callbacks: start, end with the commands error label,
        // and end without error.
        parentViewModel.maintenanceHandler.sendCommand(
            { parentViewModel.commandSentThroughCloud = command; AccessPointSetCommandMqttRequestPayload(code, checksum, it ?: password) },
            { AccessPointSetCommandRequestMessage(parentViewModel.accessPoint.accessIdx, code, checksum, it ?: password).also { request -> pendingRequest = request } },
            { onStarted() },
            { onEnded(R.string.accessPoint_details_commands_error) },
            { onEnded(null) }
        )
    }

    private fun sendOverBle(password: String?) {
        val negotiator = parentViewModel.negotiator?.negotiator
        // Without a connected negotiator nothing is sent and isRunning stays false. The parent's
        // listener gets onClickedOnButtonBluetooth(true) instead.
        if (negotiator == null || !negotiator.isConnected) {
            parentViewModel.listener?.onClickedOnButtonBluetooth(true)
            return
        }
        val code = command.code
        val request = AccessPointSetCommandRequestMessage(parentViewModel.accessPoint.accessIdx, code, ChecksumEngine.calculateCommandChecksum(code), password)
        // Both pendingRequest and isRunning are set before the request goes out. An answer that
        // arrives at once therefore still matches the request, and onEnded() does not ignore it.
        pendingRequest = request
        onStarted()
        negotiator.sendRequestMessage(request)
    }

    private fun onStarted() {
        isRunning = true
        parentViewModel.listener?.onCommandStarted(command.isPersistent)
    }

    /** Over Bluetooth the answer may end the command before the maintenance handler's completion does. */
    private fun onEnded(errorLabelResId: Int?) {
        // Any end call after the first is dropped, so the listener hears exactly one end per run.
        if (!isRunning) return
        isRunning = false
        parentViewModel.listener?.onCommandEnded(command.isPersistent, errorLabelResId, null)
    }

    fun onRequestFailed(message: RequestMessage<*>?, errorCode: ErrorCode?) {
        // The comparison is by identity, so only the exact request object this button sent is
        // handled. Failures of any other request, or failures arriving when nothing is pending,
        // are ignored.
        if (message == null || message !== pendingRequest) return
        pendingRequest = null
        onEnded(R.string.accessPoint_details_commands_error)
    }

    fun onResponseReceived(message: ResponseMessage?) {
        // Answers are matched by request object, not by content. Any code other than SET_COMMAND
        // is ignored, and so is an answer when nothing is pending.
        if (message?.code != Message.Code.SET_COMMAND || message.requestMessage !== pendingRequest || pendingRequest == null) return
        pendingRequest = null
        val result = message.payload?.result
        // A wrong password is told by the maintenance handler; it is forgotten, as the cloud's report
        // makes it, so that the next tap asks for it again.
        val scId = parentViewModel.accessPoint.scId
        if (result == ResponsePayload.Result.WRONG_PASSWORD && scId != null) {
            DataBase.accessPointPasswordDAO.insertOrUpdate(DBAccessPointPassword(scId, null))
        }
        // ACK ends the run without error and then reports COMMAND_OK. WRONG_PASSWORD also ends it
        // without error, since the handler reports that case. Any other result, including a null
        // payload, ends it with the commands error label.
        onEnded(if (result == ResponsePayload.Result.ACK || result == ResponsePayload.Result.WRONG_PASSWORD) null else R.string.accessPoint_details_commands_error)
        if (result == ResponsePayload.Result.ACK) parentViewModel.listener?.onCommandResult(Data.Notification.COMMAND_OK, command)
    }
}
