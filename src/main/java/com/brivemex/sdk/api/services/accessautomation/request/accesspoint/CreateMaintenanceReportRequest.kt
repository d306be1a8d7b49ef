/*
 * Lists old and new parameter values, each an idx with nullable Long value, plus optional
 * startTime.
 */
package com.brivemex.sdk.api.services.accessautomation.request.accesspoint

data class CreateMaintenanceReportRequest(
    val oldValues: List<ParameterValue>,
    val newValues: List<ParameterValue>,
    val startTime: String?,
) {

    data class ParameterValue(
        val idx: Int,
        val value: Long?
    )
}
