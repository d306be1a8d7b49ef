/*
 * Describes one parameter change on an access point as an index with nullable old and new values,
 * plus checksum and timestamp fields. No name is passed to the base, so accessPointName stays
 * null.
 */
package com.brivemex.sdk.api.websoket.response

import com.google.gson.annotations.SerializedName

class AccessPointParameterChangedData(
    notification: Data.Notification? = null,
    accessPointId: String,
    var parameterIdx: Int,
    var oldValue: Long?,
    var newValue: Long?,
    var scEditableValue: String?,

    @SerializedName("cks")
    var checksum: Int?,
    var timestamp: String?,
    var timestampId: Long?
) : AccessPointData(notification, accessPointId)
