/*
 * Keeps one whitelist entry as a Realm record keyed by scId. It ties an access point id and a user
 * id, both kept as strings, to the user's identity, organization, permission and role names,
 * per-device keys and service item. The counts of authorized web and mobile clients and their
 * maximums are nullable, so an unknown count is kept apart from zero.
 */
package com.dorrodor.database.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

/**
 * A user whitelisted on an access point, with the keys (uuidms) of their mobiles and browsers.
 * Permissions and roles are kept by name.
 */
@RealmClass
open class DBWhitelistedUser : RealmObject() {
    @Required @PrimaryKey open var scId: String = ""
    open var scAccessPointId: String? = null
    open var scUserId: String? = null
    open var picture: String? = null
    open var firstName: String? = null
    open var lastName: String? = null
    open var email: String? = null
    open var organizationScId: String? = null
    open var organizationName: String? = null
    open var permissions: RealmList<String> = RealmList()
    open var userRoles: RealmList<String> = RealmList()
    /**
     * Each entry is a link to a stored DBWhitelistUuidmAndPublicKey record.
     */
    open var uuidmAndPublicKeys: RealmList<DBWhitelistUuidmAndPublicKey> = RealmList()
    open var logoUrl: String? = null
    open var hasAllAccessRight: Boolean = false
    open var systemType: String? = null
    /**
     * This is a link to a DBProductItem, which has no primary key.
     */
    open var scService: DBProductItem? = null
    open var totalAuthorizedWeb: Int? = null
    open var totalAuthorizedMobile: Int? = null
    open var maxWeb: Int? = null
    open var maxMobile: Int? = null
    open var totalAuthorized: Int? = null
    open var hasAuthorizedDevicesInfo: Boolean = false
    open var pendingUserEmail: String? = null
    open var isEnterpriseOwner: Boolean = false
    open var isPendingInstallerManagerRequest: Boolean = false
    open var endlessAccessRight: Boolean = false
}
