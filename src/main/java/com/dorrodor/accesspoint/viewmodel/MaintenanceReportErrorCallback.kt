/*
 * Error callback for maintenance reports that ignores every throwable it receives.
 */
package com.dorrodor.accesspoint.viewmodel

internal object MaintenanceReportErrorCallback : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        //Do nothing
    }
}
