/*
 * A maintenance report carrying the same header fields as MaintenanceReport plus a list of
 * parameter entries, each recording old and new values for one parameter index.
 */
package com.dorrodor.business.model.accesspoint

import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.user.User

class MaintenanceReportDetail : SCGenericModel() {
    var organizationId: String? = null
    var organizationName: String? = null
    var accessPointId: String? = null
    var id: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var finished: Boolean? = null
    var installer: User? = null
    var parameters: MutableList<Parameter>? = null

    /**
     * Compares one parameter's old and new value by idx, with type, description, unit, exp, a
     * struct map and a disable flag kept alongside for display.
     */
    class Parameter {
        var idx: Int = 0
        var newValue: Long? = null
        var oldValue: Long? = null
        var type: AccessPointParameter.Type? = null
        var description: String? = null
        var unitOfMeasurement: String? = null
        var exp: Long? = null
        var struct: MutableMap<Long, String>? = null
        var isNumWithDisable: Boolean? = null
    }
}
