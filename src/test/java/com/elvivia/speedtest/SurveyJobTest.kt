/*
 * Runs speed tests until the survey dialog opens, then answers or closes it. It checks the
 * dialog's texts, the responses and impressions recorded in StandIns.api, and the live survey list
 * kept in preferences. speedTestUntilSurvey waits for the live surveys to load, optionally starts
 * a test from Home, and returns the dialog of the SurveyFragment found among the nav host's
 * children. The click helpers tap a view and then call AppHost.run(100), so the tap's follow-up
 * work runs before the next check. The last test skips the UI and calls SurveyEventHandler
 * directly with two SurveyViewModel instances.
 */
package com.elvivia.speedtest

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvivia.speedtest.main.MainActivity
import com.elvivia.speedtest.survey.SurveyEventHandler
import com.elvivia.speedtest.survey.SurveyTriggerEvents
import com.elvivia.speedtest.survey.models.SurveyMini
import com.elvivia.speedtest.survey.ui.SurveyFragment
import com.elvivia.speedtest.survey.viewmodel.SurveyViewModel
import com.elvivia.speedtest.util.SharedPrefHelper
import com.elvivia.speedtest.util.getSharedPref
import com.elvivia.speedtest.util.getUUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import standin.StandIns

class SurveyJobTest : AppTest() {

    @Test
    fun finishingASpeedTestOpensTheSurveyAndSubmittingPostsTheAnswersAndShowsTheResults() {
        val activity = AppHost.launch()
        val guid = activity.getUUID()
        val dialog = speedTestUntilSurvey(activity)
        assertTrue(texts(dialog).containsAll(listOf("Quick question", "Start")))
        click(dialog, R.id.tv_take_survey)
        assertTrue(AppHost.runUntil { "How happy are you with your internet speed?" in texts(dialog) })
        // Submit waits for an answer.
        assertFalse(dialog.findViewById<View>(R.id.tv_submit)!!.isEnabled)
        clickRow(dialog, "It is fine")
        click(dialog, R.id.tv_submit)
        // The answer names the next question, which takes several answers.
        assertTrue(AppHost.runUntil { "What do you mostly use your connection for?" in texts(dialog) })
        clickRow(dialog, "Streaming video")
        clickRow(dialog, "Gaming")
        click(dialog, R.id.tv_submit)
        assertTrue(AppHost.runUntil { dialog.findViewById<View>(R.id.rv_answer_result) != null })
        assertTrue(texts(dialog).containsAll(listOf("Thank you", "Your answers help us improve.", "Streaming video", "Gaming")))

        assertTrue(AppHost.runUntil { responses(guid).size == 2 })
        // Each posted response carries one question id and the answer ids that were picked, in the
        // order they were tapped.
        val answers = responses(guid).map { r ->
            r.getAsJsonArray("surveyResponses")[0].asJsonObject.let { it.get("surveyQuestionId").asLong to it.getAsJsonArray("answerIds").map { a -> a.asLong } }
        }
        assertEquals(listOf(71L to listOf(712L), 72L to listOf(721L, 723L)), answers)
        // Shown, then taken (view 1, click 0).
        assertEquals(listOf(1, 0), impressions(guid))

        click(dialog, R.id.tv_done)
        assertTrue(AppHost.runUntil { surveyFragment(activity) == null })
        // Done after submitting is no dismissal; an answered survey is not offered again.
        AppHost.run(300)
        assertEquals(listOf(1, 0), impressions(guid))
        assertEquals(6, SharedPrefHelper.getLiveSurveys(activity.getSharedPref)!!.first { it.id == 7L }.dismissCount)
    }

    @Test
    fun closingTheSurveyCountsADismissalAndItIsOfferedAgainAfterTheNextTest() {
        val activity = AppHost.launch()
        val guid = activity.getUUID()
        var dialog = speedTestUntilSurvey(activity)
        click(dialog, R.id.iv_close)
        assertTrue(AppHost.runUntil { surveyFragment(activity) == null })
        // A close adds a 2 after the view's 1, where a taken survey records a 0.
        assertTrue(AppHost.runUntil { impressions(guid) == listOf(1, 2) })
        // A single close leaves dismissCount at 1, below the three tries that the rest of this
        // test relies on.
        assertTrue(AppHost.runUntil { SharedPrefHelper.getLiveSurveys(activity.getSharedPref)!!.first { it.id == 7L }.dismissCount == 1 })

        // One dismissal is within the survey's three tries: the next test offers it again.
        click(activity.window.decorView, R.id.cl_test_again)
        // startFromHome is false because tapping the test-again card has already started the
        // second test.
        dialog = speedTestUntilSurvey(activity, startFromHome = false)
        click(dialog, R.id.tv_take_survey)
        assertTrue(AppHost.runUntil { "Not happy" in texts(dialog) })
        clickRow(dialog, "Not happy")
        click(dialog, R.id.tv_submit)
        // This answer leads to a question answered in words; submit waits for some text.
        assertTrue(AppHost.runUntil { "What would make it better?" in texts(dialog) })
        val submit = dialog.findViewById<View>(R.id.tv_submit)!!
        assertFalse(submit.isEnabled)
        dialog.findViewById<EditText>(R.id.et_descriptive_answer)!!.setText("Faster upload")
        // Submit enables as soon as the field holds text, with no extra tap.
        assertTrue(submit.isEnabled)
        click(dialog, R.id.tv_submit)
        // Its outro shows no results.
        assertTrue(AppHost.runUntil { dialog.findViewById<View>(R.id.iv_thumbs_up) != null })
        assertTrue(texts(dialog).containsAll(listOf("Sorry to hear that", "We will pass your answer on.")))
        assertNull(dialog.findViewById<View>(R.id.rv_answer_result))
        assertTrue(AppHost.runUntil { responses(guid).size == 2 })
        // The second response, index 1, is the worded answer, and its text travels in
        // userInputContent rather than as answer ids.
        assertEquals("Faster upload", responses(guid)[1].getAsJsonArray("surveyResponses")[0].asJsonObject.get("userInputContent").asString)
    }

