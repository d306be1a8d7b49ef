/*
 * Backs an access point's setup-parameters screen by keeping one card view model per parameter,
 * keyed by idx, and one per related command, keyed by command code, all built from the maintenance
 * handler's data. update or startImmediately registers this object with the maintenance handler.
 * reloadParameters then rebuilds the group tree, calls prepareParameters, adds command cards and
 * ends in checkVisibilityAndDetails. That step reloads every card on a worker thread and posts the
 * binding notifications to the main thread. Bluetooth negotiation responses and failures are
 * forwarded to every command card.
 */
package com.dorrodor.installer.parameters.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointCommand
import com.dorrodor.business.model.accesspoint.AccessPointCommandForParameterGroup
import com.dorrodor.business.model.accesspoint.AccessPointParameter
import com.dorrodor.business.model.accesspoint.AccessPointParameterGroup
import com.dorrodor.business.model.accesspoint.AccessPointParameterGroupWithParameters
import com.dorrodor.installer.parameters.adapter.AccessPointSetupParametersLevelFloorAdapter
import com.dorrodor.utils.AccessPointParameterGroupsTree
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCUtils
import timber.log.Timber

/**
 * Listens for access point status changes and Bluetooth negotiation events, and passes both on to
 * super before doing its own work.
 */
open class AccessPointGenericSetupParametersViewModel(accessPoint: AccessPoint, bluetoothDevice: JWAccessAutomationBleDevice?, context: Context?) : AccessPointDetailsViewModel(accessPoint, bluetoothDevice, context), JWAccessAutomationNegotiatorListener, AccessPointStatusSynchronizer.Listener {
    var currentAdapterLevelFloor: AccessPointSetupParametersLevelFloorAdapter? = null
    /**
     * Only setting true invalidates the maintenance handler's commands. checkVisibilityAndDetails
     * sets it back to false after each reload, which does not touch the commands.
     */
    internal var invalidateForForceSend = false
        set(value) {
            field = value
            if (value) {
                maintenanceHandler.invalidateCommands()
            }
        }
    /**
     * prepareParameters sets this when it has to create at least one new card, and
     * checkVisibilityAndDetails clears it after the next reload.
     */
    internal var invalidateParameters = false
    /**
     * Starts null, so the first status update with a non-null logical status triggers a reload,
     * while one whose status is also null does not.
     */
    private var lastLogicalStatus: Int? = null
    /**
     * These callbacks are set from outside. onDestroy clears only onForceSend.
     */
    var onEditNumParameter: ((AccessPointNumParameterCardViewModel) -> Unit)? = null
    var onFirstLoad: ((AccessPointParameterGroupWithParameters?) -> Unit)? = null
    var onForceSend: ((AccessPointSetupParameterCardViewModel) -> Unit)? = null
    var onHelpClicked: ((AccessPointSetupParameterCardViewModel) -> Unit)? = null
    var onManageSCCustomValue: ((AccessPointSetupParameterCardViewModel) -> Unit)? = null
    /**
     * Each background is loaded once in init. Most are mutate()d, so changing one card state's
     * drawable does not change another that was loaded from the same resource. The circle and
     * question-mark icons are not mutated.
     */
    internal val drawableBackgroundDisabledExpandedFull: Drawable?
    internal val drawableBackgroundDisabledExpandedOnlyHeader: Drawable?
    internal val drawableBackgroundDisabledFull: Drawable?
    internal val drawableBackgroundDisabledOnlyHeader: Drawable?
    internal val drawableBackgroundEditedExpandedFull: Drawable?
    internal val drawableBackgroundEditedExpandedOnlyHeader: Drawable?
    internal val drawableBackgroundEditedFull: Drawable?
    internal val drawableBackgroundEditedOnlyHeader: Drawable?
    internal val drawableBackgroundIdxDark: Drawable?
    internal val drawableBackgroundIdxDisabled: Drawable?
    internal val drawableBackgroundIdxLight: Drawable?
    internal val drawableBackgroundNormalExpandedFull: Drawable?
    internal val drawableBackgroundNormalExpandedOnlyHeader: Drawable?
    internal val drawableBackgroundNormalFull: Drawable?
    internal val drawableBackgroundNormalOnlyHeader: Drawable?
    internal val drawableBackgroundNotCorrectlyUpdatedExpandedFull: Drawable?
    internal val drawableBackgroundNotCorrectlyUpdatedExpandedOnlyHeader: Drawable?
    internal val drawableBackgroundNotCorrectlyUpdatedFull: Drawable?
    internal val drawableBackgroundNotCorrectlyUpdatedOnlyHeader: Drawable?
    internal val drawableHelpIdxBackgroundDisabled: Drawable?
    internal val drawableHelpIdxBackgroundEdited: Drawable?
    internal val drawableHelpIdxBackgroundEditedNotCorrectlyUpdated: Drawable?
    internal val drawableHelpIdxBackgroundNormal: Drawable?
    internal val drawableHelpIdxDark: Drawable?
    internal val drawableHelpIdxDisabled: Drawable?
    internal val drawableHelpIdxLight: Drawable?
    internal val handler: Handler
    /**
     * Both maps keep insertion order, which follows the order of the handler's parameters and of
     * the tree's related commands.
     */
    var parameterViewModels: MutableMap<Int, AccessPointSetupParameterCardViewModel> = LinkedHashMap()
    var commandViewModels: MutableMap<Int, AccessPointCommandParameterCardViewModel> = LinkedHashMap()
    /**
     * Built once at construction from the handler's current parameters, and rebuilt on the worker
     * thread in reloadParameters.
     */
    internal var tree: AccessPointParameterGroupWithParameters = AccessPointParameterGroupsTree.createTreeForAccessPoint(accessPoint.manufacturer, accessPoint.category, maintenanceHandler.parameters, accessPoint.boardType, accessPoint.firmware)
    /**
     * While true, the first-load hook runs on each reload and its result replaces this flag. The
     * base hook returns false, so it runs only once.
     */
    private var firstLoad = true

