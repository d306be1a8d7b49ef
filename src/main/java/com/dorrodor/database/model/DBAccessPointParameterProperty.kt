/*
 * Realm-stored property record with an optional class name, position and forced column, each null
 * when unset.
 */
package com.dorrodor.database.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.io.Serializable

@RealmClass
open class DBAccessPointParameterProperty : RealmObject(), Serializable {
    var clazz: String? = null
    var position: Int? = null
    var forceColumn: Int? = null
}
