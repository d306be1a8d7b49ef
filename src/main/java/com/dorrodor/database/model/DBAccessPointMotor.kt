package com.dorrodor.database.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * One motor of an access point: the door it moves, each measure as unit and value.
 */
@RealmClass
open class DBAccessPointMotor(
    open var doorWidthUm: String? = null,
    open var doorWidthValue: Double? = null,
    open var doorHeightUm: String? = null,
    open var doorHeightValue: Double? = null,
    open var doorWeightUm: String? = null,
    open var doorWeightValue: Double? = null
) : RealmObject()
