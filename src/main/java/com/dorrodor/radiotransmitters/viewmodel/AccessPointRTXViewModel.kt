/*
 * Drives the radio transmitter screen of one access point. It adds to the access point details
 * view model a bindable index for the last received transmitter, three radio actions (clear all,
 * adjust and restore) and a set of extra commands. Construction filters the configuration's extra
 * commands against the local command database and the cached parameters, and builds a command view
 * model for each command that passes, through a cache keyed by command code. Status updates
 * refresh the active index bindings. BLE request failures and responses are forwarded to every
 * distinct command view model. Each radio action hands the caller's completion and BLE request
 * callbacks to a use case built when the view model is created.
 */
package com.dorrodor.radiotransmitters.viewmodel

import android.content.Context

import androidx.databinding.Bindable

import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.mappers.toAccessPointCommand
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointCommand
import com.dorrodor.business.model.accesspoint.AccessPointParameter
import com.dorrodor.business.usecase.CommonRequestBLE
import com.dorrodor.business.usecase.default_.CommonDefaultBLE
import com.dorrodor.business.usecase.default_.CommonDefaultSSE
import com.dorrodor.database.DataBase
import com.dorrodor.installer.commands.viewmodel.AccessPointCommandViewModel
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.RadioActionResult
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.adjustrtx.AdjustRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.adjustrtx.default_.AdjustRTXDefaultAPIs
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.clearallrtx.ClearAllRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.clearallrtx.default_.ClearAllRTXDefaultAPIs
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx.RestoreRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx.default_.RestoreRTXDefaultAPIs
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.SendMultipleRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.SendRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.default_.SendRTXDefaultAPIs
import com.dorrodor.radiotransmitters.addRTX.usecase.verifyrtx.VerifyMultipleRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.usecase.verifyrtx.VerifyRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.usecase.verifyrtx.default_.VerifyRTXDefaultAPIs
import com.dorrodor.radiotransmitters.model.AccessPointRTXConfiguration
import com.dorrodor.radiotransmitters.model.RTXCommand
import com.dorrodor.radiotransmitters.model.RTXExtraCommand
import com.dorrodor.radiotransmitters.utils.RTXUtils
import com.dorrodor.utils.MqttEndToEndSecurityPluginImpl
import com.dorrodor.utils.SCUtils

