/*
 * Starts the video test from Home and checks the DASH downloads it makes, what it reports, the
 * result it shows, and its back and error paths. startVideoTest waits for Home's network details
 * before tapping the video test card, so each test begins on navigation_video_test. Baselines of
 * the StandIns.dash counters are taken before acting, so only this test's downloads are compared.
 */
package com.elvivia.speedtest

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.elvivia.speedtest.AppHost.destination
import com.elvivia.speedtest.main.MainActivity
import com.elvivia.speedtest.util.getUUID
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.StandIns

class VideoTestJobTest : AppTest() {

    @Test
    fun videoTestRunsFifteenDownloadsAndShowsTheirMedianBitrate() {
        val collectedBefore = StandIns.dash.collected.size
        val sentBefore = StandIns.dash.downloadBytesSent
        val activity = startVideoTest()
        val progress = activity.findViewById<TextView>(R.id.tv_progress)!!
        assertTrue(AppHost.runUntil(60_000) { destination(activity) == R.id.navigation_video_test_details })
        assertEquals("Testing adaptive streaming 100%", progress.text.toString())

        // Each download is reported with its own values, to the DASH server and as raw data.
        val results = StandIns.dash.collected.drop(collectedBefore)
        // Fifteen downloads report iterations 0 through 14, in order.
        assertEquals((0 until 15).toList(), results.map { it.get("iteration").asInt })
        // The received bytes of the new reports add up to exactly what the DASH server sent during
        // this test.
        assertEquals(StandIns.dash.downloadBytesSent - sentBefore, results.sumOf { it.get("received").asLong })
        val guid = activity.getUUID()
        val videoTestId = StandIns.api.videoTestStarts.filterValues { it == guid }.keys.max()
        assertTrue(AppHost.runUntil { StandIns.api.rawData.any { it.get("speedTestId")?.asLong == videoTestId } })
        val raw = StandIns.api.rawData.last { it.get("speedTestId")?.asLong == videoTestId }
        // The raw field holds the same reports as a JSON array string, which is parsed here and
        // compared entry by entry.
        assertEquals(results, JsonParser.parseString(raw.get("raw").asString).asJsonArray.map { it.asJsonObject })

        // The result screen shows the median of the 15 rates (kbit/s) in Mbit/s and its resolution.
        val median = results.map { it.get("rate").asLong }.sorted()[7]
        // The first bound the median stays below names its resolution: a median of 3000 passes
        // 600, 1000 and 2500 and lands on 720p, while 16000 or more gives 2160p.
        val quality = listOf(600L to "240p", 1000L to "360p", 2500L to "480p", 5000L to "720p", 8000L to "1080p",
            16000L to "1440p").firstOrNull { median < it.first }?.second ?: "2160p"
        // The Mbit/s value is cut to two places, not rounded: 3456 kbit/s gives 345.6, then toInt
        // gives 345, then 3.45, shown as "3.45Mbps".
        assertTrue(AppHost.runUntil { AppHost.texts(activity).contains("${(median / 1000f * 100f).toInt() / 100f}Mbps") })
        assertTrue(AppHost.texts(activity).any { it.startsWith(quality) })
    }

    @Test
    fun backDuringTheVideoTestAsksFirstAndThenStopsTheTest() {
        val activity = startVideoTest()
        val collectedBefore = StandIns.dash.collected.size
        val sentBefore = StandIns.dash.downloadBytesSent
        // Waiting for the first bytes makes the back press land mid-test.
        assertTrue(AppHost.runUntil { StandIns.dash.downloadBytesSent > sentBefore })

        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.cancel_test_title), shadowOf(dialog).title)
        // The test screen stays open until the dialog is answered.
        assertEquals(R.id.navigation_video_test, destination(activity))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_home })
        AppHost.run(500)
        val sent = StandIns.dash.downloadBytesSent
        AppHost.run(3000)
        // With no bytes sent during the further 3000 and no new reports, the cancelled test
        // stopped its downloads and did not only leave the screen.
        assertEquals(sent, StandIns.dash.downloadBytesSent)
        assertEquals(collectedBefore, StandIns.dash.collected.size)
    }

    @Test
    fun aDashServerThatCannotBeReachedIsReportedAndShownAsAnError() {
        // Stopping the DASH server leaves the video test nothing to reach; finally starts it again
        // so later tests find it running.
        StandIns.dash.stop()
        try {
            val activity = startVideoTest()
            val guid = activity.getUUID()
            assertTrue(AppHost.runUntil(20_000) {
                ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title } == activity.getString(R.string.error_title)
            })
            assertTrue(AppHost.runUntil {
                // The error report must carry this device's guid with isStreamTest true.
                StandIns.api.errorReports.any { it.get("guid")?.asString == guid && it.get("isStreamTest").asBoolean }
            })
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_home })
        } finally {
            StandIns.dash.start()
        }
    }

    /** From Home, once its network details are in: taps the video test. */
    private fun startVideoTest(): MainActivity {
        val activity = AppHost.launch()
        assertTrue(AppHost.runUntil { AppHost.texts(activity).contains("Denver") })
        activity.findViewById<View>(R.id.cl_video_test)!!.performClick()
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_video_test })
        AppHost.run(100)
        return activity
    }
}
