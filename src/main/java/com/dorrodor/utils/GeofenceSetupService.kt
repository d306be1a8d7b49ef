/*
 * Keeps the platform's geofences in step with the access points stored in Realm, after first
 * syncing those records with a remote settings list. Work arrives through start, which enqueues a
 * job, then onHandleWork runs setup. If background permission or a signed-in user is missing,
 * setup only removes geofences. Otherwise it fetches the remote list, merges it into the DAO,
 * turns off records that are no longer enabled, and re-registers. Registration always removes the
 * previous set before adding the new one. Settings.geofences records the last list that was
 * registered.
 */
package com.dorrodor.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.database.DataBase
import com.dorrodor.database.dao.DBAccessPointDAO
import io.realm.Realm
import timber.log.Timber

class GeofenceSetupService: JobIntentService() {

    /**
     * Held as a Lazy rather than only delegated so onDestroy can call isInitialized and avoid
     * opening a Realm just to close it.
     */
    private val accessPointDaoLazy = lazy {
        val realm = Realm.getInstance(DataBase.getConfiguration())
        DBAccessPointDAO(realm)
    }

    val accessPointDao: DBAccessPointDAO by accessPointDaoLazy

    override fun onHandleWork(intent: Intent) {

        Timber.d("GeofenceSetupService.onHandleWork($intent)")

        setup(this)
    }

    override fun onDestroy() {
        // The Realm this service opened, if it opened one, is closed with it.
        if (accessPointDaoLazy.isInitialized())
            accessPointDao.getRealm().close()

        super.onDestroy()
    }

    fun setup(context: Context?) {

        if (context == null)
            return

        // Installer mode leaves geofences and stored settings untouched.
        if (AvailableFeaturesChecker.isInstallerMode())
            return

        val settings = Settings.get(context)

        // With no background permission, the stored geofence list and notifications are cleared,
        // and avoidToRegister set to true makes setupGeofences only remove geofences. A missing
        // user is handled the same way below.
        if (!SCUtils.checkBackgroundPermission(context)) {

            settings.geofences = null

            GeofenceTriggerService.clearAllNotifications(context)

            setupGeofences(context, true)

        }
        else if (settings.user == null) {

            settings.geofences = null

            GeofenceTriggerService.clearAllNotifications(context)

            setupGeofences(context, true)
        }
        else {

            val observable = JWServicesFactory.AccessAutomation.accessPointService.accessPointsRemoteControlSettings

            // Both callbacks end in setupGeofences(context, false), so if the fetch fails,
            // geofences are still rebuilt from the records already stored.
            observable.handleCall(
                { result ->

                    for (item in result.items) {

                        val dtoId = item.automationId

                        // A stored record with this automation id is converted and overwritten
                        // field by field, which keeps its other fields such as permissions;
                        // otherwise a new AccessPoint is created with only the id.
                        val dbItem = accessPointDao.getByScId(dtoId)
                        val itemCopy = dbItem?.toAccessPoint()
                            ?: AccessPoint(dtoId) // case brand new access point

                        itemCopy.name = item.automationName

                        // A null enabled or automatic flag from the remote side is stored as
                        // false.
                        itemCopy.checkDistanceOnRemoteControl =
                            item.enabled ?: false

                        itemCopy.automaticRemoteControl =
                            item.automaticControlWhenInRange ?: false

                        itemCopy.maximumDistanceOnRemoteControl =
                            item.distance

                        itemCopy.latitude = item.latitude

                        itemCopy.longitude = item.longitude

                        val fullApAccessPermission = AccessPointPermissionsManager.Action.AUTOMATICALLY_SEND_COMMAND_WHEN_NEAR_AND_APP_IN_BACKGROUND.permissions.first()

                        // The permission is added only if it is absent, so repeated syncs do not
                        // duplicate it.
                        itemCopy.permissions = (itemCopy.permissions.orEmpty().toMutableList().apply {
                            if(!this.contains(fullApAccessPermission)) this.add(fullApAccessPermission)
                        }).toList()


                        accessPointDao.insertOrUpdate(itemCopy.toDBAccessPoint())
                    }

                    // For example, if the remote list has A enabled and B disabled, and the store
                    // has A, B and C, then B and C fall outside registeredIds. B already got false
                    // in the loop above, so only C changes here, and only if its flag was true.
                    val registeredIds = result.items
                        // just consider these which have the remote control enabled
                        .filter{ it.enabled == true }
                        .map{ it.automationId }

                    val currentIds = accessPointDao.all.map{ it.toAccessPoint() }

                    val noLongerRegistered = currentIds.filter{ !registeredIds.contains(it.scId) }

                    for (item in noLongerRegistered) {

                        if (item.checkDistanceOnRemoteControl) {

                            item.checkDistanceOnRemoteControl = false

                            accessPointDao.insertOrUpdate(item.toDBAccessPoint())
                        }
                    }


                    setupGeofences(context, false)
                },
                {
                    setupGeofences(context, false)
                }
            )
        }
    }

