package com.dorrodor.database.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * A command shown in a group of parameters. Its visibility conditions are kept as JSON.
 */
@RealmClass
open class DBAccessPointCommandForParameterGroup(
    open var code: Int = 0,
    open var position: Int? = null,
    open var visibility: String? = null,
    open var visibilityConcat: String? = null,
    open var forceColumn: Int? = null,
    open var extended: Boolean? = null,
    open var boardType: String? = null,
    open var firmwareVersion: String? = null,
    open var userVisible: Boolean = false
) : RealmObject()
