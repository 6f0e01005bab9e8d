/*
 * Drives the More tab end to end: the page list and one page's links, then the invite card and
 * every share channel. Both tests enter through openMore, which waits until the app has a VID and
 * shows its bottom navigation before opening the tab. StandIns.api is shared by the whole class,
 * so the tests count its requests and shares before acting and compare only what came after; the
 * invite object changed by the first test is restored in its finally block.
 */
package com.elvivia.speedtest

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvivia.speedtest.main.MainActivity
import com.elvivia.speedtest.util.SharedPrefHelper
import com.elvivia.speedtest.util.getSharedPref
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandIns
import java.io.File

class MoreTabJobTest : AppTest() {

    @Test
    fun moreListsTheServedPagesAndARowOpensItsHtmlWithClickableLinks() {
        // The invite object lives for the whole class, so this flag is put back in finally; the
        // config request count taken now lets the test wait for a fresh request.
        StandIns.api.invite.addProperty("isEnabled", false)
        val configAsked = StandIns.api.requests("referral/config").size
        try {
            val activity = openMore()
            // The expected labels are read from this JSON file, relative to the test's working
            // directory, so the check follows edits to that file.
            val pages = JsonParser.parseString(File("stubs/standin/data/appcontent.json").readText()).asJsonArray
                .map { it.asJsonObject }
            val labels = pages.map { it.get("label").asString }
            assertTrue(AppHost.runUntil { AppHost.texts(activity).containsAll(labels) })
            val vid = SharedPrefHelper.getVid(activity.getSharedPref)
            assertTrue(AppHost.texts(activity).containsAll(listOf("Your reviews", "VID: $vid", "Version: 1.6.1")))
            // The referral config says disabled: no invite card.
            assertTrue(AppHost.runUntil { StandIns.api.requests("referral/config").size > configAsked })
            AppHost.run(500)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.cv_invite_user)!!.visibility)

            row(activity, "Help and contact").performClick()
            assertTrue(AppHost.runUntil { AppHost.texts(activity).any { it.startsWith("Questions about your results?") } })
            val page = activity.findViewById<TextView>(R.id.tv_help_content)!!
            assertTrue(page.movementMethod is LinkMovementMethod)
            (page.text as Spanned).getSpans(0, page.text.length, ClickableSpan::class.java).single().onClick(page)
            assertEquals("mailto:support@speedtest.example", shadowOf(activity).nextStartedActivity.data.toString())
        } finally {
            StandIns.api.invite.addProperty("isEnabled", true)
        }
    }

    @Test
    fun theInviteCardOpensInviteAndEachChannelFiresItsIntentAndRecordsTheShare() {
        // Shares pile up across the class, so only those after this count are checked.
        val sharesBefore = StandIns.api.inviteShares.size
        val activity = openMore()
        assertTrue(AppHost.runUntil { activity.findViewById<View>(R.id.cv_invite_user)?.visibility == View.VISIBLE })
        val card = activity.findViewById<View>(R.id.cv_invite_user)!!
        card.performClick()
        val invite = StandIns.api.invite
        assertTrue(AppHost.runUntil { AppHost.texts(activity).contains(invite.get("title").asString) })
        val vid = SharedPrefHelper.getVid(activity.getSharedPref)
        val clientUrl = invite.get("clientUrl").asString
        val postText = invite.get("postText").asString
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // nextStartedActivity pops the next started intent and returns null when none was started,
        // so each tap reads only its own intent.
        fun tap(id: Int): Intent? {
            activity.findViewById<View>(id)!!.performClick()
            return shadowOf(activity).nextStartedActivity
        }

        listOf(R.id.iv_facebook_icon to "com.facebook.katana", R.id.iv_x_icon to "com.twitter.android",
            R.id.iv_linkedin_icon to "com.linkedin.android", R.id.iv_whatsapp_icon to "com.whatsapp")
            .forEachIndexed { i, (id, app) ->
                val intent = tap(id)!!
                // The share text ends in "<vid>-<n>" with n the 1-based channel position: with VID
                // "abc", the first channel gets "abc-1".
                assertEquals(listOf(Intent.ACTION_SEND, app, "$postText $clientUrl$vid-${i + 1}"),
                    listOf(intent.action, intent.`package`, intent.getStringExtra(Intent.EXTRA_TEXT)))
                // Facebook takes no prefilled text: the post text is put on the clipboard.
                if (i == 0) assertEquals(postText, clipboard.primaryClip!!.getItemAt(0).text.toString())
            }
        val email = tap(R.id.iv_email_icon)!!
        assertEquals(listOf(Intent.ACTION_SENDTO, "mailto:", invite.get("emailSubject").asString,
            "${invite.get("emailBody").asString} $clientUrl$vid-5"),
            listOf(email.action, email.data.toString(), email.getStringExtra(Intent.EXTRA_SUBJECT), email.getStringExtra(Intent.EXTRA_TEXT)))
        val sms = tap(R.id.iv_sms_icon)!!
        assertEquals(listOf(Intent.ACTION_SENDTO, "smsto:", "${invite.get("smsText").asString} $clientUrl$vid-6"),
            listOf(sms.action, sms.data.toString(), sms.getStringExtra("sms_body")))
        // Copy starts no activity; its text goes to the clipboard as channel 7.
        assertNull(tap(R.id.iv_copy_icon))
        assertEquals("$postText $clientUrl$vid-7", clipboard.primaryClip!!.getItemAt(0).text.toString())
        val chooser = tap(R.id.iv_others_icon)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("$postText $clientUrl$vid-8", shared.getStringExtra(Intent.EXTRA_TEXT))

        // Every tap is recorded as a share: "<vid>-<channel value>" under the channel's name.
        val expected = listOf("Facebook", "X", "LinkedIn", "WhatsApp", "Email", "Sms", "Copy", "Others")
            .mapIndexed { i, channel -> "$vid-${i + 1}" to channel }.toSet()
        // Once exactly eight new shares are in, they are compared as a set, so the order in which
        // they were recorded does not matter.
        assertTrue(AppHost.runUntil { StandIns.api.inviteShares.size - sharesBefore == 8 })
        assertEquals(expected, StandIns.api.inviteShares.drop(sharesBefore)
            .map { it.get("shareId").asString to it.get("channel").asString }.toSet())

        // On a device with no app for mailto: or smsto:, email and SMS say so instead of crashing.
        shadowOf(activity.application).checkActivities(true)
        for (id in listOf(R.id.iv_email_icon, R.id.iv_sms_icon)) {
            // Resetting keeps the first loop pass's toast from passing the second check.
            ShadowToast.reset()
            activity.findViewById<View>(id)!!.performClick()
            assertEquals("App is not installed", ShadowToast.getTextOfLatestToast())
        }
    }

    /** Home after the start-up calls (the VID is known), then the More tab. */
    private fun openMore(): MainActivity {
        val activity = AppHost.launch()
        assertTrue(AppHost.runUntil { SharedPrefHelper.getVid(activity.getSharedPref) != null && activity.findViewById<View>(R.id.nav_view)!!.visibility == View.VISIBLE })
        activity.findViewById<View>(R.id.navigation_settings)!!.performClick()
        return activity
    }

    /**
     * Searches only the rows laid out; first throws when none has the label.
     */
    private fun row(activity: MainActivity, label: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.rv_app_content)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_app_content_title)!!.text.toString() == label }
    }
}
