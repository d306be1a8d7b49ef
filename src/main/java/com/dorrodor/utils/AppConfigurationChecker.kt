/*
 * Decides whether the running app must or should be updated, using a remote JSON configuration,
 * and shows a non-cancelable dialog that links to the store. checkNewVersion reuses the in-memory
 * configuration if it was fetched less than a day ago. Otherwise it clears that configuration and
 * fetches it asynchronously with Retrofit, handing the result to NewVersionCallback.
 * executeCheckNewVersion then reads the installer or end-user section and compares version
 * strings. The object-level fields are shared across the whole process, and onProceed receives
 * true only when the enterprise "continue" button succeeds.
 */
package com.dorrodor.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.JsonObject
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWSdkAPI
import com.brivemex.sdk.api.JWService
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.user.request.ChangeRoleActiveSessionRequest
import com.dorrodor.BuildConfig
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.mappers.toUser
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.user.UserRole
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.components.NewFlatButton
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing
import com.dorrodor.database.DataBase
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.joda.time.DateTime
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import timber.log.Timber
import java.util.concurrent.TimeUnit

object AppConfigurationChecker {

    // the advised update dialog is shown at most once per process
    private var isAdvisedUpdateAlreadyNotified = false

    /**
     * Timestamp of the in-memory configuration; checkNewVersion uses it to decide whether that
     * configuration is still fresh enough to reuse without a network call.
     */
    internal var lastAppConfigurationUpdateDateTime: DateTime? = null
    /**
     * In-memory configuration; executeCheckNewVersion prefers it over the copy in Settings.
     */
    internal var lastAppConfiguration: JsonObject? = null


