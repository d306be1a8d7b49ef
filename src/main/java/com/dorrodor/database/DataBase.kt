/*
 * Keeps one Realm-backed set of data access objects as app-wide singletons. setup must run first:
 * it initialises Realm, opens a single Realm instance from the lazily built configuration, and
 * hands that same instance to every DAO, so all of them share it. Reading any DAO before setup
 * throws UninitializedPropertyAccessException. clear wipes per-user tables through those DAOs and,
 * when asked, the command and parameter definition tables too. AppModule fixes which model classes
 * make up the Realm schema.
 */
package com.dorrodor.database

import android.content.Context

import com.dorrodor.database.dao.DBAccessPointDAO
import com.dorrodor.database.dao.DBAccessPointParameterGroupDAO
import com.dorrodor.database.dao.DBAccessPointParameterValueDAO
import com.dorrodor.database.dao.DBAccessPointPasswordDAO
import com.dorrodor.database.dao.DBSiteDAO
import com.dorrodor.database.dao.DBThirdPartyTokenDAO
import com.dorrodor.database.dao.DBWhitelistedUserDAO
import com.dorrodor.database.dao.DataBaseDAO
import com.dorrodor.database.model.DBAccessPoint
import com.dorrodor.database.model.DBAccessPointAuxAccessory
import com.dorrodor.database.model.DBAccessPointCommand
import com.dorrodor.database.model.DBAccessPointCommandForParameterGroup
import com.dorrodor.database.model.DBAccessPointCommandGroup
import com.dorrodor.database.model.DBAccessPointComponent
import com.dorrodor.database.model.DBAccessPointExtraParameter
import com.dorrodor.database.model.DBAccessPointExtraParameterDetail
import com.dorrodor.database.model.DBAccessPointExtraParameterKey
import com.dorrodor.database.model.DBAccessPointMotor
import com.dorrodor.database.model.DBAccessPointParameter
import com.dorrodor.database.model.DBAccessPointParameterGroup
import com.dorrodor.database.model.DBAccessPointParameterProperty
import com.dorrodor.database.model.DBAccessPointParameterValue
import com.dorrodor.database.model.DBAccessPointPassword
import com.dorrodor.database.model.DBClient
import com.dorrodor.database.model.DBDevice
import com.dorrodor.database.model.DBDeviceSimExpiration
import com.dorrodor.database.model.DBPlace
import com.dorrodor.database.model.DBProductItem
import com.dorrodor.database.model.DBRadioInfo
import com.dorrodor.database.model.DBSite
import com.dorrodor.database.model.DBThirdPartyToken
import com.dorrodor.database.model.DBUser
import com.dorrodor.database.model.DBWhitelistUuidmAndPublicKey
import com.dorrodor.database.model.DBWhitelistedUser

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.annotations.RealmModule

object DataBase {

    lateinit var userDao: DataBaseDAO<DBUser>
    /**
     * The JvmName keeps this property's generated JVM getter from clashing with the explicit
     * getPlaceDao() below, which has the same JVM signature; the other renamed getters do the same
     * for their matching functions.
     */
    @get:JvmName("placeDaoValue")
    lateinit var placeDao: DataBaseDAO<DBPlace>

    @get:JvmName("accessPointDaoValue")
    lateinit var accessPointDao: DBAccessPointDAO

    @get:JvmName("accessPointParameterValueDaoValue")
    lateinit var accessPointParameterValueDao: DBAccessPointParameterValueDAO

    @get:JvmName("accessPointCommandDaoValue")
    lateinit var accessPointCommandDao: DataBaseDAO<DBAccessPointCommand>

    lateinit var accessPointParameterDao: DataBaseDAO<DBAccessPointParameter>
    lateinit var accessPointParameterGroupDao: DataBaseDAO<DBAccessPointParameterGroup>

    lateinit var accessPointCommandGroupDao: DataBaseDAO<DBAccessPointCommandGroup>
    lateinit var whitelistedUserDAO: DataBaseDAO<DBWhitelistedUser>

    @get:JvmName("deviceDaoValue")
    lateinit var deviceDao: DataBaseDAO<DBDevice>
    @get:JvmName("siteDaoValue")
    lateinit var siteDao: DBSiteDAO
    lateinit var clientDao: DataBaseDAO<DBClient>

    @get:JvmName("accessPointPasswordDAOValue")
    lateinit var accessPointPasswordDAO: DBAccessPointPasswordDAO
    @get:JvmName("thirdPartyTokenDAOValue")
    lateinit var thirdPartyTokenDAO: DBThirdPartyTokenDAO

    /**
     * Built once, on first access. Any schema change in AppModule's classes deletes the file and
     * all stored rows instead of migrating them. Queries and writes are also allowed on the main
     * thread.
     */
    @get:JvmName("configurationValue")
    val configuration: RealmConfiguration by lazy {
        RealmConfiguration.Builder()
                .name("database.realm")
                .deleteRealmIfMigrationNeeded()
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .modules(AppModule())
                .build()
    }


