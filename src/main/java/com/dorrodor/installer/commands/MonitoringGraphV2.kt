package com.dorrodor.installer.commands

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointMonitoringCommandObjectDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointMonitoringPageDTO
import com.brivemex.sdk.api.websoket.response.AccessPointPushMonitoringData
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.PushMonitoringResponsePayload

/**
 * One point of a monitored value (second monitoring version): time in seconds from the graph's
 * start, and the value.
 */
data class MonitoringGraphSampleV2(val time: Float, val value: Float) {
    val x: Float get() = time
    val y: Float get() = value
}

/**
 * One line of a monitoring graph: which value it draws, and its points.
 */
class MonitoringGraphLineV2(graphDefinition: MonitorGraphLineDefinitionV2, val samples: List<MonitoringGraphSampleV2>) {
    val definition: MonitorGraphLineDefinitionV2 = graphDefinition
}

/**
 * The lines of one graph area; an area slot without a value to draw has no line.
 */
class MonitoringGraphV2 private constructor(private val lines: List<MonitoringGraphLineV2>) {

    fun asList(): List<MonitoringGraphLineV2> = lines

    companion object {
        fun fromList(lines: List<MonitoringGraphLineV2?>) = MonitoringGraphV2(lines.filterNotNull())
    }
}

/**
 * What the access point is asked to push for a monitoring page: the codes of its boolean, struct,
 * value and graph objects, area by area in the page's order. A push lists the values in this same
 * order.
 */
data class MonitoringSampleConfiguration(
    val pageNumber: Int,
    val booleanCodes: List<Int>,
    val structCodes: List<Int>,
    val valueCodes: List<Int>,
    val graphCodes: List<Int>
)

fun AccessPointMonitoringPageDTO.getSampleConfigurationObject(): MonitoringSampleConfiguration {
    val commands = areas.orEmpty().sortedBy { it.areaNumber }.flatMap { it.commands.orEmpty() }
    fun codesOf(type: AccessPointMonitoringCommandObjectDTO.Type) = commands.filter { it.objectType == type }.map { it.code }
    return MonitoringSampleConfiguration(
        pageNumber = pageNumber,
        booleanCodes = codesOf(AccessPointMonitoringCommandObjectDTO.Type.BOOLEAN),
        structCodes = codesOf(AccessPointMonitoringCommandObjectDTO.Type.STRUCT),
        valueCodes = codesOf(AccessPointMonitoringCommandObjectDTO.Type.VALUE),
        graphCodes = codesOf(AccessPointMonitoringCommandObjectDTO.Type.GRAPH)
    )
}

/**
 * The sample of a page pushed over Bluetooth, its values keyed by the page's codes; null for a
 * push of another page.
 */
fun PushMonitoringResponsePayload.toMonitorSample(pageDto: AccessPointMonitoringPageDTO): MonitorSampleV2? {
    if (page != pageDto.pageNumber) return null
    val configuration = pageDto.getSampleConfigurationObject()
    val structEnabled = structEn.orEmpty()
    return MonitorSampleV2().also { sample ->
        sample.page = page
        sample.logicalStatus = logicalStatus
        sample.modfun = modfun
        sample.totalCyclesNumber = totalCyclesCount
        sample.cyclesNumber = relativeCyclesCount
        sample.pos1 = pos1
        sample.pos2 = pos2
        sample.bool = configuration.booleanCodes.zip(bool.orEmpty()).toMap()
        sample.struct = configuration.structCodes.zip(struct.orEmpty()).withIndex()
            .associate { (index, pair) -> pair.first to MonitorSampleV2.StructItem(pair.second, structEnabled.getOrElse(index) { true }) }
        sample.values = configuration.valueCodes.zip(value.orEmpty()).toMap()
        sample.graphs = configuration.graphCodes.zip(graph.orEmpty()).associate { (code, points) -> code to MonitorSampleV2.Graph(points) }
        sample.graphTimestamps = time.orEmpty()
    }
}

/**
 * The sample of a page pushed through the cloud, its values keyed by the page's codes; null for a
 * push of another page.
 */
fun AccessPointPushMonitoringData.toMonitorSample(pageDto: AccessPointMonitoringPageDTO): MonitorSampleV2? {
    if (page != pageDto.pageNumber) return null
    val configuration = pageDto.getSampleConfigurationObject()
    val structEnabled = structEn.orEmpty()
    return MonitorSampleV2().also { sample ->
        sample.page = page
        sample.logicalStatus = state
        sample.modfun = modfun
        sample.totalCyclesNumber = totalCyclesNumber
        sample.cyclesNumber = cyclesNumber
        sample.pos1 = pos?.getOrNull(0)
        sample.pos2 = pos?.getOrNull(1)
        sample.bool = configuration.booleanCodes.zip(bool.orEmpty()).associate { (code, value) -> code to (value != 0) }
        sample.struct = configuration.structCodes.zip(struct.orEmpty()).withIndex()
            .associate { (index, pair) -> pair.first to MonitorSampleV2.StructItem(pair.second, structEnabled.getOrElse(index) { 1 } != 0) }
        sample.values = configuration.valueCodes.zip(value.orEmpty().map { it.toIntOrNull() ?: 0 }).toMap()
        sample.graphs = configuration.graphCodes.zip(graph.orEmpty())
            .associate { (code, points) -> code to MonitorSampleV2.Graph(points.map { it.toIntOrNull() ?: 0 }) }
        sample.graphTimestamps = time.orEmpty().mapNotNull { it.toLongOrNull() }
    }
}
