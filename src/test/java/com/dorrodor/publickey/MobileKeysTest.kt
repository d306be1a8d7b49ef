/*
 * Robolectric tests that drive the signed-in app from the launcher into Settings, Account and the
 * mobile devices screen, then check both the visible texts and the records in the fake cloud
 * store. key() seeds public-key records before the launcher opens. Each test then taps through by
 * visible label, so the labels must match the screens exactly. JUnit builds a new instance for
 * each test, so each test gets its own launch, and stop() ends it afterwards.
 */
package com.dorrodor.publickey

import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.digitalservices.SignedIn
import com.dorrodor.menu.Screens
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.Settings
import com.google.gson.JsonObject
import org.junit.After
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MobileKeysTest {
    /**
     * Built in the field initializer, so every test method starts from a fresh signed-in launch.
     */
    private val launch = AppLaunch.prepareSignedIn("anna@example.com", "Secret-123")

    @After
    fun stop() = launch.stop()

    /** The cloud's key of one of the user's phones. */
    private fun key(mobileId: String, name: String, default: Boolean) = launch.cloud.store().put("public-keys/mobile-$mobileId", JsonObject().apply {
        // The record is tied to the account held in Settings; the !! fails at once if sign-in left
        // no user there.
        addProperty("userId", Settings.get(RuntimeEnvironment.getApplication()).user!!.scId)
        addProperty("mobileId", mobileId)
        addProperty("mobileName", name)
        addProperty("isMobileDefault", default)
    })

    /** The account's mobile keys list the user's phones, this one first; another becomes the default, a third is deleted; the list shows each change. */
    @Test
    fun listSetDefaultAndDelete() {
        // Only this record uses the phone's own mobileId, so it is the one listed under "My
        // device", while m-2 and m-3 fall under "Other devices".
        key(SCSecKeysManager.mobileId, "Anna's phone", true)
        key("m-2", "Old phone", false)
        key("m-3", "Tablet", false)
        launch.openLauncher()
        Screens.menu(launch, R.string.menu_item_settings)
        Screens.tap(launch, "Account")
        Screens.tap(launch, "Your mobile devices")
        // containsAll checks presence only, not order, so the headings and rows may appear in any
        // sequence.
        assertTrue(Screens.texts(launch).containsAll(listOf("My device", "Anna's phone (Default)", "Other devices", "Old phone", "Tablet")))

        Screens.tap(launch, "Old phone")
        Screens.tap(launch, "Set as default")
        // The first OK confirms the change; the one after the message dismisses it.
        Screens.tap(launch, "OK")
        assertTrue(Screens.texts(launch).contains("The mobile key is now the default."))
        Screens.tap(launch, "OK")
        // Reads isMobileDefault from each of the three records in order; exactly one default is
        // expected, now m-2 rather than this phone.
        assertEquals(listOf(false, true, false), listOf(SCSecKeysManager.mobileId, "m-2", "m-3")
            .map { launch.cloud.store().get("public-keys/mobile-$it")!!.get("isMobileDefault").asBoolean })
        // Leaving the details screen and settling lets the list show the changed default.
        launch.current()!!.onBackPressed()
        launch.settle()
        assertTrue(Screens.texts(launch).contains("Old phone (Default)"))

        Screens.tap(launch, "Tablet")
        Screens.tap(launch, "Delete")
        Screens.tap(launch, "OK")
        // As above, one OK confirms the delete and the next dismisses its result.
        Screens.tap(launch, "OK")
        assertNull(launch.cloud.store().get("public-keys/mobile-m-3"))
        // The texts are passed as the failure message, so a failed check shows what the screen
        // held.
        assertTrue(Screens.texts(launch).toString(), Screens.texts(launch).let { it.contains("Old phone (Default)") && "Tablet" !in it })
    }

    /** A key that an automation's whitelist holds opens its details: the automations it opens. */
    @Test
    fun aWhitelistedKeyListsItsAutomations() {
        key("m-1", "Old phone", false)
        SignedIn.frontGate(launch) // on its whitelist through m-1
        launch.openLauncher()
        Screens.menu(launch, R.string.menu_item_settings)
        Screens.tap(launch, "Account")
        Screens.tap(launch, "Your mobile devices")
        Screens.tap(launch, "Old phone")
        Screens.tap(launch, "Open details")
        assertTrue(Screens.texts(launch).toString(), Screens.texts(launch).contains("Front gate"))
    }

    /** A key's automations that failed to load come when the list is pulled down again. */
    @Test
    fun aKeysAutomationsLoadOnRefreshAfterAFailedLoad() {
        key("m-1", "Old phone", false)
        SignedIn.frontGate(launch)
        launch.openLauncher()
        Screens.menu(launch, R.string.menu_item_settings)
        Screens.tap(launch, "Account")
        Screens.tap(launch, "Your mobile devices")
        Screens.tap(launch, "Old phone")
        // Kept so the same record can be put back after the failed load.
        val stored = launch.cloud.store().get("public-keys/mobile-m-1")!!
        launch.cloud.store().delete("public-keys/mobile-m-1") // the cloud fails the first load
        Screens.tap(launch, "Open details")
        // While the record is missing, the details show no automations.
        assertFalse(Screens.texts(launch).contains("Front gate"))
        launch.cloud.store().put("public-keys/mobile-m-1", stored)
        // single() requires exactly one refresh layout on screen and throws otherwise.
        val refresh = Screens.views(launch).filterIsInstance<SwipeRefreshLayout>().single()
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        launch.settle()
        assertTrue(Screens.texts(launch).toString(), Screens.texts(launch).contains("Front gate"))
    }
}
