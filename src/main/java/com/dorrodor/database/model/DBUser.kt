package com.dorrodor.database.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * A user as an access point names them (its installer), by id, name and contacts.
 */
@RealmClass
open class DBUser(
    open var scId: String? = null,
    open var email: String? = null,
    open var firstName: String? = null,
    open var lastName: String? = null,
    open var username: String? = null,
    open var phoneNumber: String? = null
) : RealmObject()
