/*
 * One point of an installation trend: a count for a given month and year, plus a from/to range
 * kept as strings.
 */
package com.brivemex.sdk.api.services.accessautomation.response.statistics

class InstallationTrandDTO {

    var data: Data? = null

    var timestamp: TimeStamp? = null

    var timestampRange: TimeStampRange? = null

    class TimeStampRange {
        var from: String? = null
        var to: String? = null
    }

    class Data {
        var count: Int? = null
    }

    class TimeStamp {
        var month: Int? = null
        var year: Int? = null
    }
}
