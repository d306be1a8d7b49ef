package com.dorrodor.database.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * When a device's SIM service ends: dates as ISO 8601 text, statuses by value.
 */
@RealmClass
open class DBDeviceSimExpiration(
    open var date: String? = null,
    open var deadDate: String? = null,
    open var status: String? = null,
    open var substatus: String? = null
) : RealmObject()
