/*
 * Stores, checks and removes third-party tokens for each user and provider. Insert builds a record
 * whose dbId joins the user id and the provider, so a second token for the same pair reuses that
 * dbId. The checks pass field maps to filterAllBy and report whether anything matched.
 */
package com.dorrodor.database.dao

import com.dorrodor.database.model.DBThirdPartyToken
import io.realm.Realm
import kotlin.collections.mapOf

class DBThirdPartyTokenDAO(private val realm: Realm): DataBaseDAO<DBThirdPartyToken>(realm, DBThirdPartyToken::class.java)
{

    fun insert(scUserId: String?, provider: String?, tpToken: String?)
    {
        if (scUserId == null) return
        if (provider == null) return
        if (tpToken == null) return
        // For example, user "u1" with provider "p" gives dbId "u1-p".
        val dbThirdPartyToken = DBThirdPartyToken(dbId=scUserId+"-"+provider, scUserId=scUserId, provider=provider, tpToken=tpToken)
        super.insertOrUpdate(dbThirdPartyToken, null)
    }

    fun delete(scUserId: String?)
    {
        if (scUserId == null) return
        // Realm only allows deleteFromRealm inside a write transaction, and none is opened here,
        // so the caller must already be in one.
        super.filterAllBy(mapOf("scUserId" to scUserId)).forEach { dbThirdPartyToken ->
            dbThirdPartyToken.deleteFromRealm()
        }
    }

    fun isAuthorized(scUserId: String?, provider: String?, tpToken: String?): Boolean
    {
        if (scUserId == null) return false
        if (provider == null) return false
        if (tpToken == null) return false
        // All three fields must match. A null argument returns false without running a query.
        return super.filterAllBy(mapOf("scUserId" to scUserId, "provider" to provider, "tpToken" to tpToken)).isNotEmpty()
    }

    fun hasTPToken(scUserId: String?): Boolean
    {
        if (scUserId == null) return false
        // True when any token exists for the user, whatever its provider.
        return super.filterAllBy(mapOf("scUserId" to scUserId)).isNotEmpty()
    }

    override fun getRealm(): Realm {
        return realm
    }

}
