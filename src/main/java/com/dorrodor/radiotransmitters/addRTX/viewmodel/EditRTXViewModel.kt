/*
 * Edits one existing transmitter on an access point, building on the form state that
 * RTXFormViewModel keeps. getFactory creates the instance through a saved-state factory, so the
 * form fields live in the SavedStateHandle and survive recreation. verify hands its completion and
 * BLE-request callbacks straight to a VerifyRTXUseCase that is built once per instance.
 * getEditRTXData turns the current form fields plus the stored transmitter into edit parameters
 * for SendRTXUseCase, and returns null while the form is not ready.
 */
package com.dorrodor.radiotransmitters.addRTX.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.usecase.CommonRequestBLE
import com.dorrodor.business.usecase.default_.CommonDefaultBLE
import com.dorrodor.business.usecase.default_.CommonDefaultSSE
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.SendRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.usecase.verifyrtx.VerifyRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.usecase.verifyrtx.default_.VerifyRTXDefaultAPIs
import com.dorrodor.radiotransmitters.model.AccessPointRTX
import com.dorrodor.radiotransmitters.model.AccessPointRTXConfiguration
import com.dorrodor.radiotransmitters.model.RadioType
import com.dorrodor.utils.MqttEndToEndSecurityPluginImpl

class EditRTXViewModel(
    accessPoint: AccessPoint,
    rtx: AccessPointRTX,
    currentCmdDescription: String?,
    configuration: AccessPointRTXConfiguration,
    val radioNotificationIdx: Int?,
    val connectivityViewModel: AccessPointDetailsViewModel,
    savedStateHandle: SavedStateHandle
) : RTXFormViewModel(
    accessPoint = accessPoint,
    rtx = rtx,
    currentCmdDescription = currentCmdDescription,
    configuration = configuration,
    savedStateHandle = savedStateHandle,
) {

    companion object {
        fun getFactory(
            accessPoint: AccessPoint,
            initialRTX: AccessPointRTX,
            currentCmdDescription: String?,
            configuration: AccessPointRTXConfiguration,
            radioNotificationIdx: Int?,
            connectivityViewModel: AccessPointDetailsViewModel,
            owner: SavedStateRegistryOwner
        ): AbstractSavedStateViewModelFactory {
            // No default arguments are passed; create ignores key and modelClass and always builds
            // an EditRTXViewModel, giving it the handle the framework supplies for this owner.
            return object : AbstractSavedStateViewModelFactory(owner, null) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The cast is unchecked because create is generic in T while the built object
                    // is always EditRTXViewModel.
                    @Suppress("UNCHECKED_CAST")
                    return EditRTXViewModel(
                        accessPoint = accessPoint,
                        rtx = initialRTX,
                        currentCmdDescription = currentCmdDescription,
                        configuration = configuration,
                        radioNotificationIdx = radioNotificationIdx,
                        connectivityViewModel = connectivityViewModel,
                        savedStateHandle = handle
                    ) as T
                }
            }
        }
    }

    /**
     * Built once per view model; the BLE helper is bound to this access point and
     * connectivityViewModel, and a security plugin is created from its argument only when the use
     * case calls the lambda.
     */
    private val verifyRTXUseCase = VerifyRTXUseCase(
        apis = VerifyRTXDefaultAPIs(),
        sse = CommonDefaultSSE(),
        ble = CommonDefaultBLE(
            accessPoint =  accessPoint,
            connectivityViewModel = connectivityViewModel
        ),
        getSecurityPlugin = { MqttEndToEndSecurityPluginImpl.create(it) }
    )

    /**
     * Returns false, so the shared form logic treats this form as not a pack.
     */
    override fun isPack(): Boolean = false

    fun verify(
        completion: (VerifyRTXUseCase.Result) -> Unit,
        requestBLE: (CommonRequestBLE) -> Unit
    ) {
        // Verification uses the transmitter given at construction, not the unsaved form fields.
        val params = VerifyRTXUseCase.InputParameters(
            accessPoint = accessPoint,
            rtx = rtx,
        )
        verifyRTXUseCase.execute(
            inputParameters = params,
            completion = completion,
            requestBLE = requestBLE
        )
    }

    /**
     * Returns null unless a command with an idx is selected and the stored transmitter has an
     * rtxIdx; this is stricter than isValid, which checks only the command.
     */
    fun getEditRTXData(): SendRTXUseCase.InputParameters.EditParameters? {
        val cmdIdx = command?.idx
        val position = rtx.position
        val rtxIdx = rtx.rtxIdx
        return if (cmdIdx != null && rtxIdx != null) {
            val accessPoint = accessPoint
            val description = name
            // Missing radio info falls back to RadioType.NONE rather than failing.
            val radioType = accessPoint.radioInfo?.radioType ?: RadioType.NONE
            // A null simplyId or idTx is sent as an empty string, and a null subtype as 0.
            val simplyId = rtx.simplyId ?: ""
            val slSimplyId = rtx.idTx ?: ""
            // A null timeband here means no timeband is selected, and it is passed on as a null
            // tbIdx.
            val timebandIdx = timeband?.idx
            val activeFlag = active
            val subtype = rtx.subtype ?: 0
            val note = note

            SendRTXUseCase.InputParameters.EditParameters(
                accessPoint = accessPoint,
                name = description,
                position = position,
                type = radioType,
                cmdIdx = cmdIdx,
                tbIdx = timebandIdx,
                enabled = activeFlag,
                subtype = subtype,
                note = note,
                idTx = slSimplyId,
                simplyId = simplyId,
                initialRTX = rtx,
                rtxIdx = rtxIdx,
                skipPendingCallForMQTT = false
            )
        } else {
            null
        }
    }

}