    init {
        drawableBackgroundNormalOnlyHeader = SCUtils.getDrawableFromResID(context, R.drawable.setup_parameter_card_view_background)?.mutate()
        drawableBackgroundDisabledOnlyHeader = SCUtils.getDrawableFromResID(context, R.drawable.setup_parameter_card_view_background_disabled)?.mutate()
        drawableBackgroundEditedOnlyHeader = SCUtils.getDrawableFromResID(context, R.drawable.setup_parameter_card_view_background_edited)?.mutate()
        drawableBackgroundNotCorrectlyUpdatedOnlyHeader = SCUtils.getDrawableFromResID(context, R.drawable.setup_parameter_card_view_background_not_correctly_updated)?.mutate()
        drawableBackgroundNormalExpandedOnlyHeader = SCUtils.getDrawableFromResID(context, R.drawable.setup_parameter_card_view_background)?.mutate()
        drawableBackgroundDisabledExpandedOnlyHeader = SCUtils.getDrawableFromResID(context, R.drawable.setup_parameter_card_view_background_disabled)?.mutate()
        drawableBackgroundEditedExpandedOnlyHeader = SCUtils.getDrawableFromResID(context, R.drawable.setup_parameter_card_view_background_edited)?.mutate()
        drawableBackgroundNotCorrectlyUpdatedExpandedOnlyHeader = SCUtils.getDrawableFromResID(context, R.drawable.setup_parameter_card_view_background_not_correctly_updated)?.mutate()
        drawableBackgroundNormalFull = SCUtils.getDrawableFromResID(context, R.drawable.setup_parameter_card_view_background)?.mutate()
        drawableBackgroundDisabledFull = SCUtils.getDrawableFromResID(context, R.drawable.setup_parameter_card_view_background_disabled)?.mutate()
        drawableBackgroundEditedFull = SCUtils.getDrawableFromResID(context, R.drawable.setup_parameter_card_view_background_edited)?.mutate()
        drawableBackgroundNotCorrectlyUpdatedFull = SCUtils.getDrawableFromResID(context, R.drawable.setup_parameter_card_view_background_not_correctly_updated)?.mutate()
        drawableBackgroundNormalExpandedFull = SCUtils.getDrawableFromResID(context, R.drawable.setup_parameter_card_view_background)?.mutate()
        drawableBackgroundDisabledExpandedFull = SCUtils.getDrawableFromResID(context, R.drawable.setup_parameter_card_view_background_disabled)?.mutate()
        drawableBackgroundEditedExpandedFull = SCUtils.getDrawableFromResID(context, R.drawable.setup_parameter_card_view_background_edited)?.mutate()
        drawableBackgroundNotCorrectlyUpdatedExpandedFull = SCUtils.getDrawableFromResID(context, R.drawable.setup_parameter_card_view_background_not_correctly_updated)?.mutate()
        drawableBackgroundIdxDark = SCUtils.getDrawableFromResID(context, R.drawable.shape_circle_notification_dark)
        drawableBackgroundIdxDisabled = SCUtils.getDrawableFromResID(context, R.drawable.shape_circle_notification_disabled)
        drawableBackgroundIdxLight = SCUtils.getDrawableFromResID(context, R.drawable.shape_circle_notification_light)
        drawableHelpIdxDark = SCUtils.getDrawableFromResID(context, R.drawable.ic_question_mark_dark)
        drawableHelpIdxDisabled = SCUtils.getDrawableFromResID(context, R.drawable.ic_question_mark_disabled)
        drawableHelpIdxLight = SCUtils.getDrawableFromResID(context, R.drawable.ic_question_mark_light)
        drawableHelpIdxBackgroundNormal = SCUtils.getDrawableFromResID(context, R.drawable.setup_parameter_card_idx_help_background)?.mutate()
        drawableHelpIdxBackgroundDisabled = SCUtils.getDrawableFromResID(context, R.drawable.setup_parameter_card_idx_help_background)?.mutate()
        drawableHelpIdxBackgroundEdited = SCUtils.getDrawableFromResID(context, R.drawable.setup_parameter_card_idx_help_background_edited)?.mutate()
        drawableHelpIdxBackgroundEditedNotCorrectlyUpdated = SCUtils.getDrawableFromResID(context, R.drawable.setup_parameter_card_idx_help_background_not_correctly_update)?.mutate()
        // Worker threads in this class post their UI notifications through this main-looper
        // handler.
        handler = Handler(Looper.getMainLooper())
        // When a parameters update fails, the listener is told that the data came from cache.
        notifyParametersUpdateError = {
            listener?.notifyDataLoadFromCache()
        }
    }

