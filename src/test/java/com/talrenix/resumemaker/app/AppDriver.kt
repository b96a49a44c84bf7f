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

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers[controller.get()] = controller
        idle()
        return controller.get()
    }

    private val controllers = java.util.WeakHashMap<Activity, ActivityController<out Activity>>()

    /** Like [next], then takes [from] through pause, stop and destroy when it finished itself, as the system does. */
    fun nextClosing(from: Activity): Activity {
        val to = next(from)
        if (from.isFinishing) controllers.remove(from)?.pause()?.stop()?.destroy()
        idle()
        return to
    }

    /** Starts the activity that [from] asked for last, or fails when it asked for none. */
    fun next(from: Activity): Activity =
        start(shadowOf(from).nextStartedActivity ?: throw AssertionError("${from.javaClass.simpleName} started nothing"))

    /** Robolectric's network has no internet capability; screens that check for it see the host online. */
    fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    fun idle(time: Duration = Duration.ZERO) = ShadowLooper.idleMainLooper(time.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS)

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
