/*
 * Runs two end-to-end history journeys through the app on Robolectric, driving it with clicks and
 * back presses and checking both its screens and what StandIns.api has received. Each test
 * launches the app through AppHost, runs tests from Home through runTest and awaitResult, then
 * moves between the result, History and detail screens, waiting on destinations and row counts
 * with AppHost.runUntil. A run's test id is the largest key in the API's start map under this
 * device's UUID. The report stored under that id gives the exact strings the screens are expected
 * to show.
 */
package com.elvivia.speedtest

import android.app.AlertDialog
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.recyclerview.widget.RecyclerView
import com.elvivia.speedtest.AppHost.destination
import com.elvivia.speedtest.AppHost.texts
import com.elvivia.speedtest.main.MainActivity
import com.elvivia.speedtest.util.getUUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import standin.StandIns

class HistoryJobTest : AppTest() {

    @Test
    fun speedResultsAreSavedReportedShownListedOpenedAndOneIsSwipedAway() {
        val activity = AppHost.launch()
        runTest(activity, R.id.tv_start_test, R.id.navigation_speed_test_details)

        // The result reaches the API, and the screen shows its values, the tips and a tooltip.
        val first = StandIns.api.speedTestStarts.filterValues { it == activity.getUUID() }.keys.max()
        assertTrue(AppHost.runUntil { StandIns.api.speedTestResults.containsKey(first) })
        val report = StandIns.api.speedTestResults[first]!!
        // The expected text is built as the screen must print it: the reported float's own string
        // plus " Mbps", so 87.5 gives "87.5 Mbps".
        val download = "${report.get("finalDownloadSpeed").asFloat} Mbps"
        assertTrue(AppHost.runUntil { AppHost.texts(activity).containsAll(listOf(download, "Move your router")) })
        // Latency is cut to a whole number, so a reported 12.7 is expected as "12 ms".
        assertTrue(AppHost.texts(activity).containsAll(listOf("${report.get("finalUploadSpeed").asFloat} Mbps",
            "${report.get("latency").asFloat.toInt()} ms", "127.0.0.1", "Xfinity")))
        // nextStartedActivity returns the intent that the row's click started, which the assertion
        // then reads.
        tap(firstRow(activity, R.id.rv_tips))
        assertEquals("https://speedtest.example/tips/router-placement",
            shadowOf(activity).nextStartedActivity.dataString)
        tap(activity, R.id.cl_compare_providers)
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        // The tooltip opens in its own popup window, outside the activity's decor view, so
        // windowTexts searches every window instead of AppHost.texts.
        tap(activity.findViewById<View>(R.id.cv_ping)!!.findViewById<View>(R.id.tv_section_title)!!)
        assertTrue(AppHost.runUntil(2_000) { windowTexts(activity).contains(activity.getString(R.string.info_ping)) })

        // Leaving for a pushed screen and coming back stores and reports nothing again.
        tap(activity, R.id.iv_share_by_email)
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_share_by_email })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_speed_test_details })

        // Test again starts the second speed test straight from the result screen, so awaitResult
        // is called without runTest, which would wait on Home.
        tap(activity, R.id.cl_test_again)
        awaitResult(activity, R.id.navigation_speed_test_details)
        val second = StandIns.api.speedTestStarts.filterValues { it == activity.getUUID() }.keys.max()
        assertTrue(AppHost.runUntil { StandIns.api.speedTestResults.containsKey(second) })

        tap(activity, R.id.navigation_history)
        // Waiting for any row and then letting 300 ms more pass keeps the exact count below from
        // being read while rows are still being laid out.
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_history && rowCount(activity, R.id.rv_speed_test) > 0 })
        AppHost.run(300)
        assertEquals(2, rowCount(activity, R.id.rv_speed_test))
        // Keeping only this run's two ids, the reported completions must be exactly first then
        // second: one report each, in order, so the earlier back navigation reported nothing
        // again.
        assertEquals(listOf(first, second), StandIns.api.requests("hsi/speedtestcomplete").map { it.get("speedTestId").asLong }
            .filter { it == first || it == second })

        // A row opens its stored result, without Test again and with the delete icon.
        val secondDownload = "${StandIns.api.speedTestResults[second]!!.get("finalDownloadSpeed").asFloat} Mbps"
        // The top row opens the second result, so the list shows the newest test first.
        tap(firstRow(activity, R.id.rv_speed_test))
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_speed_test_details })
        assertTrue(AppHost.runUntil { AppHost.texts(activity).contains(secondDownload) })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_delete)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl_test_again)!!.visibility)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_history && rowCount(activity, R.id.rv_speed_test) == 2 })

        // Swiping the newest row away leaves the first result.
        swipeLeft(activity, R.id.rv_speed_test)
        assertTrue(AppHost.runUntil { rowCount(activity, R.id.rv_speed_test) == 1 })
        AppHost.run(300)
        assertEquals(1, rowCount(activity, R.id.rv_speed_test))
        // The remaining row still shows the first test's download text, so the row swiped away was
        // the second test's.
        assertTrue(texts(firstRow(activity, R.id.rv_speed_test)).contains(download))
    }

    @Test
    fun bothResultsAreListedEachInItsTabAndDeletedAfterTheConfirm() {
        val activity = AppHost.launch()
        runTest(activity, R.id.tv_start_test, R.id.navigation_speed_test_details)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_home })
        runTest(activity, R.id.cl_video_test, R.id.navigation_video_test_details)

        // The video result reaches the API, and the screen shows its values and the tips.
        val videoTestId = StandIns.api.videoTestStarts.filterValues { it == activity.getUUID() }.keys.max()
        assertTrue(AppHost.runUntil { StandIns.api.videoTestResults.containsKey(videoTestId) })
        val report = StandIns.api.videoTestResults[videoTestId]!!
        // The bitrate is expected with no space before the unit, unlike the speed values.
        val bitrate = "${report.get("medianBitRate").asFloat}Mbps"
        assertTrue(AppHost.runUntil { AppHost.texts(activity).containsAll(listOf(bitrate, "Move your router")) })
        // Quality is matched by prefix: the shown text has the reported quality value at its
        // start.
        assertTrue(AppHost.texts(activity).any { it.startsWith(report.get("videoQuality").asString) })

        // History opens on the speed tab; the video tab holds the video result. A tab is its
        // included title section, whose root takes the include's id.
        tap(activity, R.id.navigation_history)
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_history && rowCount(activity, R.id.rv_speed_test) == 1 })
        tap(activity, R.id.cv_video_test_tab)
        assertTrue(AppHost.runUntil { rowCount(activity, R.id.rv_video_test) == 1 })
        // Switching tabs hides the speed list, which rowCount then reads as zero rows.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rv_speed_test)!!.visibility)
        tap(firstRow(activity, R.id.rv_video_test))
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_video_test_details })
        assertTrue(AppHost.runUntil { AppHost.texts(activity).contains(bitrate) })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_history && rowCount(activity, R.id.rv_video_test) == 1 })

        // Delete all asks in the bottom sheet, then in a dialog; only Yes empties the video tab.
        tap(activity, R.id.iv_delete_all)
        tapSheetPrimary(activity.getString(R.string.delete_all_title))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.delete_all_video_test_message), shadowOf(dialog).message)
        // Time passes before Yes and the row is still there, so opening the dialog from the sheet
        // deletes nothing by itself.
        AppHost.run(300)
        assertEquals(1, rowCount(activity, R.id.rv_video_test))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(AppHost.runUntil { activity.findViewById<View>(R.id.tv_empty_test)!!.visibility == View.VISIBLE })
        assertEquals(activity.getString(R.string.no_video_test_history), activity.findViewById<TextView>(R.id.tv_empty_test)!!.text)

        // The speed tab keeps its result; the result screen's delete icon deletes it after the confirm.
        tap(activity, R.id.cv_speed_test_tab)
        assertTrue(AppHost.runUntil { rowCount(activity, R.id.rv_speed_test) == 1 })
        tap(firstRow(activity, R.id.rv_speed_test))
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_speed_test_details })
        tap(activity, R.id.iv_delete)
        tapSheetPrimary(activity.getString(R.string.delete))
        // Yes on this confirm both deletes the stored result and leaves the detail screen for
        // History.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_history })
        assertTrue(AppHost.runUntil { activity.findViewById<View>(R.id.tv_empty_test)!!.visibility == View.VISIBLE })
        // With the only speed result gone, the empty text shows the speed tab's own message.
        assertEquals(activity.getString(R.string.no_speed_test_history), activity.findViewById<TextView>(R.id.tv_empty_test)!!.text)
    }

    /** Starts a test from Home and waits for its result screen. */
    private fun runTest(activity: MainActivity, startId: Int, resultId: Int) {
        // The start tap is held back until "Denver" shows on Home, which it does once the network
        // details are in.
        assertTrue(AppHost.runUntil { AppHost.texts(activity).contains("Denver") })
        tap(activity, startId)
        awaitResult(activity, resultId)
    }

    /** The stand-in has a survey only for finished speed tests; it opens over the result and is closed here. */
    private fun awaitResult(activity: MainActivity, resultId: Int) {
        // The survey may already cover the result when this check runs, so either destination ends
        // the first wait; 60 seconds allows for a whole test.
        assertTrue(AppHost.runUntil(60_000) { destination(activity) in listOf(resultId, R.id.navigation_dialog_survey) })
        // The && skips the five-second survey wait for video results.
        if (resultId == R.id.navigation_speed_test_details &&
            AppHost.runUntil(5_000) { destination(activity) == R.id.navigation_dialog_survey }) {
            // Back goes to the dialog that has the focus.
            AppHost.run(500)
            (ShadowDialog.getLatestDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()
            assertTrue(AppHost.runUntil { destination(activity) == resultId })
        }
    }

    private fun tap(activity: MainActivity, id: Int) = tap(activity.findViewById<View>(id)!!)

    /**
     * Unlike AppHost.tap, this clicks through performClick with no touch events, then lets 100 ms
     * of main-looper work run.
     */
    private fun tap(view: View) {
        view.performClick()
        AppHost.run(100)
    }

    /** Taps the bottom sheet's primary row after checking the label its caller gave it. */
    private fun tapSheetPrimary(label: String) {
        // Lets the bottom sheet show first, so getLatestDialog returns it and not an older dialog.
        AppHost.run(300)
        val sheet = ShadowDialog.getLatestDialog()
        // The label check makes sure the sheet that opened is the one expected before its primary
        // row is clicked.
        assertEquals(label, sheet.findViewById<TextView>(R.id.tv_primary)!!.text.toString())
        tap(sheet.findViewById<View>(R.id.cl_primary)!!)
    }

    /** Texts of every window the activity shows, popups included. */
    private fun windowTexts(activity: MainActivity): List<String> =
        Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views.flatMap { texts(it) }

    /**
     * Counts the rows the list has laid out, not its adapter's items; a list that is not VISIBLE
     * counts as zero, which is how an empty or inactive tab reads.
     */
    private fun rowCount(activity: MainActivity, listId: Int): Int {
        val list = activity.findViewById<RecyclerView>(listId)!!
        return if (list.visibility == View.VISIBLE) list.childCount else 0
    }

    /**
     * The first laid-out child, the top row while the list is unscrolled; it throws when the list
     * has no rows.
     */
    private fun firstRow(activity: MainActivity, listId: Int): View =
        activity.findViewById<RecyclerView>(listId)!!.getChildAt(0)!!

    /** Drags the first row of the list to the left by most of its width, as a finger would. */
    private fun swipeLeft(activity: MainActivity, listId: Int) {
        val list = activity.findViewById<RecyclerView>(listId)!!
        val row = list.getChildAt(0)!!
        val y = row.top + row.height / 2f
        // The drag starts at 90% of the row's width so it has room to travel left.
        val x = row.width * 0.9f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, toX: Float, time: Long) {
            val event = MotionEvent.obtain(down, time, action, toX, y, 0)
            list.dispatchTouchEvent(event)
            // Each event is recycled once the list has handled it.
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, x, down)
        // Ten moves of 8% of the width, 10 ms apart: on a 1000-pixel row the finger goes from 900
        // to 820, 740 and on to 100.
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, x - step * row.width * 0.08f, down + step * 10L)
        // The finger lifts where the last move left it, 80% of the width left of the start, 110 ms
        // after going down.
        send(MotionEvent.ACTION_UP, x - row.width * 0.8f, down + 110L)
    }
}
