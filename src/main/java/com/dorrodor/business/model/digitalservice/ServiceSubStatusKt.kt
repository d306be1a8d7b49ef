package com.dorrodor.business.model.digitalservice

/** A service can be used while valid, expiring, in its grace time or endless. */
fun ServiceSubStatus?.isEnabled(): Boolean =
    this == ServiceSubStatus.VALID || this == ServiceSubStatus.EXPIRING || this == ServiceSubStatus.GRACE_TIME || this == ServiceSubStatus.ENDLESS

fun ServiceSubStatus?.isExpiring(): Boolean = this == ServiceSubStatus.EXPIRING

fun ServiceSubStatus?.isExpired(): Boolean = this == ServiceSubStatus.EXPIRED

/** A service that is ending or has ended can be renewed. */
fun isRenewable(substatus: ServiceSubStatus?): Boolean =
    substatus == ServiceSubStatus.EXPIRING || substatus == ServiceSubStatus.GRACE_TIME || substatus == ServiceSubStatus.EXPIRED