class AccessPointRTXViewModel(
    context: Context?,
    accessPoint: AccessPoint,
    bluetoothDevice: JWAccessAutomationBleDevice?,
    val configuration: AccessPointRTXConfiguration
) : AccessPointDetailsViewModel(accessPoint, bluetoothDevice, context), JWAccessAutomationNegotiatorListener,
    AccessPointStatusSynchronizer.Listener {

    var totalRtxCount: Int? = null

    internal var commands: List<RTXCommand> = emptyList()

    /**
     * Keyed by the extra command's idx and filled during init. Every entry also sits in
     * commandViewModelCache, because getCommandViewModel stores each model it creates.
     */
    val extraCommandViewModels: MutableMap<Int, AccessPointCommandViewModel> = mutableMapOf()

    internal var menuItemsExtraCommandMap: Map<Int, AccessPointCommandViewModel> = emptyMap()

    /**
     * Holds only the extra commands that passed the init filter. It stays empty when the
     * configuration has no extra command group or that group is not visible.
     */
    internal var extraCommands: List<RTXExtraCommand> = emptyList()

    /**
     * Keyed by command code, so two commands with the same code share one view model.
     */
    private val commandViewModelCache: MutableMap<Int, AccessPointCommandViewModel> = mutableMapOf()

    init {
        // Hands the RTX configuration to the base class's preloadedConfiguration property.
        @Suppress("LeakingThis")
        preloadedConfiguration = configuration

        // A hidden extra command group counts as having no extra commands at all.
        val unfilteredExtraCommands = configuration.extraCommand?.takeIf {
            it.visible
        }?.extraCommands ?: emptyList()

        // Keep only the extra commands that are known locally and visible for the cached parameters
        AccessPointStatusSynchronizer.loadParametersFromCache(accessPoint) { parameters ->
            val parameterMap = mutableMapOf<Int, AccessPointParameter>()
            // Indexes the cached parameters by idx for checkVisibility. If two parameters share an
            // idx, the later one wins.
            parameters.forEach {
                parameterMap[it.idx] = it
            }
            // mapNotNull drops an extra command when its id has no row in the command table or its
            // visibility check fails. Only the extra commands that are kept get a view model
            // registered under their idx.
            extraCommands = unfilteredExtraCommands.mapNotNull { extraCommand ->
                val accessPointCommand = DataBase.accessPointCommandDao.getByScId(extraCommand.id)?.toAccessPointCommand()
                accessPointCommand?.takeIf {
                    it.checkVisibility(parameterMap)
                }?.let {
                    extraCommandViewModels[extraCommand.idx] = getCommandViewModel(it)
                    extraCommand
                }
            }
        }
    }

    /**
     * Converts lastRtxReceived by subtracting one. A value of 1 gives 0, a value of 5 gives 4, and
     * 0 or less gives null. A missing radioInfo or lastRtxReceived also gives null.
     */
    fun getActiveIdxInt(): Int? {
        return accessPoint.radioInfo?.lastRtxReceived?.let {
            val idx = it - 1
            if (idx >= 0) {
                idx
            } else {
                null
            }
        }
    }

    /**
     * Shows "-" whenever getActiveIdxInt returns null.
     */
    @get:Bindable
    val activeIdx: String
        get() = getActiveIdxInt()?.toString() ?: "-"

    /**
     * The "-" check means green is used only while an active index exists.
     */
    @get:Bindable
    val activeIdxBgColor: Int
        get() = SCUtils.getColorFromResID(
            context,
            if (activeIdx != "-") R.color.scGreen else R.color.scPrimaryDarkest
        )

    /**
     * Uses the same "-" test as the background, so the text and background colours switch
     * together.
     */
    @get:Bindable
    val activeIdxColor: Int
        get() = SCUtils.getColorFromResID(
            context,
            if (activeIdx != "-") R.color.scWhite else R.color.scPrimaryLighter
        )

    /**
     * Each use case gets its own CommonDefaultBLE, built for this access point and given this view
     * model.
     */
    private val clearAllRTXUseCase = ClearAllRTXUseCase(
        ClearAllRTXDefaultAPIs(),
        CommonDefaultSSE(),
        CommonDefaultBLE(
            accessPoint,
            this
        ),
        { MqttEndToEndSecurityPluginImpl.create(it) }
    )

    /**
     * Adjusting also wires in a multiple-transmitter verify use case, which has its own BLE
     * helper.
     */
    private val adjustRTXUseCase = AdjustRTXUseCase(
        AdjustRTXDefaultAPIs(),
        CommonDefaultSSE(),
        CommonDefaultBLE(
            accessPoint,
            this
        ),
        { MqttEndToEndSecurityPluginImpl.create(it) },
        VerifyMultipleRTXUseCase(
            VerifyRTXUseCase(
                VerifyRTXDefaultAPIs(),
                CommonDefaultSSE(),
                CommonDefaultBLE(
                    accessPoint,
                    this
                ),
                { MqttEndToEndSecurityPluginImpl.create(it) }
            ),
        )
    )

    /**
     * Restoring also wires in a multiple-transmitter send use case, which has its own BLE helper.
     */
    private val restoreRTXUseCase = RestoreRTXUseCase(
        RestoreRTXDefaultAPIs(),
        CommonDefaultSSE(),
        CommonDefaultBLE(
            accessPoint,
            this
        ),
        { MqttEndToEndSecurityPluginImpl.create(it) },
        SendMultipleRTXUseCase(
            SendRTXUseCase(
                SendRTXDefaultAPIs(),
                CommonDefaultSSE(),
                CommonDefaultBLE(
                    accessPoint,
                    this
                ),
                { MqttEndToEndSecurityPluginImpl.create(it) },
            )
        )
    )

    fun radioActionClearAll(
        completion: (RadioActionResult) -> Unit,
        requestBLE: (CommonRequestBLE) -> Unit
    ) {
        // Clear-all is the only action that wraps the access point in an InputParameters object.
        // Adjust and restore receive it directly.
        clearAllRTXUseCase.execute(
            ClearAllRTXUseCase.InputParameters(accessPoint),
            completion,
            requestBLE
        )
    }

    fun radioActionAdjust(
        completion: (AdjustRTXUseCase.Result) -> Unit,
        requestBLE: (CommonRequestBLE) -> Unit
    ) {
        adjustRTXUseCase.execute(
            accessPoint,
            completion,
            requestBLE
        )
    }

    fun radioActionRestore(
        completion: (RestoreRTXUseCase.Result) -> Unit,
        requestBLE: (CommonRequestBLE) -> Unit
    ) {
        restoreRTXUseCase.execute(
            accessPoint,
            completion,
            requestBLE
        )
    }

    /**
     * All three bindings are derived from the access point's radioInfo, so they are re-notified
     * after the base class handles the status update.
     */
    override fun onAccessPointStatusUpdated(accessPoint: AccessPoint) {
        super.onAccessPointStatusUpdated(accessPoint)
        notifyPropertyChanged(BR.activeIdx)
        notifyPropertyChanged(BR.activeIdxBgColor)
        notifyPropertyChanged(BR.activeIdxColor)
    }

    /**
     * Always shown on this screen, whatever the base class would decide.
     */
    @get:Bindable
    override val isRadioTypeVisible: Boolean
        get() = true

    /**
     * Falls back to an empty string when the configuration has no name.
     */
    @get:Bindable
    override val radioType: String
        get() = configuration.name ?: ""

    /**
     * On a cache hit, the stored model is returned even if a different command object with the
     * same code is passed in. A new model uses the cloud only for commands that are not
     * persistent.
     */
    fun getCommandViewModel(command: AccessPointCommand): AccessPointCommandViewModel {
        return commandViewModelCache[command.code] ?: run {
            val model = AccessPointCommandViewModel(
                context,
                command,
                false,
                this
            )
            model.useCloudIfPossible = !command.isPersistent
            commandViewModelCache[command.code] = model
            model
        }
    }

    /**
     * The two collections overlap, so distinct() makes sure a model in both gets the failure
     * exactly once.
     */
    override fun onRequestFailed(message: RequestMessage<*>?, errorCode: ErrorCode?) {
        super.onRequestFailed(message, errorCode)
        (extraCommandViewModels.values + commandViewModelCache.values).distinct().forEach {
            it.onRequestFailed(message, errorCode)
        }
    }

    override fun onResponseReceived(message: ResponseMessage?) {
        // Runs the base handling first, then gives each distinct command view model the response
        // once, using the same merge as for failures.
        super.onResponseReceived(message)
        (extraCommandViewModels.values + commandViewModelCache.values).distinct().forEach {
            it.onResponseReceived(message)
        }
    }

    /**
     * The ADD decision is made entirely by RTXUtils, from this access point and its RTX
     * configuration.
     */
    fun isAddAllowed(): Boolean {
        return RTXUtils.isAllowedTo(
            RTXUtils.RTXAction.ADD,
            accessPoint,
            configuration
        )
    }
}
