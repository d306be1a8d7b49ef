/*
 * Immutable record of one service assignment: only id is non-null, while installer, end user,
 * device, token, service type, quantity and date may be absent.
 */
package com.dorrodor.business.model.digitalservice

import org.joda.time.DateTime

data class SCAssignment(
    val id: String,
    val installerName: String?,
    val installerEmail: String?,
    val enduserName: String?,
    val enduserEmail: String?,
    val deviceId: String?,
    val deviceSerialNumber: String?,
    val token: String?,
    val serviceType: SCServiceType?,
    val quantity: String?,
    val creationDate: DateTime?
)
