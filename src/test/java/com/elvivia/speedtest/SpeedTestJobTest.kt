/*
 * Runs full speed tests in MainActivity against the ndt7 server and API recorded in StandIns, and
 * checks that the gauge, chart, result screen and reported raw data agree with the bytes that
 * crossed the socket. The ndt7 byte counters and the API lists accumulate across tests, so each
 * test works with deltas, counts taken beforehand, or requests filtered by speedTestId. Other
 * tests cancel a running test from the back button or the bottom bar, and point locate at a closed
 * port to trigger the error path. The helpers wait for the home screen, wait for a download to
 * start, confirm the cancel dialog, and prove that traffic has stopped.
 */
package com.elvivia.speedtest

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.elvivia.speedtest.AppHost.destination
import com.elvivia.speedtest.history.models.speed_test.SpeedTestModel
import com.elvivia.speedtest.history.ui.speed_test.SpeedTestDetailsFragmentArgs
import com.elvivia.speedtest.main.MainActivity
import com.elvivia.speedtest.test.ui.SpeedTestFragment
import com.elvivia.speedtest.util.getUUID
import com.github.anastr.speedviewlib.TubeSpeedometer
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.StandIns
import java.net.ServerSocket
import java.util.Locale

class SpeedTestJobTest : AppTest() {

