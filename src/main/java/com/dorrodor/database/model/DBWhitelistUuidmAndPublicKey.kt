/*
 * Realm-stored record linking an scId to one client identity (uuidm plus mobile or browser
 * details), its authorization flag and an attached service. The secondary constructor converts
 * business types into storable forms: the product item via toDBModel and the status enums via
 * their value strings.
 */
package com.dorrodor.database.model

import com.dorrodor.business.mappers.digitalservice.toDBModel
import com.dorrodor.business.model.digitalservice.SCProductItem
import com.dorrodor.business.model.digitalservice.ServiceStatus
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

@RealmClass
open class DBWhitelistUuidmAndPublicKey() : RealmObject() {

    /**
     * The constructor sets this to scId and uuidm joined by a hyphen; a null uuidm becomes the
     * text "null", as in "sc1-null".
     */
    @PrimaryKey
    @Required
    private lateinit var dbId: String

    @Required
    lateinit var scId: String

    var mobileId: String? = null
    var mobileName: String? = null
    var uuidm: String? = null
    var browserId: String? = null
    var browserName: String? = null
    var systemType: String? = null
    /**
     * The secondary constructor takes a non-null Boolean, so only records made with the no-arg
     * constructor keep null here.
     */
    var isAuthorized: Boolean? = null
    var scService: DBProductItem? = null
    var scServicesId: String? = null
    /**
     * Holds the status's value string, not the enum, so readers must map it back.
     */
    var scServiceStatus: String? = null
    var scServiceSubstatus: String? = null

    constructor(
        scId: String,
        mobileId: String?,
        mobileName: String?,
        uuidm: String?,
        browserId: String?,
        browserName: String?,
        systemType: String?,
        isAuthorized: Boolean,
        scService: SCProductItem?,
        scServicesId: String?,
        scServiceStatus: ServiceStatus?,
        scServiceSubstatus: ServiceSubStatus?
    ) : this() {
        dbId = scId + "-" + uuidm
        this.scId = scId
        this.mobileId = mobileId
        this.mobileName = mobileName
        this.uuidm = uuidm
        this.browserId = browserId
        this.browserName = browserName
        this.systemType = systemType
        this.isAuthorized = isAuthorized
        this.scService = scService?.toDBModel()
        this.scServicesId = scServicesId
        this.scServiceStatus = scServiceStatus?.value
        this.scServiceSubstatus = scServiceSubstatus?.value
    }

}
