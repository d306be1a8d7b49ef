/*
 * Mutable holder for one trend point: a year/month stamp, a from/to range and a count, all
 * nullable and initially null.
 */
package com.dorrodor.business.model.statistics

class InstallationTrend {

    var timestampRange: TimeStampRange? = null
    var timestamp: TimeStamp? = null

    var data: Data? = null

    class TimeStamp {
        var year: Int? = null
        var month: Int? = null
    }

    class TimeStampRange {
        /**
         * Range bounds are plain strings, and no format or ordering is enforced here.
         */
        var from: String? = null
        var to: String? = null

    }

    class Data {
        var count: Int? = null
    }
}
