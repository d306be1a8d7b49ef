/*
 * Carries one page of pushed monitoring data for an access point. The page number and counters are
 * set through the constructor. The list properties below are assigned after construction.
 */
package com.brivemex.sdk.api.websoket.response

class AccessPointPushMonitoringData(
    notification: Data.Notification? = null,
    accessPointId: String,
    var page:Int,

    var state: Int?,
    var modfun: Int?,
    var totalCyclesNumber: Long?,
    var cyclesNumber: Long?,
    var timestamp: String?,
    var timestampId: Long?,
):AccessPointData(notification, accessPointId){
    /**
     * Every list starts as null rather than empty, so readers must handle null before iterating.
     */
    var value: List<String>? = null
    var struct: List<Int>? = null
    var structEn: List<Int>? = null
    var time: List<String>? = null
    var graph: List<List<String>>? = null
    var pos: List<Int>? = null
    var bool: List<Int>? = null
}
