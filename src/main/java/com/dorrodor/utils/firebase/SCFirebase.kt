/*
 * Sets up Firebase apps per region and environment and manages the push token kept with the
 * backend's notification service. setup initializes the default app, then builds options from
 * white-label prod or staging fields and registers a second app named "region-environment". The
 * other functions rebuild that name from Settings to look the app up, so they depend on setup
 * having run with the same region and environment. Settings.lastFCMRegisteredToken is shared:
 * registration writes it after a successful call, and clearing resets it so the next registration
 * sends the token again.
 */
package com.dorrodor.utils.firebase

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.brivemex.common.whitelabel.JWWhiteLabel
import com.brivemex.sdk.api.JWSdkEnvironment
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.SCApplication
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.Settings
import com.dorrodor.utils.handleCall
import timber.log.Timber

object SCFirebase {
    fun setup(application: SCApplication) {

        val context = application as Context

        FirebaseApp.initializeApp(context)

        // Without external services configured, only the default app exists and later lookups by
        // realm name fail.
        JWWhiteLabel.setup.externalServices?.let {

            val settings = Settings.get(context)

            // A missing region falls back to EU here and again in getFirebaseApp, so both build
            // the same name.
            val jwRegion = settings.jwRegion ?: JWSdkEnvironment.Region.EU

            // No environment means no realm app is created at all.
            val jwEnvironment = settings.jwEnvironment ?: return@let

            val builder = FirebaseOptions.Builder()

            when (jwEnvironment) {

                // BETA shares the production project; every other environment uses staging.
                JWSdkEnvironment.Environment.PROD,
                JWSdkEnvironment.Environment.BETA -> {

                    // These returns leave setup entirely, not just the lambda, so one missing
                    // field means no realm app.
                    it.firebaseProjectIdProd?.let { builder.setProjectId(it) } ?: return
                    it.firebaseCMSenderIdProd?.let  { builder.setGcmSenderId(it) } ?: return
                    it.firebaseApiKeyProd?.let { builder.setApiKey(it) } ?: return
                    it.firebaseAppIdProd?.let { builder.setApplicationId(it) } ?: return

                }
                else -> {

                    it.firebaseProjectIdStaging?.let { builder.setProjectId(it) } ?: return
                    it.firebaseCMSenderIdStaging?.let { builder.setGcmSenderId(it) } ?: return
                    it.firebaseApiKeyStaging?.let { builder.setApiKey(it) } ?: return
                    it.firebaseAppIdStaging?.let { builder.setApplicationId(it) } ?: return
                }
            }


            val options = builder.build()

            // keep one Firebase app instance per realm
            val realm = "${jwRegion.name}-${jwEnvironment.name}"

            val existingApp = FirebaseApp.getApps(context).firstOrNull {
                it.name == realm
            }

            // FirebaseApp rejects a second app with the same name, so an app that already exists
            // is reused.
            if (existingApp == null)
                FirebaseApp.initializeApp(context, options, realm)

            Timber.d("FirebaseInstanceID get id: %s", getInstanceId(context))
        }
    }

    fun getInstanceId(context: Context): String {
        return FirebaseInstanceId.getInstance(getFirebaseApp(context)).id
    }

    private fun getFirebaseApp(context: Context): FirebaseApp {
        val settings = Settings.get(context)

        val jwRegion = settings.jwRegion ?: JWSdkEnvironment.Region.EU

        // FirebaseApp.getInstance throws IllegalStateException when no app has this name, so
        // callers must expect that.
        return FirebaseApp.getInstance("${jwRegion}-${settings.jwEnvironment}")
    }

    fun registerCMToken(context: Context) {
        val settings = Settings.get(context)

        val app = try {
            getFirebaseApp(context)
        } catch (e: IllegalStateException) {
            Timber.e(e, "No Firebase app for this realm, FirebaseInstanceID token not registered.")
            return
        }

        FirebaseInstanceId.getInstance(app).instanceId
                .addOnCompleteListener { task: Task<InstanceIdResult> ->

                    if (task.isSuccessful.not()) {
                        Timber.d(task.exception, "FirebaseInstanceID get toke failed.");
                        return@addOnCompleteListener;
                    }

                    val token = task.result?.token

                    Timber.d("FirebaseInstanceID get token: %s", token)


                    if (token != null) {
                        // Sends the token only for a signed-in user and only when it differs from
                        // the one last accepted, which avoids registering the same token twice.
                        if (settings.user != null && token != settings.lastFCMRegisteredToken) {
                            Timber.d("Registering FirebaseInstanceID token on JW: %s", token)

                            handleCall(JWServicesFactory.getNotificationsService().register(token, SCSecKeysManager.getMobileId()),
                                    {
                                        settings.lastFCMRegisteredToken = token
                                    }, {
                                Timber.e(it, "Failed registering FirebaseInstanceID token on JW.")
                            })
                                    }
                    }
                }
    }

    fun clearCMToken(context: Context) {
        // deleteToken blocks, so the work runs on its own thread instead of the caller's.
        Thread {
            try {
                val settings = Settings.get(context)

                // Reset before deleting, so the next registerCMToken call registers again even if
                // the deletion fails.
                settings.lastFCMRegisteredToken = null

                val app = getFirebaseApp(context)

                val senderId = app.options.gcmSenderId

                if (senderId != null) {
                    FirebaseInstanceId.getInstance(app).deleteToken(senderId, "FCM")
                }

            } catch (e: Exception) {
                Timber.e(e, "clearing FirebaseInstanceID token on JW.")
            }
        }.start()
    }
}