    // Some callers reach these through getters.
    fun getAccessPointCommandDao(): DataBaseDAO<DBAccessPointCommand> = accessPointCommandDao
    fun getAccessPointDao(): DBAccessPointDAO = accessPointDao
    fun getAccessPointParameterValueDao(): DBAccessPointParameterValueDAO = accessPointParameterValueDao
    fun getAccessPointPasswordDAO(): DBAccessPointPasswordDAO = accessPointPasswordDAO
    fun getDeviceDao(): DataBaseDAO<DBDevice> = deviceDao
    fun getPlaceDao(): DataBaseDAO<DBPlace> = placeDao
    fun getSiteDao(): DBSiteDAO = siteDao
    fun getThirdPartyTokenDAO(): DBThirdPartyTokenDAO = thirdPartyTokenDAO
    /**
     * Calling this before setup still works, since it only triggers the lazy build; it does not
     * open Realm.
     */
    fun getConfiguration(): RealmConfiguration = configuration

    /**
     * Realm.init must come before getInstance, or opening the configuration fails. Realm instances
     * are confined to the thread that opened them, so every DAO built here is bound to the thread
     * that calls setup. Calling setup again replaces every DAO with one bound to a fresh instance.
     */
    fun setup(context: Context) {

        Realm.init(context)

        // getInstance returns a platform type; the assertion turns a null into an immediate
        // NullPointerException instead of a later failure in a DAO.
        val realm = Realm.getInstance(configuration)!!

        userDao = DataBaseDAO(realm, DBUser::class.java)
        placeDao = DataBaseDAO(realm, DBPlace::class.java)

        accessPointDao = DBAccessPointDAO(realm)

        accessPointParameterValueDao = DBAccessPointParameterValueDAO(realm)

        accessPointParameterDao = DataBaseDAO(realm, DBAccessPointParameter::class.java)
        accessPointCommandDao = DataBaseDAO(realm, DBAccessPointCommand::class.java)

        // The field's declared type is generic, but only the erased DataBaseDAO class is checked
        // at runtime. The type argument is unchecked, which is why the warning is suppressed; the
        // same applies to the whitelisted user DAO below.
        @Suppress("UNCHECKED_CAST")
        accessPointParameterGroupDao = DBAccessPointParameterGroupDAO(realm) as DataBaseDAO<DBAccessPointParameterGroup>

        accessPointCommandGroupDao = DataBaseDAO(realm, DBAccessPointCommandGroup::class.java)

        deviceDao = DataBaseDAO(realm, DBDevice::class.java)
        siteDao = DBSiteDAO(realm)
        clientDao = DataBaseDAO(realm, DBClient::class.java)

        accessPointPasswordDAO = DBAccessPointPasswordDAO(realm)
        @Suppress("UNCHECKED_CAST")
        whitelistedUserDAO = DBWhitelistedUserDAO(realm) as DataBaseDAO<DBWhitelistedUser>
        thirdPartyTokenDAO = DBThirdPartyTokenDAO(realm)

        // Stored access point passwords are dropped on every start
        accessPointPasswordDAO.deleteAll()
    }

    /**
     * With global false, command, command group, parameter and parameter group rows survive. For
     * example, clear() leaves those four tables intact, while clear(true) empties them as well.
     * The whitelisted user and third-party token tables are emptied in neither case. Every DAO
     * must already be set, so setup has to have run.
     */
    fun clear(global: Boolean = false) {
        userDao.deleteAll()
        placeDao.deleteAll()

        siteDao.deleteAll()
        clientDao.deleteAll()
        deviceDao.deleteAll()

        accessPointDao.deleteAll()

        accessPointPasswordDAO.deleteAll()

        accessPointParameterValueDao.deleteAll()

        // Only a global clear reaches the definition tables that are shared across users.
        if (global) {
            accessPointCommandDao.deleteAll()
            accessPointCommandGroupDao.deleteAll()
            accessPointParameterDao.deleteAll()
            accessPointParameterGroupDao.deleteAll()
        }

    }

    /**
     * Only the classes listed here are in the schema. Adding or removing one changes the schema,
     * and with deleteRealmIfMigrationNeeded that wipes the existing file on the next open.
     */
    @RealmModule(classes = arrayOf(
            DBUser::class,
            DBDevice::class,
            DBAccessPoint::class,
            DBAccessPointPassword::class,
            DBAccessPointComponent::class,
            DBAccessPointMotor::class,
            DBAccessPointAuxAccessory::class,
            DBAccessPointCommand::class,
            DBAccessPointCommandGroup::class,
            DBAccessPointParameter::class,
            DBAccessPointParameterValue::class,
            DBAccessPointParameterGroup::class,
            DBWhitelistedUser::class,
            DBWhitelistUuidmAndPublicKey::class,
            DBSite::class,
            DBClient::class,
            DBPlace::class,
            DBAccessPointCommandForParameterGroup::class,
            DBThirdPartyToken::class,
            DBAccessPointExtraParameter::class,
            DBAccessPointExtraParameterDetail::class,
            DBAccessPointExtraParameterKey::class,
            DBDeviceSimExpiration::class,
            DBProductItem::class,
            DBAccessPointParameterProperty::class,
            DBRadioInfo::class
    ))
    /**
     * Carries only the annotation; an instance is passed to the configuration's modules call to
     * apply this schema.
     */
    internal class AppModule

}
