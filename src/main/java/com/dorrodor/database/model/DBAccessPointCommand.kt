/*
 * A stored command definition, keyed by scId, where code is the command number and boardType,
 * firmware and configuration hold the setup the row belongs to. Its flags mark whether it is
 * remotely changeable, persistent, special, needs a password or needs a confirmation, with
 * confirmationDescription as the text for that confirmation. visibility and visibilityConcat hold
 * JSON conditions, and permissions is nullable, so null and an empty list differ.
 */
package com.dorrodor.database.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

/**
 * A command that a board type and firmware accept. Its visibility conditions are kept as JSON.
 */
@RealmClass
open class DBAccessPointCommand : RealmObject() {
    @Required @PrimaryKey open var scId: String = ""
    open var code: Int = 0
    open var boardType: String? = null
    open var firmware: String? = null
    open var configuration: String? = null
    open var description: String? = null
    open var userDescription: String? = null
    open var clazz: String? = null
    open var remoteChangeable: Boolean = false
    open var isPersistent: Boolean = false
    open var special: Boolean = false
    open var passwordRequired: Boolean = false
    /**
     * installerPosition and userPosition are separate and nullable, so a command can be placed for
     * one role without the other.
     */
    open var installerPosition: Int? = null
    open var userPosition: Int? = null
    open var programming: Boolean = false
    open var confirmationDescription: String? = null
    open var confirmationRequired: Boolean = false
    open var visibility: String? = null
    open var visibilityConcat: String? = null
    open var scEditableValue: String? = null
    open var permissions: RealmList<String>? = null
    open var icon: String? = null
}
