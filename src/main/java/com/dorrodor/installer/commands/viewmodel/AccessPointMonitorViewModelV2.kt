package com.dorrodor.installer.commands.viewmodel

import android.content.Context
import android.graphics.Color
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.SetMonitoringCfgMqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointMonitoringCommandObjectDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointMonitoringPageDTO
import com.brivemex.sdk.api.websoket.response.AccessPointPushMonitoringData
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetMonitoringCfgMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.PushMonitoringResponsePayload
import com.dorrodor.accesspoint.viewmodel.AccessPointMaintenanceHandlerPool
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.CloudLiveHandler
import com.dorrodor.business.CloudLiveHandlerPool
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.isConnected
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.mappers.toDetailCondition
import com.dorrodor.business.mappers.toDetailConditions
import com.dorrodor.business.mappers.toManufacturer
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointParameter
import com.dorrodor.business.model.accesspoint.checkCondition
import com.dorrodor.business.model.accesspoint.checkOperation
import com.dorrodor.installer.commands.MonitorGraphLineDefinitionV2
import com.dorrodor.installer.commands.MonitorProgressIconsProvider
import com.dorrodor.installer.commands.MonitorSampleV2
import com.dorrodor.installer.commands.MonitoringGraphLineV2
import com.dorrodor.installer.commands.MonitoringGraphSampleV2
import com.dorrodor.installer.commands.MonitoringGraphV2
import com.dorrodor.installer.commands.getSampleConfigurationObject
import com.dorrodor.installer.commands.toMonitorSample
import com.dorrodor.utils.ConcatOperator
import com.dorrodor.utils.MqttEndToEndSecurityPluginImpl
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.handleCall
import java.util.Timer
import java.util.TimerTask
import kotlin.math.pow
import kotlin.math.sign
import org.joda.time.DateTime

