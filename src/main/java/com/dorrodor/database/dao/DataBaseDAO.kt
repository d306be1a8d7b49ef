package com.dorrodor.database.dao

import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmResults

/***************************************************************************************************
 * Basic Data Object Access for basic ORM purposes
 **************************************************************************************************/
open class DataBaseDAO<O : RealmObject>(private val realm: Realm, internal val clazz: Class<O>) {

    /** The Realm that this DAO reads and writes. */
    open fun getRealm(): Realm = realm

    /**
     * Inserts or updates an object based on its primary id
     * @param o RealmObject to update or insert
     * @param update Callback to perform during the update
     */
    open fun insertOrUpdate(o: O, update: (() -> Unit)? = null) {
        // update runs inside the write transaction, so changes it makes to managed objects commit
        // together with o. If it throws, the transaction is cancelled and nothing is written.
        realm.executeTransaction { transaction_realm ->
            update?.let { it.invoke() }
            transaction_realm.insertOrUpdate(o)
        }
    }

    /**
     * Inserts or updates a list of RealmObjects in a single transaction
     * @param data Objects to update or insert
     * @param onUpdate (optional) Callback to perform during the update
     * @param completion (optional) Callback to perform after the multiple objects were updated
     */
    open fun insertOrUpdateAsync(data: List<O>, onUpdate: ((O) -> Unit)? = null, completion: () -> Unit = {}) {
        // Despite the name, executeTransaction blocks until the commit. Every onUpdate call runs
        // before the whole list is written in that single transaction, and completion then runs on
        // the calling thread.
        realm.executeTransaction { transaction_realm ->
            for (item in data) {
                onUpdate?.let { it.invoke(item) }
            }
            transaction_realm.insertOrUpdate(data)
        }
        // Reached only if the transaction did not throw, so completion never runs after a failed
        // write.
        completion.invoke()
    }

    /**
     * Returns all the stored objects of the specific type of the DAO
     */
    open fun getAll(): RealmResults<O> = realm.where(clazz).findAll()

    val all: RealmResults<O>
        @JvmName("allValue") get() = getAll()

    /**
     * From a map composed by a RealmObject property and a value, returns a list with only instances
     * that have its matching property equal to its value
     * @param query Query composed by the RealmObject property as the key and the value to match:
     * property refers to the RealmObject field used to match (i.e. type)
     * value refers to the the RealmObject property value (i.e. hog)
     *
     * For example with map: "type" -> "hog"
     * Will return the List of RealmObjects with type "hog":
     *  {
     *      {
     *          "id": 1234567
     *          "type": "hog"
     *          "category": "indoor"
     *      }
     *  }
     */
    protected fun filterAllBy(query: Map<String, String>): RealmResults<O> {
        val result = realm.where(clazz)
        for (q in query) {
            // equalTo changes this query in place, so its return value can be ignored. Entries are
            // combined with AND, each key must be a field of O, and an empty map matches every
            // object.
            result.equalTo(q.key, q.value)
        }
        return result.findAll()
    }

    /**
     * Executes filterAllBy and passes the result to the completion callback
     */
    private fun filterAllByAsync(query: Map<String, String>, completion: (RealmResults<O>) -> Unit) {
        // Runs synchronously: completion has been called before this method returns.
        completion(filterAllBy(query))
    }

    /***********************************************************************************************
     * Realm Object Fetch Methods
     **********************************************************************************************/

    /**
     * From a map composed by a RealmObject property and a value, returns the first object found
     * which matches its property with its value
     * @param query Query composed by the RealmObject property as the key and the value to match:
     * property refers to the RealmObject field used to match (i.e. type)
     * value refers to the the RealmObject property value (i.e. hog)
     *
     * For example with map:  "type" -> "hog"
     * Will return the first RealmObject with type "hog"
     */
    protected fun filterBy(query: Map<String, String>): O? {
        val result = realm.where(clazz)
        for (q in query) {
            result.equalTo(q.key, q.value)
        }
        // Returns null when no object matches.
        return result.findFirst()
    }

