/*
 * Realm-stored parameter group keyed by scId, holding display metadata plus lists of related
 * commands and extra parameters. The category is stored as a string name and exposed as an
 * AccessPoint.Category enum through a computed property.
 */
package com.dorrodor.database.model

import com.dorrodor.business.model.accesspoint.AccessPoint
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required
import java.io.Serializable

@RealmClass
open class DBAccessPointParameterGroup(
    @Required @PrimaryKey open var scId: String = "",
    open var description: String? = null,
    open var brand: String? = null,
    open var isSubClass: Boolean = false,
    open var clazz: String? = null,
    open var addBoardType: Boolean = false,
    open var position: Int? = null,
    open var categoryValue: String? = null,
    open var relatedCommands: RealmList<DBAccessPointCommandForParameterGroup> = RealmList(),
    open var extraParameters: RealmList<DBAccessPointExtraParameter> = RealmList()
) : RealmObject(), Serializable {

    var category: AccessPoint.Category
        get() = if (categoryValue.isNullOrEmpty()) {
            AccessPoint.Category.UNKNOWN
        } else try {
            // Any stored name that is not an exact constant name makes valueOf throw; the catch
            // turns that into UNKNOWN so reads never fail.
            AccessPoint.Category.valueOf(categoryValue!!)
        } catch (e: Exception) {
            AccessPoint.Category.UNKNOWN
        }
        set(category) {
            // Stores the constant's name so a later read maps it back through valueOf.
            categoryValue = category.name
        }
}