class AccessPointMonitorViewModelV2(
    context: Context?,
    accessPoint: AccessPoint,
    callbackExportToCsv: () -> Any,
    callBackReplay: (AccessPointMonitorViewModel.TypeOfGraph) -> Unit,
    private val refreshMonitoringConnectionStatus: () -> Unit,
    private val pages: List<AccessPointMonitoringPageDTO>,
    private var selectedPage: AccessPointMonitoringPageDTO,
    private val monitoringUnstableParameters: MonitoringUnstableParameters = MonitoringUnstableParameters.default
) : AccessPointMonitorViewModelCommon<MonitorSampleV2>(
    context,
    accessPoint,
    callbackExportToCsv,
    callBackReplay
), AccessPointStatusSynchronizer.MonitoringV2Listener {

    // Counter of late monitoring events, used for the unstable connection logic
    private var connectionUnstableCounter = 0
        set(value) {
            // The status callback fires only when the counter crosses the threshold, not on every
            // change. With the default threshold of 2, going from 2 to 3 refreshes, but going from
            // 3 to 4 or from 0 to 1 does not.
            val isUnstableBeforeChange = isConnectionUnstable(field)
            field = value
            val isUnstableAfterChange = isConnectionUnstable(value)

            if (isUnstableBeforeChange != isUnstableAfterChange) {
                refreshMonitoringConnectionStatus()
            }
        }
    private var lastMonitoringUpdateTimestamp: Long? = null
    private var noMonitoringUpdateTimerTask: TimerTask? = null
    private var noMonitoringUpdateTimer = Timer()
    private val noMonitoringUpdateLock = Any()
    private var lastVisiblePageIndex = 0

    /**
     * Built once, at construction, for pages 5 to 12 only. A graph page with no matching area gets
     * an empty command list.
     */
    val graphViewModels: Map<Int, AccessPointMonitorGraphV2ViewModel> = pages
        .filter { MonitoringV2Pages.isGraphPage(it.pageNumber) }
        .associate {
            val commands =
                it.areas?.find { area -> MonitorSampleV2.isGraphPageAndArea(it.pageNumber, area.areaNumber) }?.commands
                    ?: emptyList()
            it.pageNumber to AccessPointMonitorGraphV2ViewModel(commands)
        }

    private var updateUI: ((AccessPoint) -> Unit)? = null

    private val cloudLiveHandler: CloudLiveHandler
        get() = CloudLiveHandlerPool.get(accessPoint)

    /**
     * Getter of pages to use to draw the tabs.
     */
    fun getVisiblePages(): List<AccessPointMonitoringPageDTO> = pages.filter { page ->
        val visibility = page.visibility?.toDetailCondition()
        // A page is shown only when pageVisible is exactly true and its visibility condition is
        // absent or satisfied.
        page.pageVisible == true && (visibility?.checkOperation(getParameters()) ?: true)
    }

    /**
     * Yes if the page is selected on the ui, no otherwise.
     * @param pageNumber page number, value between 1 and 12.
     */
    fun isPageSelected(pageNumber: Int): Boolean = selectedPage.pageNumber == pageNumber

    private val onReloadMotorGraph: MutableMap<Int, (() -> Unit)> = mutableMapOf()

    /**
     * Register the callback handling the reload of a motor graph page.
     * @param pageNumber page number, value between 1 and 12.
     * @param callback the callback.
     */
    fun registerReloadMotorGraph(pageNumber: Int, callback: () -> Unit) {
        // Only one callback is kept per page, so registering again replaces the previous one.
        this.onReloadMotorGraph[pageNumber] = callback
    }

    /**
     * Unregister the callback handling the reload of a motor graph page.
     * @param pageNumber page number, value between 1 and 12.
     */
    fun unregisterReloadMotorGraph(pageNumber: Int) {
        this.onReloadMotorGraph.remove(pageNumber)
    }

    private val reloadAdapters: MutableMap<Int, (() -> Unit)> = mutableMapOf()

    /**
     *  Register a callback to synchronize the contents of the area when a new sample is received.
     *  @param pageNumber the page number, value between 1 and 12.
     *  @param callback the callback.
     */
    fun registerAdapterListener(pageNumber: Int, callback: () -> Unit) {
        this.reloadAdapters[pageNumber] = callback
    }

    /**
     *  Unregister the callback to synchronize the contents of the area when a new sample is received.
     */
    fun unregisterAreas(pageNumber: Int) {
        this.reloadAdapters.remove(pageNumber)
    }

    private fun getParameters(): Map<Int, AccessPointParameter> =
        AccessPointMaintenanceHandlerPool.get(accessPoint).parameters.associateBy { it.idx }

    override fun isMonitoringConnectionUnstable(): Boolean {
        return isConnectionUnstable(connectionUnstableCounter)
    }

    override fun onStart(updateUI: (AccessPoint) -> Unit) {
        super.onStart(updateUI)
        this.updateUI = updateUI

        // Add event to detect untimely monitoring updates
        AccessPointStatusSynchronizer.monitoringV2Listener = this

        onPageSelected(0)

        // Monitoring timer startup
        startMonitoringDelayTracking()
    }

    override fun onPageSelected(page: Int) {
        super.onPageSelected(page)
        lastVisiblePageIndex = page
        // page is an index into the visible pages, not a page number. An index outside that list
        // throws, so onStart's call with 0 needs at least one visible page.
        selectedPage = getVisiblePages()[page]
        // stop the graphs of the other pages, clearing their replay data
        graphViewModels
            .minus(selectedPage.pageNumber)
            .forEach {
                // Every graph except the selected page's graph is stopped and its replay data
                // cleared.
                it.value.stopGraphClearingReplayData()
            }
        notifyChange()
        reloadAdapters[selectedPage.pageNumber]?.invoke()
        if (cloudLiveHandler.advanced) {
            val uuid = accessPoint.myUuidm
            // Without a UUID, no configuration is sent, but the local page switch above has
            // already taken effect.
            if (uuid == null) return

            // Switching pages on monitoring BLE connection
            if (NegotiatorsPool.getItem(accessPoint).isConnected) {
                // BLE
                NegotiatorsPool.getBluetoothDevice(accessPoint)?.let { bluetoothDevice ->
                    NegotiatorsPool.registerIfAlreadyExists(
                        bluetoothDevice
                    ) {
                        // Each code is cut down to its low 8 bits, so 300 becomes 44.
                        fun List<Int>.toByteArray(): ByteArray = this.map { it.toByte() }.toByteArray()
                        val configurationObject = selectedPage.getSampleConfigurationObject()
                        val message = SetMonitoringCfgMessage(
                            accessPointId = accessPoint.accessIdx,
                            page = configurationObject.pageNumber,
                            boolCode = configurationObject.booleanCodes.toByteArray(),
                            structCode = configurationObject.structCodes.toByteArray(),
                            valueCode = configurationObject.valueCodes.toByteArray(),
                            graphCode = configurationObject.graphCodes.toByteArray()
                        )
                        it?.negotiator?.sendRequestMessage(message)
                    }
                }
            }
            // Switching pages on monitoring MQTT connection
            else if (SCUtils.isNetworkAvailable() && AccessPointStatusSynchronizer.last(accessPoint).isOnline) {
                val configurationObject = selectedPage.getSampleConfigurationObject()
                val message = SetMonitoringCfgMqttRequestPayload(
                    page = configurationObject.pageNumber,
                    boolCode = configurationObject.booleanCodes,
                    structCode = configurationObject.structCodes,
                    valueCode = configurationObject.valueCodes,
                    graphCode = configurationObject.graphCodes,
                )
                // Both the result and the error of the MQTT send are ignored.
                handleCall(
                    JWServicesFactory.AccessAutomation.accessPointService.sendAccessPointMqttMessage(
                        id = accessPoint.scId!!,
                        uuidm = uuid,
                        payload = message,
                        endToEndSecurityPlugin = MqttEndToEndSecurityPluginImpl.create(accessPoint)
                    ),
                    {/* not used */ },
                    {/* not used */ },
                )
            }
        }
    }

    private val samples: MutableMap<Int, MonitorSampleV2?> = mutableMapOf()

    override fun registerSample(scAccessPointId: String?, sample: MonitorSampleV2) {
        // forward the sample of the selected page to the common view model
        if (sample.page == this.selectedPage.pageNumber) {
            super.registerSample(scAccessPointId, sample)
        }
        // ignore samples of other access points
        if (scAccessPointId != accessPoint.scId) return

        // samples are stored only in advanced mode
        if (!cloudLiveHandler.advanced) return

        val graphViewModel = graphViewModels[sample.page]

        val oldSample = getPageSample(sample.page)
        val newSample =
            if (graphViewModel?.mode == AccessPointMonitorGraphV2ViewModel.Mode.PLAY && oldSample != null) {
                // merge old and new sample only in playing mode.
                MonitorSampleV2.merge(sample, oldSample)
            } else {
                sample
            }

        // Removing the key before putting it back moves the page to the end of the map's insertion
        // order.
        samples.remove(sample.page)
        samples[sample.page] = newSample

        // The branch is chosen by the selected page, not by sample.page. A sample for another page
        // can still refresh the selected page's widgets.
        when (MonitoringV2Pages.getMonitoringPage(selectedPage.pageNumber)) {
            MonitoringV2Pages.BASIC -> {
                // fill data for general area page basic progress graphics
                val designObject = getDesignObject(9)
                // A missing leaf count is treated as a single leaf.
                val leaves = designObject?.leaves ?: 1
                val data = if (designObject != null) {
                    val secondPosVisible = designObject.secondPosVisible ?: false
                    // The second position can be enabled only for two leaves. If there is no
                    // condition, it counts as satisfied.
                    val secondPosEnabled = if (leaves == 2) {
                        designObject.secondLeafCondition?.toDetailConditions()
                            ?.checkCondition(parameters = getParameters(), operator = ConcatOperator.AND) ?: true
                    } else false
                    val category = designObject.automationCategory?.let {
                        // Unknown category or design names become null instead of throwing.
                        runCatching { AccessPoint.Category.valueOf(it.uppercase()) }.getOrNull()
                    }
                    val type = designObject.automationDesign?.let {
                        try {
                            AccessPoint.Typology.valueOf(it.uppercase())
                        } catch (e: Exception) {
                            null
                        }
                    }
                    val item1 =
                        MonitorProgressIconsProvider.Item(1, leaves, getPos(1), category, type).apply {
                            iconResId = progressIconsProvider.getIcon(this, context)
                        }
                    val item2 =
                        MonitorProgressIconsProvider.Item(
                            2,
                            leaves,
                            if (secondPosVisible) getPos(2) else getPos(1),
                            category,
                            type
                        ).apply {
                            iconResId = progressIconsProvider.getIcon(this, context)
                        }
                    DesignData(
                        true,
                        secondPosEnabled,
                        true,
                        secondPosVisible && secondPosEnabled,
                        item1,
                        item2,
                        getPosLabel(1),
                        getPosLabel(2),
                    )
                } else {
                    // Without a design object every flag is false and no icons are built, but the
                    // position labels are still computed.
                    DesignData(
                        false,
                        false,
                        false,
                        false,
                        null,
                        null,
                        getPosLabel(1),
                        getPosLabel(2),
                    )
                }
                onReloadProgress?.invoke(data)
            }

            MonitoringV2Pages.SECOND -> {
                // nothing to do
            }

            MonitoringV2Pages.THIRD -> {
                // nothing to do
            }

            MonitoringV2Pages.GRAPH -> {
                // The motor graph reloads only while it is playing.
                if (graphViewModel?.isPlaying == true) {
                    onReloadMotorGraph[selectedPage.pageNumber]?.invoke()
                }
            }

            else -> {
                //nothing to do.
            }
        }
        // The selected page's adapter reloads after every stored sample, whichever page the sample
        // belongs to.
        reloadAdapters[selectedPage.pageNumber]?.invoke()
    }

    override fun onStop() {
        super.onStop()
        // stop all graphs.
        graphViewModels.forEach {
            it.value.stopGraph()
        }
        val visiblePages = getVisiblePages()
        if (visiblePages.isNotEmpty()) {
            // The next start begins from the first visible page. If no page is visible, the
            // previous selection is kept.
            selectedPage = visiblePages.first()
        }
        samples.clear()
        // Monitoring timer stop
        stopMonitoringDelayTracking()
        // unregister updateUI
        this.updateUI = null

        // Remove the event to detect untimely monitoring updates
        AccessPointStatusSynchronizer.monitoringV2Listener = null
    }

    /**
     * Adjust the value for the sign.
     * @param value the Int (or Short or Byte) value.
     * @param useNegative yes if sign should be used.
     */
    override fun applyNegative(value: Int, useNegative: Boolean?) =
        if (useNegative == true && value > Short.MAX_VALUE) {
            // Reads the value as a signed 16-bit number when useNegative is true: anything above
            // 32767 has 65536 subtracted, so 65535 becomes -1 and 40000 becomes -25536. Values up
            // to 32767, and every value when useNegative is false or null, pass through unchanged.
            value - (2 * (Short.MAX_VALUE.toInt() + 1))
        } else {
            value
        }

    /**
     * Scales by a power of ten, so 123 with exp -1 gives 12.3. A null exp counts as 0 and leaves
     * the value unchanged.
     */
    override fun applyExp(value: Double, exp: Int?) =
        value * 10.0.pow(exp ?: 0)

    /**
     * Return the samples info used in UI by the page number.
     * @param pageNumber the page number, value between 1 and 12. If null returns null.
     * @return the samples info.
     */
    fun getPageSample(pageNumber: Int?): MonitorSampleV2? {
        return pageNumber?.let {
            samples[it]
        }
    }

    /**
     * Return the area info.
     * @param areaNumber the area number.
     * @param pageNumber the page number, value between 1 and 12.
     * @return the area info used in UI.
     */
    fun getArea(areaNumber: Int, pageNumber: Int = selectedPage.pageNumber) =
        pages.find { it.pageNumber == pageNumber }?.areas?.find { it.areaNumber == areaNumber }

    /**
     * Return the command info specifying the area and the area command index in the selected page.
     * @param areaNumber the area number.
     * @param index the index of the info specific to the area.
     * @return the command info to display the content on UI.
     */
    private fun getCommand(
        areaNumber: Int,
        index: Int,
    ): AccessPointMonitoringCommandObjectDTO? {
        return getArea(areaNumber)?.commands?.getOrNull(index)
    }

    /**
     * Getter of design object by area.
     * Return the first visible design object of the area.
     * @param area the area of the design.
     * @return the design object.
     */
    private fun getDesignObject(area: Int): AccessPointMonitoringCommandObjectDTO? {
        return getArea(area)?.commands
            ?.filter { it.objectType == AccessPointMonitoringCommandObjectDTO.Type.DESIGN }
            ?.firstOrNull {
                getVisibilityForCommand(it)
            }
    }

    /**
     * @return the commands sorted.
     */
    fun sortAdapterCommands(commands: List<AccessPointMonitoringCommandObjectDTO>) =
        commands.withIndex().sortedWith { o1, o2 ->
            (o1.value.position?.let { position1 -> o2.value.position?.let { position2 -> position1 - position2 } }
                ?: (o1.index - o2.index)).sign
        }.map { it.value }

    /**
     * @return the visibility for the command.
     */
    fun getVisibilityForCommand(command: AccessPointMonitoringCommandObjectDTO?): Boolean {
        // Only visible == true counts. Null or false hides the command, and a missing visibility
        // condition means visible.
        if (command == null || command.visible != true) return false
        return command.visibility?.toDetailConditions()
            ?.checkCondition(parameters = getParameters(), operator = ConcatOperator.AND) ?: true
    }

    /**
     * @return the visibility for the command.
     */
    fun getVisibilityForCommand(areaNumber: Int, index: Int): Boolean {
        return getVisibilityForCommand(getCommand(areaNumber, index))
    }

    /**
     * @return the visibility for the area.
     */
    fun getVisibilityForArea(areaNumber: Int): Boolean {
        // An area is visible if at least one of its commands is. A missing area or command list
        // counts as hidden.
        return getArea(areaNumber)?.commands?.indices?.any { index ->
            getVisibilityForCommand(areaNumber, index)
        } ?: false
    }

    /**
     * @return the label for the area.
     */
    fun getLabelForArea(areaNumber: Int): String {
        return JWLocalizer.get(getArea(areaNumber)?.areaTitle, context)
    }

    /**
     * @return the label for the command.
     */
    fun getLabelForCommand(areaNumber: Int, index: Int): String {
        return getLabelForCommand(getCommand(areaNumber, index))
    }

    /**
     * @return the label for the command.
     */
    fun getLabelForCommand(command: AccessPointMonitoringCommandObjectDTO?): String {
        return JWLocalizer.get(command?.description, context)
    }

    /**
     * @return the value for the command.
     */
    fun getValueForCommand(areaNumber: Int, index: Int): String? {
        val command = getCommand(areaNumber, index) ?: return null
        // The value comes from the selected page's sample, looked up by the command code.
        val intValueToFormat = getPageSample(selectedPage.pageNumber)?.values?.get(command.code)
        return getLabelExp(intValueToFormat, command.useNegative, command.exp, command.unit)
    }

    /**
     * @return the enabled for the command.
     */
    fun getEnabledForCommand(command: AccessPointMonitoringCommandObjectDTO?): Boolean {
        return command?.let { cmd ->
            getPageSample(selectedPage.pageNumber)?.bool?.get(cmd.code)
        } ?: false
    }

    /**
     * @return the enabled for the command.
     */
    fun getEnabledForCommand(areaNumber: Int, index: Int): Boolean {
        return getEnabledForCommand(getCommand(areaNumber, index))
    }

    /**
     * @return the active color for the command.
     */
    fun getActiveColorForCommand(command: AccessPointMonitoringCommandObjectDTO?): Int? {
        return command?.activeColor?.let {
            // Accepts colors with or without a leading "#". Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            if (it.startsWith("#")) {
                Color.parseColor(it)
            } else {
                Color.parseColor("#$it")
            }
        }
    }

    /**
     * @return the active color for the command.
     */
    fun getActiveColorForCommand(areaNumber: Int, index: Int): Int? {
        return getActiveColorForCommand(getCommand(areaNumber, index))
    }

    /**
     * @return the current color for the struct command.
     */
    fun getCurrentColorForStructCommand(command: AccessPointMonitoringCommandObjectDTO?): Int {
        // An active struct uses the command's color, or green when none is set. An inactive struct
        // always uses primaryDarkest.
        return if (getStructActiveForCommand(command)) getActiveColorForCommand(command)
            ?: SCColor.scGreen.get()
        else SCColor.scPrimaryDarkest.get()
    }

    /**
     * @return the current color for the struct command.
     */
    fun getCurrentColorForStructCommand(areaNumber: Int, index: Int): Int {
        return getCurrentColorForStructCommand(getCommand(areaNumber, index))
    }

    /**
     * @return the label for the struct command.
     */
    fun getStructLabelForCommand(command: AccessPointMonitoringCommandObjectDTO?): String? {
        return command?.let { cmd ->
            getPageSample(selectedPage.pageNumber)?.struct?.get(cmd.code)?.let { item ->
                cmd.structLabel?.let {
                    // Struct types 1 and 2 share keys across manufacturers, so structLabel 1 with
                    // value 3 gives "common.label.structType1.3". Other types add the manufacturer
                    // segment.
                    val resource = if (it == 1 || it == 2) {
                        "common.label.structType$it.${item.value}"
                    } else {
                        "common.label.structType$it.${accessPoint.manufacturer.toManufacturer()}.${item.value}"
                    }
                    JWLocalizer.get(resource, context)
                }
            }
        }
    }

    /**
     * @return the label for the struct command.
     */
    fun getStructLabelForCommand(areaNumber: Int, index: Int): String? {
        return getStructLabelForCommand(getCommand(areaNumber, index))
    }

    /**
     * @return the active struct for the struct command.
     */
    fun getStructActiveForCommand(command: AccessPointMonitoringCommandObjectDTO?): Boolean {
        return command?.let { cmd ->
            getPageSample(selectedPage.pageNumber)?.struct?.get(cmd.code)?.let { it.isActive }
        } ?: false
    }

    /**
     * @return the active struct for the struct command.
     */
    fun getStructActiveForCommand(areaNumber: Int, index: Int): Boolean {
        return getStructActiveForCommand(getCommand(areaNumber, index))
    }

    /**
     * @return the unit for the command.
     */
    fun getUnitForCommand(areaNumber: Int, index: Int): String? {
        return getCommand(areaNumber, index)?.unit
    }

    /**
     * Return the position.
     * @param index the indicator type: 1 (first indicator) or 2 (second indicator).
     * @return the value.
     */
    private fun getPos(index: Int) = if (index == 1) {
        // Any index other than 1 returns pos2.
        getPageSample(selectedPage.pageNumber)?.pos1
    } else {
        // index == 2
        getPageSample(selectedPage.pageNumber)?.pos2
    }

    /**
     * Return the position label.
     * @param index the indicator type: 1 (first indicator) or 2 (second indicator).
     * @return the position label.
     */
    private fun getPosLabel(index: Int): String? = getPos(index)?.let { "$it%" }

    data class GraphSamples(val samples: List<MonitoringGraphSampleV2>)

    /**
     * Return the line graph info used in UI.
     * @param areaNumber the area number.
     * @param timeZero the initial time or null to use the earliest sample timestamp.
     * @return the line graph info used in UI.
     */
    fun getGraph(areaNumber: Int, timeZero: Long?): MonitoringGraphV2 {
        return MonitoringGraphV2.fromList(
            (0 until 4).map { index ->
                val code = getCodeForCommand(areaNumber, index)
                if (code == null) null
                else MonitoringGraphLineV2(
                    graphDefinition = MonitorGraphLineDefinitionV2(
                        code = code,
                        title = getLabelForCommand(areaNumber, index)
                    ),
                    samples = getGraphSamples(areaNumber, index, timeZero)?.samples ?: emptyList()
                )
            }
        )
    }

    /**
     * Return the line graph info (not live) used in UI.
     * @param areaNumber the area number.
     * @return the line graph info used in UI.
     */
    fun getGraphDefinitions(areaNumber: Int): List<MonitorGraphLineDefinitionV2> {
        // Unlike getGraph, commands without a code are dropped rather than kept as nulls.
        return (0 until 4).mapNotNull { index ->
            val code = getCommand(areaNumber, index)?.code
            if (code == null) null
            else MonitorGraphLineDefinitionV2(
                code = code,
                title = getLabelForCommand(areaNumber, index)
            )
        }
    }

    /**
     * @return the code for the command.
     */
    private fun getCodeForCommand(areaNumber: Int, index: Int): Int? {
        return getCommand(areaNumber, index)?.code
    }

    /**
     * @return the samples converting the monitor samples info in graph samples, using the initial time.
     */
    private fun getGraphSamples(areaNumber: Int, index: Int, timeZero: Long?): GraphSamples? {
        val info = getCommand(areaNumber, index) ?: return null
        val pageSample = getPageSample(selectedPage.pageNumber)
        return pageSample?.graphs?.get(info.code)?.samples?.let { samples ->
            val graphTimestamps = pageSample.graphTimestamps
            val useNegative = info.useNegative
            val exp = info.exp ?: 0
            // Times are in seconds relative to timeZero, or to the earliest timestamp when
            // timeZero is null. Timestamps 1000 and 3500 with zero at 1000 give 0.0 and 2.5.
            val zero = timeZero ?: graphTimestamps.minOrNull()
            if (zero != null) {
                // zip stops at the shorter of the timestamp and sample lists. Samples are then
                // sorted by time.
                graphTimestamps.zip(samples).sortedBy {
                    it.first
                }.map {
                    MonitoringGraphSampleV2(
                        time = ((it.first - zero).toFloat()) / 1000f,
                        value = applyNegativeAndExp(it.second, useNegative, exp).toFloat()
                    )
                }
            } else emptyList()
        }?.let {
            GraphSamples(
                samples = it
            )
        }
    }

    @Bindable
    fun isGraphExportable(): Boolean {
        return false
    }

    override val isFunctionLogicVisible: Boolean get() {
        return false
    }

    fun saveResultsSamplesCsvFile() {
        callbackExportToCsv()
    }

    // Logic for handling monitoring delays
    private fun startMonitoringDelayTracking() {
        // The first MQTT delay check compares against this local start time.
        lastMonitoringUpdateTimestamp = DateTime.now().millis
        resetNoMonitoringEventTimer()
        noMonitoringUpdateTimer.cancel()
        noMonitoringUpdateTimer = Timer()
        startNoMonitoringEventTimer()
    }

    private fun stopMonitoringDelayTracking() {
        resetCounter()
        resetNoMonitoringEventTimer()
        noMonitoringUpdateTimer.cancel()
    }

    private fun startNoMonitoringEventTimer() = synchronized(noMonitoringUpdateLock) {
        // A TimerTask can be scheduled only once, so each start builds a new task. The task clears
        // its own reference after running, so code that checks it sees that no watchdog is
        // pending.
        noMonitoringUpdateTimerTask = object : TimerTask() {
            override fun run() {
                // Runs on the Timer's background thread, so the counter setter and
                // refreshMonitoringConnectionStatus are called from that thread here.
                synchronized(noMonitoringUpdateLock) {
                    if (noMonitoringUpdateTimerTask !== this) return
                    incrementCounterForUntimelyEvent(true)
                    noMonitoringUpdateTimerTask = null
                }
            }
        }
        noMonitoringUpdateTimer.schedule(
            noMonitoringUpdateTimerTask,
            monitoringUnstableParameters.bigCounterMillis
        )
    }

    private fun resetNoMonitoringEventTimer() = synchronized(noMonitoringUpdateLock) {
        // Cancels only the pending task. The Timer is cancelled when monitoring stops and made anew
        // when it starts.
        noMonitoringUpdateTimerTask?.cancel()
        noMonitoringUpdateTimerTask = null
    }

    private fun resetCounter() {
        connectionUnstableCounter = 0
    }

    private fun incrementCounterForUntimelyEvent(isBigDelay: Boolean) {
        connectionUnstableCounter = if (isBigDelay) {
            // A big delay jumps the counter straight past the threshold, so one long gap marks the
            // connection unstable at once. Short delays have to pile up one at a time.
            monitoringUnstableParameters.lateEventsThreshold + 1
        } else {
            connectionUnstableCounter + 1
        }
    }

    private fun isConnectionUnstable(counter: Int): Boolean {
        return counter > monitoringUnstableParameters.lateEventsThreshold
    }

    override fun onMonitoringPushedBLE(
        accessPoint: AccessPoint,
        monitorSample: PushMonitoringResponsePayload
    ) {
        if (accessPoint.scId != this.accessPoint.scId) return

        // Any BLE push clears the counter and cancels the watchdog without re-arming it.
        resetCounter()
        resetNoMonitoringEventTimer()

        val pageDto = pages.firstOrNull { it.pageNumber == monitorSample.page } ?: return
        val sample = monitorSample.toMonitorSample(pageDto)
        // Pushes for pages this view model does not know, or ones that cannot be converted, are
        // dropped after the delay tracking has been updated.
        if (sample == null) return

        registerSample(accessPoint.scId, sample)
        updateUI?.invoke(accessPoint)
    }

    override fun onMonitoringPushedMQTT(
        accessPoint: AccessPoint,
        monitorSample: AccessPointPushMonitoringData
    ) {
        if (accessPoint.scId != this.accessPoint.scId) return

        if (cloudLiveHandler.advanced) synchronized(noMonitoringUpdateLock) {
            // The watchdog is re-armed below only if one was still pending. Once it has fired or
            // been cancelled, later MQTT events do not start it again.
            val hasNoMonitoringEventTimer = noMonitoringUpdateTimerTask != null
            resetNoMonitoringEventTimer()

            val lastTimestamp = lastMonitoringUpdateTimestamp
            val currentTimestamp = monitorSample.timestamp?.toDateTime()?.millis
            // The timestamp is stored even when it is null, so the next MQTT event has nothing to
            // compare with and resets the counter.
            lastMonitoringUpdateTimestamp = currentTimestamp

            if (lastTimestamp != null && currentTimestamp != null) {
                when {
                    // The big gap must be tested before the small one, because a big gap also
                    // exceeds the small limit. With the defaults, a 6000 ms gap counts as big, a
                    // 3000 ms gap as small, and a 1500 ms gap resets the counter.
                    currentTimestamp > lastTimestamp + monitoringUnstableParameters.bigCounterMillis -> {
                        incrementCounterForUntimelyEvent(true)
                    }

                    currentTimestamp > lastTimestamp + monitoringUnstableParameters.smallCounterMillis -> {
                        incrementCounterForUntimelyEvent(false)
                    }

                    else -> {
                        resetCounter()
                    }
                }
            } else {
                resetCounter()
            }

            if (hasNoMonitoringEventTimer) {
                startNoMonitoringEventTimer()
            }
        } else {
            resetCounter()
        }

        val pageDto = pages.firstOrNull { it.pageNumber == monitorSample.page } ?: return
        val sample = monitorSample.toMonitorSample(pageDto)
        if (sample == null) return

        registerSample(accessPoint.scId, sample)
        updateUI?.invoke(accessPoint)
    }

    override fun onMonitoringConfigurationMissing(accessPointId: String) {
        if (accessPointId == accessPoint.scId && cloudLiveHandler.advanced) {
            // Resends the configuration for the last page selected by index.
            onPageSelected(lastVisiblePageIndex)
            if (!cloudLiveHandler.advanced) {
                cloudLiveHandler.switch()
            }
        }
    }

    data class MonitoringUnstableParameters(
        val lateEventsThreshold: Int,
        val bigCounterMillis: Long,
        val smallCounterMillis: Long
    ) {

        companion object {
            /**
             * Defaults: more than 2 late events means unstable. A gap of over 5000 ms counts as
             * big, and a gap of over 2000 ms counts as small.
             */
            private const val CONNECTION_UNSTABLE_COUNTER_THRESHOLD = 2
            private const val BIG_COUNTER_INCREMENT_MILLIS = 5000L
            private const val SMALL_COUNTER_INCREMENT_MILLIS = 2000L

            val default = MonitoringUnstableParameters(
                lateEventsThreshold = CONNECTION_UNSTABLE_COUNTER_THRESHOLD,
                bigCounterMillis = BIG_COUNTER_INCREMENT_MILLIS,
                smallCounterMillis = SMALL_COUNTER_INCREMENT_MILLIS
            )
        }
    }

    enum class MonitoringV2Pages {
        BASIC,
        SECOND,
        THIRD,
        GRAPH;

        fun getAllowedPageNumbers() = when (this) {
            BASIC -> listOf(1)
            SECOND -> listOf(2)
            THIRD -> listOf(3, 4)
            GRAPH -> listOf(5, 6, 7, 8, 9, 10, 11, 12)
        }

        companion object {
            /**
             * Page numbers map to groups: 1 is BASIC, 2 is SECOND, 3 and 4 are THIRD, and 5 to 12
             * are GRAPH.
             */
            private val indexToPageMap: Map<Int, MonitoringV2Pages> = values()
                .flatMap { page -> page.getAllowedPageNumbers().map { index -> index to page } }
                .toMap()

            fun isGraphPage(pageNumber: Int) = GRAPH.getAllowedPageNumbers().any { it == pageNumber }

            fun getMonitoringPage(pageNumber: Int?): MonitoringV2Pages? {
                // A null or unmapped page number returns null, which registerSample treats as
                // nothing to do.
                return pageNumber?.let { indexToPageMap[it] }
            }
        }
    }
}
