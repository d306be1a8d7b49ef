/*
 * Queries and deletes access points stored in Realm. The queries pass one field path and value to
 * the inherited filterAllBy. Deleting one access point first looks up its managed object by scId
 * and collects its parameter values and whitelisted users from the DAOs held by DataBase. It then
 * removes those together with the point's component, motor and accessory lists inside the block
 * given to the inherited delete. The maintenance flag is written in an asynchronous Realm
 * transaction, so the change may not be visible yet when the method returns.
 */
package com.dorrodor.database.dao

import com.dorrodor.database.DataBase
import com.dorrodor.database.model.DBAccessPoint
import com.dorrodor.database.model.DBAccessPointAuxAccessory
import com.dorrodor.database.model.DBAccessPointComponent
import com.dorrodor.database.model.DBAccessPointMotor
import com.dorrodor.database.model.DBAccessPointParameterValue
import com.dorrodor.database.model.DBWhitelistUuidmAndPublicKey
import com.dorrodor.database.model.DBWhitelistedUser
import io.realm.Realm
import io.realm.RealmResults
import kotlin.collections.mapOf

class DBAccessPointDAO(private val realm: Realm): DataBaseDAO<DBAccessPoint>(realm, DBAccessPoint::class.java)
{

    fun getAllByDeviceId(scDeviceId: String): RealmResults<DBAccessPoint>
    {
        // The key is a link path, so access points match on the scId of their linked device
        // object.
        val pair = Pair("device.scId", scDeviceId)
        return super.filterAllBy(mapOf(pair))
    }

    fun getAllBySiteId(scSiteId: String): RealmResults<DBAccessPoint>
    {
        val pair = Pair("site.scId", scSiteId)
        return super.filterAllBy(mapOf(pair))
    }

    fun getAllByPlaceId(scPlaceId: String): RealmResults<DBAccessPoint>
    {
        val pair = Pair("place.scId", scPlaceId)
        return super.filterAllBy(mapOf(pair))
    }

    fun delete(accessPoint: DBAccessPoint)
    {
        // On doit se retrouver ici avec un objet déjà géré (pas une copie) pour que l'opération de delete s'effectue
        val dbAccessPoint = getByScId(accessPoint.scId) ?: return
        // Both lists are fetched before the deletion block runs, and the block reaches them with
        // safe calls, so a null result just skips that step.
        val dbAccessPointParameterValues = DataBase.accessPointParameterValueDao.getAllByScAccessPointId(dbAccessPoint.scId)
        val dbWhitelistedUsers = DataBase.whitelistedUserDAO.getAllByScAccessPointId(dbAccessPoint.scId)

        super.delete(dbAccessPoint) {
            dbAccessPointParameterValues?.deleteAllFromRealm()
            dbAccessPoint.components.deleteAllFromRealm()
            dbAccessPoint.motors.deleteAllFromRealm()
            dbAccessPoint.accessories.deleteAllFromRealm()
            // Each user's key list is emptied before the users are removed, because Realm objects
            // are no longer valid to read once deleteAllFromRealm has run on them.
            dbWhitelistedUsers?.forEach { it.uuidmAndPublicKeys.deleteAllFromRealm() }
            dbWhitelistedUsers?.deleteAllFromRealm()
        }
    }

    override fun getRealm(): Realm {
        return realm
    }

    fun updatePendingParametersToSaveDuringMaintenance(scAccessPointId: String?, value: Boolean)
    {
        if (scAccessPointId == null) return
        // The object is looked up again through the transaction's own Realm, because Realm objects
        // are bound to their thread and the async transaction runs on a background thread.
        realm.executeTransactionAsync { realm ->
            val dbAccessPoint = realm.where(clazz)
                    ?.equalTo("scId", scAccessPointId)
                    ?.findFirst()
            if (dbAccessPoint != null)
            {
                dbAccessPoint.pendingParametersToSaveDuringMaintenance = value
                realm.insertOrUpdate(dbAccessPoint)
            }
        }
    }

    override fun deleteAll(onDeleted: ((realm: Realm) -> Unit)?)
    {
        // The caller's callback runs first. Every object of these six classes is then removed, not
        // only those linked to access points.
        super.deleteAll { transactionRealm ->
            onDeleted?.invoke(transactionRealm)
            transactionRealm.delete(DBAccessPointParameterValue::class.java)
            transactionRealm.delete(DBWhitelistedUser::class.java)
            transactionRealm.delete(DBWhitelistUuidmAndPublicKey::class.java)
            transactionRealm.delete(DBAccessPointMotor::class.java)
            transactionRealm.delete(DBAccessPointAuxAccessory::class.java)
            transactionRealm.delete(DBAccessPointComponent::class.java)
        }
    }

}