    @Test
    fun startRunsDownloadAndUploadAndTheResultShowsWhatCrossedTheSocket() {
        val activity = launchHome()
        // The counters are cumulative across tests, so only the growth from here belongs to this
        // run.
        val sentBefore = StandIns.ndt7.downloadBytesSent
        val receivedBefore = StandIns.ndt7.uploadBytesReceived
        activity.findViewById<View>(R.id.tv_start_test)!!.performClick()
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_speed_test })

        // The live speed goes to the gauge and the chart; the final download speed is shown once known.
        val gauge = activity.findViewById<TubeSpeedometer>(R.id.speedView)!!
        val chart = activity.findViewById<LineChart>(R.id.chartView)!!
        val downloadValue = activity.findViewById<View>(R.id.cv_download_speed_details)!!.findViewById<TextView>(R.id.tv_value)!!
        val seen = mutableListOf<Pair<Boolean, Float>>()
        var shownDownload = ""
        // Each poll records a gauge sample only when it differs from the last one, and keeps the
        // latest download value shown while the test screen is still open, because that screen
        // closes once the result exists.
        assertTrue(AppHost.runUntil(30_000) {
            if (seen.lastOrNull() != gauge.isUpload to gauge.lastActualSpeed) seen += gauge.isUpload to gauge.lastActualSpeed
            if (destination(activity) == R.id.navigation_speed_test) shownDownload = downloadValue.text.toString()
            result(activity) != null
        })
        val result = result(activity)!!
        // Each phase's live values reach the chart and the lists handed to the result screen.
        val live = seen.filter { it.second > 0f }
        val chartUpload = chart.data!!.getDataSetByLabel("Upload Speeds", true).entries.map { it.y }
        val why = "gauge $seen, chart $chartUpload, result $result"
        assertTrue(why, live.isNotEmpty())
        // The result's upload list is the chart's points plus one extra last value.
        assertEquals(why, result.uploadData!!.dropLast(1), chartUpload)
        // Every nonzero live reading must reach the chart for upload and the result's list for
        // download.
        assertTrue(why, live.filter { it.first }.all { it.second in chartUpload })
        assertTrue(why, live.filter { !it.first }.all { it.second in result.downloadData!! })

        // The start report gave the test its id; the raw data of the exchange is stored under it.
        val guid = activity.getUUID()
        val speedTestId = StandIns.api.speedTestStarts.filterValues { it == guid }.keys.max()
        // Raw data is posted asynchronously after the run.
        assertTrue(AppHost.runUntil { StandIns.api.rawData.any { it.get("speedTestId")?.asLong == speedTestId } })
        // The raw field is a JSON string inside the request, so it is parsed a second time.
        val raw = JsonParser.parseString(
            StandIns.api.rawData.last { it.get("speedTestId")?.asLong == speedTestId }.get("raw").asString
        ).asJsonObject
        val down = raw.getAsJsonObject("DownloadResponse").getAsJsonObject("AppInfo")
        val up = raw.getAsJsonObject("UploadResponse").getAsJsonObject("AppInfo")
        val tcpInfo = raw.getAsJsonObject("DownloadMeasurement").getAsJsonObject("TCPInfo")
        // What the client counted is what the ndt7 server sent (download) and at least what it read (upload).
        assertEquals(StandIns.ndt7.downloadBytesSent - sentBefore, down.get("NumBytes").asLong)
        val uploaded = StandIns.ndt7.uploadBytesReceived - receivedBefore
        assertTrue(uploaded > 0 && uploaded <= up.get("NumBytes").asLong)

        // ndt7 reports ElapsedTime in microseconds, so bits per microsecond are megabits per
        // second; for example, 12500000 bytes in 10000000 µs gives 10.00.
        val download = mbps(down)
        val upload = mbps(up)
        // TCPInfo round-trip times are in microseconds; integer division truncates, so 23456
        // becomes 23 ms.
        val ping = tcpInfo.get("MinRTT").asLong / 1000
        val jitter = tcpInfo.get("RTTVar").asLong / 1000
        assertEquals(download, shownDownload.removeSuffix(" mbps").toFloat())
        assertEquals(speedTestId, result.speedTestId)
        assertEquals("Wifi", result.connectionType)
        assertEquals(listOf(download, upload, ping.toFloat(), jitter.toFloat(), 0f),
            listOf(result.finalDownloadSpeed, result.finalUploadSpeed, result.latency, result.jitter, result.packetLoss))
        assertTrue(AppHost.runUntil {
            // The result screen uses "Mbps", while the test screen used " mbps".
            AppHost.texts(activity).containsAll(listOf("$download Mbps", "$upload Mbps", "$ping ms", "$jitter ms", "0.0 %"))
        })
        // The test screen left no destination listener behind.
        assertTrue(AppHost.destinationListeners(activity).none { it!!.javaClass.name.startsWith(SpeedTestFragment::class.java.name) })
    }

    @Test
    fun cancellingFromBackOrFromTheBottomBarAsksFirstAndStopsTheTest() {
        val activity = launchHome()
        val rawBefore = StandIns.api.rawData.size
        val errorsBefore = StandIns.api.errorReports.size

        // Back on the speed-test screen.
        startAndWaitForDownload(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        confirmCancel(activity)
        assertStopped(activity)

        // A bottom-bar tap during the test.
        startAndWaitForDownload(activity)
        activity.findViewById<View>(R.id.navigation_history)!!.performClick()
        confirmCancel(activity)
        assertStopped(activity)
        // With no test running, the bottom bar navigates at once.
        activity.findViewById<View>(R.id.navigation_history)!!.performClick()
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_history })

        // A cancelled test reports neither raw data nor an error.
        assertEquals(rawBefore, StandIns.api.rawData.size)
        assertEquals(errorsBefore, StandIns.api.errorReports.size)
    }

    @Test
    fun aTestThatCannotReachItsServerIsReportedAndShowsTheErrorDialog() {
        val activity = launchHome()
        val errorsBefore = StandIns.api.errorReports.size
        val ndt7Port = StandIns.locate.ndt7Port
        // Locate names a port where nothing listens.
        StandIns.locate.ndt7Port = ServerSocket(0).use { it.localPort }
        // The port is restored even if the wait fails, so later tests reach the server again.
        try {
            activity.findViewById<View>(R.id.tv_start_test)!!.performClick()
            assertTrue(AppHost.runUntil { StandIns.api.errorReports.size > errorsBefore })
        } finally {
            StandIns.locate.ndt7Port = ndt7Port
        }
        val report = StandIns.api.errorReports.last()
        assertEquals(activity.getUUID(), report.get("guid").asString)
        // The refused connection surfaces as a ConnectException in the reported message.
        assertTrue(report.get("errorMessage").asString.contains("ConnectException"))

        AppHost.run(200)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.error_title), shadowOf(dialog).title)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Accepting the error dialog returns to home.
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_home })
    }

    private fun launchHome(): MainActivity {
        val activity = AppHost.launch()
        // Start is tapped only after the home screen shows this text, which appears once start-up
        // has filled the screen.
        assertTrue(AppHost.runUntil { AppHost.texts(activity).contains("Denver") })
        return activity
    }

    private fun startAndWaitForDownload(activity: MainActivity) {
        activity.findViewById<View>(R.id.tv_start_test)!!.performClick()
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_speed_test })
        val gauge = activity.findViewById<TubeSpeedometer>(R.id.speedView)!!
        // Waits until speed flows, so the cancel hits a download in progress.
        assertTrue(AppHost.runUntil { gauge.lastActualSpeed > 0f })
    }

    private fun confirmCancel(activity: MainActivity) {
        AppHost.run(100)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.cancel_test_title), shadowOf(dialog).title)
        // While the dialog asks, the app must still be on the test screen.
        assertEquals(R.id.navigation_speed_test, destination(activity))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    private fun assertStopped(activity: MainActivity) {
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_home })
        // After a short settling time, the counters must stay unchanged over the next 1500 of
        // running, which shows the socket traffic has stopped.
        AppHost.run(500)
        val sent = StandIns.ndt7.downloadBytesSent
        val received = StandIns.ndt7.uploadBytesReceived
        AppHost.run(1500)
        assertEquals(sent, StandIns.ndt7.downloadBytesSent)
        assertEquals(received, StandIns.ndt7.uploadBytesReceived)
    }

    /** Megabits per second of a client response, as the screens show it. */
    private fun mbps(appInfo: JsonObject) =
        String.format(Locale.US, "%.2f", appInfo.get("NumBytes").asLong * 8.0 / appInfo.get("ElapsedTime").asLong).toFloat()

    /** The result handed to the result screen, once it is open (a survey may open over it). */
    private fun result(activity: MainActivity): SpeedTestModel? = try {
        // getBackStackEntry throws IllegalArgumentException while the result screen is not on the
        // back stack, which gives null; once it is there, its entry stays even if a survey opens
        // over it.
        val entry = activity.findNavController(R.id.nav_host_fragment_activity_main).getBackStackEntry(R.id.navigation_speed_test_details)
        SpeedTestDetailsFragmentArgs.fromBundle(entry.arguments!!).speedTestData
    } catch (e: IllegalArgumentException) {
        null
    }
}
