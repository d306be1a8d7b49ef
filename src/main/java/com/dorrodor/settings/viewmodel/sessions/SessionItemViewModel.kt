/*
 * Wraps one Session as a row of the sessions list and turns its fields into localized labels. The
 * isCurrent flag picks the format of each label. The current session shows the device name, and
 * when it has no platform it falls back to Android. Other sessions show platform and version
 * separately, and browser sessions also show browser details. loginDate is exposed so the list
 * model can sort rows.
 */
package com.dorrodor.settings.viewmodel.sessions

import android.content.Context

import androidx.databinding.BaseObservable

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.mappers.getLocalizedDate
import com.dorrodor.business.model.user.Session
import com.dorrodor.business.model.user.UserSession
import com.dorrodor.utils.SCSecKeysManager

import org.joda.time.DateTime

class SessionItemViewModel(val session: Session, val isCurrent: Boolean): BaseObservable() {

    fun getPlatformVersionLabel(context: Context): String {
        return if (isCurrent) {
            val platformName = getPlatform()?.toString() ?: ""
            val version = session.appVersion?: ""
            // Platform and version are joined with a space into one placeholder, so a missing
            // value leaves an empty string and a stray space at one end.
            JWLocalizer.get(R.string.user_settings_sessions_item_version, context, mapOf("platformAndVersion" to listOf(platformName, version).joinToString(" "))
            )
        } else {
            val platformName = getPlatform()?.toString() ?: ""
            val version = session.appVersion ?: ""
            JWLocalizer.get(
                R.string.user_settings_sessions_item_version_platform,
                context,
                mapOf("platform" to platformName, "appVersion" to version)
            )
        }
    }

    /**
     * The result is nullable because a non-browser session that isn't current returns its raw os,
     * which may be null.
     */
    fun getOperativeSystemLabel(context: Context): String? {
        return if (isCurrent) {
            "${SCSecKeysManager.mobileName} ${session.os ?: ""}"
        } else {
            if (session.platform == UserSession.Platform.BROWSER) {
                JWLocalizer.get(R.string.user_settings_sessions_item_browserAndOs, context, mapOf("browser" to session.browser, "browserVersion" to session.browserVersion, "os" to session.os))
            } else {
                session.os
            }
        }
    }

    // The current session is this device, so a missing platform means Android
    private fun getPlatform(): UserSession.Platform?{
        var platform = session.platform
        if (platform==null ){
            // Sessions that aren't current keep a null platform, so their label gets an empty
            // platform name.
            if (isCurrent){
                platform = UserSession.Platform.ANDROID
            }
        }
        return platform
    }

    val loginDate: DateTime?
        get() = session.loginDate

    fun getDateLabel(context: Context): String? {
        return session.loginDate?.getLocalizedDate(context)
    }

    fun getIpAndLocationLabel(context: Context): String {
        // City comes before country, and null or blank parts are dropped, e.g. city "Lyon" with a
        // blank country gives "Lyon", and both parts give "Lyon, France".
        val locationItems = listOf(session.location?.city, session.location?.country).filterNotNull().filter { it.isNotBlank() }
        return if (locationItems.isNotEmpty()){
            JWLocalizer.get(R.string.user_settings_sessions_item_location, context, mapOf("ip" to session.ip, "locations" to  locationItems.joinToString(", ")))
        } else {
            // With no usable location, only the IP fills the template.
            JWLocalizer.get(R.string.user_settings_sessions_item_withoutLocation, context, mapOf("ip" to session.ip))
        }
    }

}
