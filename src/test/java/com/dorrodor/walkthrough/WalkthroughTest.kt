/*
 * Checks the first launch of the app. The walkthrough comes up on top of the log-in screen, and
 * tapping Skip closes it and leaves the log-in.
 */
package com.dorrodor.walkthrough

import com.dorrodor.AppLaunch
import com.dorrodor.loginsignup.view.LoginActivity
import com.dorrodor.menu.Screens
import com.dorrodor.walkthrough.view.WalkthroughActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalkthroughTest {
    /**
     * JUnit makes a new test instance per test method, so each test starts from a fresh launch.
     */
    private val launch = AppLaunch.start()

    @After
    fun stop() = launch.stop()

    /** The first launch shows the walkthrough over the log-in; skipping it leaves the log-in. */
    @Test
    fun firstLaunchShowsTheWalkthrough() {
        assertTrue(launch.current() is WalkthroughActivity)
        assertTrue(Screens.texts(launch).contains("Open your gates and doors"))
        Screens.tap(launch, "Skip")
        // After Skip, no walkthrough activity may remain, and the first activity in the list must
        // be the log-in.
        assertTrue(launch.activities().none { it is WalkthroughActivity } && launch.activities()[0] is LoginActivity)
    }
}
