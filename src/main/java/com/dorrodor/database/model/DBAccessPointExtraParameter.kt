package com.dorrodor.database.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * A board setting (dip switches, encoder) shown in a group of parameters.
 */
@RealmClass
open class DBAccessPointExtraParameter(
    open var boardType: String? = null,
    open var firmwareVersion: String? = null,
    open var forceColumn: Int? = null,
    open var group: String? = null,
    open var positionInGroup: Int? = null,
    open var extraParameter: DBAccessPointExtraParameterDetail? = null
) : RealmObject()
