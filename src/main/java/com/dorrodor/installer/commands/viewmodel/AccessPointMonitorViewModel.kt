/*
 * Drives the live monitor screen for one access point. Each real-time sample passed to
 * registerSample updates lastSample, and the bindable getters derive voltages, motor currents,
 * positions, output LEDs and Bus2Easy flags from it for data binding. onStart hooks registerSample
 * into AccessPointStatusSynchronizer and onStop unhooks it, so samples only arrive between those
 * two calls. Between startPlayGraph and stopPlayGraph each accepted sample is also queued, and
 * graphForMotor1/graphForMotor2 turn that queue into plot points pushed through
 * onReloadMotorGraphs. stopPlayGraph moves the queue into monitorSamplesToExport, which
 * exportSamples writes as semicolon-separated rows, and switches to replay mode, which the move*
 * methods step through.
 */
package com.dorrodor.installer.commands.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.BR
import com.dorrodor.accesspoint.viewmodel.AccessPointMaintenanceHandlerPool
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.CloudLiveHandlerPool
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointParameterGroup
import com.dorrodor.business.model.accesspoint.AccessPointParameterGroupWithParameters
import com.dorrodor.installer.commands.MonitorProgressIconsProvider
import com.dorrodor.installer.commands.MonitorSample
import com.dorrodor.installer.commands.MonitoringGraph
import com.dorrodor.installer.commands.MonitoringGraphSample
import com.dorrodor.installer.commands.adapter.AccessPointInputsOutputsAdapter
import com.dorrodor.installer.parameters.adapter.AccessPointSetupParametersLevelFloorAdapter
import com.dorrodor.installer.parameters.adapter.AccessPointSetupParametersLevelFloorAdapter.ViewType.BUS2EASY_COMMANDS
import com.dorrodor.installer.parameters.adapter.AccessPointSetupParametersLevelFloorAdapter.ViewType.BUS2EASY_MOTOR_ENCODERS
import com.dorrodor.installer.parameters.adapter.AccessPointSetupParametersLevelFloorAdapter.ViewType.BUS2EASY_SECURITIES
import com.dorrodor.installer.parameters.adapter.AccessPointSetupParametersLevelFloorAdapter.ViewType.HOLE
import com.dorrodor.installer.parameters.viewmodel.AccessPointGenericSetupParametersViewModel
import com.dorrodor.utils.AccessPointParameterGroupsTree
import com.dorrodor.utils.AvailableFeaturesChecker
import org.apache.commons.collections4.queue.CircularFifoQueue
import java.io.FileWriter
import java.io.IOException
import java.util.LinkedList
import kotlin.math.pow

