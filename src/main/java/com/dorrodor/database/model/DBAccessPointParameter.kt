/*
 * A stored parameter definition, keyed by scId, for a board type, firmware and configuration. The
 * numeric settings exp, min, max and step are nullable Longs, so any of them may be missing. Every
 * Boolean flag defaults to false, so a parameter is not editable, changeable or visible to users
 * unless a stored true says so. Properties is a list of DBAccessPointParameterProperty objects
 * that starts empty.
 */
package com.dorrodor.database.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

/**
 * The definition of a parameter of a board type and firmware (its values are kept apart, in
 * DBAccessPointParameterValue). Conditions and the value labels are kept as JSON.
 */
@RealmClass
open class DBAccessPointParameter : RealmObject() {
    @Required @PrimaryKey open var scId: String = ""
    open var boardType: String? = null
    open var firmware: String? = null
    open var configuration: String? = null
    open var idx: Int = 0
    open var description: String? = null
    /**
     * detailCondition and visibility each come with a Concat companion field holding further JSON
     * text, and each pair is read together.
     */
    open var detailCondition: String? = null
    open var detailConditionConcat: String? = null
    open var type: String? = null
    open var exp: Long? = null
    open var unitOfMeasurement: String? = null
    open var isNumWithDisable: Boolean? = null
    /**
     * min, max and step are nullable, so a missing bound or step is null rather than 0.
     */
    open var min: Long? = null
    open var max: Long? = null
    open var step: Long? = null
    open var remoteChangeable: Boolean = false
    open var struct: String? = null
    open var visibility: String? = null
    open var visibilityConcat: String? = null
    open var passwordRequired: Boolean = false
    open var header: Boolean = false
    open var extended: Boolean = false
    open var hidden: Boolean = false
    open var forceSend: Boolean = false
    open var editable: Boolean = false
    open var userChangeable: Boolean = false
    open var userVisible: Boolean = false
    open var programming: Boolean = false
    open var doNotDisplay: Boolean = false
    open var helpText: String? = null
    open var properties: RealmList<DBAccessPointParameterProperty> = RealmList()
}
