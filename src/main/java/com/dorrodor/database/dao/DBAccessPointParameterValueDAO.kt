/*
 * Reads stored access point parameter values by a key built from the access point id and the
 * index.
 */
package com.dorrodor.database.dao

import com.dorrodor.database.model.DBAccessPointParameterValue
import io.realm.Realm

class DBAccessPointParameterValueDAO(private val realm: Realm): DataBaseDAO<DBAccessPointParameterValue>(realm, DBAccessPointParameterValue::class.java)
{

    fun getByAccessPointAndIdx(scAccessPointId: String, idx: Int): DBAccessPointParameterValue?
    {
        // The id and the index are joined with a hyphen, so access point "AP1" with idx 3 gives
        // dbId "AP1-3".
        val dbId = "$scAccessPointId-$idx"
        return super.getByDbId(dbId)
    }

    override fun getRealm(): Realm {
        return realm
    }

}
