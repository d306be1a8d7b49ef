package com.dorrodor.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

/**
 * A group that commands are shown in, for the access points of a brand.
 */
@RealmClass
open class DBAccessPointCommandGroup(
    @Required @PrimaryKey open var scId: String = "",
    open var description: String? = null,
    open var clazz: String? = null,
    open var position: Int? = null,
    open var brand: String? = null
) : RealmObject()
