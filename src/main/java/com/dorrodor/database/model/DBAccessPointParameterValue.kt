/*
 * Realm-stored value for one index of an access point, keyed by an id built from both.
 */
package com.dorrodor.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required
import java.io.Serializable

@RealmClass
open class DBAccessPointParameterValue() : RealmObject(), Serializable {
    @PrimaryKey
    @Required
    private lateinit var dbId: String
    var scAccessPointId: String? = null
    var idx: Int = 0
    var lastUpdateTimestamp: Long? = null
    var lastUpdateTimestampId: Long? = null
    var checksum: Int? = null
    var value: Long? = null
    var scEditableValue: String? = null

    /**
     * Joins the id and index with a hyphen, so ("ap1", 3) gives the key "ap1-3"; the no-arg
     * constructor leaves dbId uninitialized.
     */
    constructor(scAccessPointId: String, idx: Int) : this() {
        dbId = "$scAccessPointId-$idx"
        this.scAccessPointId = scAccessPointId
        this.idx = idx
    }
}