    /**
     * Registers this object before onResume so that the handler's callbacks reach this screen. A
     * missing accessId marks the board as needing replacement.
     */
    override fun update() {
        Timber.d("SETUP PARAMETERS => update")
        maintenanceHandler.setupParametersViewModel = this
        maintenanceHandler.onResume()
        if (accessPoint.accessId == null) {
            boardReplacementNeeded = true
        }
    }

    /**
     * Fetches the latest status first. In the callback the access point is replaced, the handler
     * is reset with it, onStarting runs, and only then does the handler start.
     */
    fun startImmediately(onStarting: () -> Unit) {
        maintenanceHandler.setupParametersViewModel = this
        AccessPointStatusSynchronizer.update(accessPoint) {
            accessPoint = it
            if (accessPoint.accessId == null) {
                boardReplacementNeeded = true
            }
            maintenanceHandler.reset(it)
            onUpdated()
            onStarting()
            maintenanceHandler.start()
        }
    }

    /**
     * Makes sure the manufacturer's group definitions are loaded, then does the rebuild on a new
     * thread. completion finally runs on the main thread through checkVisibilityAndDetails.
     */
    fun reloadParameters(completion: (() -> Unit)? = null) {
        Timber.d("SETUP PARAMETERS => reloadParameters")
        AccessPointParameterGroupsTree.loadIfNeeded(accessPoint.manufacturer) {
            Thread {
                tree = AccessPointParameterGroupsTree.createTreeForAccessPoint(accessPoint.manufacturer, accessPoint.category, maintenanceHandler.parameters, accessPoint.boardType, accessPoint.firmware)
                val proceed: () -> Unit = {
                    prepareParameters()
                    val commands = LinkedHashMap(commandViewModels)
                    for (group in getAllCommands()) {
                        if (!commands.containsKey(group.code)) {
                            // Asks the handler for its commands each time a code is missing and
                            // takes the first command whose code matches. A group with no matching
                            // command gets no card.
                            val command: AccessPointCommand? = maintenanceHandler.getCommands(true).firstOrNull { group.code == it.code }
                            if (command != null) {
                                // Requires a non-null context at this point.
                                commands[command.code] = AccessPointCommandParameterCardViewModel(context!!, command, group, accessPoint, this)
                            }
                        }
                    }
                    commandViewModels = commands
                    checkVisibilityAndDetails(false, completion)
                }
                // end-user mode needs the commands reloaded before the cards are built
                if (AvailableFeaturesChecker.isEndUserMode()) {
                    maintenanceHandler.reloadAllCommandsForParameters {
                        proceed()
                    }
                } else {
                    proceed()
                }
            }.start()
        }
    }

