/*
 * Counts tests in shared preferences and, at set counts, asks Play for the in-app review flow.
 * Each call to promptForReview counts one test, picks at most one prompt rule and may call
 * requestReview. requestReview logs a screen view and runs the review flow asynchronously. The
 * last-prompted date is stored only when that flow completes, and the prompt rules read it.
 */
package com.elvivia.speedtest.util.managers

import android.app.Activity
import android.content.SharedPreferences
import com.google.android.play.core.review.ReviewManagerFactory
import com.elvivia.speedtest.util.AnalyticsEvent
import com.elvivia.speedtest.util.AnalyticsParam
import com.elvivia.speedtest.util.AppAnalytics
import com.elvivia.speedtest.util.SharedPrefHelper
import com.elvivia.speedtest.util.getSharedPref
import com.elvivia.speedtest.util.logDebug
import java.util.Date
import java.util.concurrent.TimeUnit

internal const val TAG = "Rating"

class InAppReviewManager(private val activity: Activity) {
    private val manager = ReviewManagerFactory.create(activity)
    private val sharedPreferences: SharedPreferences = activity.getSharedPref

    /** Decides whether to prompt the user for a review based on the conditions */
    fun promptForReview() {
        val currentDate = Date()
        // The stored count is read and saved back plus one, so this value includes the current
        // test.
        val totalTestCount = SharedPrefHelper.getTotalTestCount(sharedPreferences) + 1
        val lastPromptedDateMillis = SharedPrefHelper.getLastPromptedDate(sharedPreferences)
        val secondPromptShown = SharedPrefHelper.getSecondPromptShown(sharedPreferences)

        SharedPrefHelper.setTotalTestCount(sharedPreferences, totalTestCount) // Increment test count

        // The first matching branch wins, so a call prompts at most once.
        when {
            // The fifth test always prompts, with no date check.
            totalTestCount == 5 -> requestReview()

            // From the 25th test on, this prompts once at least 7 days after the stored date. For
            // example, if the 25th test is 3 days after the first prompt, later tests keep
            // checking until 7 days have passed.
            totalTestCount >= 25 && !secondPromptShown &&
                    currentDate.time - lastPromptedDateMillis >= TimeUnit.DAYS.toMillis(7) -> {
                requestReview()
                // The flag is set as soon as the request starts, even if the flow later fails.
                SharedPrefHelper.setSecondPromptShown(sharedPreferences, true) // Update second prompt flag
            }

            // Tests 100, 200 and so on prompt only if 60 days have passed; otherwise that count is
            // skipped. If the second prompt is still pending at 100, the branch above is taken
            // first.
            totalTestCount % 100 == 0 &&
                    currentDate.time - lastPromptedDateMillis >= TimeUnit.DAYS.toMillis(60) -> {
                requestReview()
            }
        }
    }

    /** Starts the Review Flow */
    private fun requestReview() {
        val screenViewEventInfo = mapOf(
            AnalyticsParam.SCREEN_NAME to "Rating"
        )
        AppAnalytics.logEvent(AnalyticsEvent.SCREEN_VIEW, screenViewEventInfo)

        // The request and launch run asynchronously, so this method returns before any review UI
        // is shown.
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(activity, request.result).addOnCompleteListener {
                    logDebug(TAG,"Review flow completed.")
                    // The date is saved whenever the launch task completes, whether it succeeded
                    // or not.
                    SharedPrefHelper.setLastPromptedDate(sharedPreferences, Date().time) // Update last prompted date
                }
            } else logDebug(TAG,"Error requesting review flow.")
        }
    }
}
