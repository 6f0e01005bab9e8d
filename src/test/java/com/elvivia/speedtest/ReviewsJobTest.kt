package com.elvivia.speedtest

import android.app.Activity
import android.app.AlertDialog
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvivia.speedtest.AppHost.destination
import com.elvivia.speedtest.main.MainActivity
import com.elvivia.speedtest.reviews.models.Review
import com.elvivia.speedtest.reviews.ui.ReviewsAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import standin.StandIns

// A phone-sized screen (Robolectric's default is 470dp high), so the short lists read here show all their rows.
@Config(qualifiers = "w360dp-h760dp")
class ReviewsJobTest : AppTest() {

    @Before
    fun clearReviews() {
        // The API's reviews persist across tests, so each test starts with only what it seeds.
        StandIns.api.reviews.clear()
    }

    @Test
    fun resultShowsTheProviderRatingAndItsReviewsListAndSortWhatTheApiHolds() {
        // Eleven internet reviews of Xfinity, oldest first (average 60 = 3 stars), and one for its TV service.
        val ratings = listOf(50, 90, 30, 70, 15, 95, 40, 80, 25, 65, 100)
        // Day i+1 orders the dates, so User11 is the newest. The TV review on day 12 is newer
        // still, but it is not an internet review.
        ratings.forEachIndexed { i, rating -> seed("User${i + 1}", "Internet", rating, i + 1) }
        seed("Tina", "TV", 20, 12)

        var activity = AppHost.launch()
        toResult(activity)
        val average = activity.findViewById<RatingBar>(R.id.rb_average_review)!!
        assertTrue(AppHost.runUntil { average.isShown })
        assertEquals(3f, average.rating)
        assertTrue(AppHost.texts(activity).contains("Average rating for Xfinity"))

        click(activity, R.id.cl_read_reviews)
        // The first page: the ten newest internet reviews; the next page loads at the bottom of the list.
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_provider_reviews && names(activity).size == 10 })
        // This is ten names, newest first; User1 comes only with the next page.
        assertEquals((11 downTo 2).map { "User$it" }, names(activity))
        assertEquals(3f, activity.findViewById<RatingBar>(R.id.rb_average_rating)!!.rating)
        val list = activity.findViewById<RecyclerView>(R.id.rv_user_reviews)!!
        // This swipes until the list cannot scroll further, which brings the next page to the
        // bottom.
        while (list.canScrollVertically(1)) swipeUp(list)
        assertTrue(AppHost.runUntil { names(activity).size == 11 })
        assertEquals("User1", names(activity).last())

        // The sort sheet is rebuilt after a rotation and still reports the pick.
        click(activity, R.id.tv_sort_by)
        // The old activity is destroyed, so the reference must be the recreated one. The 1600 ms
        // run lets the sheet be rebuilt.
        activity = AppHost.controller.recreate().get()
        AppHost.run(1600)
        // open = false, because the rebuilt sheet is already showing.
        sortBy(activity, "Low to high", open = false)
        // Lowest ratings first: 15 for User5, 25 for User9 and 30 for User3.
        assertTrue(AppHost.runUntil { names(activity).take(3) == listOf("User5", "User9", "User3") })
        // Reset gives high to low.
        click(activity, R.id.tv_sort_by)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_reset)!!.performClick()
        // Highest ratings first: 100 for User11, 95 for User6 and 90 for User2.
        assertTrue(AppHost.runUntil { names(activity).take(3) == listOf("User11", "User6", "User2") })
        assertTrue(AppHost.texts(activity).contains("Sort by: High to low"))
        sortBy(activity, "Most recent")
        // Newest first: days 11, 10 and 9.
        assertTrue(AppHost.runUntil { names(activity).take(3) == listOf("User11", "User10", "User9") })

        // The TV chip, tapped while that sort's page is still coming, lists only the TV reviews.
        sortBy(activity, "Low to high", wait = false)
        click(activity, R.id.tv_type_tv)
        assertTrue(AppHost.runUntil { names(activity) == listOf("Tina") })
        AppHost.run(500)
        assertEquals(listOf("Tina"), names(activity))
    }

    @Test
    fun aReviewWrittenThroughBothStepsIsPostedAndListedForTheProviderAndInYourReviews() {
        val activity = AppHost.launch()
        toResult(activity)
        // The result's bar asks for a rating, as the app has no review of this provider yet; a tap
        // opens the review page with that rating, and leaving it asks first.
        val bar = activity.findViewById<RatingBar>(R.id.rb_review)!!
        tapStars(bar, 5)
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_review })
        assertEquals("Rate Xfinity", text(activity, R.id.tv_rate_provider))
        assertEquals(5f, activity.findViewById<View>(R.id.cv_overall_rating)!!.findViewById<RatingBar>(R.id.rb_rating)!!.rating)
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.run(200)
        // Back does not leave at once; it stays on the review and asks first.
        assertEquals(R.id.navigation_review, destination(activity))
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_speed_test_details })

        click(activity, R.id.cl_read_reviews)
        assertTrue(AppHost.runUntil { activity.findViewById<View>(R.id.tv_empty_reviews)?.isShown == true })
        click(activity, R.id.cl_write_review)
        assertTrue(AppHost.runUntil {
            // Waiting for the four sub-rating rows means subRatingBar can find "Speed".
            destination(activity) == R.id.navigation_review && activity.findViewById<RecyclerView>(R.id.rv_subratings)?.adapter?.itemCount == 4
        })
        assertEquals("Xfinity", text(activity, R.id.tv_selected_provider))

        // Step 1: overall rating, one sub-rating, comment.
        val continueButton = activity.findViewById<View>(R.id.cl_continue)!!
        assertFalse(continueButton.isEnabled)
        tapStars(activity.findViewById<View>(R.id.cv_overall_rating)!!.findViewById(R.id.rb_rating)!!, 4)
        tapStars(subRatingBar(activity, "Speed"), 3)
        type(activity, R.id.et_comment, "Fast and steady in the evenings.")
        assertTrue(continueButton.isEnabled)
        click(activity, R.id.cl_continue)

        // Step 2: the zip code fills city and state; the privacy link opens in the browser.
        assertTrue(AppHost.runUntil { activity.findViewById<View>(R.id.et_email)?.isShown == true })
        type(activity, R.id.et_email, "ann@example.com")
        type(activity, R.id.et_first_name, "Ann")
        type(activity, R.id.et_last_name, "Lee")
        // The city and state are filled from the zip code, so they are only checked, not typed.
        type(activity, R.id.et_zip_code, "80202")
        assertTrue(AppHost.runUntil { text(activity, R.id.et_city) == "Denver" && text(activity, R.id.et_state) == "Colorado" })
        val privacy = activity.findViewById<TextView>(R.id.tv_privacy_policy)!!
        (privacy.text as Spanned).getSpans(0, privacy.length(), ClickableSpan::class.java).single().onClick(privacy)
        assertEquals(activity.getString(R.string.privacy_policy_link), shadowOf(activity).nextStartedActivity.dataString)
        // A touch tap, unlike performClick, is ignored by a disabled button, so this also shows
        // the button is enabled.
        tap(activity.findViewById(R.id.cl_post_review)!!)

        // Posted, and listed for the provider once the page is back.
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_provider_reviews && names(activity) == listOf("Ann") })
        val posted = StandIns.api.requests("review/create").last()
        // Stars are sent on a 0–100 scale, 20 per star: 4 stars for the overall rating are "80".
        assertEquals(listOf("Xfinity", "xfinity", "Internet", "80", "ann@example.com", "Denver", "denver", "Colorado", "colorado", "80202"),
            listOf("providerName", "providerSlug", "providerType", "overallRating", "email", "city", "citySlug", "state", "stateSlug", "zipCode")
                .map { posted.get(it).asString })
        // The Speed sub-rating was 3 stars, so it is sent as 3 × 20 = 60.
        assertEquals("""[{"ratingName":"Speed","rating":60}]""", posted.get("reviewSubRatings").toString())

        // Back on the result, the app now has a review of this provider under its email: no bar.
        val asked = StandIns.api.requests("review/user").size
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_speed_test_details && StandIns.api.requests("review/user").size > asked })
        AppHost.run(500)
        assertFalse(activity.findViewById<View>(R.id.rb_review)!!.isShown)

        // Your reviews (More tab) lists it under the email the app kept.
        click(activity, R.id.navigation_settings)
        click(activity, R.id.cv_your_reviews)
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_your_reviews && names(activity, R.id.rv_your_reviews) == listOf("Ann") })
        assertTrue(AppHost.texts(activity).containsAll(listOf("Xfinity", "Fast and steady in the evenings.")))
    }

    @Test
    fun anInvalidEmailOrAShortZipCodeBlocksPostingAndBackStepsOutOfTheReview() {
        val activity = AppHost.launch()
        AppHost.run(1600)
        val postsBefore = StandIns.api.requests("review/create").size
        click(activity, R.id.navigation_settings)
        click(activity, R.id.cv_your_reviews)
        assertTrue(AppHost.runUntil { activity.findViewById<View>(R.id.tv_empty_reviews)?.isShown == true })

        // Your reviews → write a review: the provider is chosen through the search and its filter.
        click(activity, R.id.cl_write_review)
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_review })
        assertEquals("Choose your provider", text(activity, R.id.tv_selected_provider))
        assertFalse(activity.findViewById<View>(R.id.cl_dynamic_rating)!!.isShown)
        click(activity, R.id.tv_selected_provider)
        // Six providers are listed before the filter.
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_search_provider && providers(activity).size == 6 })
        type(activity, R.id.et_provider, "ver")
        // The lowercase "ver" still matches "Verizon", so the filter ignores case here.
        assertTrue(AppHost.runUntil { providers(activity).keys == setOf("Verizon") })
        providers(activity).getValue("Verizon").performClick()
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_review && text(activity, R.id.tv_selected_provider) == "Verizon" })
        // Verizon has chips for internet and mobile, but none for TV.
        assertEquals(listOf(true, true, false), listOf(R.id.tv_type_internet, R.id.tv_type_mobile, R.id.tv_type_tv)
            .map { activity.findViewById<View>(it)!!.isShown })

        tapStars(activity.findViewById<View>(R.id.cv_overall_rating)!!.findViewById(R.id.rb_rating)!!, 5)
        type(activity, R.id.et_comment, "Good value.")
        click(activity, R.id.cl_continue)
        assertTrue(AppHost.runUntil { activity.findViewById<View>(R.id.et_email)?.isShown == true })

        // All fields but the email valid: no posting until the email is.
        val post = activity.findViewById<View>(R.id.cl_post_review)!!
        // An email with no dot after the @ is rejected.
        type(activity, R.id.et_email, "bob@example")
        type(activity, R.id.et_first_name, "Bob")
        type(activity, R.id.et_last_name, "Ray")
        type(activity, R.id.et_zip_code, "10001")
        assertTrue(AppHost.runUntil { text(activity, R.id.et_city) == "New York" })
        assertTrue(AppHost.texts(activity).contains("Please enter a valid email address."))
        assertFalse(post.isEnabled)
        type(activity, R.id.et_email, "bob@example.com")
        assertTrue(post.isEnabled)
        // A zip code under five digits blocks it again; a tap then posts nothing.
        type(activity, R.id.et_zip_code, "1000")
        assertTrue(AppHost.texts(activity).contains("A zip code has 5 digits."))
        assertFalse(post.isEnabled)
        // A touch on a disabled view does not click it, so this tap must post nothing.
        tap(post)
        AppHost.run(500)
        assertEquals(postsBefore, StandIns.api.requests("review/create").size)

        // Back on step 2 returns to step 1 as it was; back there asks before discarding.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppHost.runUntil { activity.findViewById<View>(R.id.et_comment)?.isShown == true })
        assertEquals("Good value.", text(activity, R.id.et_comment))
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.run(200)
        assertEquals(R.id.navigation_review, destination(activity))
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_your_reviews })
        assertEquals(postsBefore, StandIns.api.requests("review/create").size)
    }

    /** Opens Sort by (unless it is open) and taps the item showing [label]; then runs unless [wait] is false. */
    private fun sortBy(activity: Activity, label: String, open: Boolean = true, wait: Boolean = true) {
        if (open) click(activity, R.id.tv_sort_by)
        val items = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_sort_list)!!
        // This lets the sheet's rows lay out before its childCount is read.
        AppHost.run(200)
        (0 until items.childCount).map { items.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_sort_item_name)!!.text == label }.performClick()
        if (wait) AppHost.run(100)
    }

    private fun seed(name: String, type: String, rating: Int, day: Int) {
        StandIns.api.reviews.add(JsonObject().apply {
            addProperty("reviewId", "S$name")
            addProperty("providerName", "Xfinity")
            addProperty("providerSlug", "xfinity")
            addProperty("providerType", type)
            addProperty("overallRating", rating)
            addProperty("firstName", name)
            addProperty("lastName", "Smith")
            addProperty("comment", "Review by $name")
            addProperty("email", "${name.lowercase()}@example.com")
            // The day is zero-padded, so day 1 gives "01" and the dates sort as text.
            addProperty("createdDate", "2025-01-%02dT10:00:00".format(day))
            add("subRatings", JsonArray().apply {
                add(JsonObject().apply { addProperty("ratingName", "Speed"); addProperty("rating", rating) })
            })
        })
    }

    /** Runs a speed test from Home up to its result screen and closes the survey offered there. */
    private fun toResult(activity: MainActivity) {
        AppHost.run(1600)
        click(activity, R.id.tv_start_test)
        assertTrue(AppHost.runUntil(40_000) {
            destination(activity) in listOf(R.id.navigation_speed_test_details, R.id.navigation_dialog_survey)
        })
        if (AppHost.runUntil(5_000) { destination(activity) == R.id.navigation_dialog_survey }) {
            AppHost.run(500)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_close)!!.performClick()
            assertTrue(AppHost.runUntil { destination(activity) == R.id.navigation_speed_test_details })
        }
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        AppHost.run(100)
    }

    /** First names of the reviews in the shown list, top to bottom. */
    private fun names(activity: Activity, listId: Int = R.id.rv_user_reviews): List<String?> {
        val list = activity.findViewById<RecyclerView>(listId) ?: return emptyList()
        // Loading placeholder rows carry no review, so they are left out.
        return (list.adapter as ReviewsAdapter).currentList.filter { !it.isLoading }.map(Review::firstName)
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

    private fun type(activity: Activity, id: Int, value: String) {
        // setText fires the field's text watchers, as typing does.
        activity.findViewById<EditText>(id)!!.setText(value)
        AppHost.run(100)
    }

    /** The bar of the sub-rating row named [name] in review step 1. */
    private fun subRatingBar(activity: Activity, name: String): RatingBar {
        val list = activity.findViewById<RecyclerView>(R.id.rv_subratings)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_rating)!!.text == name }.findViewById(R.id.rb_rating)!!
    }

    /** The provider rows of the search list, by name. */
    private fun providers(activity: Activity): Map<String, View> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_provider) ?: return emptyMap()
        // A list on a screen not shown counts as having no rows.
        if (!list.isShown) return emptyMap()
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.tv_provider_name)!!.text.toString() }
    }

    /** A finger tap on a view, in its middle unless [x] says where. */
    private fun tap(view: View, x: Float = view.width / 2f) {
        val time = SystemClock.uptimeMillis()
        // The coordinates are local to the view, since the events go to it directly.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, view.height / 2f, 0))
        AppHost.run(100)
    }

    /** A finger moved 200 pixels up over a view. */
    private fun swipeUp(view: View) {
        val time = SystemClock.uptimeMillis()
        val x = view.width / 2f
        // The move starts at 60% of the height and goes 10 × 20 px = 200 px up, one step every 16
        // ms.
        var y = view.height * 0.6f
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) {
            y -= 20f
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16L, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, y, 0))
        AppHost.run(100)
    }

    /** A finger tap on the [stars]th star of a rating bar. */
    private fun tapStars(bar: RatingBar, stars: Int) {
        // This waits for layout, because a width of 0 would put every tap at x = 0.
        assertTrue(AppHost.runUntil { bar.isShown && bar.width > 0 })
        // The tap lands three-quarters of the way into the chosen star. For 4 of 5 stars on 500 px
        // with no padding: 3.75 / 5 × 500 = 375 px.
        tap(bar, bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * (stars - 0.25f) / bar.numStars)
    }
}
