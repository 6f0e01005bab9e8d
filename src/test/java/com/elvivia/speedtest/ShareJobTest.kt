/*
 * Drives MainActivity through sharing speed-test results by email and checks both the screen and
 * the requests recorded in StandIns.api. Each test launches the app with AppHost.launch, gets its
 * results either from a real run or by inserting them through the app's repository, and then taps
 * its way to the share screen. Navigation and loading happen asynchronously, so every step waits
 * with AppHost.runUntil before it reads a view. Request counts are taken before sending, or
 * requests are filtered by speedTestId, so requests left by earlier tests in the same process are
 * ignored.
 */
package com.elvivia.speedtest

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.elvivia.speedtest.AppHost.destination
import com.elvivia.speedtest.AppHost.runSpeedTest
import com.elvivia.speedtest.AppHost.tap
import com.elvivia.speedtest.AppHost.texts
import com.elvivia.speedtest.history.models.speed_test.SpeedTestModel
import com.elvivia.speedtest.main.MainActivity
import com.elvivia.speedtest.util.getUUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import standin.StandIns

/** On a phone-sized screen, so the views a user taps are in reach. */
@Config(qualifiers = "w393dp-h851dp")
class ShareJobTest : AppTest() {

    @Test
    fun aResultSharedToTwoAddressesReachesTheApiAndShowsTheVerifiedPanel() {
        // The profile says the sender's address is verified.
        StandIns.api.setProfile(RuntimeEnvironment.getApplication().getUUID(), "me@example.com", true)
        val activity = AppHost.launch()
        runSpeedTest(activity)
        // speedTestStarts maps each test id to a device UUID; the largest id started by this
        // device is the one the share request must carry.
        val speedTestId = StandIns.api.speedTestStarts.filterValues { it == activity.getUUID() }.keys.max()

        tap(view(activity, R.id.iv_share_by_email))
        // The destination is polled rather than read right after the tap, because navigation
        // completes on later frames.
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_share_by_email })
        val from = view(activity, R.id.et_from_email) as EditText
        assertEquals("me@example.com", from.text.toString())
        // The verified address from the profile is filled in and locked.
        assertFalse(from.isEnabled)
        val to = view(activity, R.id.et_to_email) as EditText
        to.setText("ann@example.com")
        // The request later carries both addresses joined by a comma, so the done action must
        // close the first address before the second is appended.
        to.onEditorAction(EditorInfo.IME_ACTION_DONE)
        to.append("bob@example.com")
        // "2/3" counts recipients against the limit of three that the refusal test exceeds.
        assertTrue(texts(activity.window.decorView).contains("2/3"))
        tap(view(activity, R.id.cl_send))

        assertTrue(AppHost.runUntil { StandIns.api.shareRequests.any { it.get("speedTestId")?.asLong == speedTestId } })
        val sent = StandIns.api.shareRequests.last { it.get("speedTestId")?.asLong == speedTestId }
        assertEquals("ann@example.com,bob@example.com", sent.get("recipientEmails").asString)
        assertEquals("me@example.com", sent.get("userEmail").asString)
        // The copy box starts checked, since one tap in the refusal test unchecks it; a speed-test
        // result is not a stream test.
        assertEquals(listOf(true, false), listOf(sent.get("isSendCopy").asBoolean, sent.get("isStreamTest").asBoolean))
        assertTrue(AppHost.runUntil { view(activity, R.id.cl_verification).visibility == View.VISIBLE })
        assertTrue(texts(view(activity, R.id.cl_verification)).contains("Results sent"))
        val tick = view(activity, R.id.lottie_view_verification) as LottieAnimationView
        // The tick animation loads asynchronously, so its composition is polled.
        assertTrue(AppHost.runUntil { tick.composition != null })
    }

    /**
     * The result comes from history rather than from a fresh run.
     */
    @Test
    fun badRecipientsAreRefusedOnScreenAndNothingIsSent() {
        insertResults(7001)
        val activity = AppHost.launch()
        openHistory(activity)
        tap(row(activity, R.id.rv_speed_test, 0))
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_speed_test_details })
        tap(view(activity, R.id.iv_share_by_email))
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_share_by_email })
        (view(activity, R.id.et_from_email) as EditText).setText("me@example.com")
        val to = view(activity, R.id.et_to_email) as EditText
        val send = view(activity, R.id.cl_send)
        val error = view(activity, R.id.cv_error_to_email)
        // Taken before any attempt, so the final comparison covers only requests made by this
        // test.
        val sentBefore = StandIns.api.shareRequests.size

        // One incomplete address makes the whole list invalid, even though the first address is
        // fine.
        to.setText("ann@example.com,bob@")
        assertEquals(View.VISIBLE, error.visibility)
        assertTrue(texts(error).contains("Please enter valid email addresses separated by commas."))
        assertFalse(send.isEnabled)
        // A tap on the disabled button must send nothing; this is checked at the end together with
        // the later tap.
        tap(send)

        // Four addresses exceed the limit of three.
        to.setText("a@example.com,b@example.com,c@example.com,d@example.com")
        assertTrue(texts(error).contains("You can add up to 3 email addresses."))
        assertFalse(send.isEnabled)

        // No recipient is fine only while a copy goes to the sender.
        to.setText("")
        assertTrue(send.isEnabled)
        // Unchecking the copy box leaves nobody to send to, so the empty field becomes an error.
        tap(view(activity, R.id.cb_send_copy))
        assertTrue(texts(error).contains("This field is required."))
        assertFalse(send.isEnabled)
        tap(send)

        // Gives any request the taps might have queued time to arrive before the count is
        // compared.
        AppHost.run(500)
        assertEquals(sentBefore, StandIns.api.shareRequests.size)
        assertEquals(R.id.navigation_share_by_email, destination(activity))
    }

    @Test
    fun threeResultsChosenInHistoryAreDownloadedByEmailWithTheirIds() {
        insertResults(8001, 8002, 8003, 8004)
        val activity = AppHost.launch()
        openHistory(activity)
        tap(view(activity, R.id.iv_download))
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_downloads })
        // Download stays disabled while nothing is selected.
        assertFalse(view(activity, R.id.cl_download).isEnabled)
        // Rows are newest first: 8004, 8003, 8002, 8001.
        listOf(0, 1, 3).forEach { tap(row(activity, R.id.rv_test, it)) }
        // The count is shown against the cap of 30.
        assertEquals("3/30 result(s) selected", (view(activity, R.id.tv_selected_count) as TextView).text.toString())
        tap(view(activity, R.id.cl_download))

        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_share_by_email })
        assertTrue(texts(activity.window.decorView).contains("Download report by email"))
        // In download mode the To field is hidden; the request carries only the sender's address.
        assertEquals(View.GONE, view(activity, R.id.til_to_email).visibility)
        (view(activity, R.id.et_from_email) as EditText).setText("me@example.com")
        val sentBefore = StandIns.api.downloadRequests.size
        tap(view(activity, R.id.cl_send))

        assertTrue(AppHost.runUntil { StandIns.api.downloadRequests.size > sentBefore })
        val sent = StandIns.api.downloadRequests.last()
        // Compared as a set, so the order of the ids in the array does not matter; rows 0, 1 and 3
        // are 8004, 8003 and 8001.
        assertEquals(setOf(8004L, 8003L, 8001L), sent.getAsJsonArray("speedtest").map { it.asJsonObject.get("id").asLong }.toSet())
        assertEquals("me@example.com", sent.get("userEmail").asString)
        // The sender is not verified: the panel asks to check the inbox. Back to the results leaves
        // the selection screen too.
        assertTrue(AppHost.runUntil { view(activity, R.id.cl_verification).visibility == View.VISIBLE })
        assertTrue(texts(view(activity, R.id.cl_verification)).contains("Check your inbox"))
        tap(view(activity, R.id.cl_back_to_results))
        // Back goes straight to history, past the selection screen.
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_history })
    }

    @Test
    fun selectLatestTakesTheNewestThirtyAndMoreThanThirtyCannotBeDownloaded() {
        // Inserts ids 9001 to 9031, so 9031 is row 0 and 9001 is row 30.
        insertResults(*LongArray(31) { 9001L + it })
        val activity = AppHost.launch()
        openHistory(activity)
        tap(view(activity, R.id.iv_download))
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_downloads })
        val count = view(activity, R.id.tv_selected_count) as TextView
        tap(view(activity, R.id.tv_select_latest))
        // 31 results are stored, but selecting the latest stops at the cap.
        assertEquals("30/30 result(s) selected", count.text.toString())
        assertTrue(view(activity, R.id.cl_download).isEnabled)

        // The oldest result is the one left out; choosing it too goes over the limit.
        tap(row(activity, R.id.rv_test, 30))
        // Selection may go past the cap; only the Download button refuses it.
        assertEquals("31/30 result(s) selected", count.text.toString())
        assertFalse(view(activity, R.id.cl_download).isEnabled)
    }

    /** Results as the app stores them, oldest first, through its own repository. */
    private fun insertResults(vararg speedTestIds: Long) {
        val repository = (RuntimeEnvironment.getApplication() as SpeedTestApplication).container.speedTestRepository
        // The inserts run on another thread, and join blocks until every insert has returned, so
        // the rows are stored before the app is launched.
        val worker = Thread {
            speedTestIds.forEach {
                repository.insert(SpeedTestModel(speedTestId = it, finalDownloadSpeed = 100f, finalUploadSpeed = 50f,
                    provider = "Xfinity", connectionType = "Wifi", time = System.currentTimeMillis()))
            }
        }
        worker.start()
        worker.join()
    }

    private fun openHistory(activity: MainActivity) {
        // The history tab is tapped only once the bottom bar is visible.
        assertTrue(AppHost.runUntil { view(activity, R.id.nav_view).visibility == View.VISIBLE })
        tap(view(activity, R.id.navigation_history))
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_history })
    }

    /**
     * The !! fails the test at once if the id is not in the activity's current views.
     */
    private fun view(activity: MainActivity, id: Int): View = activity.findViewById<View>(id)!!

    /** The row at [position] of a list, once the list shows it. */
    private fun row(activity: MainActivity, listId: Int, position: Int): View {
        val list = view(activity, listId) as RecyclerView
        // The adapter fills asynchronously, so the wait lasts until it holds the wanted position.
        assertTrue(AppHost.runUntil { (list.adapter?.itemCount ?: 0) > position })
        // A RecyclerView binds holders only for rows near the screen; row 30 needs a scroll first.
        list.scrollToPosition(position)
        // The scroll takes effect on a later layout pass, so the holder is polled.
        assertTrue(AppHost.runUntil { list.findViewHolderForAdapterPosition(position) != null })
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
