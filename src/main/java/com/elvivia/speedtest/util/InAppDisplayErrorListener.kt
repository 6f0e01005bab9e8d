/*
 * Reports each in-app message that Firebase failed to display as an IN_APP_CAMPAIGN analytics
 * event. It adds the failure reason to the campaign fields the other listeners send.
 */
package com.elvivia.speedtest.util

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayErrorListener
import com.google.firebase.inappmessaging.model.InAppMessage

internal class InAppDisplayErrorListener : FirebaseInAppMessagingDisplayErrorListener {
    override fun displayErrorEncountered(
        inAppMessage: InAppMessage,
        errorReason: FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason
    ) {
        val campaignMetadata = inAppMessage.campaignMetadata

        // errorReason.name is the enum constant's identifier, so that identifier is the logged
        // ERROR value. Missing metadata still yields the text "null" for the ID and name.
        val params = mapOf(
            AnalyticsParam.CAMPAIGN_ID to (campaignMetadata?.campaignId ?: "null"),
            AnalyticsParam.CAMPAIGN_NAME to (campaignMetadata?.campaignName ?: "null"),
            AnalyticsParam.EVENT_TYPE to InAppEventType.ERROR.value,
            AnalyticsParam.ERROR to errorReason.name
        )

        AppAnalytics.logEvent(
            eventName = AnalyticsEvent.IN_APP_CAMPAIGN,
            params = params,
        )
    }
}
