package com.dorrodor.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

/**
 * A token a third party (a smart-home provider) holds for a user, one per user and provider.
 */
@RealmClass
open class DBThirdPartyToken(
    @Required @PrimaryKey open var dbId: String = "",
    open var scUserId: String? = null,
    open var provider: String? = null,
    open var tpToken: String? = null
) : RealmObject()
