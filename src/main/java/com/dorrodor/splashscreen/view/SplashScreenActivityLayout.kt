package com.dorrodor.splashscreen.view

import android.app.Activity
import android.content.Intent
import com.dorrodor.SCApplication
import com.dorrodor.accesspoint.view.MyAccessPointDetailsActivity
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.dashboard.view.DashboardActivity
import com.dorrodor.loginsignup.view.AccountDataActivity
import com.dorrodor.utils.AccessPointsPaginator
import com.dorrodor.utils.Settings

/**
 * What the start does once a user is signed in: a user whose account data isn't complete fills it
 * in first; the others get their access points loaded, and the home that fits them opened.
 */
object SplashScreenActivityLayout {

    /**
     * Opens the account data screen for a user not yet configured, else the home. From the
     * launcher, the extras of its intent go on to the screen opened.
     */
    fun setupUserAndOrganization(
        activity: Activity?,
        userFirstLogin: Boolean,
        isFromSplashScreen: Boolean,
        completion: (() -> Unit)? = null
    ) {
        activity ?: return
        if (Settings.get(activity).user?.isConfigured != true) {
            AccountDataActivity.start(activity, false, userFirstLogin, false, activity.intent)
            completion?.invoke()
            return
        }
        loadHome(activity) {
            activity.startActivity(Intent(activity, SCApplication.staticInstance.homeActivity).apply {
                if (isFromSplashScreen) activity.intent.extras?.let { putExtras(it) }
            })
            completion?.invoke()
        }
    }

    /** Loads the user's access points and chooses the home that fits them. */
    fun loadHome(activity: Activity?, completion: () -> Unit) {
        AccessPointsPaginator { accessPoints, _, _ ->
            chooseHome(accessPoints)
            completion()
        }.load()
    }

    /** An access point was added to the user's: the home may change, as loadHome chooses it. */
    fun loadHomeForNewAccessPoint(completion: () -> Unit) {
        loadHome(null, completion)
    }

    /** One access point opens as the home itself; more are listed on the dashboard. */
    private fun chooseHome(accessPoints: List<AccessPoint>) {
        val application = SCApplication.staticInstance
        application.homeActivity =
            if (accessPoints.size == 1) MyAccessPointDetailsActivity::class.java else DashboardActivity::class.java
        application.settings.setEndUserHomeLevel(application.homeActivity.name)
    }
}