    /**
     * Removal always runs first, so the result replaces the old geofences instead of adding to
     * them. Both listeners of each task call completion, so it runs whether the tasks succeed or
     * fail.
     */
    private fun setupGeofences(context: Context, avoidToRegister: Boolean = false, completion: (() -> Unit)? = null) {

        unregisterGeofences(context) {

            if (avoidToRegister)
                completion?.invoke()
            else
                registerGeofences(context) { completion?.invoke() }
        }
    }

    private fun getGeofencesPendingIntent(context: Context): PendingIntent {

        val intent = Intent(context, GeofenceBroadcastReceiver::class.java)

        intent.action = "GEOFENCE"

        // Using the same intent action and request code 0 each time yields a matching
        // PendingIntent, which lets removeGeofences find the fences added earlier. FLAG_MUTABLE
        // lets location services attach the event data.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
    }

    private fun registerGeofences(context: Context?, completion: () -> Unit) {

        if (context == null) {
            completion()
            return
        }

        val list = SCGeofencesList()

        val accessPoints = accessPointDao.all
            .filter{
                // The coordinate null checks are what make the later latitude and longitude !!
                // safe.
                it.checkDistanceOnRemoteControl == true &&
                        it.latitude != null &&
                        it.longitude != null
            }
            .map {
                it.toAccessPoint()
            }

        for ((index, item) in accessPoints.withIndex()) {

            // At most 50 access points are used. Each one becomes two geofences below, so one
            // request holds up to 100.
            if (index >= 50)
                break

            // A null distance counts as 0 and is raised to the minimum. If the minimum were 100, a
            // distance of 20 would be registered as 100.
            var distance = item.maximumDistanceOnRemoteControl ?: 0

            if (distance < AvailableFeaturesChecker.getMinDistanceForGeofences())
                distance = AvailableFeaturesChecker.getMinDistanceForGeofences()

            val geofence = SCGeogence()

            geofence.requestId = item.scId!!
            geofence.latitude = item.latitude!!
            geofence.longitude = item.longitude!!
            geofence.distance = distance

            list.add(geofence)
        }

        // With nothing to add, the empty list is still saved so Settings reflects that no
        // geofences are active.
        if (list.isEmpty()) {

            Settings.get(context).geofences = list

            completion()
        }
        else {

            val request = GeofencingRequest.Builder().apply {

                // An initial trigger of 0 means adding a fence does not fire for a device already
                // inside it.
                setInitialTrigger(0)

                addGeofences(list.map { it.toGeofence(true) })

                addGeofences(list.map { it.toGeofence(false) })
            }
            .build()

            val geofencingClient = LocationServices.getGeofencingClient(context)

            val task = geofencingClient.addGeofences(request, getGeofencesPendingIntent(context))

            task.addOnSuccessListener {

                Timber.d("GeofenceBroadcastReceiver.addGeofences -> Success!")

                // The saved list changes only on success, so a failed add leaves the previous
                // value in Settings.
                Settings.get(context).geofences = list

                completion()
            }

            task.addOnFailureListener { error ->
                Timber.e(error, "GeofenceBroadcastReceiver.addGeofences -> Failed!")

                completion()
            }
        }
    }

    private fun unregisterGeofences(context: Context?, completion: () -> Unit) {

        if (context == null) {
            completion()
        } else {

            val geofencingClient = LocationServices.getGeofencingClient(context)

            val task = geofencingClient.removeGeofences(getGeofencesPendingIntent(context))

            task.addOnSuccessListener {

                Timber.d("GeofenceBroadcastReceiver.removeGeofences -> Success!")

                completion()
            }

            task.addOnFailureListener { error ->
                Timber.e(error, "GeofenceBroadcastReceiver.addGeofences -> Failed!")

                completion()
            }
        }
    }

    companion object {

        /**
         * The fixed job id 572 must be used for every enqueue of this service. The empty Intent
         * carries no data because onHandleWork only logs it.
         */
        fun start(context: Context?) {

            if (context == null)
                return

            enqueueWork(context, com.dorrodor.utils.GeofenceSetupService::class.java, 572, Intent())
        }
    }

}
