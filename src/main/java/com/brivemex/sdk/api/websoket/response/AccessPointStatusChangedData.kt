/*
 * Holds a status update for one access point. The constructor takes cycle counters, online and
 * logical status, maintenance, occupancy and output flags. Many arrays and single values are
 * mutable properties declared in the body. The @SerializedName annotations bind properties to the
 * JSON keys that Gson reads. A property can be renamed in Kotlin without changing its key, but
 * editing an annotation changes which key is read.
 */
package com.brivemex.sdk.api.websoket.response

import com.google.gson.annotations.SerializedName
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO

class AccessPointStatusChangedData(
    notification: Data.Notification? = null,
    accessPointId: String,
    var modfun: Int?,
    var totalCyclesNumber: Long?,
    var cyclesNumber: Long?,
    var logicalStatus: Int?,
    var lastConnectionOn: String?,
    var online: Boolean,
    var timestamp: String?,
    var timestampId: Long?,
    var maintenanceStatus: AccessPointDTO.MaintenanceStatus? = null,
    var maintenanceUuidm: String? = null,
    var currentPeople: Int? = null,
    var maxPeople: Int? = null,
    var out1: Boolean?,
    var out2: Boolean?,
    var radioidx: Int? = null
) : AccessPointData(notification, accessPointId) {
    /**
     * Gson reads the JSON key "in" into this property, because in is a Kotlin keyword and can't be
     * a plain property name.
     */
    @SerializedName("in")
    var inputs: Array<Int?>? = null

    @SerializedName("out")
    var outputs: Array<Int?>? = null
    var pos1: Int? = null
    var pos2: Int? = null
    var vbatt: Int? = null
    /**
     * Non-null and starting at 0, like vpriv, vaccv, b2ev and advanced, unlike the nullable fields
     * around it.
     */
    var vbattv: Int = 0
    var vbattexp: Int? = null
    var vpri: Int? = null
    var vpriv: Int = 0
    var vpriexp: Int? = null
    var vacc: Int? = null
    var vaccv: Int = 0
    var vaccexp: Int? = null
    var im1: Array<Int?>? = null
    var im1ts: Array<String?>? = null
    var im2ts: Array<String?>? = null
    var im1n: Int? = null
    var im1s: Int? = null
    var im2: Array<Int?>? = null
    var im2n: Int? = null
    var im2s: Int? = null
    var imexp: Int? = null

    @SerializedName("outv")
    var outputsVisibility: Array<Int?>? = null

    @SerializedName("outf")
    var outputsFunction: Array<Int?>? = null

    @SerializedName("inf")
    var inputsFunction: Array<Int?>? = null

    /**
     * This key and the five after it begin with a digit, which can't start a Kotlin identifier, so
     * SerializedName maps each one to a property.
     */
    @SerializedName("2ysic")
    var b2esic: Array<Int?>? = null

    @SerializedName("2yenc")
    var b2eenc: Array<Int?>? = null

    @SerializedName("2ycom")
    var b2ecom: Array<Int?>? = null

    @SerializedName("2ysicv")
    var b2esicv: Array<Int?>? = null

    @SerializedName("2yencv")
    var b2eencv: Array<Int?>? = null

    @SerializedName("2ycomv")
    var b2ecomv: Array<Int?>? = null

    @SerializedName("2yvis")
    var b2ev: Int = 0

    @SerializedName("adv")
    var advanced: Int = 0

    var leaf: Int? = null

    var log: Int? = null
}
