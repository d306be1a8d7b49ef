package com.dorrodor.settings

import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.menu.Screens
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InformationTest {
    private val launch = AppLaunch.startSignedIn("anna@example.com", "Secret-123")

    @After
    fun stop() = launch.stop()

    /** Settings' information tells the app's version, region and country; its licences row lists the libraries, each opening its licence. */
    @Test
    fun informationAndLicences() {
        Screens.menu(launch, R.string.menu_item_settings)
        Screens.tap(launch, "Information")
        assertTrue(Screens.texts(launch).containsAll(listOf("Version", "2.6.31", "Region", "Europe", "Country", "Italy")))
        Screens.tap(launch, "Open-source licences")
        assertTrue(launch.current() is OssLicensesMenuActivity)
        Screens.tap(launch, "Material Components for Android")
        assertTrue(Screens.texts(launch).any { it.startsWith("Apache License 2.0") })
    }
}
