/*
 * Logs each time Firebase shows an in-app message as an IN_APP_CAMPAIGN analytics event with the
 * Impression type.
 */
package com.elvivia.speedtest.util

import com.google.firebase.inappmessaging.FirebaseInAppMessagingImpressionListener
import com.google.firebase.inappmessaging.model.InAppMessage

internal class InAppImpressionListener : FirebaseInAppMessagingImpressionListener {
    override fun impressionDetected(inAppMessage: InAppMessage) {
        val campaignMetadata = inAppMessage.campaignMetadata

        // Unlike the click event, this one has no button fields. Absent campaign metadata logs the
        // ID and name as the text "null".
        val params = mapOf(
            AnalyticsParam.CAMPAIGN_ID to (campaignMetadata?.campaignId ?: "null"),
            AnalyticsParam.CAMPAIGN_NAME to (campaignMetadata?.campaignName ?: "null"),
            AnalyticsParam.EVENT_TYPE to InAppEventType.IMPRESSIONS.value
        )

        AppAnalytics.logEvent(
            eventName = AnalyticsEvent.IN_APP_CAMPAIGN,
            params = params,
        )
    }
}
