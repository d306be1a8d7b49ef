/*
 * Holds one monitoring command object as an immutable data class, where only code and objectType
 * are non-null and the visibility and second-leaf conditions reuse
 * AccessPointParameterDTO.DetailConditionDTO.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

data class AccessPointMonitoringCommandObjectDTO(
    val code: Int,
    val position: Int?,
    val description: String?,
    val objectType: Type,
    val visible: Boolean?,
    val visibility: AccessPointParameterDTO.DetailConditionDTO?,
    val structLabel: Int?,
    val unit: String?,
    val exp: Int?,
    val useNegative: Boolean?,
    val maxY: Double?,
    val minY: Double?,
    val automationDesign: String?,
    val automationCategory: String?,
    val leaves: Int?,
    val secondLeafCondition: AccessPointParameterDTO.DetailConditionDTO?,
    val secondPosVisible: Boolean?,
    val activeColor : String?
) {
    /**
     * A closed set of object kinds, so a non-null objectType is always one of these five.
     */
    enum class Type { BOOLEAN, STRUCT, VALUE, GRAPH, DESIGN }
}
