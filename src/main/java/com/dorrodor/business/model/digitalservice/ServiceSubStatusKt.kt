package com.dorrodor.business.model.digitalservice

/**
 * A service can be used while valid, expiring, in its grace time or endless. No substatus (no
 * enterprise, or no business model) blocks nothing: callers that need false for it write ?. and ?: false.
 */
fun ServiceSubStatus?.isEnabled(): Boolean =
    this == null || this == ServiceSubStatus.VALID || this == ServiceSubStatus.EXPIRING || this == ServiceSubStatus.GRACE_TIME || this == ServiceSubStatus.ENDLESS

fun ServiceSubStatus?.isExpiring(): Boolean = this == ServiceSubStatus.EXPIRING

fun ServiceSubStatus?.isExpired(): Boolean = this == ServiceSubStatus.EXPIRED

/** A service that is ending or has ended can be renewed. */
fun isRenewable(substatus: ServiceSubStatus?): Boolean =
    substatus == ServiceSubStatus.EXPIRING || substatus == ServiceSubStatus.GRACE_TIME || substatus == ServiceSubStatus.EXPIRED
