/*
 * Runs a step-by-step setup wizard for one access point during a maintenance session. It fetches
 * the wizard definition, builds each step's cards into adapterStep, and moves between steps using
 * explicit next numbers or conditions over parameters, variables and device notifications. The
 * navigation methods share history, floatingVariables and editedParameterIdxs, and edited
 * parameters are held back and sent in one batch when a crossed page asks for it. Status and
 * notifications are requested through the BLE negotiator. Answers and pushes feed condition checks
 * that load the next, error or success step, or raise onForceAbort. Steps start once update() has
 * loaded the wizard and maintenance is active.
 */
package com.dorrodor.installer.wizard.viewModel

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointNotificationDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointParameterDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointWizardDTO
import com.brivemex.sdk.api.websoket.JWWebSocket
import com.brivemex.sdk.ble.JWSdkBleImpl
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.AccessPointIdxRequestPayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.AccessPointSaveMaintenanceRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.AccessPointStartMaintenanceRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.AccessPointStopMaintenanceRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.GetNotificationsAlarmRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.GetNotificationsErrorRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.GetNotificationsInfoRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.GetNotificationsRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.GetStatusRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.AccessPointIdxResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetStatusResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointMaintenanceHandler
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.areNewNotificationsSupported
import com.dorrodor.business.mappers.toAccessPointCommandForParameterGroup
import com.dorrodor.business.mappers.toDetailConditions
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointCommand
import com.dorrodor.business.model.accesspoint.AccessPointCommandForParameterGroup
import com.dorrodor.business.model.accesspoint.checkCondition
import com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointNotificationCardViewModel
import com.dorrodor.installer.accesspointdetails.viewmodel.getIdx
import com.dorrodor.installer.accesspointdetails.viewmodel.toActiveNotifications
import com.dorrodor.installer.parameters.adapter.AccessPointSetupParametersLevelFloorAdapter
import com.dorrodor.installer.parameters.viewmodel.AccessPointGenericSetupParametersViewModel
import com.dorrodor.utils.ConcatOperator
import com.dorrodor.utils.handleCall
import timber.log.Timber

/**
 * Listens to the BLE negotiator and to the status synchronizer for its access point, so device
 * responses, pushes and failures reach the step logic. Each handler drops messages whose payload
 * does not carry this access point's accessIdx.
 */
open class AccessPointWizardViewModel(accessPoint: AccessPoint, bluetoothDevice: JWAccessAutomationBleDevice?, context: Context?): AccessPointGenericSetupParametersViewModel(accessPoint, bluetoothDevice, context), JWAccessAutomationNegotiatorListener, AccessPointStatusSynchronizer.Listener {

    /**
     * Wizard definition. Once it is set, loadWizard reuses it instead of fetching again, so
     * onlySetup trimming applies only at the first fetch.
     */
    open var wizard: AccessPointWizardDTO? = null
    private var startedOnline = false

    /**
     * Holds the card view models of the step on screen. loadStep replaces its items, and the
     * variable and select logic reads them back through allItemsViewModel.
     */
    val adapterStep = AccessPointSetupParametersLevelFloorAdapter(null, accessPoint)

    // Last variables computed model
    internal var floatingVariables = mutableMapOf<String, Any?>()

    /**
     * Null until the first step is loaded. Navigation reads the current step from the tail of
     * history.
     */
    val currentStep: AccessPointWizardDTO.Step? get() = history.lastOrNull()

    /**
     * Latest status payload from a matching response or a push. reloadVariables lays its
     * logicalStatus and modfun over the cached status.
     */
    private var lastBleStatusResponsePayload: GetStatusResponsePayload? = null

    // step switched to 1 and waiting for the switch to be 0, before go to the next one
    private var switchedNotificationsToCheck = mutableMapOf<String, String>()

    /**
     * Visited steps in order. loadStep appends a step only if its number is not already present,
     * and going back either pops the tail or trims history to the setup page.
     */
    var history = mutableListOf<AccessPointWizardDTO.Step>()

    /**
     * Idx values of parameters changed but not yet sent. loadStep sends them in one batch when a
     * crossed page has a sendParameters step, and removeSendingParameterForStep drops the ones a
     * step set when the user goes back.
     */
    private val editedParameterIdxs = mutableListOf<Int>()

    /**
     * Step to load once maintenance is no longer active. goToNextStepAfterStop reads and clears it
     * on a RUNNING status update.
     */
    internal var stepAfterStop: Int? = null
    /**
     * Step whose loading waits for the batch parameter send. goToNextStepAfterSendingParameters
     * consumes it.
     */
    private var stepAfterSendingParameters: Int? = null

    /**
     * Set by the first back press on a loader step after setup, when command 152 is sent. The next
     * notification round decides whether that back press completes or the wizard aborts.
     */
    private var waitingForStopSetup = false



    /**
     * Lets status answers drive navigation only while the current step has conditionalNext entries
     * with variable conditions.
     */
    internal var needToCheckVariables = false
    /**
     * Pending status request. While it is non-null, observeVariables does nothing, and only a
     * response to this same request is acted on; loadStep clears it.
     */
    private var observingStatus: GetStatusRequestMessage? = null
    /**
     * True while the current step waits on notification conditions. It routes
     * checkNotificationsConditionsMeet to the switch tracking instead of the deferred callback.
     */
    internal var needToCheckNotifications = false
    /**
     * Requests of the current notification round. A non-empty list blocks a new round, each
     * matching response removes its request, and the conditions are checked once the list is
     * empty.
     */
    private var observingNotifications = mutableListOf<RequestMessage<*>>()
    /**
     * Device notifications merged from responses and pushes. getNotificationsToCheck hands out
     * this same list.
     */
    private var activeNotifications = mutableListOf<AccessPointNotificationDTO>()
    /**
     * Gate for success steps. The first loadStep on a success step sets it and asks for
     * notifications; the answer then loads the error or the success step, and that second pass
     * resets it.
     */
    private var checkErrorsBeforeSuccess = false



