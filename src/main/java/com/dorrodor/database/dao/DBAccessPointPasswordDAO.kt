/*
 * Serves stored access point passwords through the inherited DAO methods, using the Realm it was
 * built with.
 */
package com.dorrodor.database.dao

import com.dorrodor.database.model.DBAccessPointPassword
import io.realm.Realm

class DBAccessPointPasswordDAO(private val realm: Realm): DataBaseDAO<DBAccessPointPassword>(realm, DBAccessPointPassword::class.java)
{

    override fun getRealm(): Realm {
        return realm
    }

}
