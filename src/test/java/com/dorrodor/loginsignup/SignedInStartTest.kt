package com.dorrodor.loginsignup

import com.dorrodor.AppLaunch
import com.dorrodor.dashboard.view.DashboardActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignedInStartTest {
    private lateinit var launch: AppLaunch

    @After
    fun stop() = launch.stop()

    /** The stored session and profile of an earlier log-in open the app onto the dashboard. */
    @Test
    fun storedCredentialsOpenTheDashboard() {
        launch = AppLaunch.startSignedIn("anna@example.com", "Secret-123")
        assertTrue(launch.activities().toString(), launch.current() is DashboardActivity)
    }
}
