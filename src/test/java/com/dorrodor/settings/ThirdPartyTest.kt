/*
 * Seeds two links to third-party assistants for the signed-in user straight into the cloud's
 * store, then opens third-party management from the account settings. On one screen it checks the
 * per-provider counts, a sync request, ending one linked session and the Alexa screen. The helper
 * put turns JSON text into an object and stores it at a path.
 */
package com.dorrodor.settings

import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.menu.Screens
import com.dorrodor.settings.view.HomeAssistantSettingsActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThirdPartyTest {
    /**
     * Prepared without opening, so the seeded links exist before the launcher is first opened.
     */
    private val launch = AppLaunch.prepareSignedIn("anna@example.com", "Secret-123")
    /**
     * Exactly one user document must carry the e-mail, and its "id" ties the seeded links to it.
     */
    private val userId = launch.cloud.store().find("users", "email", "anna@example.com").single().get("id").asString

    @After
    fun stop() = launch.stop()

    /**
     * Parses the text as a JSON object and writes it to the path, so a malformed text fails here.
     */
    private fun put(path: String, json: String) = launch.cloud.store().put(path, JsonParser.parseString(json).asJsonObject)

    /** Third-party management lists the assistants linked to the account; a sync, one of their sessions ended, and the PIN screen of another. */
    @Test
    fun sessionsSyncAndPin() {
        // Both links use the googleSmartHome provider, which is why Google Assistant shows 2 and
        // Alexa 0.
        put("third-party/tp1", """{"id":"tp1","userId":"$userId","provider":"googleSmartHome","mobileId":"speaker-1","mobileName":"Kitchen speaker"}""")
        put("third-party/tp2", """{"id":"tp2","userId":"$userId","provider":"googleSmartHome","mobileId":"speaker-2","mobileName":"Hall speaker"}""")
        launch.openLauncher()
        Screens.menu(launch, R.string.menu_item_settings)
        Screens.tap(launch, "Account")
        Screens.tap(launch, "Third-party management")
        assertTrue(Screens.texts(launch).containsAll(listOf("Google Assistant", "2", "Alexa", "0", "Google Actions")))

        // The toolbar's synchronize item triggers one cloud document in third-party-requests whose
        // "request" is "sync".
        launch.toolbarItem(R.id.synchronize)
        assertTrue(Screens.texts(launch).contains("The third-party account is synchronised."))
        Screens.tap(launch, "OK")
        assertEquals(1, launch.cloud.store().find("third-party-requests", "request", "sync").size)

        Screens.tap(launch, "Google Assistant")
        assertTrue(Screens.texts(launch).containsAll(listOf("Kitchen speaker", "Hall speaker")))
        Screens.tap(launch, "Kitchen speaker")
        // Confirms ending the Kitchen speaker's session, which removes tp1 from the store and
        // leaves only tp2.
        Screens.tap(launch, "OK")
        assertTrue(Screens.texts(launch).contains("Hall speaker") && !Screens.texts(launch).contains("Kitchen speaker"))
        assertEquals(listOf("tp2"), launch.cloud.store().children("third-party").map { it.get("id").asString })
        launch.current()!!.onBackPressed()
        launch.settle()
        // Back on the list, the count for Google Assistant drops from 2 to 1.
        assertTrue(Screens.texts(launch).containsAll(listOf("Google Assistant", "1")) && "2" !in Screens.texts(launch))

        Screens.tap(launch, "Alexa")
        assertTrue(launch.current() is HomeAssistantSettingsActivity)
    }
}