    var onStepLoaded: (() -> Unit)? = null
    var onWizardLoaded: (() -> Unit)? = null
    /**
     * Deferred condition evaluation queued by getNextStep. checkNotificationsConditionsMeet runs
     * it once when no notification switches are being tracked.
     */
    private var onActiveNotificationsLoaded: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    var onForceAbort: (() -> Unit)? = null
    var onShowRetry: (() -> Unit)? = null
    /**
     * When true, loadWizard keeps only the steps from the first setup step on. It takes effect
     * only if set before the wizard is fetched.
     */
    var onlySetup = false
    /**
     * Once registered with ConnectivityManager, a lost network is reported as a missing cloud
     * connection, subject to the step filter in notifyConnecttionError.
     */
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onLost(network: Network) {
            super.onLost(network)
            notifyConnecttionError()
        }
    }

    /**
     * Reports a web socket disconnection the same way as a lost network.
     */
    val webSocketListener: JWWebSocket.Listener = object : JWWebSocket.Listener() {
        override fun onDisconnected() {
            notifyConnecttionError()
        }
    }

    /**
     * No error is raised on success or error steps, or on loader steps after setup.
     */
    private fun notifyConnecttionError() {
        if (!isLoaderStepAfterSetup() && !isErrorStep && !isSuccessStep) {
            onConnectionError?.invoke(R.string.wizard_error_missingMqttCloudConnection)
        }
    }



    /**
     * Collects the commands of all wizard steps, not only the current one, mapped to the
     * parameter-group command model. The result is an empty list when the wizard or a step's
     * commands are missing.
     */
    override fun getAllCommands(): List<AccessPointCommandForParameterGroup> =
        wizard?.steps?.flatMap { step ->
            step.commands?.map {
                it.toAccessPointCommandForParameterGroup()
            } ?: listOf()
        } ?: listOf()


    /**
     * Highest page number among the steps, for example 3 for pages 1, 1, 2, 3. It is 0 before the
     * wizard loads or when the wizard has no steps.
     */
    val pagesCount: Int get() = wizard?.steps?.map { it.page }?.maxOrNull() ?: 0

    /**
     * Fetches the wizard once, keyed by the access point's scId, which must be non-null, and runs
     * completion from either fetch callback.
     */
    private fun loadWizard(completion: () -> Unit) {
        // Notifies that the wizard is loaded and, when isInMaintenanceByMe is true, starts at step
        // 1 before handing over to completion.
        val mainCompletion = {
            onWizardLoaded?.invoke()
            if (isInMaintenanceByMe) {
                start()
            }

            completion()
        }

        // An already loaded wizard skips onWizardLoaded and start() and runs only completion, so
        // repeated update() calls do not restart the flow.
        if (wizard != null) {
            completion()
            return
        }

        startedOnline = maintenanceHandler.useCloud()

        handleCall(accessPointService.getAccessPointWizard(accessPoint.scId!!),
            {
                wizard = it.item
                // Example: step types intro, intro, setup, loader become setup, loader. With no
                // setup step at all, the list becomes empty.
                if (onlySetup) {
                    // Keep only the steps starting from the first setup step
                    wizard?.steps = wizard?.steps?.dropWhile {
                        it.type != AccessPointWizardDTO.Step.Type.setup
                    } ?: listOf()
                }

                useFakeJSON()

                mainCompletion()
            },
            {
                // The second callback leaves wizard unset yet still runs mainCompletion, so
                // start() finds no step and loadStep returns without showing one.
                useFakeJSON()

                mainCompletion()
            })
    }

    /**
     * Registers this view model with the maintenance handler, then loads the wizard. Without
     * active maintenance it only starts maintenance; super.update runs on a later call, such as
     * the one onMaintenanceStatusUpdated makes on STARTED.
     */
    override fun update() {
        maintenanceHandler.setupParametersViewModel = this

        loadWizard {
            if (!maintenanceHandler.isInMaintenance) {
                maintenanceHandler.start()
                return@loadWizard
            }

            super.update()
        }
    }

    /**
     * Rebinds the step cards after the base class reloads its values.
     */
    override fun onReload(isStatusUpdate: Boolean) {
        super.onReload(isStatusUpdate)

        adapterStep.reload()
    }

    /**
     * Restarts from step 1 with an empty history, then schedules status and notification requests
     * unless loadStep already did.
     */
    fun start() {
        history.clear()

        loadStep(1)
        observeVariables()
        observeNotifications()
    }

    /**
     * Reloads the closest non-loader step whose number is at or before the current one. Example:
     * on loader 5, with step 4 also a loader and step 3 a setup step, step 3 is loaded.
     */
    fun retry() {
        currentStep?.let { current ->
            val step = wizard?.steps?.lastOrNull { it.number <= current.number && it.type != AccessPointWizardDTO.Step.Type.loader }
            step?.let {
                loadStep(step.number)
            }
        }
    }

    /**
     * Resolves the next step number and hands it to completion, possibly later. An explicit next
     * wins; otherwise conditionalNext entries are checked against parameters and variable card
     * values. An entry with a notification condition makes the evaluation wait for notifications.
     * Otherwise the first entry whose conditions hold wins, and null means no move.
     */
    private fun getNextStep(next: Int?, conditionalNext: List<AccessPointWizardDTO.Step.ConditionalNext>?, notificationsJustUpdated: Boolean = false, completion: (Int?) -> Unit) {
        if (next != null) {
            completion(next)
        }
        else if (conditionalNext != null) {
            reloadVariables()

            // Variable card values keyed by variable name, read after reloadVariables so they
            // reflect the latest status.
            val values = mutableMapOf<String, Any?>()
            adapterStep.allItemsViewModel.forEach {
                if (it is AccessPointVariableWizardCardViewModel) {
                    values[it.variable.name] = it.value
                }
            }

            for (nextStep in conditionalNext) {
                // The scan stops at the first entry holding a notification condition. Entries
                // before it without one are judged only inside the deferred evaluation, which
                // checks every entry.
                if (nextStep.conditions != null && nextStep.conditions?.isNotEmpty() == true) {
                    var needToWait = false
                    for (condition in nextStep.conditions!!) {
                        if (condition.type?.equals(AccessPointParameterDTO.DetailConditionDTO.Type.notification) == true) {
                            needToWait = true
                            // Checks each entry against the active notification idx values. A
                            // matching entry is taken only when none of its notification idx
                            // values still awaits a switch, and a later match overwrites an
                            // earlier one. Example: entries to steps 8 and 9 both match and 9 has
                            // no pending switch, so out is 9.
                            val onAllConditionsChecked = {
                                val notifications = getNotificationsToCheck().mapNotNull { it.getIdx()?.toIntOrNull() }

                                var out: Int? = null
                                for (condToCheck in conditionalNext) {
                                    val conditions = condToCheck.conditions?.toDetailConditions()
                                    if (conditions != null && conditions.checkCondition(null, notifications, parameterViewModels, values, ConcatOperator.parse(condToCheck.conditionConcat))) {
                                        // Se tengo tutti quelli con waitSwitch a true, vado avanti
                                        var toCheck = condToCheck.conditions?.mapNotNull {
                                            if (it.type?.equals(AccessPointParameterDTO.DetailConditionDTO.Type.notification) == true) it.idx else null
                                        }?.toMutableList()
                                        // Keeps only the idx values still present in
                                        // switchedNotificationsToCheck, so an empty result means
                                        // every awaited switch has happened.
                                        toCheck?.toList()?.forEach {
                                            if (!switchedNotificationsToCheck.containsKey(it)) {
                                                toCheck?.remove(it)
                                            }
                                        }

                                        if (toCheck.isNullOrEmpty()) {
                                            out = condToCheck.step
                                        }
                                    }
                                }
                                completion(out)
                            }

                            onActiveNotificationsLoaded = onAllConditionsChecked
                            // With notifications just refreshed, the evaluation runs at once and
                            // is cleared. Otherwise an immediate notification round starts and the
                            // callback waits for its result.
                            if (notificationsJustUpdated) {
                                onAllConditionsChecked()
                                onActiveNotificationsLoaded = null
                            }
                            else {
                                observeNotifications(true)
                            }

                            break
                        }
                    }

                    if (needToWait) {
                        return
                    }
                }
            }

            for (nextStep in conditionalNext) {
                val conditions = nextStep.conditions?.toDetailConditions()
                if (conditions != null && conditions.checkCondition(null, null, parameterViewModels, values, ConcatOperator.parse(nextStep.conditionConcat))) {
                    completion(nextStep.step)
                    return
                }
            }
            completion(null)
        }
        else {
            completion(null)
        }
    }

    /**
     * Records the current step's shown parameters as edited, then loads the resolved step. A null
     * result leaves the wizard where it is.
     */
    fun goToNextStep() {
        getNextStep(currentStep?.next, currentStep?.conditionalNext) { next ->
            // Add only parameter edited
            currentStep?.parameters?.filter { it.noShow != true }?.forEach {
                editedParameterIdxs.add(it.idx!!)
            }
            next?.let {
                loadStep(next)
            }
        }
    }

    private fun searchInSetParameter(setParameter: List<AccessPointWizardDTO.Step.SetParameter>?): List<Int> {
        return setParameter?.map { it.idx } ?: listOf()
    }

    /**
     * Undoes the parameter values that the current step's buttons, images and tables may have set:
     * they leave the pending batch and each view model is reset. Example: a button setting idx 12
     * and a table setting 12 and 14 reset 12 and 14 once each.
     */
    private fun removeSendingParameterForStep() {
        val parametersIdxToResetIfNotEdited = mutableListOf<Int>()
        currentStep?.buttons?.forEach {
            parametersIdxToResetIfNotEdited.addAll(searchInSetParameter(it.setParameters))
        }

        currentStep?.images?.forEach {
            parametersIdxToResetIfNotEdited.addAll(searchInSetParameter(it.setParameters))
        }

        currentStep?.tables?.forEach {
            parametersIdxToResetIfNotEdited.addAll(searchInSetParameter(it.setParameters))
        }

        val distinctIdxs = parametersIdxToResetIfNotEdited.distinct().toMutableList()
        editedParameterIdxs.removeAll(distinctIdxs)
        for (idx in distinctIdxs) {
            parameterViewModels[idx]?.resetValue()
        }
    }

    fun goToPreviousStep() {
        // The step's parameter choices are undone first, so they are not sent later.
        removeSendingParameterForStep()

        // First back press on a loader after setup: command 152 is executed and a notification
        // round is queued. checkNotificationsConditionsMeet calls back here once idx 65 is absent,
        // and that second call falls through with the flag reset.
        if (isLoaderStepAfterSetup() && !waitingForStopSetup) {
            waitingForStopSetup = true
            maintenanceHandler.execute(152, true)
            observeNotifications()
            return
        }
        else {
            waitingForStopSetup = false
        }

        // Check if can remove current step or is the first step after an error, then remove until setup
        if (!isLoaderStepAfterSetup() && !isErrorStep) {
            // Normal case: pop the current step and reload the previous one with backwards set,
            // which skips loader steps by recursing.
            history.removeAt(history.size - 1)

            history.lastOrNull()?.let {
                loadStep(it.number, true)
            }
        }
        else {
            // From an error step or a loader after setup, history is cut back to the setup page.
            // Example: with setup on page 2, visited steps on pages 1 to 4 keep only those on
            // pages 1 and 2, and the setup step is reloaded.
            getStep(AccessPointWizardDTO.Step.Type.setup)?.let { setupStep ->
                for (step in history.toList()) {
                    if (step.page > setupStep.page) {
                        history.remove(step)
                    }
                }
                loadStep(setupStep.number, true)
            }
        }
    }

    /**
     * Continues to the step held back for the parameter send and treats the edit list as flushed.
     */
    fun goToNextStepAfterSendingParameters() {
        stepAfterSendingParameters?.let { step ->
            stepAfterSendingParameters = null
            editedParameterIdxs.clear()
            loadStep(step)
        }
    }

    private fun goToNextStepAfterStop() {
        stepAfterStop?.let { next ->
            stepAfterStop = null
            loadStep(next)
        }
    }

    /**
     * Shows a step by number, and -1 dismisses the wizard. Forward moves may first send pending
     * parameters, and success steps first pass a notification check. Then the step's cards, hidden
     * commands and condition observers are set up.
     */
    fun loadStep(step: Int, backwards: Boolean = false) {
        if (step == -1) {
            onDismiss?.invoke()
            return
        }

        // Pending requests are forgotten, so late answers meant for the previous step no longer
        // match and are ignored.
        observingNotifications.clear()
        observingStatus = null
        needToCheckVariables = false
        needToCheckNotifications = false
        switchedNotificationsToCheck.clear()

        // An unknown step number leaves the screen unchanged after the reset.
        wizard?.steps?.firstOrNull { it.number == step }?.let { newStep ->
            if (!backwards) {
                // Pages crossed going forward are checked for a step that sends parameters.
                // Example: from page 2 to page 5, pages 2, 3 and 4 are scanned; with no current
                // step the scan starts at page 1, and a same or lower page scans nothing.
                val minPage = currentStep?.page ?: 1
                val maxPage = newStep.page - 1
                var needToSendParameter = false
                if (minPage <= maxPage) {
                    for (i in minPage..maxPage) {
                        if (wizard?.steps?.any {
                                it.page == i && it.sendParameters == true
                            } == true) {
                            needToSendParameter = true
                            break
                        }
                    }
                }

                // If I have to send parameter
                if (needToSendParameter && editedParameterIdxs.isNotEmpty()) {
                    // The step is not shown yet: it is stored and the batch is sent, and
                    // goToNextStepAfterSendingParameters loads it later.
                    stepAfterSendingParameters = step
                    maintenanceHandler.checkAndSendParameters(editedParameterIdxs)
                    return@let
                }
            }

            // Going back onto a loader skips it by stepping back once more.
            if (backwards && newStep.type == AccessPointWizardDTO.Step.Type.loader) {
                goToPreviousStep()
                return@let
            }

            // Conditioned success step
            if (newStep.type == AccessPointWizardDTO.Step.Type.success && !checkErrorsBeforeSuccess) {
                checkErrorsBeforeSuccess = true
                observeNotifications(true)
                return@let
            }
            checkErrorsBeforeSuccess = false

            // Revisited steps keep their first position in history.
            if (!history.any { it.number == newStep.number }) {
                history.add(newStep)
            }

            // Cards are stacked in a fixed order: loader card, parameters, commands, labels,
            // images, buttons, variables, selects. Parameters and commands marked noShow are left
            // out.
            val fallViewModels = mutableListOf<AccessPointSetupParametersLevelFloorAdapter.ItemInterface>()

            if (newStep.type == AccessPointWizardDTO.Step.Type.loader) {
                fallViewModels.add(AccessPointLoaderWizardCardViewModel())
            }

            fallViewModels.addAll(newStep.parameters?.filter { it.noShow != true }?.mapNotNull { parameterViewModels[it.idx] } ?: listOf())
            fallViewModels.addAll(newStep.commands?.filter { it.noShow != true }?.mapNotNull { command ->
                commandViewModels[command.code]?.also {
                    // The shared command view model is given this step's wizard command
                    // definition.
                    it.wizardCommand = command
                }
            } ?: listOf())
            fallViewModels.addAll(newStep.labels?.map {
                AccessPointLabelWizardCardViewModel(context, it, this)
            } ?: listOf())
            fallViewModels.addAll(newStep.images?.map {
                AccessPointImageWizardCardViewModel(context, it, this)
            } ?: listOf())
            fallViewModels.addAll(newStep.buttons?.map {
                AccessPointButtonWizardCardViewModel(context, it, this)
            } ?: listOf())
            fallViewModels.addAll(newStep.variables?.map {
                AccessPointVariableWizardCardViewModel(context, it, this)
            } ?: listOf())
            fallViewModels.addAll(newStep.select?.map {
                AccessPointSelectWizardCardViewModel(context, it, this)
            } ?: listOf())

            adapterStep.setItemsViewModel(fallViewModels)

            // Default selections and their tables are applied before the variables are reloaded,
            // so variable cards show the values those defaults set.
            initializeFloatingVariablesForSingleSelection()
            reloadVariables()

            onStepLoaded?.invoke()

            notifyEditable()

            // Check if conditions should be checked
            if (newStep.conditionalNext != null && newStep.conditionalNext?.any {
                it.conditions?.any { it.type == AccessPointParameterDTO.DetailConditionDTO.Type.variable } == true} == true) {
                // Variable conditions need status answers to advance, so a status request is
                // scheduled.
                needToCheckVariables = true
                observeVariables()
            }

            if (newStep.conditionalNext != null && newStep.conditionalNext?.any {
                it.conditions?.any { it.type == AccessPointParameterDTO.DetailConditionDTO.Type.notification } == true} == true) {
                needToCheckNotifications = true
                newStep.conditionalNext?.forEach { nextStep ->
                    nextStep.conditions?.forEach { condition ->
                        if (condition.type?.equals(AccessPointParameterDTO.DetailConditionDTO.Type.notification) == true && nextStep.waitSwitch == true) {
                            // With waitSwitch, the notification must first reach the state
                            // opposite to the condition. Example: idx 7 with value false is stored
                            // as true, so idx 7 has to appear before its absence can move the step
                            // on.
                            switchedNotificationsToCheck[condition.idx!!] = if (condition.value == "false") "true" else "false"
                        }
                    }
                }
                observeNotifications()
            }

            val commands = mutableListOf<Int>()
            commands.addAll(newStep.commands?.filter {
                it.noShow == true
            }?.map { it.code } ?: listOf())

            // Hidden commands run as soon as the step loads. Code 153 is left out of executeNow
            // and triggers save() instead.
            if (commands.isNotEmpty()) {
                maintenanceHandler.executeNow(commands.filter { it != 153 }, true)
            }

            if (commands.contains(153)) {
                maintenanceHandler.save()
            }

            // Appends a card for each error in the last known notifications. No new notifications
            // are requested here.
            if (newStep.getActiveNotifications == true) {
                val activeErrors = getNotificationsToCheck()
                val newItems = adapterStep.allItemsViewModel.toMutableList()
                activeErrors.filter {
                    it.isError
                }.forEach {
                    newItems.add(AccessPointNotificationCardViewModel(context, accessPoint, it))
                }

                adapterStep.setItemsViewModel(newItems)
            }
        }
    }
    fun onMaintenanceStatusUpdated(status: AccessPointMaintenanceHandler.State) {
        // STARTED reruns update now that maintenance is active. RUNNING shows the first listed
        // step when none is shown yet, or finishes a pending move once maintenance is no longer
        // active.
        when (status) {
            AccessPointMaintenanceHandler.State.STARTED -> {
                update()
            }
            AccessPointMaintenanceHandler.State.RUNNING -> {
                if (currentStep == null) {
                    wizard?.let { wizard ->
                        wizard.steps?.firstOrNull()?.let {
                            loadStep(it.number)
                        }
                    }
                }
                else if (stepAfterStop != null && !isInMaintenance) {
                    goToNextStepAfterStop()
                }
            }
            else -> {}
        }
    }

    fun onImageClicked(itemViewModel: AccessPointImageWizardCardViewModel) {
        val image = itemViewModel.image
        // The image's variables and parameters are applied first, so the conditions evaluated next
        // see them.
        setFloatingVariables(image.setVariables)
        setParameters(image.setParameters)

        getNextStep(image.next, image.conditionalNext) {
            it?.let {
                loadStep(it)
            }
        }
    }

    fun onButtonClicked(itemViewModel: AccessPointButtonWizardCardViewModel) {
        val button = itemViewModel.button
        setFloatingVariables(button.setVariables)
        setParameters(button.setParameters)

        // A button with neither next nor conditionalNext uses the current step's navigation; a
        // button with either uses only its own. Example: a button with next 4 and no conditions
        // goes to step 4.
        val nextStep = if (button.next == null && button.conditionalNext == null) currentStep?.next else button.next
        val nextConditionalSteps = if (button.next == null && button.conditionalNext == null) currentStep?.conditionalNext else button.conditionalNext

        getNextStep(nextStep, nextConditionalSteps, false) {
            it?.let {
                loadStep(it)
            }
        }
    }

    fun onCommandSent(command: AccessPointCommand) {
        // Advances only if the sent command is declared in the current step, using that
        // declaration's navigation.
        currentStep?.commands?.firstOrNull { it.code == command.code }?.let { commandWizard ->
            getNextStep(commandWizard.next, commandWizard.conditionalNext, false) {
                it?.let {
                    loadStep(it)
                }
            }
        }
    }

    /**
     * Recomputes variables, tables and parameters after a selection changes. It reports an error
     * and returns false when a visible table leaves one of its variables empty. The select's
     * variables take the joined value before the single-selection defaults and tables are applied
     * again.
     */
    fun onSelectionChanged(itemViewModel: AccessPointSelectWizardCardViewModel): Boolean {
        val select = itemViewModel.select
        select.setVariables?.forEach {
            it.value = itemViewModel.getJoinedValue(it.avoidMap)
        }
        select.setVariables?.let { setVariables ->
            setFloatingVariables(setVariables)
            initializeFloatingVariablesForSingleSelection()
        }

        computeTables()

        reloadVariables()

        // Visible tables are those without visibility rules, or whose rules hold under OR. Rules
        // that map to null hide the table.
        currentStep?.tables?.filter { table ->
            if (table.visibility != null) {
                val conditions = table.visibility.toDetailConditions()
                conditions?.let {
                    if (conditions.checkCondition(
                            null, null, parameterViewModels,
                            floatingVariables, ConcatOperator.OR)) {
                        true
                    }
                    else {
                        false
                    }
                }
                        ?: false
            } else {
                true
            }
        }?.forEach { table ->
            table.setVariables?.forEach {
                // An empty or null value, as when table.values has no entry for the key, blocks
                // the selection.
                if (floatingVariables[it.name]?.toString().isNullOrEmpty()) {
                    listener?.onError(R.string.wizard_accessories_configurationNotAllowed, true)
                    return false
                }
            }
        }

        if (select.setVariables != null || currentStep?.tables != null) {
            adapterStep.reload()
            return true
        }

        return true
    }

    /**
     * Looks up each visible table by concatenating the floatingVariables values named by its keys,
     * then writes the result to the table's parameters and variables. Example: keys a and b
     * holding 2 and X give key 2X, and a missing variable contributes the text null.
     */
    private fun computeTables() {
        currentStep?.tables?.filter { table ->
            if (table.visibility != null) {
                val conditions = table.visibility.toDetailConditions()
                conditions?.let {
                    if (conditions.checkCondition(
                            null, null, parameterViewModels,
                            floatingVariables, ConcatOperator.OR)) {
                        true
                    }
                    else {
                        false
                    }
                }
                        ?: false
            } else {
                true
            }
        }?.forEach { table ->
            val key = table.keys?.map { floatingVariables[it] }?.joinToString("")
            var values: Any? = table.values[key]
            // Whole doubles become ints, so 3.0 is written as 3 and parses as a Long below. A
            // value like 3.5 stays a double, and the SetParameter entries keep their previous
            // value, which is still applied.
            if (values is Double && (values - values % 1) == values) {
                values = values.toInt()
            }

            table.setParameters?.let { setParameters ->
                if (values != null) {
                    values.toString().toLongOrNull()?.let { intValue ->
                        setParameters.forEach {
                            it.value = intValue
                        }
                    }
                }
                setParameters(setParameters)
            }
            table.setVariables?.let { setVariables ->
                setVariables.forEach {
                    it.value = values
                }
                setFloatingVariables(setVariables)
            }
        }
    }

    private fun setFloatingVariables(setVariables: List<AccessPointWizardDTO.Step.SetVariable>?) {
        // Copies name and value pairs into floatingVariables, overwriting earlier values.
        setVariables?.forEach {
            floatingVariables[it.name] = it.value
        }
    }

    private fun initializeFloatingVariablesForSingleSelection() {
        // Applies each visible selection. A single-select with no value gets setValue(0), a
        // numeric joined value goes to its parameters, and its variables take the joined value;
        // tables are then recomputed from the result.
        val selections = adapterStep.allItemsViewModel.filterIsInstance<AccessPointSelectWizardCardViewModel>().filter { it.isVisible }
        selections.forEach { selection ->
            // Set the default element if wanted
            if (selection.isMultiSelect() == false && selection.values.isEmpty()) {
                selection.setValue(0)
            }

            val select = selection.select

            selection.getJoinedValue()?.toLongOrNull()?.let { intValue ->
                select.setParameters?.let { setParameters ->
                    setParameters.forEach {
                        it.value = intValue
                    }
                    setParameters(setParameters)
                }
            }
            select.setVariables?.let { setVariables ->
                setVariables.forEach {
                    it.value = selection.getJoinedValue(it.avoidMap)
                }
                setFloatingVariables(setVariables)
            }
        }

        computeTables()

    }

    private fun setParameters(setParameters: List<AccessPointWizardDTO.Step.SetParameter>?) {
        // Writes each value into its parameter view model and marks it edited. Entries flagged
        // sendParameters go to the device at once; the rest wait in editedParameterIdxs, and
        // unknown idx values are skipped.
        setParameters?.forEach { set ->
            parameterViewModels[set.idx]?.let { parameterModel ->
                parameterModel.value = set.value
                parameterModel.didEdit()
                if (set.sendParameters == true) {
                    maintenanceHandler.sendParameterNow(parameterModel)
                } else {
                    editedParameterIdxs.add(set.idx)
                }
            }
        }
    }

    private fun getNotificationsToCheck(): List<AccessPointNotificationDTO> {
        return activeNotifications
    }

    private fun observeNotifications(now: Boolean = false) {
        // Starts one notification round unless one is outstanding. Devices with the newer
        // notification support get separate error, alarm and info requests; others get one
        // combined request. With now the send happens at once, else after 30 s, and it sends
        // whatever the list holds at that time.
        if (observingNotifications.isNotEmpty()) {
            return
        }

        if (bluetoothDevice != null && bluetoothDevice!!.areNewNotificationsSupported()) {
            observingNotifications.add(GetNotificationsErrorRequestMessage(accessPoint.accessIdx))
            observingNotifications.add(GetNotificationsAlarmRequestMessage(accessPoint.accessIdx))
            observingNotifications.add(GetNotificationsInfoRequestMessage(accessPoint.accessIdx))
        }
        else {
            observingNotifications.add(GetNotificationsRequestMessage(accessPoint.accessIdx))
        }

        val call = {
            observingNotifications.forEach {
                negotiator?.negotiator?.sendRequestMessage(it)
            }
        }
        if (now) {
            call()
        }
        else {
            handler.postDelayed({
                call()
            }, 30000)
        }
    }

    /**
     * Acts on a complete notification set, checking in order: a pending success gate, a pending
     * back press from a loader, the current step's awaited switches, and otherwise a deferred
     * getNextStep evaluation. push marks unsolicited data, which does not abort or offer a retry
     * here.
     */
    private fun checkNotificationsConditionsMeet(push: Boolean) {
        /*
        Check if there is an Alarm, go to error step
        Check if succeeded and go to success
        */

        val notifications = getNotificationsToCheck()

        if (checkErrorsBeforeSuccess) {
            if (notifications.any { it.isError }) {
                getStep(AccessPointWizardDTO.Step.Type.error)?.let {
                    loadStep(it.number)
                }
            }
            else {
                getStep(AccessPointWizardDTO.Step.Type.success)?.let {
                    loadStep(it.number)
                }
            }
            return
        }

        // Idx values of the active notifications. They are compared as strings below and parsed as
        // ints for idx 65.
        val codes = notifications.mapNotNull { it.getIdx() }

        // Se hai nelle notifiche salvata anche la maintenance, prosegui
        if (waitingForStopSetup) {
            // After command 152, the back press completes once idx 65 is gone. If idx 65 is still
            // present, a polled answer aborts while a push is ignored.
            if (!codes.any { it.toIntOrNull() == 65 }) {
                goToPreviousStep()
                return
            }

            // If I've at least one step and I'm waiting for something to occur,
            // but I receive the event stop before the event I'm waiting, I have the abort
            // because at this point I am not able to check anymore if the notification change
            // or the variable change.
            if (!push) onForceAbort?.invoke()
            return
        }

        if (needToCheckNotifications) {
            // Drops each awaited switch once it is seen: entries marked true leave when their idx
            // appears, the others when it disappears.
            switchedNotificationsToCheck.keys.toList().forEach {
                if (switchedNotificationsToCheck[it] == "true") {
                    if (codes.contains(it)) {
                        switchedNotificationsToCheck.remove(it)

                        // On a loader after setup, idx 65 appearing ends the notification round
                        // early by forgetting its outstanding requests.
                        if (isLoaderStepAfterSetup() && getNotificationsToCheck().isNotEmpty()) {
                            if (notifications.any { it.getIdx()?.toIntOrNull() == 65 }) {

                                // Stop observing notifications
                                observingNotifications.clear()
                            }
                        }
                    }
                } else {
                    if (!codes.contains(it)) {
                        switchedNotificationsToCheck.remove(it)
                    }
                }
            }

            // Fallback when the conditions do not resolve. It offers a retry if the step has an
            // explicit next and a retry handler; otherwise it loads the error step if a
            // conditional entry leads to success or error, and aborts if not.
            val onNotPush = {
                needToCheckNotifications = false

                if (currentStep?.next != null && onShowRetry != null) {
                    onShowRetry?.invoke()
                } else {
                    val successStep = getStep(AccessPointWizardDTO.Step.Type.success)?.number
                    val errorStep = getStep(AccessPointWizardDTO.Step.Type.error)?.number
                    // Search anyway for next
                    if (errorStep != null && currentStep?.conditionalNext?.any { nextStep -> nextStep.step == successStep || nextStep.step == errorStep } == true) {
                        loadStep(errorStep)
                    } else {
                        // If there are no condition, abort
                        onForceAbort?.invoke()
                    }
                }
            }

            // Wait for the other if all are absent go to next
            if (switchedNotificationsToCheck.isEmpty()) {
                // notificationsJustUpdated is true, so the evaluation runs now on this
                // notification set.
                getNextStep(null, currentStep?.conditionalNext, true) { next ->
                    if (next != null) {
                        loadStep(next)
                    } else if (!push) {
                        onNotPush()
                    }
                }
            }
            else {
                // Still waiting for switched notifications
                if (!push) {
                    onNotPush()
                }
            }
            return
        } else {
            // With no switches tracked, any evaluation that getNextStep queued runs exactly once.
            onActiveNotificationsLoaded?.invoke()
            onActiveNotificationsLoaded = null
        }
    }

    private fun observeVariables() {
        // Queues one status request, sent after 30 s if a request is still observed then. A single
        // answer ends the observation, so another call is needed to ask again.
        if (observingStatus != null) {
            return
        }

        observingStatus = GetStatusRequestMessage(accessPoint.accessIdx)

        handler.postDelayed({
            observingStatus?.let {
                negotiator?.negotiator?.sendRequestMessage(it)
            }
        }, 30000)
    }

    private fun checkVariablesConditionsMeet(push: Boolean) {
        // Locked on this view model. It reloads variables and moves on when a conditional entry
        // holds; with no match, a polled answer aborts and a push is ignored.
        synchronized(this) {
            reloadVariables()

            if (needToCheckVariables) {
                currentStep?.let { step ->
                    getNextStep(null, step.conditionalNext, false) {
                        if (it != null) {
                            loadStep(it)
                        } else {
                            // No next step found here
                            if (!push) {
                                onForceAbort?.invoke()
                            }
                            return@getNextStep
                        }
                    }

                }
            }
        }
    }

    private fun reloadVariables() {
        // Fills each variable card. logicalStatus, modfun and any name not in floatingVariables
        // come from the cached status with the latest BLE payload laid over it, and are stored
        // back into floatingVariables; other names keep their floating value.
        val status = AccessPointStatusSynchronizer.getFromCache(accessPoint)

        adapterStep.allItemsViewModel.filterIsInstance<AccessPointVariableWizardCardViewModel>().forEach {
            val variableName = it.variable.name
            if ((variableName == "logicalStatus" || variableName == "modfun") || !floatingVariables.containsKey(variableName)) {
                status.logicalStatus = lastBleStatusResponsePayload?.logicalStatus ?: status.logicalStatus
                status.modfun = lastBleStatusResponsePayload?.modfun ?: status.modfun
                val statusValue = status.getValueByName(it.variable.name)
                it.value = statusValue
                floatingVariables[variableName] = statusValue
            }
            else {
                it.value = floatingVariables[it.variable.name]
            }
        }
    }

    /**
     * True for the SET_COMMAND requests of the maintenance steps (start, stop, save): the
     * maintenance handler answers those itself, so their failure or answer is not a wizard
     * command's.
     */
    private fun isMaintenanceSetCommandRequest(message: RequestMessage<*>): Boolean =
        message is AccessPointStartMaintenanceRequestMessage ||
            message is AccessPointStopMaintenanceRequestMessage ||
            message is AccessPointSaveMaintenanceRequestMessage

    /**
     * Failures for other access points are ignored. A failed wizard command, status or
     * notification request aborts, while maintenance requests are left to the maintenance handler;
     * observation state is cleared so a later call can ask again.
     */
    override fun onRequestFailed(message: RequestMessage<*>?, errorCode: ErrorCode?) {
        super.onRequestFailed(message, errorCode)
        if (message == null || (message.payload as? AccessPointIdxRequestPayload)?.accessIdx != accessPoint.accessIdx) {
            return
        }
        when (message.code) {
            Message.Code.SET_COMMAND -> {
                if (isMaintenanceSetCommandRequest(message)) return
                onForceAbort?.invoke()
            }
            Message.Code.GET_STATUS -> {
                observingStatus = null
                onForceAbort?.invoke()
            }
            Message.Code.GET_NOTIFICATIONS, Message.Code.GET_NOTIFICATIONS_ERROR,
            Message.Code.GET_NOTIFICATIONS_ALARM, Message.Code.GET_NOTIFICATIONS_INFO
            -> {
                observingNotifications.clear()
                onForceAbort?.invoke()
            }
            else -> {}
        }
    }

    /**
     * Handles answers to requests for this access point. A negative acknowledgement aborts, except
     * for maintenance commands.
     */
    override fun onResponseReceived(message: ResponseMessage?) {
        super.onResponseReceived(message)
        if (message == null || (message.payload as? AccessPointIdxResponsePayload)?.accessIdx != accessPoint.accessIdx) {
            return
        }
        when (message.code) {
            Message.Code.SET_COMMAND -> {
                if (message.requestMessage?.let { isMaintenanceSetCommandRequest(it) } == true) return
                if (message?.payload?.isACK() == false) {
                    onForceAbort?.invoke()
                }
            }
            Message.Code.GET_STATUS -> {
                // Only the answer to the observed request counts, so answers meant for a previous
                // step are dropped.
                if (observingStatus == message.requestMessage) {
                    observingStatus = null
                    if (message?.payload?.isACK() == false) {
                        onForceAbort?.invoke()
                    }
                    else {
                        lastBleStatusResponsePayload = message.payload as GetStatusResponsePayload
                        checkVariablesConditionsMeet(false)
                    }
                }
            }
            Message.Code.GET_NOTIFICATIONS, Message.Code.GET_NOTIFICATIONS_ERROR,
            Message.Code.GET_NOTIFICATIONS_ALARM, Message.Code.GET_NOTIFICATIONS_INFO
            -> {
                // Answers outside the current round, such as those sent before loadStep reset it,
                // are ignored.
                if (message.requestMessage != null && observingNotifications.contains(message.requestMessage)) {
                    observingNotifications.remove(message.requestMessage)
                    if (message?.payload?.isACK() == false) {
                        onForceAbort?.invoke()
                    }
                    else {
                        // The full list starts a fresh set of active notifications, while a per
                        // type response replaces only the entries of its own type. The
                        // conditions are rechecked only after all of them have arrived.
                        when (message.code) {
                            Message.Code.GET_NOTIFICATIONS -> activeNotifications.clear()
                            Message.Code.GET_NOTIFICATIONS_ERROR -> activeNotifications.removeAll { it.isError }
                            Message.Code.GET_NOTIFICATIONS_ALARM -> activeNotifications.removeAll { it.isAlarm }
                            Message.Code.GET_NOTIFICATIONS_INFO -> activeNotifications.removeAll { !it.isError && !it.isAlarm }
                            else -> Unit
                        }

                        activeNotifications.addAll(message.toActiveNotifications(accessPoint))

                        // Example: with three typed requests, the conditions are checked only
                        // after the third answer.
                        if (observingNotifications.isEmpty()) {
                            checkNotificationsConditionsMeet(false)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Unsolicited updates are merged like answers but are not tied to a round, and a negative
     * acknowledgement is dropped silently. The checks run with push set, so they do not abort.
     */
    override fun onPushReceived(message: ResponseMessage?) {
        super.onPushReceived(message)
        if (message == null || (message.payload as? AccessPointIdxResponsePayload)?.accessIdx != accessPoint.accessIdx) {
            return
        }
        when (message.code) {
            Message.Code.GET_STATUS -> {
                if (message?.payload?.isACK() == false) {
                    return
                }
                lastBleStatusResponsePayload = message.payload as GetStatusResponsePayload
                checkVariablesConditionsMeet(true)
            }
            Message.Code.GET_NOTIFICATIONS, Message.Code.GET_NOTIFICATIONS_ERROR,
            Message.Code.GET_NOTIFICATIONS_ALARM, Message.Code.GET_NOTIFICATIONS_INFO
            -> {
                if (message?.payload?.isACK() == false) {
                    return
                }

                when (message.code) {
                    Message.Code.GET_NOTIFICATIONS -> activeNotifications.clear()
                    Message.Code.GET_NOTIFICATIONS_ERROR -> activeNotifications.removeAll { it.isError }
                    Message.Code.GET_NOTIFICATIONS_ALARM -> activeNotifications.removeAll { it.isAlarm }
                    Message.Code.GET_NOTIFICATIONS_INFO -> activeNotifications.removeAll { !it.isError && !it.isAlarm }
                    else -> Unit
                }

                activeNotifications.addAll(message.toActiveNotifications(accessPoint))

                checkNotificationsConditionsMeet(true)
            }
            else -> {}
        }
    }

    override fun onConnectionStatusChanged(status: JWSdkBleImpl.ConnectionStatus?) {
        super.onConnectionStatusChanged(status)
        // Bluetooth switched off is reported as a missing Bluetooth connection.
        if (status == JWSdkBleImpl.ConnectionStatus.OFF) {
            onConnectionError?.invoke(R.string.wizard_error_missingBluetoothConnection)
        }
    }

    override fun onDisconnected() {
        super.onDisconnected()
        // A lost BLE link is reported the same way.
        onConnectionError?.invoke(R.string.wizard_error_missingBluetoothConnection)
    }

    /**
     * Receives the string resource id of the connection error to show.
     */
    var onConnectionError: ((Int) -> Unit)? = null

    /**
     * Detaches the screen callbacks and clears the observation state, so late answers fail their
     * matching checks and are not acted on.
     */
    override fun onDestroy(forceDisconnection: Boolean) {
        super.onDestroy(forceDisconnection)

        onWizardLoaded = null
        onStepLoaded = null
        onDismiss = null
        onForceAbort = null
        onConnectionError = null
        needToCheckVariables = false
        observingStatus = null
        needToCheckNotifications = false
        observingNotifications.clear()
        checkErrorsBeforeSuccess = false
    }

    /*
    ============================
    ============================
    ============================
    ============================
    ============================
    ============================
    ============================
    ============================
    FINE HANDLING DELLO STEP
    ============================
    ============================
    ============================
    ============================
    ============================
    ============================
    ============================
    ============================
    INIZIO GUI PART
    ============================
    ============================
    ============================
    ============================
    ============================
    ============================
    ============================
     */

    @get:Bindable
    val stepTitle: String? get() {
        // Localized title of the current step, or null before any step is shown.
        return currentStep?.let {
            return JWLocalizer.get(it.title, context)
        }
    }

    val isLoaderStep
        get() = currentStep?.type == AccessPointWizardDTO.Step.Type.loader

    /**
     * True for a loader numbered after the first setup step, and false with no step or no setup
     * step. Example: with setup at 4, loader 6 is true and loader 2 is false.
     */
    private fun isLoaderStepAfterSetup(): Boolean = currentStep?.let {
        getStep(AccessPointWizardDTO.Step.Type.setup)?.let { setup ->
            isLoaderStep && it.number > setup.number
        }
                ?: false
    } ?: false

    val isSuccessStep
        get() = currentStep?.type == AccessPointWizardDTO.Step.Type.success

    private val isErrorStep
        get() = currentStep?.type == AccessPointWizardDTO.Step.Type.error

    // Only success or error
    val isFinalStep
        get() = isSuccessStep || isErrorStep

    /**
     * Back needs a previous step in history and is hidden on success.
     */
    fun hasBack() = history.size > 1 && !isSuccessStep

    /**
     * Cancel is hidden on success and while a loader after setup runs.
     */
    fun hasCancel() = !isSuccessStep && !isLoaderStepAfterSetup()

    /**
     * Next is offered for an explicit next, or for a conditional entry with a condition of a type
     * other than variable or notification. Those two types are resolved by status and notification
     * answers instead.
     */
    fun hasNext() = currentStep?.next != null || currentStep?.conditionalNext?.any { step ->
            step.conditions?.any {
                it.type != AccessPointParameterDTO.DetailConditionDTO.Type.variable && it.type != AccessPointParameterDTO.DetailConditionDTO.Type.notification
            } ?: false
        } ?: false

    /**
     * First step of the given type in definition order, or null.
     */
    private fun getStep(forType: AccessPointWizardDTO.Step.Type): AccessPointWizardDTO.Step? {
        return wizard?.steps?.firstOrNull { it.type == forType }
    }

    /**
     * Refreshes the editable state of the step cards.
     */
    override fun notifyEditable() {
        Timber.d("SETUP PARAMETERS => notifyEditable")
        notifyEditable(adapterStep)
    }

    private fun useFakeJSON(): Boolean {
        return false
    }
}
