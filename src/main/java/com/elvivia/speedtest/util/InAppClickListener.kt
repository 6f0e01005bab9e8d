/*
 * Turns a Firebase In-App Messaging click into one IN_APP_CAMPAIGN analytics event that records
 * the campaign and the tapped button. The listener keeps no state: when Firebase calls
 * messageClicked, it builds the parameter map and logs the event straight away.
 */
package com.elvivia.speedtest.util

import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage

internal class InAppClickListener : FirebaseInAppMessagingClickListener {
    override fun messageClicked(inAppMessage: InAppMessage, action: Action) {
        val campaignMetadata = inAppMessage.campaignMetadata

        // Missing campaign metadata logs the ID and name as the literal text "null". A missing
        // button, button text or action URL gives an empty string instead.
        val params = mapOf(
            AnalyticsParam.CAMPAIGN_ID to (campaignMetadata?.campaignId ?: "null"),
            AnalyticsParam.CAMPAIGN_NAME to (campaignMetadata?.campaignName ?: "null"),
            AnalyticsParam.EVENT_TYPE to InAppEventType.CLICKED.value,
            AnalyticsParam.BUTTON_NAME to (action.button?.text?.text ?: ""),
            AnalyticsParam.BUTTON_ACTION to (action.actionUrl?.getTrimmedCharactersForFirebaseEvents() ?: ""),
        )

        AppAnalytics.logEvent(
            eventName = AnalyticsEvent.IN_APP_CAMPAIGN,
            params = params,
        )
    }
}
