/*
 * Serves stored whitelisted users. Its deleteAll also removes every whitelist key object in the
 * same transaction, after the caller's callback has run.
 */
package com.dorrodor.database.dao

import com.dorrodor.database.model.DBWhitelistUuidmAndPublicKey
import com.dorrodor.database.model.DBWhitelistedUser
import io.realm.Realm

class DBWhitelistedUserDAO(private val realm: Realm): DataBaseDAO<DBWhitelistedUser>(realm, DBWhitelistedUser::class.java)
{

    override fun getRealm(): Realm {
        return realm
    }

    override fun deleteAll(onDeleted: ((realm: Realm) -> Unit)?)
    {
        super.deleteAll { transactionRealm ->
            onDeleted?.invoke(transactionRealm)
            // Keys are removed by class, so keys that are not linked to any user are removed as
            // well.
            transactionRealm.delete(DBWhitelistUuidmAndPublicKey::class.java)
        }
    }

}
