/*
 * Routes one pending item of access-point data to the matching device use case and reports its
 * outcome back to the caller. The view model builds each use case once when it is constructed.
 * Each gets its own SSE instance, its own BLE channel and a lambda that creates a security plugin
 * for the access point it is given. execute picks a private sender from the SendData subtype. That
 * sender starts the use case, maps its own result type onto the shared four-case Result and passes
 * BLE prompts to the caller's requestUIInteraction. Callers obtain the view model through
 * getFactory, call execute, and call stop to halt the stored use cases.
 */
package com.dorrodor.installer.accesspointdetails.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.dorrodor.accesspoint.usecase.sendtimeband.SendMultipleTimebandsUseCase
import com.dorrodor.accesspoint.usecase.sendtimeband.SendTimebandUIInteraction
import com.dorrodor.accesspoint.usecase.sendtimeband.SendTimebandUseCase
import com.dorrodor.accesspoint.usecase.sendtimeband.default_.SendTimebandDefaultAPIs
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.usecase.CommonBLE
import com.dorrodor.business.usecase.CommonRequestBLE
import com.dorrodor.business.usecase.default_.CommonDefaultBLE
import com.dorrodor.business.usecase.default_.CommonDefaultSSE
import com.dorrodor.business.usecase.default_.DefaultBLEWithCustomDevice
import com.dorrodor.installer.accesspointdetails.common.SendProgressUpdate
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.RadioActionResult
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.adjustrtx.AdjustRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.adjustrtx.default_.AdjustRTXDefaultAPIs
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.clearallrtx.ClearAllRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.clearallrtx.default_.ClearAllRTXDefaultAPIs
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx.RestoreRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx.default_.RestoreRTXDefaultAPIs
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.SendMultipleRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.SendRTXUIInteraction
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.SendRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.default_.SendRTXDefaultAPIs
import com.dorrodor.radiotransmitters.addRTX.usecase.verifyrtx.VerifyMultipleRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.usecase.verifyrtx.VerifyRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.usecase.verifyrtx.default_.VerifyRTXDefaultAPIs
import com.dorrodor.utils.MqttEndToEndSecurityPluginImpl
import java.io.Serializable

/**
 * The constructor arguments are used only while init builds the use cases. After that the view
 * model holds no state other than the five use-case fields.
 */
