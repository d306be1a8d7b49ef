/*
 * Looks up stored sites. Its one query passes the linked client's scId path to the inherited
 * filterAllBy, so each site matches on its client.
 */
package com.dorrodor.database.dao

import com.dorrodor.database.model.DBSite
import io.realm.Realm
import io.realm.RealmResults
import kotlin.collections.mapOf

class DBSiteDAO(private val realm: Realm): DataBaseDAO<DBSite>(realm, DBSite::class.java)
{

    fun getAllByClientId(scClientId: String): RealmResults<DBSite>
    {
        val pair = Pair("client.scId", scClientId)
        return super.filterAllBy(mapOf(pair))
    }

    override fun getRealm(): Realm {
        return realm
    }

}
