/*
 * Launches MainActivity through AppHost and checks what start-up leaves on screen, in saved
 * preferences and in the API records held by StandIns. Each test moves work forward with
 * AppHost.run, or polls with AppHost.runUntil, before it asserts, so each assertion holds only
 * after those steps. The lifecycle test compares two things across two launches: the network
 * callbacks registered on the connectivity service and the More tab's loader dialog.
 */
package com.elvivia.speedtest

import android.app.Dialog
import android.view.View
import androidx.navigation.findNavController
import com.elvivia.speedtest.main.MainActivity
import com.elvivia.speedtest.util.SharedPrefHelper
import com.elvivia.speedtest.util.getSharedPref
import com.elvivia.speedtest.util.getUUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIns

class StartUpTest : AppTest() {

    @Test
    fun startShowsHomeWithBottomNavigationAfterTheSplash() {
        val activity = AppHost.launch()
        val nav = activity.findViewById<View>(R.id.nav_view)!!
        // This is checked before any work runs, so GONE is the state at launch while the splash
        // plays.
        assertEquals(View.GONE, nav.visibility)
        AppHost.run(1600)
        assertEquals(View.VISIBLE, nav.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.lottie_view)!!.visibility)
        val navController = activity.findNavController(R.id.nav_host_fragment_activity_main)
        assertEquals(R.id.navigation_home, navController.currentDestination?.id)
    }

    @Test
    fun startUpRegistersTheDeviceAndShowsTheNetworkDetails() {
        val activity = AppHost.launch()
        val guid = activity.getUUID()
        // IP and provider from hsi/location, the server city from the locate stand-in
        assertTrue(AppHost.runUntil { AppHost.texts(activity).containsAll(listOf("127.0.0.1", "Xfinity", "Denver")) })
        // The vid comes from the device record stored under this guid, and the next line waits
        // until the app has saved the same value.
        val vid = StandIns.api.devices[guid]!!.get("vid").asString
        assertTrue(AppHost.runUntil { SharedPrefHelper.getVid(activity.getSharedPref) == vid })
        // Home's tag list is kept by TagManager for the result screens.
        assertTrue(SharedPrefHelper.getTagList(activity.getSharedPref)!!.contains("Home"))
    }

    @Test
    fun closingTheAppReleasesItsLoaderAndNetworkCallbackAndReopeningShowsTheLoaderAgain() {
        val cm = AppHost.connectivity()
        val first = AppHost.launch()
        // This baseline already includes the launched activity's own callback, so destroy must
        // leave one fewer and a relaunch must restore the count.
        val callbacks = shadowOf(cm).networkCallbacks.size
        val loader = openMoreWithItsLoader(first)
        // The user leaves the app while the More tab loads.
        first.finish()
        AppHost.controller.pause().stop().destroy()
        assertFalse(loader.isShowing)
        assertEquals(callbacks - 1, shadowOf(cm).networkCallbacks.size)

        val second = AppHost.launch()
        assertEquals(callbacks, shadowOf(cm).networkCallbacks.size)
        // Two different instances show that the new activity builds its own loader instead of
        // reusing the dismissed one.
        assertNotSame(loader, openMoreWithItsLoader(second))
    }

    /** Taps the More tab and returns the loader it shows over [activity] before its content arrives. */
    private fun openMoreWithItsLoader(activity: MainActivity): Dialog {
        AppHost.run(1600)
        activity.findViewById<View>(R.id.navigation_settings)!!.performClick()
        // Running the pending transactions attaches the More fragment now, so its loader is the
        // latest dialog when it is read.
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.executePendingTransactions()
        val loader = ShadowDialog.getLatestDialog()
        assertTrue(loader.isShowing)
        return loader
    }

    @Test
    fun startingOfflineOpensTheConnectivityPanelAndShowsTheNoConnectionPanel() {
        val activity = AppHost.launch(online = false)
        AppHost.run(1600)
        // Robolectric records the intent the activity started for a result, so this holds only if
        // the offline start launched the internet connectivity panel.
        val panel = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("android.settings.panel.action.INTERNET_CONNECTIVITY", panel.action)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_no_connection)!!.visibility)
    }
}
