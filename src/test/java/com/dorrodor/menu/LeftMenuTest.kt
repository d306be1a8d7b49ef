/*
 * Walks the signed-in end user's left menu entry by entry, opening each entry from the menu of the
 * screen the previous entry opened. Screens.menu resolves the string resource and finds the row
 * whose view model text matches. It then clicks that row at its position plus the list's header
 * count and returns the settled activity, whose class is compared with the expected one.
 */
package com.dorrodor.menu

import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.dashboard.view.DashboardActivity
import com.dorrodor.digitalservices.view.activeservices.ActiveServicesForEnduserActivity
import com.dorrodor.digitalservices.view.wallet.WalletServicesActivity
import com.dorrodor.installer.messages.MessagesActivity
import com.dorrodor.place.PlacesActivity
import com.dorrodor.settings.view.MainSettingsActivity
import com.dorrodor.settings.view.SettingsHelpActivity
import com.dorrodor.timeband.TimerProfilesArchiveActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeftMenuTest {
    private val launch = AppLaunch.startSignedIn("anna@example.com", "Secret-123")

    @After
    fun stop() = launch.stop()

    /** The end user's left menu opens each of its screens, each screen's own menu leading on to the next (which replaces it); the home stays below. */
    @Test
    fun eachEntryOpensItsScreen() {
        // Order matters here: the devices entry comes last and leads back to the dashboard, which
        // is why two dashboards end the back stack.
        listOf(R.string.menu_item_places to PlacesActivity::class.java,
            R.string.common_label_BUSINESS_ACTIVE_SERVICES to ActiveServicesForEnduserActivity::class.java,
            R.string.common_label_BUSINESS_WALLET to WalletServicesActivity::class.java,
            R.string.common_label_TIMEBAND_TIMER_ARCHIVE to TimerProfilesArchiveActivity::class.java,
            R.string.menu_item_messages to MessagesActivity::class.java, R.string.menu_item_settings to MainSettingsActivity::class.java,
            R.string.settings_section_help to SettingsHelpActivity::class.java, R.string.menu_item_devices to DashboardActivity::class.java
        ).forEach { (entry, screen) -> assertEquals(screen, Screens.menu(launch, entry).javaClass) }
        // The expected stack is the dashboard opened at start, below the one the devices entry
        // opened. Each other screen replaced the one before it, so none of them remain.
        assertEquals(listOf(DashboardActivity::class.java, DashboardActivity::class.java), launch.activities().map { it.javaClass })
    }
}
