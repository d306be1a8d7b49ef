/*
 * Serves stored parameter groups through the inherited DAO methods. It extends deleteAll so that
 * the same transaction also clears every command-for-parameter-group object.
 */
package com.dorrodor.database.dao

import com.dorrodor.database.model.DBAccessPointCommandForParameterGroup
import com.dorrodor.database.model.DBAccessPointParameterGroup
import io.realm.Realm

class DBAccessPointParameterGroupDAO(private val realm: Realm): DataBaseDAO<DBAccessPointParameterGroup>(realm, DBAccessPointParameterGroup::class.java)
{

    override fun getRealm(): Realm {
        return realm
    }

    override fun deleteAll(onDeleted: ((realm: Realm) -> Unit)?) {
        // The caller's callback runs before the command objects are removed.
        super.deleteAll { transactionRealm ->
            onDeleted?.invoke(transactionRealm)
            transactionRealm.delete(DBAccessPointCommandForParameterGroup::class.java)
        }
    }

}