    /**
     * Queries the object by the SmartConnect id
     * @param scId SmartConnect ID to query
     * @return A RealmObject or null if does not find
     */
    open fun getByScId(scId: String?): O? =
        if (scId == null) null else realm.where(clazz).equalTo("scId", scId).findFirst()

    /**
     * Queries the object by the database id
     * @param dbId Realm Object ID to query
     * @return A RealmObject or null if does not find
     */
    open fun getByDbId(dbId: String?): O? =
        if (dbId == null) null else realm.where(clazz).equalTo("dbId", dbId).findFirst()

    /**
     * Queries the object by the AccessPointType SmartConnect id
     * @param scAccessPointTypeId SmartConnect Access Point Type Id
     * @return RealmResults of RealmObjects or null if the id is null
     */
    open fun getAllByScAccessPointTypeId(scAccessPointTypeId: String?): RealmResults<O>? =
        if (scAccessPointTypeId == null) null else filterAllBy(mapOf("scAccessPointTypeId" to scAccessPointTypeId))

    /**
     * Queries the object by the AccessPointType SmartConnect id
     * @param scAccessPointTypeId SmartConnect Access Point Type Id
     * @param completion Callback to perform after the object was fetched by its AccessPointType ID
     */
    open fun getAllByScAccessPointTypeIdAsync(scAccessPointTypeId: String?, completion: (RealmResults<O>?) -> Unit) {
        // A null id passes null rather than empty results to completion, so callers must handle
        // both.
        if (scAccessPointTypeId == null) completion(null)
        else filterAllByAsync(mapOf("scAccessPointTypeId" to scAccessPointTypeId), completion)
    }

    /**
     * Generic RealmObject fetch by BoardType, Firmware
     * @param boardType Board Type
     * @param firmware Firmware Version
     * @param configuration Input/Output layout
     */
    open fun getAllByBoardTypeFirmware(boardType: String?, firmware: String?, configuration: String?):
            RealmResults<O>? {
        // All three arguments must be non-null, but only boardType and firmware are matched.
        return if (boardType == null || firmware == null || configuration == null) null
        else filterAllBy(mapOf("boardType" to boardType, "firmware" to firmware))
    }

    /**
     * Generic RealmObject fetch by BoardType, Firmware
     * @param boardType Board Type
     * @param firmware Firmware Version
     */
    open fun getAllByBoardTypeFirmware(boardType: String?, firmware: String?, completion: (RealmResults<O>?) -> Unit) {
        // This overload has no configuration parameter and null-checks only boardType and
        // firmware.
        if (boardType == null || firmware == null) completion(null)
        else filterAllByAsync(mapOf("boardType" to boardType, "firmware" to firmware), completion)
    }

    /**
     * Generic RealmObject fetch by Board Id
     * @param scAccessPointId Access Point Board ID
     */
    open fun getAllByScAccessPointId(scAccessPointId: String?): RealmResults<O>? {
        return if (scAccessPointId == null) null else filterAllBy(mapOf("scAccessPointId" to scAccessPointId))
    }

    /**
     * RealmObject fetch by Board Id
     * @param scAccessPointId Access Point Board ID
     */
    open fun getAllByScAccessPointIdAsync(scAccessPointId: String?, completion: (RealmResults<O>?) -> Unit) {
        if (scAccessPointId == null) completion(null)
        else filterAllByAsync(mapOf("scAccessPointId" to scAccessPointId), completion)
    }

    /**
     * Queries by SupportedBoard Brand
     * @param brand SupportedBoard Brand
     */
    open fun getAllByBrand(brand: String): RealmResults<O> = filterAllBy(mapOf("brand" to brand))

    /***********************************************************************************************
     * Deleting object methods
     **********************************************************************************************/

    /**
     * Deletes the specified RealmObject
     */
    fun delete(o: O, onBeforeDelete: (() -> Unit)? = null) {
        // o must be an object managed by this Realm. onBeforeDelete runs before the removal, so it
        // can still read o, and o is invalid once the transaction ends.
        realm.executeTransaction { realm ->
            onBeforeDelete?.let { it.invoke() }
            o.deleteFromRealm()
        }
    }

