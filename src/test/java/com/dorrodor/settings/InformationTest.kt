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
import java.util.Locale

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

    /** Opening the information page is traced, and a phone set to Arabic sends the trace's time in Latin digits, as the cloud reads them. */
    @Test
    fun tracesOfAnArabicPhoneTellTheTimeInLatinDigits() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale("ar"))
        try {
            Screens.menu(launch, R.string.menu_item_settings)
            Screens.tap(launch, "Information")
            launch.current()!!.onBackPressed()
            launch.settle()
            Screens.tap(launch, "Information") // a trace waits for the phone's registration, then goes with the next one
            val time = launch.cloud.store().children("tracking/traces").first().get("timestamp").asString
            assertTrue(time, time.matches(Regex("[0-9]{4}-[0-9]{2}-[0-9]{2}T[0-9]{2}:[0-9]{2}:[0-9]{2}\\.[0-9]{3}[+-][0-9]{4}")))
        } finally {
            Locale.setDefault(locale)
        }
    }
}
