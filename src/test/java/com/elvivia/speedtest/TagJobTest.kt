/*
 * Covers tagging a speed test result: picking a tag for a fresh result, creating and renaming
 * custom tags, and the name rules of the tag screen. Tests move between nav destinations by
 * tapping views and polling destination(activity). They check both the screens and the requests
 * and tag records in StandIns.api. openTagListOfAStoredResult stores a result in the repository
 * before launch and opens its tag list from History. row waits for a RecyclerView child whose
 * texts contain the wanted string and returns it. The class runs on the phone-sized screen set by
 * its Config qualifiers.
 */
package com.elvivia.speedtest

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.StandIns

/** On a phone-sized screen, so the views a user taps are in reach. */
@Config(qualifiers = "w393dp-h851dp")
class TagJobTest : AppTest() {

    @Test
    fun taggingAFreshResultAwayShowsTheTagThereAndInHistoryAndReachesTheApi() {
        val activity = AppHost.launch()
        runSpeedTest(activity)
        // max picks the highest speed test id started under this device's guid, which is taken as
        // the test just run.
        val speedTestId = StandIns.api.speedTestStarts.filterValues { it == activity.getUUID() }.keys.max()

        tap(view(activity, R.id.cv_tag_details))
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_tag_list })
        // Done stays off until a tag is picked.
        assertFalse(view(activity, R.id.cl_done).isEnabled)
        tap(view(activity, R.id.cv_away))
        tap(row(activity, R.id.rv_tag_list, "Away"))
        // Done becomes usable once an Away row has been tapped, and it returns to the details
        // screen.
        tap(view(activity, R.id.cl_done))

        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_speed_test_details })
        assertTrue(AppHost.runUntil { tagCardName(activity) == "Away" })
        val awayId = StandIns.api.tags[activity.getUUID()]!!.first { it.get("name").asString == "Away" }.get("tagId").asLong
        // speedTestTags maps a speed test id to its tag id, so this checks that the Away tag
        // reached the API for this result.
        assertEquals(awayId, StandIns.api.speedTestTags[speedTestId])

        tap(view(activity, R.id.navigation_history))
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_history })
        assertTrue(AppHost.runUntil { texts(view(activity, R.id.rv_speed_test)).contains("Away") })
    }

    @Test
    fun aCustomTagCanBeCreatedThenRenamedAndShowsInTheList() {
        val activity = openTagListOfAStoredResult()
        // Home tab: the add row is last.
        tap(row(activity, R.id.rv_tag_list, "Add custom location"))
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_tag })
        // The title names the Home tab, which was open when the add row was tapped.
        assertEquals("Home tag", (view(activity, R.id.tv_tag_title) as TextView).text.toString())
        (view(activity, R.id.et_tag_name) as EditText).setText("Bedroom")
        tap(view(activity, R.id.cl_done))

        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_tag_list })
        val created = StandIns.api.requests("hsi/createtag").last()
        // The type is "1" here, with the Home tab open; the third test creates its tag from the
        // Away tab and gets 0.
        assertEquals(listOf("Bedroom", "1"), listOf(created.get("name").asString, created.get("type").asString))
        val bedroom = row(activity, R.id.rv_tag_list, "Bedroom")

        // The edit icon inside the Bedroom row opens the same tag screen, filled with the current
        // name.
        tap(bedroom.findViewById(R.id.iv_edit)!!)
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_tag })
        val name = view(activity, R.id.et_tag_name) as EditText
        assertEquals("Bedroom", name.text.toString())
        // The unchanged name can't be saved.
        assertFalse(view(activity, R.id.cl_done).isEnabled)
        name.setText("Study")
        tap(view(activity, R.id.cl_done))

        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_tag_list })
        row(activity, R.id.rv_tag_list, "Study")
        assertFalse(texts(view(activity, R.id.rv_tag_list)).contains("Bedroom"))
        val tagId = StandIns.api.tags[activity.getUUID()]!!.first { it.get("name").asString == "Study" }.get("tagId").asLong
        assertEquals(tagId, StandIns.api.requests("hsi/updatetag").last().get("tagId").asLong)
    }

    @Test
    fun anEmptyNameCannotBeSavedAndARefusedRenameShowsTheServersMessage() {
        val activity = openTagListOfAStoredResult()
        tap(view(activity, R.id.cv_away))
        tap(row(activity, R.id.rv_tag_list, "Add custom location"))
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_tag })
        val name = view(activity, R.id.et_tag_name) as EditText
        val done = view(activity, R.id.cl_done)
        val createsBefore = StandIns.api.requests("hsi/createtag").size

        assertFalse(done.isEnabled)
        // Both the empty name and the blank name are tried, through the Done button and through
        // the keyboard's done action.
        for (refused in listOf("", "   ")) {
            name.setText(refused)
            assertFalse(refused, done.isEnabled)
            tap(done)
            name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        AppHost.run(300)
        // After the extra run, no new createtag request and an unchanged destination show that
        // neither path saved.
        assertEquals(createsBefore, StandIns.api.requests("hsi/createtag").size)
        assertEquals(R.id.navigation_tag, destination(activity))
        // The field takes at most 30 characters.
        name.setText("x".repeat(31))
        // Setting 31 characters leaves 30, so the field's length limit cuts the input rather than
        // refusing it.
        assertEquals(30, name.text.length)
        assertTrue(done.isEnabled)

        // A custom tag the server no longer knows can't be renamed: its message comes as a toast.
        name.setText("Office")
        tap(done)
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_tag_list })
        assertEquals(0, StandIns.api.requests("hsi/createtag").last().get("type").asInt)
        // Removing the record makes the server treat the tag as unknown, which the rename below
        // runs into.
        StandIns.api.tags[activity.getUUID()]!!.removeIf { it.get("name").asString == "Office" }
        tap(row(activity, R.id.rv_tag_list, "Office").findViewById(R.id.iv_edit)!!)
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_tag })
        (view(activity, R.id.et_tag_name) as EditText).setText("Garage")
        tap(view(activity, R.id.cl_done))
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "Tag not found" })
        // The refused rename leaves the tag screen open.
        assertEquals(R.id.navigation_tag, destination(activity))
    }

    /** A result stored before start, opened from History, then its tag card. */
    private fun openTagListOfAStoredResult(): MainActivity {
        val repository = (RuntimeEnvironment.getApplication() as SpeedTestApplication).container.speedTestRepository
        // join makes the insert finish before launch, so the stored result is there when History
        // loads.
        Thread {
            repository.insert(SpeedTestModel(speedTestId = 6001, finalDownloadSpeed = 100f, finalUploadSpeed = 50f,
                provider = "Xfinity", connectionType = "Wifi", time = System.currentTimeMillis()))
        }.apply { start(); join() }
        val activity = AppHost.launch()
        // Home has fetched the tag list by the time it shows the network details.
        assertTrue(AppHost.runUntil { AppHost.texts(activity).contains("Denver") })
        tap(view(activity, R.id.navigation_history))
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_history })
        // "100.0 Mbps" is how History shows finalDownloadSpeed 100f.
        tap(row(activity, R.id.rv_speed_test, "100.0 Mbps"))
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_speed_test_details })
        tap(view(activity, R.id.cv_tag_details))
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_tag_list })
        return activity
    }

    private fun view(activity: MainActivity, id: Int): View = activity.findViewById<View>(id)!!

    private fun tagCardName(activity: MainActivity) =
        activity.findViewById<View>(R.id.cv_tag_details)?.findViewById<TextView>(R.id.tv_tag_name)?.text?.toString()

    /** The row of a list that shows [text]. */
    private fun row(activity: MainActivity, listId: Int, text: String): View {
        val list = view(activity, listId) as RecyclerView
        // Rows bind after layout, so this polls first; runUntil yields only a boolean, so the next
        // line searches again to return the row.
        assertTrue(AppHost.runUntil { (0 until list.childCount).any { texts(list.getChildAt(it)).contains(text) } })
        return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }
    }
}