class AccessPointMonitorViewModel(
    context: Context?,
    accessPoint: AccessPoint,
    callbackExportToCsv: () -> Any,
    callBackReplay: (typeOfGraph: TypeOfGraph) -> Unit,
) :
    AccessPointMonitorViewModelCommon<MonitorSample>(
        context, accessPoint,
        callbackExportToCsv,
        callBackReplay
    ) {

    companion object {
        const val GRAPH_PERIOD = 30 * 1000
        /**
         * Capacity of the recording queue and of the export copy made in stopPlayGraph; once the
         * queue is full, each new sample pushes out the oldest.
         */
        const val GRAPH_MAX_SAMPLES = 1000
        const val REPLAY_SINGLE_SAMPLE = 5
        const val REPLAY_GRAPH_TOTAL_SAMPLES = 18
        const val REPLAY_GRAPH_TOTAL_TIME = 120

        /**
         * Codes are 1-based positions in the sample's outputs and outputsVisibility arrays and
         * also the suffix of the localized label key; for example MOTOR_1 (16) reads array index
         * 15 and key ...OUTPUTS.16.
         */
        enum class OutputIndex(val code: Int) {
            MOTOR_1(16),
            ENCODER_1(18),
            FCA_1(10),
            FCC_1(8),
            MOTOR_2(17),
            ENCODER_2(19),
            FCA_2(11),
            FCC_2(9),
            FLASHING_LIGHT(15),
            LOCK_1(6),
            LOCK_2(7),
            SEMAPHORE_FLASHING_LIGHT(14),
            BARRIER_GREEN_LIGHT(13),
            BARRIER_RED_LIGHT(12),
            BARRIER_UNHOOK(20)
        }
    }

    /**
     * Selects which motor's graph a replay step or reload targets; registerSample passes null
     * instead when it refreshes both graphs during recording.
     */
    enum class TypeOfGraph {
        MOTOR_1,
        MOTOR_2
    }


    /**
     * Recording buffer that registerSample fills only while playingGraph is true; it is written
     * under synchronized(this) and emptied in stopPlayGraph.
     */
    private val samples = CircularFifoQueue<MonitorSample>(GRAPH_MAX_SAMPLES)

    /**
     * Private recording flag; its setter notifies BR.playingGraph so bound views see
     * isPlayingGraph change. Writes happen under synchronized(this) together with samples.
     */
    @Bindable
    private var playingGraph = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.playingGraph)
        }

    @get:Bindable
    val isPlayingGraph: Boolean
        get() = playingGraph

    /**
     * True after stopPlayGraph and false after startPlayGraph; the setter refreshes the replay
     * button and export bindings that depend on it.
     */
    var replayModeEnable = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showReplayModeEnableMotor1)
            notifyPropertyChanged(BR.showReplayModeEnableMotor2)
            notifyPropertyChanged(BR.graphExportable)
        }

    /**
     * Replay pages per motor, each a list of plot points; stepping is 1-based through
     * currentSampleSelectedReplayMotorX, and stopPlayGraph starts on the last page.
     */
    val listSampleReplayMotor1 = LinkedList<List<MonitoringGraphSample>>()
    val listSampleReplayMotor2 = LinkedList<List<MonitoringGraphSample>>()
    var currentIndexSampleForReplayMotor1 = 0
    var currentIndexSampleForReplayMotor2 = 0
    /**
     * 1-based page shown in the replay label; its setter notifies the matching label binding, so
     * page 2 of 5 renders "2/5".
     */
    var currentSampleSelectedReplayMotor1 = 1
        set(value) {
            field = value
            notifyPropertyChanged(BR.currentSampleReplayLabelMotor1)
        }
    var currentSampleSelectedReplayMotor2 = 1
        set(value) {
            field = value
            notifyPropertyChanged(BR.currentSampleReplayLabelMotor2)
        }

    @get:Bindable
    val showReplayModeEnableMotor1: Boolean
        get() = replayModeEnable && !listSampleReplayMotor1.isEmpty()

    /**
     * Motor 2 replay controls also require motor 2 currents in the last sample (im2n above zero).
     */
    @get:Bindable
    val showReplayModeEnableMotor2: Boolean
        get() = replayModeEnable && !listSampleReplayMotor2.isEmpty() && isMotor2AmperVisible

    var forceHideButtons = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.showReplayModeEnableMotor1)
        }

    /**
     * Set by the view to redraw both motor graphs; it is called for each recorded sample with a
     * null type and from reloadGraph with the requested type.
     */
    var onReloadMotorGraphs: ((graphSamplesForMotor1: MonitoringGraph, graphSamplesForMotor2: MonitoringGraph, typeOfGraph: TypeOfGraph?) -> Unit)? =
        null

    val adapterInputs = AccessPointInputsOutputsAdapter(
        this,
        AccessPointInputsOutputsAdapter.Mode.INPUTS,
        AccessPointInputsOutputsAdapter.Filter.ALL
    )
    val adapterOutputs = AccessPointInputsOutputsAdapter(
        this,
        AccessPointInputsOutputsAdapter.Mode.OUTPUTS,
        AccessPointInputsOutputsAdapter.Filter.ALL
    )
    val adapterActiveInputs = AccessPointInputsOutputsAdapter(
        this,
        AccessPointInputsOutputsAdapter.Mode.INPUTS,
        AccessPointInputsOutputsAdapter.Filter.ACTIVE
    )
    val adapterActiveOutputs = AccessPointInputsOutputsAdapter(
        this,
        AccessPointInputsOutputsAdapter.Mode.OUTPUTS,
        AccessPointInputsOutputsAdapter.Filter.ACTIVE
    )

    /**
     * Built lazily on first access, which at the latest is the first advanced sample in
     * registerSample, so the parameter tree lookup and the maintenance handler wiring only run
     * when needed.
     */
    val adapterBus2Easy by lazy {
        // Wraps an empty parameter group that carries only the extra parameters found for this
        // manufacturer, board type and firmware; evaluateExtraParameters later filters these
        // extras.
        val model = AccessPointParameterGroupWithParameters(
            AccessPointParameterGroup(
                "", null, false, null, false, null,
                accessPoint.category,
                emptyList(),
                AccessPointParameterGroupsTree.getExtraParametersFromTree(
                    accessPoint.manufacturer, accessPoint.boardType, accessPoint.firmware
                )
            )
        )
        val maintenanceHandler = AccessPointMaintenanceHandlerPool.get(accessPoint)
        val viewModel = AccessPointGenericSetupParametersViewModel(accessPoint, null, context)
        // Visibility is checked against a fresh generic setup view model, and the same view model
        // is handed to the pooled maintenance handler for this access point, so both share it.
        model.checkVisibility(viewModel)
        maintenanceHandler.setupParametersViewModel = (
            viewModel
        )
        AccessPointSetupParametersLevelFloorAdapter(model, accessPoint)
    }

    /**
     * Export is never offered from this binding; the getter is constant false, although
     * replayModeEnable notifies it.
     */
    @get:Bindable
    val isGraphExportable: Boolean
        get() = false


    /**
     * Depends only on the access point category, not on any sample.
     */
    @get:Bindable
    override val isMonitorAvailable: Boolean get() {
        return AvailableFeaturesChecker.isMonitorAvailable(accessPoint.category)
    }

    /**
     * Each voltage row is shown when its validity flag in the last sample equals 1, and it stays
     * hidden while there is no sample yet.
     */
    @get:Bindable
    val isMainVoltageVisible: Boolean
        get() = (lastSample?.vpriv == 1)

    /**
     * The raw value and its decimal exponent go through getLabelExp with unit V; applyExp shows
     * how the exponent scales the number.
     */
    @get:Bindable
    val mainVoltage: String?
        get() {
            return getLabelVoltage(lastSample?.vpri, lastSample?.vpriexp)
        }

    @get:Bindable
    val isBatteryVoltageVisible: Boolean
        get() = (lastSample?.vbattv == 1)

    @get:Bindable
    val battVoltage: String?
        get() {
            return getLabelVoltage(lastSample?.vbatt, lastSample?.vbattexp)
        }

    @get:Bindable
    val isAccessoryVoltageVisible: Boolean
        get() = (lastSample?.vaccv == 1)

    @get:Bindable
    val accessoryVoltage: String?
        get() {
            return getLabelVoltage(lastSample?.vacc, lastSample?.vaccexp)
        }

    /**
     * Shown when the sample reports at least one motor 1 current reading; a missing count counts
     * as 0.
     */
    @get:Bindable
    val isMotor1AmperVisible: Boolean
        get() = (lastSample?.im1n ?: 0) > 0

    /**
     * Only the newest reading of the im1 array is displayed; an empty or missing array passes null
     * to the label builder.
     */
    @get:Bindable
    val motor1Amper: String?
        get() = lastSample
            ?.im1
            ?.lastOrNull() // take last value
            .let { getLabelAmper(it, lastSample?.imexp) }

    @get:Bindable
    val isMotor2AmperVisible: Boolean
        get() = (lastSample?.im2n ?: 0) > 0

    @get:Bindable
    val motor2Amper: String?
        get() = lastSample
            ?.im2
            ?.lastOrNull() // take last value
            .let { getLabelAmper(it, lastSample?.imexp) }

    /**
     * Every output below follows one pattern: its visibility and on state come from the last
     * sample's flag arrays at the enum's 1-based code, and its label is localized per output code
     * and board type.
     */
    @get:Bindable
    val isMotor1Visible: Boolean
        get() = isOutputVisible(OutputIndex.MOTOR_1)

    @get:Bindable
    val isMotor1Enabled: Boolean
        get() = isOutputEnabled(OutputIndex.MOTOR_1)

    @get:Bindable
    val motor1Label: String
        get() = getLedLocalizedLabel(OutputIndex.MOTOR_1)

    @get:Bindable
    val motor1Percentage: String?
        get() = getLabelPercentage(lastSample?.pos1)

    @get:Bindable
    val isEncoder1Visible: Boolean
        get() = isOutputVisible(OutputIndex.ENCODER_1)

    @get:Bindable
    val isEncoder1Enabled: Boolean
        get() = isOutputEnabled(OutputIndex.ENCODER_1)

    @get:Bindable
    val encoder1Label: String
        get() = getLedLocalizedLabel(OutputIndex.ENCODER_1)

    @get:Bindable
    val isFCA1Visible: Boolean
        get() = isOutputVisible(OutputIndex.FCA_1)

    @get:Bindable
    val isFCA1Enabled: Boolean
        get() = isOutputEnabled(OutputIndex.FCA_1)

    @get:Bindable
    val fCA1Label: String
        get() = getLedLocalizedLabel(OutputIndex.FCA_1)

    @get:Bindable
    val isFCC1Visible: Boolean
        get() = isOutputVisible(OutputIndex.FCC_1)

    @get:Bindable
    val isFCC1Enabled: Boolean
        get() = isOutputEnabled(OutputIndex.FCC_1)

    @get:Bindable
    val fCC1Label: String
        get() = getLedLocalizedLabel(OutputIndex.FCC_1)

    @get:Bindable
    val isMotor2Visible: Boolean
        get() = isOutputVisible(OutputIndex.MOTOR_2)

    /**
     * The two-motor layout needs motor 2 to be visible and is never used for the DOOR category.
     */
    @get:Bindable
    val isDoubleMotorViewVisible: Boolean
        get() = isMotor2Visible && accessPoint.category != AccessPoint.Category.DOOR

    @get:Bindable
    val isMotor2Enabled: Boolean
        get() = isOutputEnabled(OutputIndex.MOTOR_2)

    @get:Bindable
    val motor2Label: String
        get() = getLedLocalizedLabel(OutputIndex.MOTOR_2)

    @get:Bindable
    val motor2Percentage: String?
        get() = getLabelPercentage(lastSample?.pos2)

    @get:Bindable
    val isEncoder2Visible: Boolean
        get() = isOutputVisible(OutputIndex.ENCODER_2)

    @get:Bindable
    val isEncoder2Enabled: Boolean
        get() = isOutputEnabled(OutputIndex.ENCODER_2)

    @get:Bindable
    val encoder2Label: String
        get() = getLedLocalizedLabel(OutputIndex.ENCODER_2)

    @get:Bindable
    val isFCA2Visible: Boolean
        get() = isOutputVisible(OutputIndex.FCA_2)

    @get:Bindable
    val isFCA2Enabled: Boolean
        get() = isOutputEnabled(OutputIndex.FCA_2)

    @get:Bindable
    val fCA2Label: String
        get() = getLedLocalizedLabel(OutputIndex.FCA_2)

    @get:Bindable
    val isFCC2Visible: Boolean
        get() = isOutputVisible(OutputIndex.FCC_2)

    @get:Bindable
    val isFCC2Enabled: Boolean
        get() = isOutputEnabled(OutputIndex.FCC_2)

    @get:Bindable
    val fCC2Label: String
        get() = getLedLocalizedLabel(OutputIndex.FCC_2)

    @get:Bindable
    val isFlashingLightVisible: Boolean
        get() = isOutputVisible(OutputIndex.FLASHING_LIGHT)

    @get:Bindable
    val isFlashingLightEnabled: Boolean
        get() = isOutputEnabled(OutputIndex.FLASHING_LIGHT)

    @get:Bindable
    val flashingLightLabel: String
        get() = getLedLocalizedLabel(OutputIndex.FLASHING_LIGHT)

    @get:Bindable
    val isLock1Visible: Boolean
        get() = isOutputVisible(OutputIndex.LOCK_1)

    @get:Bindable
    val isLock1Enabled: Boolean
        get() = isOutputEnabled(OutputIndex.LOCK_1)

    @get:Bindable
    val lock1Label: String
        get() = getLedLocalizedLabel(OutputIndex.LOCK_1)

    @get:Bindable
    val isLock2Visible: Boolean
        get() = isOutputVisible(OutputIndex.LOCK_2)

    @get:Bindable
    val isLock2Enabled: Boolean
        get() = isOutputEnabled(OutputIndex.LOCK_2)

    @get:Bindable
    val lock2Label: String
        get() = getLedLocalizedLabel(OutputIndex.LOCK_2)

    @get:Bindable
    val isSemaphoreFlashingLightVisible: Boolean
        get() = isOutputVisible(OutputIndex.SEMAPHORE_FLASHING_LIGHT)

    @get:Bindable
    val isSemaphoreFlashingLightEnabled: Boolean
        get() = isOutputEnabled(OutputIndex.SEMAPHORE_FLASHING_LIGHT)

    @get:Bindable
    val semaphoreFlashingLightLabel: String
        get() = getLedLocalizedLabel(OutputIndex.SEMAPHORE_FLASHING_LIGHT)

    @get:Bindable
    val isBarrierGreenLightVisible: Boolean
        get() = isOutputVisible(OutputIndex.BARRIER_GREEN_LIGHT)

    @get:Bindable
    val isBarrierGreenLightEnabled: Boolean
        get() = isOutputEnabled(OutputIndex.BARRIER_GREEN_LIGHT)

    @get:Bindable
    val barrierGreenLightLabel: String
        get() = getLedLocalizedLabel(OutputIndex.BARRIER_GREEN_LIGHT)

    @get:Bindable
    val isBarrierRedLightVisible: Boolean
        get() = isOutputVisible(OutputIndex.BARRIER_RED_LIGHT)

    @get:Bindable
    val isBarrierRedLightEnabled: Boolean
        get() = isOutputEnabled(OutputIndex.BARRIER_RED_LIGHT)

    @get:Bindable
    val barrierRedLightLabel: String
        get() = getLedLocalizedLabel(OutputIndex.BARRIER_RED_LIGHT)

    @get:Bindable
    val isBarrierUnhookLightVisible: Boolean
        get() = isOutputVisible(OutputIndex.BARRIER_UNHOOK)

    @get:Bindable
    val isBarrierUnhookEnabled: Boolean
        get() = isOutputEnabled(OutputIndex.BARRIER_UNHOOK)

    @get:Bindable
    val barrierUnhookLabel: String
        get() = getLedLocalizedLabel(OutputIndex.BARRIER_UNHOOK)

    /**
     * Only logical status codes 1 and 5 count as moving; any other value, or no sample, gives
     * false.
     */
    @get:Bindable
    val isMoving: Boolean
        get() = lastSample?.logicalStauts == 1 || lastSample?.logicalStauts == 5

    /**
     * Localized from the access point itself rather than from the sample; without a context the
     * label is empty.
     */
    @get:Bindable
    val logicalStatus: String
        get() = context?.let { accessPoint.getLocalizedLogicalStatus(it) } ?: ""


    /**
     * Needs a function logic code in the last sample and is limited to the GATE and BARRIER
     * categories.
     */
    @get:Bindable
    override val isFunctionLogicVisible: Boolean
        get() = (lastSample?.functionLogic != null
                && (accessPoint.category == AccessPoint.Category.GATE
                || accessPoint.category == AccessPoint.Category.BARRIER))


    /**
     * The code is appended to a localizer key, so each code needs its own translation entry; a
     * null code gives null.
     */
    @get:Bindable
    override val functionLogic: String?
        get() = lastSample?.functionLogic?.let { code ->
            JWLocalizer.get(
                "common.label.accessPoint.functionLogic.$code",
                context
            )
        }

    @get:Bindable
    val isBus2EasyEnabled: Boolean
        get() = lastSample?.bus2easyVisibility == 1

    /**
     * True when any one of the three Bus2Easy groups has at least one entry whose visibility flag
     * is 1.
     */
    @get:Bindable
    val isBus2EasyAvailable: Boolean
        get() = isBus2EasyEncodersAvailable || isBus2EasySecuritiesAvailable || isBus2EasyCommandsAvailable

    @get:Bindable
    val isBus2EasyEncodersAvailable: Boolean
        get() = lastSample?.bus2easyEncVisibility?.any {
            it == 1
        } ?: false

    @get:Bindable
    val isBus2EasySecuritiesAvailable: Boolean
        get() = lastSample?.bus2easySicVisibility?.any {
            it == 1
        } ?: false

    @get:Bindable
    val isBus2EasyCommandsAvailable: Boolean
        get() = lastSample?.bus2easyComVisibility?.any {
            it == 1
        } ?: false

    /**
     * The key is board-specific when a board type is set: output 16 becomes
     * ...OUTPUTS.16.boardType, and without a board type it stays ...OUTPUTS.16.
     */
    private fun getLedLocalizedLabel(outputIndex: OutputIndex): String {
        var label = "common.label.accessPoint.monitor.OUTPUTS.${outputIndex.code}"
        accessPoint.boardType?.let { boardType ->
            label += ".$boardType"
        }
        return JWLocalizer.get(
            label,
            context
        )
    }

    private fun getLabelVoltage(value: Int?, exp: Int?): String? {
        return super.getLabelExp(value, false, exp, "V")
    }

    private fun getLabelAmper(value: Int?, exp: Int?): String? {
        return super.getLabelExp(value, false, exp, "A")
    }

    /**
     * Positions are shown as whole numbers with a percent sign, so 42 becomes "42%"; a missing
     * value gives null.
     */
    private fun getLabelPercentage(value: Int?): String? {
        return if (value != null) "$value%" else null
    }

    /**
     * A missing sample, a missing array or an index past the array end all read as not visible, so
     * short arrays hide outputs instead of throwing.
     */
    private fun isOutputVisible(outputIndex: OutputIndex): Boolean {
        return lastSample?.outputsVisibility
            ?.getOrNull(outputIndex.code - 1) // Index starts from 0, code from 1
            ?.let { it == 1 }
            ?: false
    }

    /**
     * Same lookup as isOutputVisible but on the outputs state array; 1 means on and anything else
     * means off.
     */
    private fun isOutputEnabled(outputIndex: OutputIndex): Boolean {
        return lastSample?.outputs
            ?.getOrNull(outputIndex.code - 1) // Index starts from 0, code from 1
            ?.let { it == 1 }
            ?: false
    }

    /**
     * The base class handles the sample first; the rest runs only for this access point's scId and
     * only when the pooled cloud live handler is in advanced mode.
     */
    override fun registerSample(scAccessPointId: String?, sample: MonitorSample) {
        super.registerSample(scAccessPointId, sample)
        if (scAccessPointId != accessPoint.scId) {
            return
        }
        val advanced = CloudLiveHandlerPool.get(accessPoint).advanced
        if (!advanced) {
            return
        }
        // Progress icon for leaf 1, built from the leaf type and motor 1 position; the provider
        // picks the drawable resource.
        val motor1ItemProgress = MonitorProgressIconsProvider.Item(
            1, lastSample?.leaf, lastSample?.pos1
        ).let {
            it.iconResId = progressIconsProvider.getIcon(it, context)
            it
        }
        // With leaf type 2 a second progress item is built. If the motor 2 output is hidden, motor
        // 1's position is written into lastSample's motor 2 position, so later readers such as
        // motor2Percentage see the copied value.
        val type = lastSample?.leaf
        val motor2ItemProgress = if (type == 2) {
            if (!isMotor2Visible) {
                lastSample?.pos2 = lastSample?.pos1
            }
            MonitorProgressIconsProvider.Item(
                2, lastSample?.leaf, lastSample?.pos2
            ).let {
                it.iconResId = progressIconsProvider.getIcon(it, context)
                it
            }
        } else null
        // These locals shadow the bindable properties of the same names and are always true in the
        // DesignData passed to onReloadProgress.
        val isMotor1AmperVisible = true
        val isMotor2AmperVisible = true
        val designData = DesignData(
            isMotor1AmperVisible, isMotor2AmperVisible,
            true, true, motor1ItemProgress, motor2ItemProgress, null,
            null
        )
        onReloadProgress?.invoke(designData)
        // All four inputs/outputs adapters re-read this view model after lastSample has changed.
        adapterActiveInputs.reload()
        adapterActiveOutputs.reload()
        adapterInputs.reload()
        adapterOutputs.reload()
        // Each Bus2Easy sub-adapter gets the visibility flags and the values for its group, and
        // missing arrays become empty lists; a null sub-adapter is skipped.
        adapterBus2Easy.adapterBus2EasyMotorEncoders?.setVisibilities(lastSample?.bus2easyEncVisibility?.toList()
            ?: listOf())
        adapterBus2Easy.adapterBus2EasyMotorEncoders?.setItems(lastSample?.bus2easyEnc?.toList()
            ?: listOf())
        adapterBus2Easy.adapterBus2EasySecurities?.setVisibilities(lastSample?.bus2easySicVisibility?.toList()
            ?: listOf())
        adapterBus2Easy.adapterBus2EasySecurities?.setItems(lastSample?.bus2easySic?.toList()
            ?: listOf())
        adapterBus2Easy.adapterBus2EasyCommands?.setVisibilities(lastSample?.bus2easyComVisibility?.toList()
            ?: listOf())
        adapterBus2Easy.adapterBus2EasyCommands?.setItems(lastSample?.bus2easyCom?.toList()
            ?: listOf())
        // The extra parameter views are re-evaluated against current availability, with HOLE
        // always excluded. The adapter is reloaded only when the set of view types changes,
        // checked with containsAll both ways, so a change of order or duplicates alone does not
        // rebuild it on every sample.
        adapterBus2Easy.extraParameters.map { it.viewType }.let { currentViewTypes ->
            val newExtraParameters = adapterBus2Easy.evaluateExtraParameters(
                true,
                mapOf(
                    BUS2EASY_MOTOR_ENCODERS to {
                        isBus2EasyEncodersAvailable
                    },
                    BUS2EASY_COMMANDS to {
                        isBus2EasyCommandsAvailable
                    },
                    BUS2EASY_SECURITIES to {
                        isBus2EasySecuritiesAvailable
                    },
                    HOLE to {
                        false
                    }
                )
            )
            newExtraParameters.map { it.viewType }.let { newViewTypes ->
                if (!currentViewTypes.containsAll(newViewTypes) || !newViewTypes.containsAll(
                        currentViewTypes
                    )
                ) {
                    adapterBus2Easy.reload(extraParametersViewModel = newExtraParameters)
                }
            }
        }
        // The flag check and the add share the lock with startPlayGraph and stopPlayGraph, so no
        // sample is added after stopPlayGraph has copied and cleared the queue.
        synchronized(this) {
            if (playingGraph) {
                samples.add(sample)
            }
        }
        // Redraws both graphs, with no specific type, after each recorded sample.
        if (playingGraph) {
            onReloadMotorGraphs?.invoke(
                graphForMotor1,
                graphForMotor2,
                null
            )
        }
    }


    /**
     * Builds motor 1 plot points from every queued sample. Timestamps, currents, thresholds and
     * exponents are collected per sample with null entries dropped, then paired by list position
     * in getGraphSamplesFroMotor; null timestamps inside an array become 0.
     */
    val graphForMotor1: MonitoringGraph
        get() {
            val ts = samples.mapNotNull {
                it.im1ts
            }
            val currents = samples.mapNotNull {
                it.im1
            }
            val thresholds = samples.mapNotNull {
                it.im1s
            }
            val exp = samples.mapNotNull {
                it.imexp
            }
            return MonitoringGraph(
                getGraphSamplesFroMotor(
                    ts.map { times -> times.map { it ?: 0L }.toTypedArray() }, currents, thresholds, exp
                )
            )
        }

    /**
     * Same construction as graphForMotor1, using the motor 2 timestamp, current and threshold
     * fields and the shared imexp.
     */
    val graphForMotor2: MonitoringGraph
        get() {
            val ts = samples.mapNotNull {
                it.im2ts
            }
            val currents = samples.mapNotNull {
                it.im2
            }
            val thresholds = samples.mapNotNull {
                it.im2s
            }
            val exp = samples.mapNotNull {
                it.imexp
            }
            return MonitoringGraph(
                getGraphSamplesFroMotor(
                    ts.map { times -> times.map { it ?: 0L }.toTypedArray() }, currents, thresholds, exp
                )
            )
        }

    /**
     * Flattens per-sample arrays into points: point j of sample i takes x from xAxis[i][j], y from
     * yAxis[i][j] and the threshold of sample i, and both y and threshold are scaled by sample i's
     * exponent.
     */
    private fun getGraphSamplesFroMotor(
        xAxis: List<Array<Long>>, yAxis: List<Array<out Int?>>, thresholds: List<Int>, exps: List<Int>
    ): List<MonitoringGraphSample> {
        val samples = mutableListOf<MonitoringGraphSample>()
        // The newest timestamp across all samples is the reference for the x shift below; with no
        // timestamps it is 0.
        val lastXAxis = xAxis.flatMap { it.asList() }.maxOrNull()?.toFloat() ?: 0f
        xAxis.forEachIndexed { sampleIndex, sampleX ->
            val exp = exps.getOrNull(sampleIndex) ?: 0
            // A missing threshold or exponent defaults to 0; for example, threshold 250 with
            // exponent 1 becomes 25.0.
            val threshold = applyExp(
                (thresholds.getOrNull(sampleIndex) ?: 0).toDouble(), exp
            ).toFloat()
            // A sample without a current array, or a timestamp without a matching current,
            // produces no point.
            yAxis.getOrNull(sampleIndex)?.let { sampleY ->
                sampleX.forEachIndexed { index, sampleX ->
                    val y = sampleY.getOrNull(index)?.let {
                        applyExp(it.toDouble(), exp).toFloat()
                    }
                    y?.let {
                        samples.add(
                            MonitoringGraphSample(
                                sampleX.toFloat(),
                                y,
                                threshold
                            )
                        )
                    }
                }
            }
        }
        // X is shifted so the newest point sits at 0 and older points are negative: with newest
        // 50000 and x 47000, (50000 - 47000) / 1000 = 3, stored as -3.0.
        return samples.map {
            val correctedX = (lastXAxis - it.x) / 1000
            MonitoringGraphSample(
                -correctedX,
                it.y,
                it.threshold
            )
        }
    }

    /**
     * Clears the replay pages and positions and leaves replay mode before recording starts; the
     * flag is set under the same lock registerSample uses for the queue.
     */
    fun startPlayGraph() {
        resetSupportVariableForGraph()
        replayModeEnable = false
        synchronized(this) {
            playingGraph = true
        }
    }

    /**
     * Replay positions return to page 1 and index 0 for both motors.
     */
    private fun resetSupportVariableForGraph() {
        currentIndexSampleForReplayMotor1 = 0
        currentSampleSelectedReplayMotor1 = 1
        currentIndexSampleForReplayMotor2 = 0
        currentSampleSelectedReplayMotor2 = 1

        listSampleReplayMotor1.clear()
        listSampleReplayMotor2.clear()
    }

    /**
     * Stops recording and keeps the recorded samples for export
     */
    fun stopPlayGraph() {
        // Under the lock, recording stops and the queue is copied into a new bounded queue for
        // exportSamples before it is emptied, so the next recording starts fresh while the export
        // keeps the old data.
        synchronized(this) {
            playingGraph = false
            monitorSamplesToExport = CircularFifoQueue<MonitorSample>(GRAPH_MAX_SAMPLES).apply {
                addAll(samples)
            }
            samples.clear()
        }
        // Replay opens on the last page of each motor; with no pages this is 0, which renders
        // "0/0".
        currentSampleSelectedReplayMotor1 = listSampleReplayMotor1.size
        currentSampleSelectedReplayMotor2 = listSampleReplayMotor2.size
        replayModeEnable = true
    }

    /**
     * Move to the next sample (if exists) of montoring graph for motor 1
     */
    fun moveForwardSampleReplayFirstGraph() {
        // Steps forward only while below the page count; at 3 of 3 nothing happens and no callback
        // fires.
        if (currentSampleSelectedReplayMotor1 < listSampleReplayMotor1.size) {
            currentSampleSelectedReplayMotor1 += 1
            callBackReplay.invoke(TypeOfGraph.MOTOR_1)
        }
    }

    /**
     * Steps back only above page 1 and only when pages exist; callBackReplay then lets the view
     * redraw motor 1.
     */
    fun moveBackSampleReplayFirstGraph() {
        if (currentSampleSelectedReplayMotor1 > 1 && listSampleReplayMotor1.size > 0) {
            currentSampleSelectedReplayMotor1 -= 1
            callBackReplay.invoke(TypeOfGraph.MOTOR_1)
        }
    }

    /**
     * Move to the next sample (if exists) of montoring graph for motor 2
     */
    fun moveForwardSampleReplaySecondGraph() {
        // Same bounds as the motor 1 forward step, applied to the motor 2 pages.
        if (currentSampleSelectedReplayMotor2 < listSampleReplayMotor2.size) {
            currentSampleSelectedReplayMotor2 += 1
            callBackReplay.invoke(TypeOfGraph.MOTOR_2)
        }
    }

    fun moveBackSampleReplaySecondGraph() {
        if (currentSampleSelectedReplayMotor2 > 1 && listSampleReplayMotor2.size > 0) {
            currentSampleSelectedReplayMotor2 -= 1
            callBackReplay.invoke(TypeOfGraph.MOTOR_2)
        }
    }

    /**
     * Only delegates to the view's export callback; exportSamples does the file writing.
     */
    fun saveResultsSamplesCsvFile() {
        callbackExportToCsv()
    }


    /**
     * Shows the selected 1-based page over the page count, for example "2/5".
     */
    @get:Bindable
    val currentSampleReplayLabelMotor1: String
        get() {
            val sizeArray = listSampleReplayMotor1.size
            return "$currentSampleSelectedReplayMotor1/$sizeArray"
        }

    @get:Bindable
    val currentSampleReplayLabelMotor2: String
        get() {
            val sizeArray = listSampleReplayMotor2.size
            return "$currentSampleSelectedReplayMotor2/$sizeArray"
        }


    /**
     * Installs the global real-time callback only when none is set, so an existing listener is
     * kept; each delivered sample goes through registerSample and then updateUI.
     */
    override fun onStart(updateUI: (accessPoint: AccessPoint) -> Unit) {
        super.onStart(updateUI)
        if (AccessPointStatusSynchronizer.onRealTimeStatusUpdated == null) {
            AccessPointStatusSynchronizer.onRealTimeStatusUpdated = { accessPoint, sample ->
                registerSample(accessPoint.scId, sample)
                updateUI(accessPoint)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears the global callback no matter who installed it.
        AccessPointStatusSynchronizer.onRealTimeStatusUpdated = null
    }

    /**
     * After the base reload, both motor graphs are rebuilt from the current queue and sent with
     * the requested type.
     */
    override fun reloadGraph(typeOfGraph: TypeOfGraph?) {
        super.reloadGraph(typeOfGraph)
        onReloadMotorGraphs?.invoke(
            graphForMotor1,
            graphForMotor2,
            typeOfGraph
        )
    }

    /**
     * Values are used as they are here, and the useNegative hint is ignored.
     */
    override fun applyNegative(value: Int, useNegative: Boolean?): Int {
        return value
    }

    /**
     * Divides by ten to the power of the exponent: 1234 with exponent 2 gives 12.34, and a null
     * exponent divides by 1.
     */
    override fun applyExp(value: Double, exp: Int?): Double {
        return value / 10.0.pow(exp?.toDouble() ?: 0.0)
    }

    /**
     * Writes the base class part first, then a header line of MonitorSample field names, then one
     * line for each sample copied in stopPlayGraph.
     */
    @Throws(IOException::class, IllegalAccessException::class)
    override fun exportSamples(fileWriter: FileWriter) {
        super.exportSamples(fileWriter)
        fileWriter.append(MonitorSample().getNameOfFields())
        fileWriter.append('\n')
        monitorSamplesToExport.forEach { sample ->
            var index = 0
            // Each sample's declared fields are read by reflection, made accessible so private
            // fields can be read, and joined with ';', and the line ends after the last field.
            sample::class.java.declaredFields.let { declaredFields ->
                declaredFields.forEach {
                    it.isAccessible = true
                    val fieldObject = it[sample]?.let {
                        // Arrays are flattened by stripping every character that is not a letter,
                        // digit or space, so [12, 34] is written as 12 34; null fields become
                        // empty columns.
                        if (it is Array<*>) {
                            it.contentToString()
                                .replace("[^A-Za-z0-9 ]".toRegex(), "")
                        } else {
                            it.toString()
                        }
                    } ?: ""
                    fileWriter.append(fieldObject)
                    if (index == declaredFields.size - 1) {
                        fileWriter.append('\n')
                    } else {
                        fileWriter.append(';')
                    }
                    index++
                }
            }

        }
    }
}
