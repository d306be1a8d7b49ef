/*
 * Success callback for maintenance reports that discards the response it receives.
 */
package com.dorrodor.accesspoint.viewmodel

import com.brivemex.sdk.api.common.Response

internal object MaintenanceReportSuccessCallback : (Response) -> Unit {
    override fun invoke(response: Response) {
        //Do nothing
    }
}
