/*
 * Maps one configurable access-point parameter from JSON with Gson and keeps it Serializable. It
 * holds the parameter's value and range, its display and edit flags, and its condition trees. A
 * condition is built from OperationDTO nodes that nest through p1 and p2. DetailConditionDTO adds
 * a kind, range details and related statuses to such a node, and PropertyDTO places the parameter
 * in a group.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Several JSON keys differ from the property names: detailCondition_v2, udm, cks and
 * visibility_v2. The type is read from "type" or from "parameterType". The value, checksum and
 * timestamp fields are var, so they can be changed after parsing.
 */
data class AccessPointParameterDTO(
        val id: String?,
        val idx: Int = 0,
        val boardType: String,
        val firmwareVersion: String,
        val description: String?,
        @SerializedName("detailCondition_v2")
        val detailCondition: List<DetailConditionDTO>?,
        val detailConditionConcat: String?,
        @SerializedName(value = "type", alternate = ["parameterType"])
        val type: Type?,
        val exp: Long?,
        @SerializedName("udm")
        val unitOfMeasurement: String?,
        val isNumWithDisable: Boolean?,
        val min: Long?,
        val max: Long?,
        val step: Long?,
        var value: Long?,
        @SerializedName("cks")
        var checksum: Int?,
        var lastUpdateTimestamp: String?,
        var lastUpdateTimestampId: Long?,
        val remoteChangeable: Boolean?,
        val struct: Map<Long, String>?,
        @SerializedName("visibility_v2")
        val visibility: DetailConditionDTO?,
        val passwordRequired: Boolean?,
        val header: Boolean?,
        val extended: Boolean?,
        val hidden: Boolean?,
        var forceColumn: Int?,
        var forceSend: Boolean?,
        var editable: Boolean?,
        var scEditableValue: String?,
        var userChangeable: Boolean?,
        var userVisible: Boolean?,
        var noShow: Boolean?,
        var programming: Boolean?,
        var doNotDisplay: Boolean?,
        var helpText: String?,
        var properties: List<PropertyDTO>?
) : Serializable {

    /**
     * Gson matches these constants by their exact names in the JSON.
     */
    enum class Type {
        NUM, BOOLEAN, DATE,  STRUCT, GENERIC
    }

    /**
     * p1 and p2 hold nested operations, so one condition can form a binary tree; idx, operator and
     * value are kept as raw strings.
     */
    open class OperationDTO(
            val p1: OperationDTO? = null,
            val p2: OperationDTO? = null,
            val concat: String? = null,
            val idx: String? = null,
            val operator: String? = null,
            val value: String? = null,
    ) : Serializable

    /**
     * The six operation fields go unchanged to OperationDTO. Nested p1 and p2 nodes are plain
     * OperationDTO, so they lack the extra fields below.
     */
    open class DetailConditionDTO(
            p1: OperationDTO? = null,
            p2: OperationDTO? = null,
            concat: String? = null,
            idx: String? = null,
            operator: String? = null,
            value: String? = null,

            val type: Type? = null,
            val detail: DetailDTO? = null,
            val onChange: Boolean? = null,
            val relatedLogicalStatuses: List<Int>? = null,
            val name: String? = null
    ) : OperationDTO(p1, p2, concat, idx, operator, value) {
        /**
         * These constants are lowercase, so the JSON strings must match them exactly.
         */
        enum class Type : Serializable {
            variable, parameter, notification
        }
    }

    /**
     * Uses the same keys as the parameter's exp, min, max, step, udm and struct.
     */
    data class DetailDTO(
            val exp: Long?,
            val max: Long?,
            val min: Long?,
            val step: Long?,
            @SerializedName("udm")
            val unitOfMeasurement: String?,
            val struct: Map<Long, String>?
    ) : Serializable

    /**
     * The JSON key "class" is a Kotlin keyword, so it is mapped to clazz.
     */
    data class PropertyDTO(
            @SerializedName("class")
            val clazz: AccessPointParameterGroupDTO?,
            @SerializedName("positionInGroup")
            var position: Int?,
            var forceColumn: Int?
    ) : Serializable
}
