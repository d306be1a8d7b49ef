package com.dorrodor.users

import com.dorrodor.AppLaunch
import com.dorrodor.timeband.Screens
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The jobs of an automation's users, each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class UsersJobsTest {
    private lateinit var launch: AppLaunch

    @After
    fun stop() = launch.stop()

    @Test
    fun anAutomationsUsersAreListedWithTheirPermission() {
        launch = Users.open()
        assertNotNull(Screens.view(Screens.top(launch), "Bob Bianchi"))
        assertNotNull(Screens.view(Screens.top(launch), "Full user"))
    }
}
