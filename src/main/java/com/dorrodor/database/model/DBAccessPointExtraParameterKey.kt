package com.dorrodor.database.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * One key (a switch) of a board setting. Its visibility condition is kept as JSON.
 */
@RealmClass
open class DBAccessPointExtraParameterKey(
    open var id: String? = null,
    open var boardType: String? = null,
    open var firmwareVersion: String? = null,
    open var brand: String? = null,
    open var code: Int? = null,
    open var address: String? = null,
    open var keyDescription: String? = null,
    open var clazz: String? = null,
    open var visibility: String? = null
) : RealmObject()
