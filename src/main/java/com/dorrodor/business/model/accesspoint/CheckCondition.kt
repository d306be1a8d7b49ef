package com.dorrodor.business.model.accesspoint

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointParameterDTO
import com.dorrodor.utils.ConcatOperator

/**
 * What a condition reads from a parameter: its current value.
 */
interface CheckConditionInterface {
    fun getParameterValue(): Long?
}

/**
 * Whether the conditions hold, joined with operator. A condition on a parameter compares the value
 * of the parameter with its idx; one on a variable, the value of the variable of its name; one on a
 * notification, 1 when the notification's idx is among notifications and 0 when it is not. A
 * condition bound to logical statuses holds only in one of them. No conditions hold.
 */
fun List<AccessPointParameter.DetailCondition>.checkCondition(
    logicalStatus: Int? = null,
    notifications: List<Int>? = null,
    parameters: Map<Int, CheckConditionInterface>? = null,
    values: Map<String, Any?>? = null,
    operator: ConcatOperator = ConcatOperator.OR
): Boolean {
    if (isEmpty()) return true
    return map { it.checkDetailCondition(logicalStatus, notifications, parameters, values) }
        .reduce { result, next -> operator.apply(result, next) }
}

private fun AccessPointParameter.DetailCondition.checkDetailCondition(
    logicalStatus: Int?,
    notifications: List<Int>?,
    parameters: Map<Int, CheckConditionInterface>?,
    values: Map<String, Any?>?
): Boolean {
    val statuses = relatedLogicalStatuses
    if (!statuses.isNullOrEmpty() && logicalStatus != null && logicalStatus !in statuses) return false
    return checkOperation(parameters ?: mapOf()) { leaf ->
        when (type) {
            AccessPointParameterDTO.DetailConditionDTO.Type.variable -> values?.get(name ?: leaf.idx?.toString())?.toString()
            AccessPointParameterDTO.DetailConditionDTO.Type.notification ->
                leaf.idx?.let { if (notifications?.contains(it) == true) "1" else "0" }
            else -> null
        }
    }
}

/**
 * Whether the operation holds: a leaf compares the value of the parameter with its idx with its
 * value; a pair joins its two operations with its concat (OR when it has none).
 */
fun AccessPointParameter.Operation.checkOperation(
    parameters: Map<Int, CheckConditionInterface>,
    leafValue: (AccessPointParameter.Operation) -> String? = { null }
): Boolean {
    val first = p1
    val second = p2
    if (first != null || second != null) {
        val results = listOfNotNull(first, second).map { it.checkOperation(parameters, leafValue) }
        return results.reduce { result, next -> (concat ?: ConcatOperator.OR).apply(result, next) }
    }
    val left = leafValue(this) ?: idx?.let { parameters[it]?.getParameterValue()?.toString() }
    return operator?.apply(left, value) ?: false
}
