/*
 * A plain data model for a maintenance report on an access point, holding the organization, report
 * id, string start and end times, a finished flag and the installer.
 */
package com.dorrodor.business.model.accesspoint

import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.user.User

class MaintenanceReport : SCGenericModel() {
    var organizationId: String? = null
    var organizationName: String? = null
    var accessPointId: String? = null
    var id: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var finished: Boolean? = null
    var installer: User? = null
}
