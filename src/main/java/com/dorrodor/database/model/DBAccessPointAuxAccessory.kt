package com.dorrodor.database.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * An auxiliary accessory of an access point.
 */
@RealmClass
open class DBAccessPointAuxAccessory(
    open var code: String? = null,
    open var type: String? = null,
    open var description: String? = null,
    open var firmwareVersion: String? = null
) : RealmObject()
