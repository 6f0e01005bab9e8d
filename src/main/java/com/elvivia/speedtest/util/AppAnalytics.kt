/*
 * Sends app events to Firebase Analytics: initializeFirebase sets the user id and then logs an app
 * open, and logEvent turns an event and its optional parameters into a Firebase event.
 */
package com.elvivia.speedtest.util

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object AppAnalytics {

    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    fun initializeFirebase(userId: String) {
        // Set user ID for analytics
        firebaseAnalytics.setUserId(userId)

        logEvent(
            eventName = AnalyticsEvent.APP_OPEN,
        )
    }

    fun logEvent(
        eventName: AnalyticsEvent,
        params: Map<AnalyticsParam, String>? = null
    ) {
        // A null map gives an empty bundle, so events without parameters still log.
        val bundle = Bundle().apply {
            params?.forEach { (key, value) ->
                putString(key.value, value)
            }
        }
        firebaseAnalytics.logEvent(eventName.value, bundle)
    }

}
