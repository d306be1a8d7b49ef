package com.dorrodor.database.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * What a board setting is and the keys it is made of. The type is kept by name.
 */
@RealmClass
open class DBAccessPointExtraParameterDetail(
    open var id: String? = null,
    open var idx: Int? = null,
    open var clazz: String? = null,
    open var parameterDescription: String? = null,
    open var type: String? = null,
    open var keys: RealmList<DBAccessPointExtraParameterKey> = RealmList()
) : RealmObject()
