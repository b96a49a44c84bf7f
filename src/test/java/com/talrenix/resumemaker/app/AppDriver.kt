package com.talrenix.resumemaker.app

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** Drives the app as a user meets it: starts screens from the intents the app itself sends. */
object AppDriver {
    val app get() = RuntimeEnvironment.getApplication()

    init {
        // Retrofit picks its platform once, by java.vm.name: off Dalvik it calls back on OkHttp's threads.
        // Loaded as on a device, it delivers responses on the main looper, where the app's callbacks expect them.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, AppDriver::class.java.classLoader)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }

    /** Starts the launcher activity from the launcher intent, as the system does. */
    fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    private val controllers = mutableListOf<ActivityController<Activity>>()

    fun start(intent: Intent): Activity = controller(intent).get()

    /** Starts [intent]'s activity like [start], and hands back its controller to pause and resume it. */
    @Suppress("UNCHECKED_CAST")
    fun controller(intent: Intent): ActivityController<Activity> {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        idle()
        return controller
    }

    /** Like [next], then takes [from] through pause, stop and destroy when it finished itself, as the system does. */
    fun nextClosing(from: Activity): Activity {
        val to = next(from)
        if (from.isFinishing) controllers.find { it.get() === from }?.also { controllers -= it }?.pause()?.stop()?.destroy()
        idle()
        return to
    }

    /**
     * Ends every activity started here (Robolectric leaves them running), so that none of their LiveData observers or
     * callbacks acts on the next test: call it in @After.
     */
    fun closeAll() {
        controllers.asReversed().forEach { c -> listOf(c::pause, c::stop, c::destroy).forEach { runCatching { it() } } }
        controllers.clear()
    }

    /** Starts the activity that [from] asked for last, or fails when it asked for none. */
    fun next(from: Activity): Activity =
        start(shadowOf(from).nextStartedActivity ?: throw AssertionError("${from.javaClass.simpleName} started nothing"))

    /** Connectivity as the app checks it: an active network with the INTERNET capability, or no active network. */
    fun setOnline(online: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        if (online) {
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        } else {
            shadowOf(cm).setActiveNetworkInfo(null)
        }
    }

    fun idle(time: Duration = Duration.ZERO) = ShadowLooper.idleMainLooper(time.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS)

    /** Idles the main looper until [done] holds (network answers come from background threads), or fails after [seconds]. */
    fun waitFor(what: String, seconds: Int = 20, done: () -> Boolean) {
        repeat(seconds * 10) { idle(); if (done()) return; Thread.sleep(100) }
        throw AssertionError("timed out waiting for $what")
    }

    /** The texts a user sees on the activity's screen, in layout order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        val children = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
        return own + children
    }

    fun describe(activity: Activity) = "${activity.javaClass.simpleName}: ${texts(activity)}"
}