    /**
     * Rebuilds the idx-to-card map from the handler's parameters. Existing cards are reused and
     * reloaded, and missing ones are created by type: BOOLEAN, DATE, STRUCT or GENERIC, and
     * numeric for every other type. For example, handler idx 3 and 7 with existing cards 3 and 5
     * gives cards 3 (reloaded) and 7 (new). Card 5 is dropped and invalidateParameters becomes
     * true.
     */
    open fun prepareParameters() {
        val rebuiltViewModels = LinkedHashMap<Int, AccessPointSetupParameterCardViewModel>()
        for (parameter in maintenanceHandler.parameters) {
            var cardViewModel = parameterViewModels[parameter.idx]
            if (cardViewModel != null) {
                cardViewModel.reloadAfterUpdate(false)
            } else {
                val context = this.context
                if (context != null) {
                    if (parameter.type == AccessPointParameter.Type.BOOLEAN) {
                        cardViewModel = AccessPointBooleanParameterCardViewModel(context, accessPoint, parameter, this)
                    } else if (parameter.type == AccessPointParameter.Type.DATE) {
                        cardViewModel = AccessPointDateTimeParameterCardViewModel(context, accessPoint, parameter, this)
                    } else if (parameter.type == AccessPointParameter.Type.STRUCT || parameter.type == AccessPointParameter.Type.GENERIC) {
                        cardViewModel = AccessPointStructParameterCardViewModel(context, accessPoint, parameter, this)
                    } else {
                        cardViewModel = AccessPointNumParameterCardViewModel(context, accessPoint, parameter, this)
                    }
                }
                // Set for every missing card, even when no card could be created because the
                // context is null.
                invalidateParameters = true
            }
            // Fails when no card exists and the context was null.
            rebuiltViewModels[parameter.idx] = cardViewModel!!
        }
        parameterViewModels = rebuiltViewModels
    }

    /**
     * Flattens the related commands of every child of the tree, in tree order. Children without a
     * group add nothing, and duplicate codes are kept here.
     */
    open fun getAllCommands(): List<AccessPointCommandForParameterGroup> {
        val commands = ArrayList<AccessPointCommandForParameterGroup>()
        for (parameters in tree.getAllChilds()) {
            val group: AccessPointParameterGroup? = parameters.group
            val relatedCommands = group?.relatedCommands ?: emptyList()
            commands.addAll(relatedCommands)
        }
        return commands
    }

    /**
     * On a new thread, reloads every parameter card, then gives each command card the current
     * logical status and reloads it. It then checks tree visibility, runs onReload and clears both
     * invalidation flags. UI work (first-load hook, completion, count bindings, editability) is
     * posted to the main thread afterwards.
     */
    fun checkVisibilityAndDetails(isStatusUpdate: Boolean = false, completion: (() -> Unit)? = null) {
        Timber.d("SETUP PARAMETERS => checkVisibilityAndDetails")
        Thread {
            for (model in parameterViewModels.values) {
                model.reload()
            }
            for (model in commandViewModels.values) {
                // Must be set before reload, so that each command card reloads against the current
                // status.
                model.logicalStatus = accessPoint.logicalStatus
                model.reload()
            }
            tree.checkVisibility(this)
            onReload(isStatusUpdate)
            invalidateForForceSend = false
            invalidateParameters = false
            // Runs after all card reloads, so the counts and labels it notifies reflect the
            // reloaded cards.
            handler.post {
                if (firstLoad) {
                    firstLoad = onFirstLoad()
                }
                completion?.invoke()
                notifyPropertyChanged(BR.editedParametersCount)
                notifyPropertyChanged(BR.editedParametersLabelResId)
                notifyEditable()
            }
        }.start()
    }

    /**
     * Returning true keeps this hook running on later reloads, and returning false stops it.
     */
    open fun onFirstLoad(): Boolean {
        Timber.d("SETUP PARAMETERS => onFirstLoad")
        return false
    }

    /**
     * Called on the worker thread after the visibility check. isStatusUpdate is true only when the
     * reload came from a logical-status change.
     */
    open fun onReload(isStatusUpdate: Boolean) {
        Timber.d("SETUP PARAMETERS => onReload")
    }

    /**
     * Collects the edited cards into a list before resetting them, then reloads everything so that
     * counts and visibility match the reset values.
     */
    fun resetChanges() {
        Timber.d("SETUP PARAMETERS => resetChanges")
        val edited = parameterViewModels.values.filter { it.isEdited }
        for (model in edited) {
            model.resetValue()
        }
        checkVisibilityAndDetails()
    }