class SendPendingDataViewModel(
    connectivityViewModel: AccessPointDetailsViewModel,
    forcedBleDevice: JWAccessAutomationBleDevice?
) : ViewModel() {

    companion object {

        /**
         * The factory captures both arguments so the ViewModelProvider can build the view model
         * with constructor parameters. It ignores modelClass and always returns a
         * SendPendingDataViewModel, so it must only be asked for this class. Asking for another
         * type passes the cast, because of type erasure, and fails later where the caller uses the
         * result.
         */
        fun getFactory(
            connectivityViewModel: AccessPointDetailsViewModel,
            forcedBleDevice: JWAccessAutomationBleDevice?
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // Casting the concrete view model to the generic T cannot be checked at runtime,
                // so the warning is suppressed.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    SendPendingDataViewModel(
                        connectivityViewModel = connectivityViewModel,
                        forcedBleDevice = forcedBleDevice
                    ) as T
            }

    }

    /**
     * These five use cases are built once in init and reused by every execute call. stop reaches
     * only these fields, so any new stored use case also needs a line in stop.
     */
    private val sendMultipleTimebandsUseCase: SendMultipleTimebandsUseCase
    private val sendMultipleRTXsUseCase: SendMultipleRTXUseCase
    private val clearAllRTXUseCase: ClearAllRTXUseCase
    private val adjustRTXUseCase: AdjustRTXUseCase
    private val restoreRTXUseCase: RestoreRTXUseCase

    /**
     * getCommonBLEImplementation runs six times here, once for each use case built, the verify use
     * case included. Each use case therefore gets a separate BLE object and a separate
     * CommonDefaultSSE. All of the BLE objects read the same connectivityViewModel.
     */
    init {
        // The security-plugin lambda does not create the plugin now. The use case calls it later
        // with the AccessPoint it is working on, so each send gets a plugin for that access point.
        val sendTimebandUseCase: SendTimebandUseCase = SendTimebandUseCase(
            apis = SendTimebandDefaultAPIs(),
            sse = CommonDefaultSSE(),
            ble = getCommonBLEImplementation(
                connectivityViewModel = connectivityViewModel,
                forcedBleDevice = forcedBleDevice
            ),
            getSecurityPlugin = { accessPoint: AccessPoint ->
                MqttEndToEndSecurityPluginImpl.create(accessPoint)
            }
        )
        // The multi-item use case wraps the single-item one and uses it for every entry in the
        // parameter list.
        sendMultipleTimebandsUseCase = SendMultipleTimebandsUseCase(sendTimebandUseCase)

        val sendRTXUseCase: SendRTXUseCase = SendRTXUseCase(
            apis = SendRTXDefaultAPIs(),
            sse = CommonDefaultSSE(),
            ble = getCommonBLEImplementation(
                connectivityViewModel = connectivityViewModel,
                forcedBleDevice = forcedBleDevice
            ),
            getSecurityPlugin = { accessPoint: AccessPoint ->
                MqttEndToEndSecurityPluginImpl.create(accessPoint)
            }
        )
        // This field must be assigned before restoreRTXUseCase is built below, because restore
        // reuses it. Kotlin will not compile a read of a val that has not been assigned yet.
        sendMultipleRTXsUseCase = SendMultipleRTXUseCase(sendRTXUseCase)
        clearAllRTXUseCase = ClearAllRTXUseCase(
            apis = ClearAllRTXDefaultAPIs(),
            sse = CommonDefaultSSE(),
            ble = getCommonBLEImplementation(
                connectivityViewModel = connectivityViewModel,
                forcedBleDevice = forcedBleDevice
            ),
            getSecurityPlugin = { accessPoint: AccessPoint ->
                MqttEndToEndSecurityPluginImpl.create(accessPoint)
            }
        )

        // This use case is kept in a local variable only. It is reached solely through the
        // VerifyMultipleRTXUseCase handed to adjustRTXUseCase.
        val verifyRTXUseCase: VerifyRTXUseCase = VerifyRTXUseCase(
            apis = VerifyRTXDefaultAPIs(),
            sse = CommonDefaultSSE(),
            ble = getCommonBLEImplementation(
                connectivityViewModel = connectivityViewModel,
                forcedBleDevice = forcedBleDevice
            ),
            getSecurityPlugin = { accessPoint: AccessPoint ->
                MqttEndToEndSecurityPluginImpl.create(accessPoint)
            }
        )

        // Adjust gets its own verification step, so checking the RTX data after adjusting happens
        // inside this use case.
        adjustRTXUseCase = AdjustRTXUseCase(
            apis = AdjustRTXDefaultAPIs(),
            sse = CommonDefaultSSE(),
            ble = getCommonBLEImplementation(
                connectivityViewModel = connectivityViewModel,
                forcedBleDevice = forcedBleDevice
            ),
            getSecurityPlugin = { accessPoint: AccessPoint ->
                MqttEndToEndSecurityPluginImpl.create(accessPoint)
            },
            verifyMultipleRTXUseCase = VerifyMultipleRTXUseCase(verifyRTXUseCase)
        )

        // Restore resends RTX data through the same multi-RTX use case that execute uses for
        // SendData.RTX.
        restoreRTXUseCase = RestoreRTXUseCase(
            apis = RestoreRTXDefaultAPIs(),
            sse = CommonDefaultSSE(),
            ble = getCommonBLEImplementation(
                connectivityViewModel = connectivityViewModel,
                forcedBleDevice = forcedBleDevice
            ),
            getSecurityPlugin = { accessPoint: AccessPoint ->
                MqttEndToEndSecurityPluginImpl.create(accessPoint)
            },
            sendMultipleRTXUseCase = sendMultipleRTXsUseCase
        )
    }

    /**
     * Only the timer-profile and RTX paths take onSendProgressUpdate, so Command and Conf sends
     * report no progress. All four paths adapt requestUIInteraction to the BLE-request shape of
     * their own use case.
     */
    fun execute(
        sendData: SendData,
        completion: (result: Result) -> Unit,
        requestUIInteraction: (requestBLE: CommonRequestBLE) -> Unit,
        onSendProgressUpdate: (SendProgressUpdate) -> Unit
    ) {
        // One branch per SendData subtype; each branch hands the cast subtype to its sender.
        when (sendData) {
            is SendData.TimerProfile -> sendTimebands(
                sendData = sendData,
                completion = completion,
                requestUIInteraction = requestUIInteraction,
                onSendProgressUpdate = onSendProgressUpdate,
            )

            is SendData.RTX -> sendRTXs(
                sendData = sendData,
                completion = completion,
                requestUIInteraction = requestUIInteraction,
                onSendProgressUpdate = onSendProgressUpdate
            )

            is SendData.Command -> sendCommand(
                sendData = sendData,
                completion = completion,
                requestUIInteraction = requestUIInteraction
            )

            is SendData.Conf -> sendConfiguration(
                sendData = sendData,
                completion = completion,
                requestUIInteraction = requestUIInteraction
            )
        }
    }

    private fun sendTimebands(
        sendData: SendData.TimerProfile,
        completion: (result: Result) -> Unit,
        requestUIInteraction: (requestBLE: CommonRequestBLE) -> Unit,
        onSendProgressUpdate: (SendProgressUpdate) -> Unit
    ) {
        // The list is passed as given. Each SendTimebandUseCase result is translated one-to-one
        // before the caller's completion is invoked.
        sendMultipleTimebandsUseCase.execute(
            timebandsSendParameters = sendData.inputSendParameters,
            sendCompletion = { result: SendTimebandUseCase.Result ->
                completion(
                    when (result) {
                        is SendTimebandUseCase.Result.Success -> Result.Success
                        is SendTimebandUseCase.Result.Failure -> Result.Failure(result.throwable)
                        // NotAuthorized and Timeout are singletons, so they are matched by
                        // equality rather than with is.
                        SendTimebandUseCase.Result.NotAuthorized -> Result.NotAuthorized
                        SendTimebandUseCase.Result.Timeout -> Result.Timeout
                    }
                )
            },
            requestUIInteraction = { sendTimebandUIInteraction: SendTimebandUIInteraction ->
                when (sendTimebandUIInteraction) {
                    is SendTimebandUIInteraction.OnEmptyProfilePending -> {
                        // Nothing to do
                    }

                    is SendTimebandUIInteraction.RequestBLE -> {
                        // Proceeding over BLE maps to proceedBLE. Declining maps to
                        // onlyNotifyPending, which becomes the proceedWithoutBLE choice on the
                        // shared request.
                        requestUIInteraction(
                            CommonRequestBLE(
                                proceedBLE = sendTimebandUIInteraction.proceedBLE,
                                proceedWithoutBLE = sendTimebandUIInteraction.onlyNotifyPending
                            )
                        )
                    }

                    is SendTimebandUIInteraction.RequestReset -> {
                        // A reset request is confirmed at once without asking the user. The
                        // timeband send then continues with the reset.
                        sendTimebandUIInteraction.proceedWithReset()
                    }
                }
            },
            onSendProgressUpdate = onSendProgressUpdate
        )
    }

    private fun sendRTXs(
        sendData: SendData.RTX,
        completion: (result: Result) -> Unit,
        requestUIInteraction: (requestBLE: CommonRequestBLE) -> Unit,
        onSendProgressUpdate: (SendProgressUpdate) -> Unit
    ) {
        // RTX parameters go to the multi-RTX use case. Its Error case is renamed to the shared
        // Failure, and the throwable is kept.
        sendMultipleRTXsUseCase.execute(
            rtxsSendParameters = sendData.inputSendParameters,
            sendCompletion = { result: SendRTXUseCase.Result ->
                completion(
                    when (result) {
                        SendRTXUseCase.Result.Success -> Result.Success
                        is SendRTXUseCase.Result.Error -> Result.Failure(result.throwable)
                        SendRTXUseCase.Result.NotAuthorized -> Result.NotAuthorized
                        SendRTXUseCase.Result.Timeout -> Result.Timeout
                    }
                )
            },
            requestUIInteraction = { sendRTXUIInteraction: SendRTXUIInteraction ->
                when (sendRTXUIInteraction) {
                    is SendRTXUIInteraction.RequestBLE -> {
                        // The same BLE-prompt translation as for timebands. RequestBLE is the only
                        // interaction the RTX path handles here.
                        requestUIInteraction(
                            CommonRequestBLE(
                                proceedBLE = sendRTXUIInteraction.proceedBLE,
                                proceedWithoutBLE = sendRTXUIInteraction.onlyNotifyPending
                            )
                        )
                    }
                }
            },
            onSendProgressUpdate = onSendProgressUpdate
        )
    }

    private fun sendCommand(
        sendData: SendData.Command,
        completion: (result: Result) -> Unit,
        requestUIInteraction: (requestBLE: CommonRequestBLE) -> Unit
    ) {
        // Only two pending commands start a use case. For any other command value neither use case
        // runs and completion is never invoked, so the caller gets no result.
        when (sendData.command) {
            // RADIO1001 goes to the adjust use case.
            Device.PendingCommand.RADIO1001 -> {
                sendAdjust(
                    sendData = sendData,
                    completion = completion,
                    requestUIInteraction = requestUIInteraction
                )
            }

            // RADIO1002 goes to the clear-all use case.
            Device.PendingCommand.RADIO1002 -> {
                sendClearAll(
                    sendData = sendData,
                    completion = completion,
                    requestUIInteraction = requestUIInteraction
                )
            }

            else -> {
                // Nothing to do
            }
        }
    }


    private fun sendClearAll(
        sendData: SendData.Command,
        completion: (result: Result) -> Unit,
        requestUIInteraction: (requestBLE: CommonRequestBLE) -> Unit
    ) {
        // requestUIInteraction already has the CommonRequestBLE shape that clear-all expects, so
        // it is passed straight through as requestBLE.
        clearAllRTXUseCase.execute(
            inputParameters = ClearAllRTXUseCase.InputParameters(
                accessPoint = sendData.accessPoint
            ),
            completion = { radioActionResult: RadioActionResult ->
                completion(
                    when (radioActionResult) {
                        RadioActionResult.Success -> Result.Success
                        is RadioActionResult.Failure -> Result.Failure(radioActionResult.throwable)
                        RadioActionResult.NotAuthorized -> Result.NotAuthorized
                        RadioActionResult.Timeout -> Result.Timeout
                        // Result has no Unreachable case, so this outcome is reported as a Failure
                        // with an empty Throwable. Callers can tell it apart from other failures
                        // only by that missing message and cause.
                        RadioActionResult.Unreachable -> {
                            Result.Failure(Throwable())
                            // TODO ma va ridatto improvvisamente a Unreachable e non gestito ?
                        }
                    }
                )
            },
            requestBLE = requestUIInteraction
        )
    }

    private fun sendAdjust(
        sendData: SendData.Command,
        completion: (result: Result) -> Unit,
        requestUIInteraction: (requestBLE: CommonRequestBLE) -> Unit
    ) {
        // Adjust takes the access point directly instead of a parameters object. Its BLE prompts
        // pass through unchanged.
        adjustRTXUseCase.execute(
            accessPoint = sendData.accessPoint,
            completion = { radioActionResult: AdjustRTXUseCase.Result ->
                completion(
                    when (radioActionResult) {
                        is AdjustRTXUseCase.Result.Success -> Result.Success
                        is AdjustRTXUseCase.Result.Failure -> Result.Failure(radioActionResult.throwable)
                        AdjustRTXUseCase.Result.NotAuthorized -> Result.NotAuthorized
                        AdjustRTXUseCase.Result.Timeout -> Result.Timeout
                        // As with clear-all, Unreachable collapses into a Failure with an empty
                        // Throwable.
                        AdjustRTXUseCase.Result.Unreachable -> {
                            Result.Failure(Throwable())
                            // TODO ma va ridatto improvvisamente a Unreachable e non gestito ?
                        }
                    }
                )
            },
            requestBLE = requestUIInteraction
        )
    }

    private fun sendConfiguration(
        sendData: SendData.Conf,
        completion: (result: Result) -> Unit,
        requestUIInteraction: (requestBLE: CommonRequestBLE) -> Unit
    ) {
        // A Conf send restores the RTX configuration of the given access point through
        // restoreRTXUseCase.
        restoreRTXUseCase.execute(
            accessPoint = sendData.accessPoint,
            completion = { result: RestoreRTXUseCase.Result ->
                completion(
                    when (result) {
                        is RestoreRTXUseCase.Result.Success -> Result.Success
                        is RestoreRTXUseCase.Result.Failure -> Result.Failure(result.throwable)
                        // InvalidRadioData has no counterpart in Result, so it also becomes a
                        // Failure with an empty Throwable.
                        RestoreRTXUseCase.Result.InvalidRadioData -> Result.Failure(Throwable())
                        // TODO ma va ridatto a invalidRadioData e non gestito ?
                        RestoreRTXUseCase.Result.NotAuthorized -> Result.NotAuthorized
                        RestoreRTXUseCase.Result.Timeout -> Result.Timeout
                        // Unreachable is handled the same way as in the two command senders.
                        RestoreRTXUseCase.Result.Unreachable -> {
                            Result.Failure(Throwable())
                            // TODO va ridatto improvvisamente a Unreachable e non gestito ?
                        }
                    }
                )
            },
            requestBLE = requestUIInteraction
        )
    }

    /**
     * The nullable forced device picks the BLE channel. A non-null device gives a
     * DefaultBLEWithCustomDevice bound to that device; null gives a CommonDefaultBLE. Both read
     * connectivityViewModel.accessPoint when init calls this method, so a later change to that
     * property does not reach use cases already built.
     */
    private fun getCommonBLEImplementation(
        connectivityViewModel: AccessPointDetailsViewModel,
        forcedBleDevice: JWAccessAutomationBleDevice?
    ): CommonBLE =
        forcedBleDevice?.let { device ->
            DefaultBLEWithCustomDevice(
                accessPoint = connectivityViewModel.accessPoint,
                customDevice = device,
                connectivityViewModel = connectivityViewModel
            )
        } ?: CommonDefaultBLE(connectivityViewModel.accessPoint, connectivityViewModel)

    /**
     * Calls stop on each of the five stored use cases. This class does not override onCleared, so
     * stop runs only when a caller invokes it.
     */
    fun stop() {
        sendMultipleTimebandsUseCase.stop()
        sendMultipleRTXsUseCase.stop()
        clearAllRTXUseCase.stop()
        adjustRTXUseCase.stop()
        restoreRTXUseCase.stop()
    }


    /**
     * Serializable lets a SendData be stored and passed as one object. Java serialization of an
     * instance succeeds only if the types of its fields are serializable as well.
     */
    sealed class SendData : Serializable {

        /**
         * The timeband parameters are held as a MutableList, while the RTX subtype below uses a
         * read-only List. Both are passed unchanged to their multi-item use cases.
         */
        data class TimerProfile(
            val inputSendParameters: MutableList<SendTimebandUseCase.InputSendParameters>
        ) : SendData()

        data class RTX(
            val inputSendParameters: List<SendRTXUseCase.InputParameters>
        ) : SendData()

        /**
         * Only RADIO1001 and RADIO1002 in command lead to any action; see sendCommand.
         */
        data class Command(
            val accessPoint: AccessPoint,
            val command: Device.PendingCommand
        ) : SendData()

        /**
         * A Conf send carries just the access point. sendConfiguration turns it into a restore of
         * that access point's RTX data.
         */
        data class Conf(
            val accessPoint: AccessPoint
        ) : SendData()

    }

    /**
     * The single outcome type that every sender reports. Use-case outcomes it lacks, such as
     * Unreachable or InvalidRadioData, arrive as Failure.
     */
    sealed class Result {
        object Success : Result()
        data class Failure(val throwable: Throwable) : Result()
        object Timeout : Result()
        object NotAuthorized : Result()
    }

}