    @Test
    fun onlyTheLatestTriggerCallbackFiresWhenScreensUseTheirOwnViewModels() {
        val app = RuntimeEnvironment.getApplication() as SpeedTestApplication
        // Survey 7 of the stand-in, shown on every second finished speed test.
        SharedPrefHelper.setLiveSurveys(app.getSharedPref, listOf(SurveyMini(id = 7, trigger = 2, triggerMaxCount = 2)))
        val details = SurveyViewModel(app, app.container.surveyRepository)
        val share = SurveyViewModel(app, app.container.surveyRepository)
        val fired = mutableListOf<String>()
        // details gets the speed-test trigger twice, with a share trigger on share in between;
        // only the last callback registered is expected to run.
        SurveyEventHandler.handleSurveyTriggerEvent(details, SurveyTriggerEvents.SPEED_TEST_COMPLETED) { fired += "first test" }
        SurveyEventHandler.handleSurveyTriggerEvent(share, SurveyTriggerEvents.SHARE_BY_EMAIL) { fired += "share" }
        SurveyEventHandler.handleSurveyTriggerEvent(details, SurveyTriggerEvents.SPEED_TEST_COMPLETED) { fired += "second test" }
        assertTrue(AppHost.runUntil { fired.isNotEmpty() })
        // The extra run after the first firing gives any earlier callback time to fire too, so a
        // single-entry list shows that none did.
        AppHost.run(300)
        assertEquals(listOf("second test"), fired)
    }

    /** Starts a speed test (from Home, or already started) and waits for the survey it triggers. */
    private fun speedTestUntilSurvey(activity: MainActivity, startFromHome: Boolean = true): Dialog {
        // Waiting for the live survey list first makes sure a finished test has a survey to
        // trigger.
        assertTrue(AppHost.runUntil { SharedPrefHelper.getLiveSurveys(activity.getSharedPref) != null })
        if (startFromHome) {
            assertTrue(AppHost.runUntil { activity.findViewById<View>(R.id.nav_view)!!.visibility == View.VISIBLE })
            click(activity.window.decorView, R.id.tv_start_test)
        }
        // This wait uses a long limit because a whole speed test runs before the survey shows.
        assertTrue(AppHost.runUntil(40_000) { surveyFragment(activity)?.dialog?.isShowing == true })
        return surveyFragment(activity)!!.requireDialog()
    }

    /**
     * Looks only among the nav host's child fragments and returns null once the survey fragment is
     * removed, which the tests use to detect that the dialog closed.
     */
    private fun surveyFragment(activity: MainActivity): SurveyFragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.fragments.filterIsInstance<SurveyFragment>().firstOrNull()

    private fun click(dialog: Dialog, id: Int) = click(dialog.window!!.decorView, id)

    private fun click(root: View, id: Int) {
        root.findViewById<View>(id)!!.performClick()
        AppHost.run(100)
    }

    /** Taps the answer row showing [text]. */
    private fun clickRow(dialog: Dialog, text: String) {
        val list = dialog.findViewById<RecyclerView>(R.id.rv_answer)!!
        // Only rows attached to the RecyclerView are searched, so the row must already be laid
        // out; first throws if no row shows the text.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_answer_name)!!.text == text }
        row.performClick()
        AppHost.run(100)
    }

    private fun texts(dialog: Dialog) = AppHost.texts(dialog.window!!.decorView)

    /**
     * Filtering by guid keeps only the records sent for this device.
     */
    private fun responses(guid: String) = StandIns.api.surveyResponses.filter { it.get("guid").asString == guid }

    private fun impressions(guid: String) =
        StandIns.api.surveyImpressions.filter { it.get("guid").asString == guid }.map { it.get("activity").asInt }
}