    /**
     * Does nothing if there is no listener or the user declines. On confirmation the send report
     * is cleared before the values are reset.
     */
    fun askToResetChangesAndParametersToSync() {
        listener?.askToReset { confirmed: Boolean ->
            if (confirmed) {
                maintenanceHandler.clearSendParametersReport()
                resetChanges()
            }
        }
    }

    /**
     * Same as the confirmed path above, without asking.
     */
    fun resetChangesAndParametersToSync() {
        Timber.d("SETUP PARAMETERS => resetChangesAndParametersToSync")
        maintenanceHandler.clearSendParametersReport()
        resetChanges()
    }

    /**
     * Reads the map once into a local, so the count uses a single map even if a reload replaces
     * the field. An empty map gives 0.
     */
    @Bindable
    fun getEditedParametersCount(): Int {
        Timber.d("SETUP PARAMETERS => getEditedParametersCount")
        val parameterViewModels = this.parameterViewModels
        var count = 0
        if (parameterViewModels.isEmpty()) {
            return 0
        }
        for (entry in parameterViewModels.entries) {
            if (entry.value.isEdited) {
                count++
            }
        }
        return count
    }

    @Bindable
    fun isSaveAndSendTogether(): Boolean {
        return maintenanceHandler.isSaveAndSendTogether()
    }

    /**
     * Picks the combined save-and-send label or the send-only label, following the handler's mode.
     */
    @Bindable
    fun getSaveButtonLabel(): String? {
        if (isSaveAndSendTogether()) {
            return JWLocalizer.get(R.string.accessPoint_maintenance_saveAndSend, context)
        }
        return JWLocalizer.get(R.string.accessPoint_maintenance_send, context)
    }

    /**
     * Returns localized text, not a resource id. A count of 0 gives the no-changes text, 1 gives
     * the one-change text, and any other count, such as 3, fills "count" with "3".
     */
    @Bindable
    fun getEditedParametersLabelResId(): String {
        val string: String
        val count = getEditedParametersCount()
        if (count == 0) {
            string = JWLocalizer.get(R.string.accessPoint_maintenance_changes_noChanges, context)
        } else if (count != 1) {
            string = JWLocalizer.get(R.string.accessPoint_maintenance_changes_withChanges, context, mapOf("count" to count.toString()))
        } else {
            string = JWLocalizer.get(R.string.accessPoint_maintenance_changes_withOneChange1, context)
        }
        return string
    }

    /**
     * Detaches from the maintenance handler so that it stops calling back into a destroyed screen.
     */
    override fun onDestroy(forceDisconnection: Boolean) {
        super.onDestroy(forceDisconnection)
        maintenanceHandler.setupParametersViewModel = null
        onForceSend = null
    }

    /**
     * Only cards currently in the active adapter are notified.
     */
    open fun notifyEditable() {
        Timber.d("SETUP PARAMETERS => notifyEditable")
        notifyEditable(currentAdapterLevelFloor)
    }

    /**
     * Skips a null adapter or null items, and ignores items that are not setup-parameter cards.
     */
    fun notifyEditable(adapter: AccessPointSetupParametersLevelFloorAdapter?) {
        if (adapter != null) {
            val items = adapter.itemsViewModel
            if (items != null) {
                for (model in items.filterIsInstance<AccessPointSetupParameterCardViewModel>()) {
                    model.notifyEditable()
                }
            }
        }
    }

    /**
     * Ignores updates for other access points, matched by scId. For example, a status of 2 reloads
     * the cards once, and another 2 is skipped until the status changes again.
     */
    override fun onAccessPointStatusUpdated(accessPoint: AccessPoint) {
        super.onAccessPointStatusUpdated(accessPoint)
        if (accessPoint.scId != this.accessPoint.scId) {
            return
        }
        Timber.d("SETUP PARAMETERS => onAccessPointStatusUpdated")
        if (accessPoint.logicalStatus != lastLogicalStatus) {
            lastLogicalStatus = accessPoint.logicalStatus
            checkVisibilityAndDetails(true)
        }
    }

    /**
     * After super, every command card's command view model receives the failure.
     */
    override fun onRequestFailed(message: RequestMessage<*>?, errorCode: ErrorCode?) {
        super.onRequestFailed(message, errorCode)
        for (value in commandViewModels.values) {
            value.commandViewModel.onRequestFailed(message, errorCode)
        }
    }

    /**
     * After super, every command card's command view model receives the response, whichever
     * command it answers.
     */
    override fun onResponseReceived(message: ResponseMessage?) {
        super.onResponseReceived(message)
        for (value in commandViewModels.values) {
            value.commandViewModel.onResponseReceived(message)
        }
    }
}