    /**
     * Deletes a list of RealmObjects
     */
    fun delete(o: List<O>?) {
        // A null list does nothing and opens no transaction.
        if (o == null) return
        realm.executeTransaction { realm ->
            for (it in o) {
                it.deleteFromRealm()
            }
        }
    }

    /**
     * Deletes the specified RealmObject by its SmartConnect Id
     */
    fun deleteByScId(scId: String, onBeforeDelete: ((O) -> Unit)? = null) {
        // The lookup happens outside the transaction. An unknown scId returns without calling
        // onBeforeDelete.
        val realmObject = getByScId(scId) ?: return

        realm.executeTransaction { realm ->
            onBeforeDelete?.let { it.invoke(realmObject) }
            realmObject.deleteFromRealm()
        }
    }

    /**
     * Deletes the specified RealmObjects by its SmartConnect Id
     */
    fun deleteByScIds(scIds: List<String>, onBeforeDelete: ((O) -> Unit)? = null) {
        // Each id is deleted in its own transaction, so if one fails, the ids before it stay
        // deleted.
        for (scId in scIds) {
            deleteByScId(scId, onBeforeDelete)
        }
    }

    /**
     * Deletes an Array of RealmObjects by its AccessPointType SmartConnect Id
     * @param scAccessPointTypeId AccessPointType SmartConnect Id
     * @param completion Callback to perform after removal
     */
    open fun deleteAllByScAccessPointTypeId(scAccessPointTypeId: String?, completion: () -> Unit) {
        // completion is called even when nothing is deleted.
        if (scAccessPointTypeId == null) completion.invoke()
        else deleteAllBy(mapOf("scAccessPointTypeId" to scAccessPointTypeId), completion)
    }

    /**
     * Deletes an Array of RealmObjects by its AccessPoint SmartConnect Id
     * @param scAccessPointId AccessPoint Id
     * @param completion Callback to perform after removal
     */
    open fun deleteAllByScAccessPointId(scAccessPointId: String?, completion: () -> Unit) {
        if (scAccessPointId == null) completion.invoke()
        else deleteAllBy(mapOf("scAccessPointId" to scAccessPointId), completion)
    }

    /**
     * Deletes an Array of RealmObjects by its Board Type and Firmware
     * @param boardType Board Type
     * @param firmware Board Firmware
     * @param configuration Input/Output configuration
     * @param completion Callback to perform after removal
     */
    open fun deleteAllByBoardTypeFirmware(
        boardType: String?,
        firmware: String?,
        configuration: String?,
        completion: () -> Unit
    ) {
        if (boardType == null || firmware == null || configuration == null) completion.invoke()
        else deleteAllBy(mapOf("boardType" to boardType, "firmware" to firmware), completion)
    }

    /**
     * Deletes an Array of matching RealmObjects by its property and value
     * @param query Key value to query
     * @param completion Callback to perform after removal
     */
    private fun deleteAllBy(query: Map<String, String>, completion: () -> Unit) {
        // The query and the deletion share one transaction, so only the objects matched at commit
        // time are removed. An empty match deletes nothing, and completion still runs afterwards.
        realm.executeTransaction { transaction_realm: Realm ->
            val result = transaction_realm.where(clazz)
            for (q in query) {
                result.equalTo(q.key, q.value)
            }
            result.findAll().deleteAllFromRealm()
        }
        completion.invoke()
    }

    /**
     * Deletes all the Realm objects of this type
     */
    open fun deleteAll(onDeleted: ((transactionRealm: Realm) -> Unit)? = null) {
        // onDeleted runs before the objects are removed and receives the transaction Realm, so any
        // writes it makes commit together with the deletion.
        realm.executeTransaction { transaction_realm ->
            onDeleted?.let { it(transaction_realm) }
            transaction_realm.where(clazz).findAll().deleteAllFromRealm()
        }
    }
}
