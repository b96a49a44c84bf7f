/*
 * Robolectric tests of which screen follows the splash. launchPastSplash starts the launcher
 * activity, advances the looper six seconds, expects Splash to have finished itself, then starts
 * the activity it asked for. With nothing stored that screen is NewWelcomeActivity; after
 * FIRSTTIME is stored as true, it is MainActivity.
 */
package com.talrenix.resumemaker.app

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.MainActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.NewWelcomeActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.Splash
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun close() = AppDriver.closeAll()

    private fun launchPastSplash() = AppDriver.launch().let { splash ->
        assertTrue(splash is Splash)
        // Advances the looper's fake clock, so no real time passes.
        AppDriver.idle(Duration.ofSeconds(6))
        assertTrue(splash.isFinishing)
        AppDriver.next(splash)
    }

    @Test
    fun firstLaunchShowsWelcome() {
        val screen = launchPastSplash()
        // Printed only when the run sets the system property app.print to true.
        if (System.getProperty("app.print") == "true") println(AppDriver.describe(screen))
        assertEquals(NewWelcomeActivity::class.java, screen.javaClass)
    }

    @Test
    fun launchAfterOnboardingShowsHome() {
        TinyDB(AppDriver.app).putBoolean("FIRSTTIME", true)
        assertEquals(MainActivity::class.java, launchPastSplash().javaClass)
    }
}
