/*
 * Drives MainActivity through a full speed test in Robolectric, then checks the ad flow on the
 * result screens. The checks cover the campaign request the app sends, the ad it displays (a text
 * link, an AdView, or an image banner from a history row), and the impressions it posts for a view
 * and then a click. Expected ad values are read from the campaign JSON file. recorded() keeps only
 * the impressions logged after a baseline count and only those for this device's guid, so records
 * from earlier runs cannot satisfy an assertion.
 */
package com.elvivia.speedtest

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvivia.speedtest.AppHost.destination
import com.elvivia.speedtest.main.MainActivity
import com.elvivia.speedtest.util.getUUID
import com.google.android.gms.ads.AdView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.StandIns
import java.io.File

class AdsJobTest : AppTest() {

    @Test
    fun theResultScreenShowsTheTextAdAsALinkAndRecordsItsViewAndClick() {
        // The baseline is taken before the test runs, so recorded() sees only this run's
        // impressions.
        val before = StandIns.api.adImpressions.size
        val activity = runSpeedTest()
        val campaign = campaign(101)
        // Asked for the speed-test result page of this test.
        val asked = StandIns.api.requests("hsi/getadcampaign").last()
        // speedTestStarts maps test id to device guid. The highest id this device started is the
        // test just run.
        val speedTestId = StandIns.api.speedTestStarts.filterValues { it == activity.getUUID() }.keys.max()
        // The result page must ask with trigger 1, this test's id and isSpeedTest true, all
        // compared as strings.
        assertEquals(listOf("1", "$speedTestId", "true"), listOf("trigger", "testId", "isSpeedTest").map { asked.get(it).asString })

        val container = activity.findViewById<FrameLayout>(R.id.fl_ad)!!
        assertTrue(AppHost.runUntil { container.visibility == View.VISIBLE && container.childCount == 1 })
        val ad = container.getChildAt(0) as TextView
        assertEquals(campaign.ad("value"), ad.text.toString())
        // The view impression must be logged before the click is simulated below.
        assertTrue(AppHost.runUntil { recorded(before, activity).contains(listOf(101L, 11L, 1L)) })

        (ad.text as Spanned).getSpans(0, ad.text.length, ClickableSpan::class.java).single().onClick(ad)
        assertOpens(activity, campaign.ad("shortUrl"))
        assertTrue(AppHost.runUntil { recorded(before, activity).contains(listOf(101L, 11L, 0L)) })
    }

    @Test
    fun theResultScreenRunsTheAdMobCampaignThroughAnAdViewAndRecordsItsViewAndClick() {
        val before = StandIns.api.adImpressions.size
        val activity = runSpeedTest()
        val container = activity.findViewById<FrameLayout>(R.id.fl_ad_mob)!!
        assertTrue(AppHost.runUntil { container.visibility == View.VISIBLE && container.childCount == 1 })
        val adView = container.getChildAt(0) as AdView
        // The AdView's unit id comes from campaign 105's ad value.
        assertEquals(campaign(105).ad("value"), adView.adUnitId)
        assertTrue(AppHost.runUntil { recorded(before, activity).contains(listOf(105L, 15L, 1L)) })

        adView.performClick()
        assertTrue(AppHost.runUntil { recorded(before, activity).contains(listOf(105L, 15L, 0L)) })
    }

    @Test
    fun aHistoryResultShowsTheBannerAndAClickRecordsItAndOpensItsUrl() {
        val activity = runSpeedTest()
        activity.findViewById<View>(R.id.navigation_history)!!.performClick()
        // Waits until Room has filled the history list with the stored result.
        assertTrue(AppHost.runUntil { (activity.findViewById<RecyclerView>(R.id.rv_speed_test)?.childCount ?: 0) > 0 })
        val list = activity.findViewById<RecyclerView>(R.id.rv_speed_test)!!
        // The baseline is taken after the history run's own result screen, so only the detail
        // screen's impressions count.
        val before = StandIns.api.adImpressions.size
        list.getChildAt(0).performClick()
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_speed_test_details })
        // A detail opened from history asks with trigger 2.
        assertEquals("2", StandIns.api.requests("hsi/getadcampaign").last().get("trigger").asString)

        val container = activity.findViewById<FrameLayout>(R.id.fl_ad)!!
        assertTrue(AppHost.runUntil { container.visibility == View.VISIBLE && container.childCount == 1 })
        val banner = container.findViewById<ImageView>(R.id.ad_view)!!
        assertTrue(AppHost.runUntil { recorded(before, activity).contains(listOf(102L, 12L, 1L)) })

        banner.performClick()
        assertOpens(activity, campaign(102).ad("shortUrl"))
        assertTrue(AppHost.runUntil { recorded(before, activity).contains(listOf(102L, 12L, 0L)) })
    }

    /** Home, then a speed test against the stand-ins until its result screen shows. */
    private fun runSpeedTest(): MainActivity {
        val activity = AppHost.launch()
        assertTrue(AppHost.runUntil { activity.findViewById<View>(R.id.nav_view)!!.visibility == View.VISIBLE })
        activity.findViewById<View>(R.id.tv_start_test)!!.performClick()
        // The result screen's ad frame (a survey dialog may open over it).
        assertTrue(AppHost.runUntil(40_000) { activity.findViewById<View>(R.id.fl_ad) != null })
        return activity
    }

    /**
     * single() throws if the file has no campaign with that id, or more than one.
     */
    private fun campaign(id: Long): JsonObject =
        JsonParser.parseString(File("stubs/standin/data/adcampaigns.json").readText()).asJsonArray
            .map { it.asJsonObject }.single { it.get("adCampaignId").asLong == id }

    private fun JsonObject.ad(key: String) = getAsJsonObject("ad").get(key).asString

    /** (campaign, ad, activity) of the impressions recorded for this device since [before]; activity 1 = view, 0 = click. */
    private fun recorded(before: Int, activity: MainActivity) = StandIns.api.adImpressions.drop(before)
        .filter { it.get("guid").asString == activity.getUUID() }
        .map { listOf("adCampaignId", "adId", "activity").map { key -> it.get(key).asLong } }

    /**
     * nextStartedActivity takes the next recorded started intent. It must be an ACTION_VIEW whose
     * data URI equals url.
     */
    private fun assertOpens(activity: MainActivity, url: String) {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, url), listOf(intent.action, intent.data.toString()))
    }
}
