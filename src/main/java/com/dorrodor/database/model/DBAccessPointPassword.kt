package com.dorrodor.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

/**
 * The password given for an access point, by the access point's id; null when none is known.
 */
@RealmClass
open class DBAccessPointPassword(
    @Required @PrimaryKey open var scId: String = "",
    open var password: String? = null
) : RealmObject()
