package com.elvivia.speedtest

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.elvivia.speedtest.history.repository.SpeedTestDatabase
import com.elvivia.speedtest.main.MainActivity
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.StandIns
import java.io.File
import java.time.Duration
import java.util.logging.Level
import java.util.logging.Logger

/** What the host does around the app under Robolectric: the device's network, time, the screen. */
object AppHost {
    /** Drives the lifecycle of the activity [launch] started last, as the system does. */
    lateinit var controller: ActivityController<MainActivity>

    /**
     * Starts the app as a device would: the device's network and the phone-state grant,
     * Firebase's init provider (Robolectric does not run it before the app), then MainActivity.
     */
    fun launch(online: Boolean = true, phoneStateGranted: Boolean = true): MainActivity {
        // The activity is created, started and resumed inside setup(), so the network and the
        // phone-state grant must be set before it.
        setOnline(online)
        if (phoneStateGranted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // This must run before setup(), because the app may use Firebase while the activity is
        // being created.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // A device tells a new default-network callback about the current network at once.
        val cm = connectivity()
        // Offline there is no network to announce, so the callbacks hear nothing. Each callback
        // gets an empty LinkProperties.
        if (online) shadowOf(cm).networkCallbacks.forEach {
            it.onAvailable(cm.activeNetwork!!)
            it.onLinkPropertiesChanged(cm.activeNetwork!!, LinkProperties())
        }
        return activity
    }

    /**
     * The `!!` makes a missing connectivity service fail here rather than later in a shadow call.
     */
    fun connectivity() = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!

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
        // This uses wall-clock time, not the looper's clock. Work on other threads, such as HTTP
        // calls, runs in real time, and the sleep gives it that time.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Each round moves the main looper's clock forward 20 ms and runs what falls due. With
            // the 20 ms sleep, the default 20 s allows at most about 500 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        // One last check after the timeout, so a condition met during the final sleep still
        // counts.
        return done()
    }

    fun destination(activity: Activity) =
        activity.findNavController(R.id.nav_host_fragment_activity_main).currentDestination?.id

    /** The destination listeners that the activity's NavController holds. */
    fun destinationListeners(activity: Activity): List<*> {
        // This reads private fields of the navigation library by name. If a field is renamed,
        // getDeclaredField throws NoSuchFieldException.
        val impl = NavController::class.java.getDeclaredField("impl").apply { isAccessible = true }
            .get(activity.findNavController(R.id.nav_host_fragment_activity_main))
        return impl.javaClass.getDeclaredField("onDestinationChangedListeners").apply { isAccessible = true }.get(impl) as List<*>
    }

    /** From Home, once its network details are in: Start, then wait for the result screen. */
    fun runSpeedTest(activity: MainActivity) {
        // Start is tapped only after Home shows "Denver", which comes in with the network details.
        assertTrue(AppHost.runUntil { AppHost.texts(activity).contains("Denver") })
        tap(activity.findViewById<View>(R.id.tv_start_test)!!)
        val result = R.id.navigation_speed_test_details
        val survey = R.id.navigation_dialog_survey
        // A survey can open over the result, so either destination ends the wait.
        assertTrue(AppHost.runUntil(40_000) { destination(activity) == result || destination(activity) == survey })
        // The stand-in's survey for a finished speed test opens over the result: close it.
        if (AppHost.runUntil(5_000) { destination(activity) == survey }) {
            // This gives the dialog time to lay out before its close icon is looked up and tapped.
            AppHost.run(300)
            tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_close)!!)
            assertTrue(AppHost.runUntil { destination(activity) == result })
        }
        AppHost.run(500)
    }

    /** A finger's tap: down and up on the view's centre, so a disabled view ignores it. */
    fun tap(view: View) {
        // The touch goes in at window coordinates, so a view scrolled out of sight would not get
        // it. The 100 ms run lets the scroll settle.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        AppHost.run(100)
        val loc = IntArray(2).also { view.getLocationInWindow(it) }
        val x = loc[0] + view.width / 2f
        val y = loc[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        val root = view.rootView
        // The events are sent through the root, so whatever lies on top at that point gets them,
        // as with a real finger.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppHost.run(200)
    }

    /** The window in front: a showing dialog's, else the activity's. */
    fun frontWindow(activity: Activity): View =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView

    /** The texts of the visible text views in the activity's window, top to bottom. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The texts of the visible text views under [root], top to bottom. */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // A view that is not VISIBLE hides its whole subtree. The order is depth-first in
            // child order.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Draws the front window into a PNG. */
    fun screenshot(activity: Activity, file: File): File {
        val root = frontWindow(activity).rootView
        // createBitmap throws on a zero width or height, which a window that has not been laid out
        // yet has.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality value of 100 is ignored.
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}

/** Base of the tests that run the app: the stand-ins start before Robolectric creates the app. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /** Robolectric keeps static fields from test to test; a new app process opens its database anew. */
    @Before
    fun newProcess() {
        // This clears the database's static instance, so the next access builds one for this
        // test's application.
        SpeedTestDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() {
            StandIns.start()
            // The app logs every HTTP body; the downloads' megabytes of binary would flood the output.
            Logger.getLogger("okhttp3.OkHttpClient").level = Level.OFF
        }
    }
}
