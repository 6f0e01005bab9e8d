package com.elvivia.speedtest

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elvivia.speedtest.main.MainActivity
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.StandIns
import java.io.File
import java.time.Duration

/** What the host does around the app under Robolectric: the device's network, time, the screen. */
object AppHost {
    /**
     * Starts the app as a device would: the device's network and the phone-state grant,
     * Firebase's init provider (Robolectric does not run it before the app), then MainActivity.
     */
    fun launch(online: Boolean = true, phoneStateGranted: Boolean = true): MainActivity {
        setOnline(online)
        if (phoneStateGranted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A device tells a new default-network callback about the current network at once.
        val cm = connectivity()
        if (online) shadowOf(cm).networkCallbacks.forEach {
            it.onAvailable(cm.activeNetwork!!)
            it.onLinkPropertiesChanged(cm.activeNetwork!!, LinkProperties())
        }
        return activity
    }

    private fun connectivity() = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!

    /** The device is on Wi-Fi (online = true) or has no network. */
    fun setOnline(online: Boolean) {
        val cm = connectivity()
        if (online) {
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        } else {
            shadowOf(cm).setDefaultNetworkActive(false)
            shadowOf(cm).setActiveNetworkInfo(null)
        }
    }

    /** Lets [ms] of real time pass while the main looper runs what falls due. */
    fun run(ms: Long) = runUntil(ms) { false }

    /** Runs the main looper until [done] holds or [timeoutMs] passes; returns whether it held. */
    fun runUntil(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The texts of the visible text views, top to bottom. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Draws the activity's window into a PNG. */
    fun screenshot(activity: Activity, file: File): File {
        val root = activity.window.decorView.rootView
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}

/** Base of the tests that run the app: the stand-ins start before Robolectric creates the app. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() {
            StandIns.start()
        }
    }
}
