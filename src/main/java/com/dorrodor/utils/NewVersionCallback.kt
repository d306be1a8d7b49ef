package com.dorrodor.utils

import android.app.Activity
import com.google.gson.JsonObject
import com.dorrodor.business.model.accesspoint.AccessPoint
import org.joda.time.DateTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The answer to AppConfigurationChecker's mobile-settings request: a fetched configuration is kept
 * in memory and in settings, then the versions are checked. On failure the check runs on the copy
 * kept in settings.
 */
internal class NewVersionCallback(
    private val settings: Settings,
    private val activity: Activity,
    private val silent: Boolean,
    private val accessPoint: AccessPoint?,
    private val onProceed: (isForcedUpdateRequired: Boolean) -> Unit
) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        response.body()?.takeIf { response.isSuccessful }?.let {
            AppConfigurationChecker.lastAppConfiguration = it
            AppConfigurationChecker.lastAppConfigurationUpdateDateTime = DateTime.now()
            settings.lastAppConfiguration = it
        }
        AppConfigurationChecker.executeCheckNewVersion(activity, silent, accessPoint, onProceed)
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        AppConfigurationChecker.executeCheckNewVersion(activity, silent, accessPoint, onProceed)
    }
}
