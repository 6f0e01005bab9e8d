/*
 * Logs each dismissal of a Firebase in-app message as an IN_APP_CAMPAIGN analytics event carrying
 * the campaign ID, the campaign name and the Dismissed type.
 */
package com.elvivia.speedtest.util

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDismissListener
import com.google.firebase.inappmessaging.model.InAppMessage

internal class InAppDismissListener : FirebaseInAppMessagingDismissListener {

    override fun messageDismissed(inAppMessage: InAppMessage) {

        val campaignMetadata = inAppMessage.campaignMetadata

        // Without campaign metadata, the ID and name are still sent, as the text "null", so the
        // keys are never left out.
        val params = mapOf(
            AnalyticsParam.CAMPAIGN_ID to (campaignMetadata?.campaignId ?: "null"),
            AnalyticsParam.CAMPAIGN_NAME to (campaignMetadata?.campaignName ?: "null"),
            AnalyticsParam.EVENT_TYPE to InAppEventType.DISMISSED.value,
        )

        AppAnalytics.logEvent(
            eventName = AnalyticsEvent.IN_APP_CAMPAIGN,
            params = params,
        )
    }
}