    /**
     * With silent set, update dialogs are suppressed but onProceed is still called in most
     * non-required paths; onProceed is never called when the minimum version is not met.
     */
    fun checkNewVersion(activity: Activity, accessPoint: AccessPoint? = null, silent: Boolean = false, onProceed: (isForcedUpdateRequired: Boolean) -> Unit) {
        lastAppConfigurationUpdateDateTime?.let { lastUpdate ->

            val oneDayLater = lastUpdate.plusDays(1)

            // Example: the last update was Monday 10:00, so at Tuesday 09:00 Monday+1 day is still
            // after now and the cached configuration is reused. The `== true` also treats a null
            // result as stale.
            if (oneDayLater?.isAfterNow == true) {
                executeCheckNewVersion(activity, silent, accessPoint, onProceed)
                return
            } // otherwise, continue with the default flux which will get latest lastAppConfiguration from backend first
        }

        // Cleared so that a failed or pending fetch makes executeCheckNewVersion fall back to the
        // configuration stored in Settings.
        lastAppConfiguration = null

        val settings = Settings.get(activity)

        // Any exception while building the request, including a null base URL hitting `!!`, falls
        // back to checking against the cached configuration.
        try {
            Retrofit.Builder()
                .client(
                    OkHttpClient.Builder()
                        .protocols(listOf(Protocol.HTTP_1_1))
                        .followRedirects(false)
                        .protocols(listOf(Protocol.HTTP_1_1))
                        .connectTimeout(120, TimeUnit.SECONDS)
                        .readTimeout(120, TimeUnit.SECONDS)
                        .writeTimeout(120, TimeUnit.SECONDS)
                        .apply {
                            // The Chucker network inspector is attached only in builds with
                            // developer features enabled.
                            if (BuildConfig.ENABLE_DEVELOPER_FEATURES) {
                                SCApplication.getStaticInstance().applicationContext.run {
                                    addNetworkInterceptor(ChuckerInterceptor.Builder(this).build())
                                }
                            }
                        }
                        .build())
                .baseUrl(JWSdkAPI.configuration?.getBaseUrl(JWService.Type.SERVICES, true)!!)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AppConfigService::class.java)
                .appConfig
                .enqueue(NewVersionCallback(settings, activity, silent, accessPoint, onProceed))
        }
        catch (error: Exception) {
            executeCheckNewVersion(activity, silent, accessPoint, onProceed)
        }
    }


    /**
     * Checks run in strict order: the hard minimum, then the enterprise minimum, then the latest
     * version. Any parsing error lands in the catch block and proceeds with false.
     */
    internal fun executeCheckNewVersion(activity: Activity, silent: Boolean, accessPoint: AccessPoint?, onProceed: (isForcedUpdateRequired: Boolean) -> Unit) {
        try {
            val settings = Settings.get(activity)

            // With no configuration in memory or in Settings there is nothing to compare against,
            // so the caller proceeds without an update.
            val currentAppConfiguration = (lastAppConfiguration ?: settings.lastAppConfiguration) ?: return onProceed.invoke(false)

            val appConfiguration = if (AvailableFeaturesChecker.isInstallerMode())
                currentAppConfiguration.getAsJsonObject("installerMobileApp")
            else
                currentAppConfiguration.getAsJsonObject("enduserMobileApp")

            appConfiguration ?: return onProceed.invoke(false)

            // A missing required key makes `.asString` throw, which the catch below turns into
            // onProceed(false); only the store link is optional.
            val androidLatestAppVersion = appConfiguration["androidLatestAppVersion"].asString
            val androidMinimumRequiredAppVersion = appConfiguration["androidMinimumRequiredAppVersion"].asString
            val androidMinimumRequiredAppVersionForEnterprise = appConfiguration["androidMinimumRequiredAppVersionForEnterprise"].asString
            val androidAppStoreLink = appConfiguration["androidAppStoreLink"]?.asString

            // Below the hard minimum, onProceed is not invoked, and the dialog offers no way to
            // continue.
            if (isOlderThan(activity, androidMinimumRequiredAppVersion)) {
                if (!silent)
                    onUpdateRequired(activity, androidLatestAppVersion, androidAppStoreLink)
            }
            else if (isOlderThan(activity, androidMinimumRequiredAppVersionForEnterprise)) {

                // In installer mode, an update is required when the current role belongs to an
                // organization or is installerAdmin.
                val mustUpdateExceptInstaller = (AvailableFeaturesChecker.isInstallerMode() &&
                        (settings.user?.getCurrentRole()?.organizationId != null || settings.user?.getCurrentRole()?.role == UserRole.Role.installerAdmin))

                // In end-user mode, an update is required only for the owner of an access point
                // that is fully paired with an installer organization, meaning paired and not
                // pending.
                val isInstallerOrganizationAndLastPairingStatusIsPaired = (!AvailableFeaturesChecker.isInstallerMode() && accessPoint?.iAmTheOwner() == true
                        && accessPoint.isInstallerPaired == true && accessPoint.isInstallerOrganization == true && accessPoint.isInstallerPending == false)

                if (mustUpdateExceptInstaller || isInstallerOrganizationAndLastPairingStatusIsPaired) {
                    if (!silent)
                        onUpdateRequiredForEnterprise(activity, androidLatestAppVersion, androidAppStoreLink, onProceed)
                }
                else {
                    // Advice is shown at most once per process. onProceed fires before the dialog,
                    // so the caller continues underneath it.
                    if (!isAdvisedUpdateAlreadyNotified && isOlderThan(activity, androidLatestAppVersion) && !silent) {
                        isAdvisedUpdateAlreadyNotified = true

                        onProceed.invoke(false)
                        onUpdateAdvised(activity, androidLatestAppVersion, androidAppStoreLink)
                    }
                    else {
                        onProceed.invoke(false)
                    }
                }
            }
            else if (!isAdvisedUpdateAlreadyNotified && isOlderThan(activity, androidLatestAppVersion) && !silent) {
                isAdvisedUpdateAlreadyNotified = true

                onProceed.invoke(false)
                onUpdateAdvised(activity, androidLatestAppVersion, androidAppStoreLink)
            }
            else {
                onProceed.invoke(false)
            }
        }
        catch (error: Exception) {
            onProceed(false)
        }
    }


    /**
     * Hiding the negative button leaves only the store button, and the dialog cannot be cancelled.
     */
    private fun onUpdateRequired(activity: Activity, appVersion: String, androidAppStoreLink: String?) {
        showDialog(activity, appVersion, R.string.checkAppVersion_installer_updateRequired, androidAppStoreLink) { negativeButton, _ ->
            negativeButton.visibility = View.GONE
        }
    }

    /**
     * Offers "continue" instead of blocking. In installer mode, continuing switches to the
     * installer role; in end-user mode, it only dismisses.
     */
    private fun onUpdateRequiredForEnterprise(activity: Activity, appVersion: String, androidAppStoreLink: String?, onProceed: (isForcedUpdateRequired: Boolean) -> Unit) {
        if (AvailableFeaturesChecker.isInstallerMode()) {
            showDialog(activity, appVersion, R.string.checkAppVersion_installer_updateRequiredForEnterprise, androidAppStoreLink) { negativeButton, dialog ->
                negativeButton.text = JWLocalizer.get(R.string.checkAppVersion_continue, activity)
                negativeButton.setOnClickListener {
                    val settings = Settings.get(activity)
                    // Picks the first personal installer role, one with no organization. The scId
                    // may be null if there is no such role.
                    val scId = settings.user?.roles?.firstOrNull { it.organizationId == null && it.role == UserRole.Role.installer }?.scId

                    // On success the user is replaced and the database cleared before proceeding
                    // with true. On failure an error alert shows over the dialog, which stays open.
                    JWServicesFactory.userService.changeRoleActiveSession(ChangeRoleActiveSessionRequest(scId, true)).handleCall({ response ->
                        settings.user = response.item.user!!.toUser()
                        DataBase.clear()

                        dialog.dismiss()
                        onProceed.invoke(true)
                    }, { error ->
                        Timber.w(error, "Change of active role session failed, scId=%s", scId)
                        (activity as? SCActivity)?.showOkAlertDialog(R.string.error_generic_message, R.string.generic_error)
                    })
                }
            }
        } else {
            showDialog(activity, appVersion, R.string.checkAppVersion_enduser_updateRequiredForEnterprise, androidAppStoreLink) { negativeButton, dialog ->
                negativeButton.text = JWLocalizer.get(R.string.checkAppVersion_continue, activity)
                negativeButton.setOnClickListener {
                    dialog.dismiss()
                    onProceed.invoke(true)
                }
            }
        }
    }

    /**
     * onProceed was already called before this dialog appeared, so "continue" only needs to
     * dismiss it.
     */
    private fun onUpdateAdvised(activity: Activity, appVersion: String, androidAppStoreLink: String?) {
        showDialog(activity, appVersion, R.string.checkAppVersion_installer_updateAdvised, androidAppStoreLink) { negativeButton, dialog ->
            negativeButton.text = JWLocalizer.get(R.string.checkAppVersion_continue, activity)
            negativeButton.setOnClickListener {
                dialog.dismiss()
            }
        }
    }


    /**
     * Builds the shared update dialog. The caller configures the negative button through the
     * lambda, while the positive button always opens the store.
     */
    private fun showDialog(
        activity: Activity,
        appVersion: String,
        bodyTextResId: Int,
        androidAppStoreLink: String?,
        setupNegativeButton: (negativeButton: NewFlatButton, dialog: AppCompatDialog) -> Unit
    ) {
        val context = activity
        val dialog = AppCompatDialog(context)

        // The dialog is non-cancelable, so neither back nor an outside tap dismisses it; only the
        // buttons can.
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setContentView(R.layout.check_app_update_dialog)

        dialog.findViewById<SCTextViewNoLineSpacing>(R.id.label_view)?.run {
            text = JWLocalizer.get(
                R.string.checkAppVersion_title,
                context,
                mapOf("appVersion" to appVersion)
            )
        }

        dialog.findViewById<SCTextViewNoLineSpacing>(R.id.message_view)?.run {
            text = JWLocalizer.get(bodyTextResId, context)
            movementMethod = ScrollingMovementMethod()
        }

        dialog.findViewById<NewFlatButton>(R.id.negative_button)?.let {
            setupNegativeButton(it, dialog)
        }

        dialog.findViewById<View>(R.id.positive_button)?.setOnClickListener {
            goToAppStore(activity, androidAppStoreLink)
        }

        dialog.show()
    }

    private fun goToAppStore(context: Context?, androidAppStoreLink: String?) {
        context ?: return

        androidAppStoreLink?.run {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(this)))
        } ?: run {
            val appPackageName = context.packageName ?: return

            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: ActivityNotFoundException) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }
        }
    }


    /**
     * Strips any suffix after "-", so "2.4.1-debug" becomes "2.4.1". Any failure counts as "not
     * older", so no dialog is shown.
     */
    private fun isOlderThan(context: Context, appVersion: String): Boolean {
        return try {
            var appVersionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: return false

            if (appVersionName.contains("-")) {
                appVersionName = appVersionName.split("-").first()
            }

            isOlderThan(appVersionName, appVersion)
        }
        catch (error: Exception) {
            Timber.e(error)
            false
        }
    }


    /**
     * Compares major, minor and patch numbers. Example: 2.3.9 vs 2.4.0 has equal majors and minor
     * 3<4, so it returns true. Example: 2.4.0 vs 2.4.0 has equal patches, so it returns false.
     * Example: 3.0.0 vs 2.9.9 has a larger major, so it returns false.
     */
    fun isOlderThan(currentAppVersion: String, minRequiredVersion: String): Boolean {
        return try {
            // dropLastWhile removes trailing empty parts, so "2.4.1." parses as [2,4,1].
            // Non-numeric parts, or fewer than three parts when the patch is reached, throw and
            // yield false.
            val currentAppVersionMajor = currentAppVersion.trim().split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.map { it.toInt() }
            val minRequiredVersionMajor = minRequiredVersion.trim().split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.map { it.toInt() }

            if (currentAppVersionMajor[0] <= minRequiredVersionMajor[0]) {

                if (currentAppVersionMajor[0] == minRequiredVersionMajor[0]) {

                    if (currentAppVersionMajor[1] > minRequiredVersionMajor[1]) {
                        return false
                    }
                    else if (currentAppVersionMajor[1] == minRequiredVersionMajor[1] && currentAppVersionMajor[2] >= minRequiredVersionMajor[2]) {
                        return false
                    }
                }

                return true
            }

            false
        }
        catch (error: Exception) {
            Timber.e(error)
            false
        }
    }


    /**
     * Retrofit interface whose GET path is resolved against the services base URL; the Gson
     * converter parses the body into a JsonObject.
     */
    interface AppConfigService {
        @get:GET("simply-connect/mobile-settings/ObmeBexMobileVersions")
        val appConfig : Call<JsonObject>
    }
}
